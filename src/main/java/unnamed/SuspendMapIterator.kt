/*
 * Sends the entry at every occupied slot of a slot-table container to collector, with caseId
 * fixing both the type of source and which parallel array is read: case 0 wraps the b and c
 * entries in a c63, cases 1 and 2 send the b entry, and all others send the c entry.
 * forEachFullSlot scans the metadata words in a to find the slots.
 */
package unnamed

class SuspendMapIterator(
    private val caseId: Int,
    private val source: Any,
) {
    suspend fun resumeIterating(collector: pw4<Any?>) {
        when (caseId) {
            0 -> {
                val map = source as ff1
                forEachFullSlot(map.W.a) { i ->
                    val m = map.W
                    collector.b(c63(2, m.b[i], m.c[i]))
                }
            }
            1 -> {
                val m = (source as ff1).W
                val keys = m.b
                forEachFullSlot(m.a) { i -> collector.b(keys[i]) }
            }
            2 -> {
                val m = (source as ys4).V
                val elements = m.b
                forEachFullSlot(m.a) { i -> collector.b(elements[i]) }
            }
            else -> {
                val m = (source as qk5).W as li3
                val values = m.c
                forEachFullSlot(m.a) { i -> collector.b(values[i]) }
            }
        }
    }

    // Passes the index of every occupied slot to action; a metadata byte below 0x80 marks
    // an occupied slot, and only seven bytes of the last metadata word are looked at.
    private inline fun forEachFullSlot(
        controlWords: LongArray,
        action: (Int) -> Unit,
    ) {
        // Example: three words give lastWordIndex 1, so word 0 yields slots 0–7, word 1 yields
        // slots 8–14, and word 2 is never read; fewer than two words sends nothing.
        val lastWordIndex = controlWords.size - 2
        if (lastWordIndex < 0) return
        for (wordIndex in 0..lastWordIndex) {
            val word = controlWords[wordIndex]
            val bytesToCheck = if (wordIndex == lastWordIndex) 7 else 8
            for (byteIndex in 0 until bytesToCheck) {
                if ((word shr (8 * byteIndex)) and 0xFF < 0x80L) {
                    action((wordIndex shl 3) + byteIndex)
                }
            }
        }
    }
}
