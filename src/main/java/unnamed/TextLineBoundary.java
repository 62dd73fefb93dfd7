/*
 * Finds line spans in the base class text, treating runs of newlines as separators. getLineRangeAt
 * skips newlines forward and spans to the end of that line; getPreviousLineRange skips them
 * backward and spans from the start of that line. Each returns null when no such line exists.
 */
package unnamed;

public final class TextLineBoundary extends LineBoundaryBase {
    public static TextLineBoundary shared;

    public final boolean isLineStart(int i) {
        // True just past a line's last character: i follows a non-newline and sits at the end of
        // the text or on a newline. In "ab\ncd" only 2 and 5 qualify.
        return i > 0 && getText().charAt(i + (-1)) != '\n' && (i == getText().length() || getText().charAt(i) == '\n');
    }

    public TextLineBoundary(int capacity) {
        super(capacity);
    }

    @Override
    public final int[] getLineRangeAt(int offset) {
        int length = getText().length();
        if (length <= 0 || offset >= length) {
            return null;
        }
        int i = offset;
        if (offset < 0) {
            i = 0;
        }
        while (i < length && getText().charAt(i) == '\n' && (getText().charAt(i) == '\n' || (i != 0 && getText().charAt(i - 1) != '\n'))) {
            i++;
        }
        if (i >= length) {
            return null;
        }
        // In "ab\n\ncd", offset 2 skips to 4 and stops at 6, giving "cd".
        int i2 = i + 1;
        while (i2 < length && !isLineStart(i2)) {
            i2++;
        }
        return createRange(i, i2);
    }

    @Override
    public final int[] getPreviousLineRange(int offset) {
        int length = getText().length();
        if (length <= 0 || offset <= 0) {
            return null;
        }
        int i = offset;
        if (offset > length) {
            i = length;
        }
        while (i > 0 && getText().charAt(i - 1) == '\n' && !isLineStart(i)) {
            i--;
        }
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        // Stops at 0 or right after a newline; in "ab\n\ncd", offset 4 backs up to 2 and then to
        // 0, giving "ab".
        while (i2 > 0 && (getText().charAt(i2) == '\n' || (i2 != 0 && getText().charAt(i2 - 1) != '\n'))) {
            i2--;
        }
        return createRange(i2, i);
    }
}
