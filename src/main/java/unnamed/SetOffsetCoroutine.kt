package unnamed

suspend fun SetOffsetCoroutine(owner: ScrollOwner, offsetX: Float, offsetY: Float) {
    // Both floats packed into one long: x in the high 32 bits, y in the low 32 bits
    val packed = (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xffffffffL)
    // Example: x = 1.0f, y = 0f gives 0x3F80000000000000.
    owner.node.collectResult(packed)
}
