/*
 * Immutable value describing one paragraph of laid-out text: its character range, its line range
 * and its top and bottom offsets. It also provides field-by-field equality, a matching hash and a
 * readable string.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex, endIndex, startLineIndex, endLineIndex;
    public final float top, bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Subtracts startIndex from the index after RangeUtils.coerceIn has applied the startIndex and
     * endIndex bounds. For example, index 14 in a paragraph starting at 10 gives 4 when it lies
     * within the bounds.
     */
    public final int toRelativeIndex(int textIndex) {
        int i = this.endIndex;
        int i2 = this.startIndex;
        return RangeUtils.coerceIn(textIndex, i2, i) - i2;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits comparison of an instance with itself.
        if (this != other) {
            if (other instanceof ParagraphInfo) {
                ParagraphInfo paragraph = (ParagraphInfo) other;
                // Floats are compared with Float.compare, so two NaN values count as equal while
                // 0.0 and -0.0 do not.
                if (this.paragraph.equals(paragraph.paragraph) && this.startIndex == paragraph.startIndex && this.endIndex == paragraph.endIndex && this.startLineIndex == paragraph.startLineIndex && this.endLineIndex == paragraph.endLineIndex && Float.compare(this.top, paragraph.top) == 0 && Float.compare(this.bottom, paragraph.bottom) == 0) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same seven fields that equals compares, each step multiplying by 31.
        // Float.hashCode follows the same bit comparison as Float.compare, so equal objects always
        // hash alike.
        return Float.hashCode(this.bottom) + FloatUtils.hashFloat(HashUtils.hashInt(this.endLineIndex, HashUtils.hashInt(this.startLineIndex, HashUtils.hashInt(this.endIndex, HashUtils.hashInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), this.top, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return FloatUtils.appendAndFinish(sb, this.bottom, ')');
    }
}
