/*
 * Walks a linked list kept in the model's table, from head until the Int.MAX_VALUE end marker. For
 * each index it records the index in the collector and then emits the stored value.
 */
package unnamed

class BitSetEmitter(
    private val model: OrderedValueSet,
    private val collector: IntHolder
) {

    suspend fun invokeSuspend(scope: ValueYielder) {
        val s = model
        val mask = s.table.links

        var i = s.table.head
        while (i != Int.MAX_VALUE) {
            // the next index sits in bits 31..61 of the link
            var bits = mask[i]
            // Shift and mask keep 31 bits, so a link equal to (5 shl 31) gives next index 5.
            bits = bits shr 31 and 0x7fffffffL
            val pos2 = bits.toInt()

            collector.value = i
            val value = s.table.values[i]

            scope.emit(value)
            i = pos2
        }
    }
}
