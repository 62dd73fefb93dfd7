/*
 * Emits every value of an ActivityRef set to the collector. It first emits each overflow entry in
 * array order, then one value per set bit of lowMask and highMask, each counted from base.
 */
package unnamed

class ItemSetCollector(private val source: ActivityRef) {
    suspend fun collect(collector: ValueYielder) {
        val max: Long = source.highMask
        val min = source.base
        val index = source.lowMask
        val offset = source.overflow
        if (offset != null) {
            val length = offset.size

            for (i in 0 until length) {
                val value = offset[i]
                collector.yieldValue(value)
            }
        }
        if (index != 0L) {
            var current = min

            for (i in 0..63) {
                if (((index ushr i) and 1L) != 0L) {
                    collector.yieldValue(current)
                }
                ++current
            }
        }
        if (max != 0L) {
            // Bit i of highMask stands for base + 64 + i. For example, base 10 with bit 2 set
            // yields 76.
            var current = min + 64

            for (i in 0..63) {
                if (((max ushr i) and 1L) != 0L) {
                    collector.yieldValue(current)
                }
                ++current
            }
        }
    }
}
