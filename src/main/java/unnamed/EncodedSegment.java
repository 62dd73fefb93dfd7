/*
 * Builds a chain of encoding segments over a text, each linked to the one before it through
 * parent, with bitCount holding the running bit total of the whole chain up to and including this
 * segment. The constructor reads the parent's charset index, mode and total, adds header bits when
 * a new run starts and then content bits by mode.
 */
package unnamed;

public final class EncodedSegment {
    public final SegmentMode type;
    public final int start;
    public final int width;
    public final int length;
    public final EncodedSegment parent;
    public final int bitCount;

    public EncodedSegment(Connection2 qrCode, SegmentMode qrType, int start, int charsetIndex, int length, EncodedSegment parent, QrVersion qrVersion) {
        this.type = qrType;
        this.start = start;
        // only byte segments choose their own charset; the others keep the parent's
        this.width = (qrType != SegmentMode.BYTE && parent != null) ? parent.width : charsetIndex;
        this.length = length;
        this.parent = parent;
        // True only for byte segments, since other modes copy the parent's index; a root byte
        // segment counts as a change when its index is not 0.
        boolean charsetChanged = (qrType == SegmentMode.BYTE && parent == null && this.width != 0) || (parent != null && this.width != parent.width);
        int bitCount = parent != null ? parent.bitCount : 0;
        // A header of the mode's count bits plus 4 is added for a root, a mode change or a charset
        // change; a byte segment after one in the same charset adds none.
        if (parent == null || qrType != parent.type || charsetChanged) {
            bitCount += qrType.characterCountBits(qrVersion) + 4;
        }
        // bits taken by the segment's content, by mode
        switch (qrType.ordinal()) {
            case 1:
                bitCount += length == 1 ? 4 : (length == 2 ? 7 : 10);
                break;
            case 2:
                bitCount += length != 1 ? 11 : 6;
                break;
            case 4:
                CharsetEncoderSet charsetRule = (CharsetEncoderSet) qrCode.charsets;
                // Costs 8 bits per encoded byte of the text from start to start plus length; a
                // charset switch adds 12 more.
                bitCount += ((String) qrCode.text).substring(start, length + start).getBytes(charsetRule.encoders[charsetIndex].charset()).length * 8;
                if (charsetChanged) {
                    bitCount += 12;
                }
                break;
            case 6:
                bitCount += 13;
                break;
            default:
                break;
        }
        this.bitCount = bitCount;
    }
}
