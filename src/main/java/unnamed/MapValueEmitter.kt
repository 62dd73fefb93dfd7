package unnamed

class MapValueEmitter(
    private val emitter: SlotSource,
    private val taskQueue: SequenceIterator
) {

    suspend fun emitValues(flowCollector: ValueScope) {
        val controlWords = emitter.table.controlWords
        // The control array carries one extra word past the groups, so the last real group sits at
        // size minus 2; fewer than two words means there is nothing to scan.
        val lastGroupIndex = controlWords.size - 2
        if (lastGroupIndex < 0) return

        var groupIndex = 0
        while (true) {
            val currentGroup = controlWords[groupIndex]
            // If the highest bit of each byte is 1, the byte is empty (Empty or Tombstone slot)
            if ((currentGroup.inv() shl 7) and currentGroup and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // This window potentially contains an occupied slot; iterate only to its last byte
                val bytesToProcess = 8 - ((groupIndex - lastGroupIndex).inv() ushr 31)
                var groupCopy = currentGroup
                var byteIndexInGroup = 0
                while (true) {
                    if (byteIndexInGroup >= bytesToProcess) break
                    // A lowest byte below 0x80 marks a full slot
                    if ((groupCopy and 0xFFL) < 128L) {
                        // Record the slot index and yield its value
                        val slotIndex = (groupIndex shl 3) + byteIndexInGroup
                        // The index is stored before yielding so the consumer can tell which slot
                        // the value came from.
                        taskQueue.index = slotIndex
                        flowCollector.yieldValue(emitter.table.slots[slotIndex])
                    }
                    groupCopy = groupCopy shr 8
                    byteIndexInGroup++
                }
                // A group with fewer than 8 slots is the last one
                if (bytesToProcess != 8) return
            }
            if (groupIndex == lastGroupIndex) break
            groupIndex++
        }
    }
}
