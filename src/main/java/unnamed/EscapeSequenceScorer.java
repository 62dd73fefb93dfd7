/*
 * Scores from 0 to 100 how well bytes fit a text encoding. One static check matches bytes that
 * start with ESC against a given table of sequences. scoreStream counts the symbols a subclass's
 * advance produces and rates how many multi-byte values appear in a sorted list. adjustScore
 * nudges a running score by one character and clamps the result.
 */
package unnamed;

import java.util.Arrays;

abstract public class EscapeSequenceScorer extends BaseAnalyzer {

    private final static int MIN_CHARS_TO_MATCH = 10;
    private final static int MIN_SHIFTS = 5;

    /**
     * Example: score 95 with ch 65 gives 105, clamped to 100; score 5 with ch 0 gives -5, clamped
     * to 0. Other characters, such as 9 or 300, leave the score as it is.
     */
    public static int adjustScore(int ch, int score) {
        if (ch == 0)
            score -= 10;
        else if ((ch >= 32 && ch <= 255) || ch == 10)
            score += 10;
        if (score < 0)
            return 0;
        else if (score > 100)
            return 100;
        return score;
    }

    public static int scoreBytes(ByteSource2 byteSource,
                                 int[] charsToMatch,
                                 byte[] escapeSequence,
                                 byte someNonAsciiByte) {
        return new ScoreContext(charsToMatch, escapeSequence).score(byteSource, someNonAsciiByte);
    }

    public static int scoreEscapeSequences(byte[] someBytes,
                                           int len,
                                           byte[][] escapeSequences) {

        int i;
        int unmatchedCount = 0;
        int matchedCount = 0;
        int similarToAsciiCount = 0;

        for (i = 0; i < len; i++) {

            if (someBytes[i] == 27) {
                boolean expectedPos = false;
                int j;
                for (j = 0; j < escapeSequences.length; j++) {
                    byte[] data = escapeSequences[j];
                    // The whole sequence, counting its ESC byte, must fit before len, so n stays
                    // below len; data[0] is never compared and is taken to be ESC.
                    if (len - i >= data.length) {
                        int m = 1;
                        int n = i + 1;
                        while (m < data.length) {
                            if (data[m] != someBytes[n])
                                break;
                            m++;
                            n++;
                        }
                        if (m >= data.length) {
                            matchedCount++;
                            // Jumps to the sequence's last byte, and the loop's i++ then moves
                            // past it. The first matching entry in escapeSequences wins.
                            i += data.length - 1;
                            expectedPos = true;
                            break;
                        }

                    }

                }


                if (expectedPos == false)
                    unmatchedCount++;
                else
                    // A matched sequence skips the shift-byte check.
                    continue;

            }
            // Unmatched ESC bytes also reach this point, but 27 is neither 14 nor 15, so only SO
            // and SI bytes are counted.
            int val = (int) someBytes[i];
            if (val == 14 || val == 15)
                similarToAsciiCount++;
        }


        if (matchedCount == 0)
            return 0;

        // We want to weigh against how many unmatched sequences we saw.
        int score = (matchedCount * 100 - unmatchedCount * 100)
                / (unmatchedCount + matchedCount);
        // If were below minShifts, we should penalize the score.
        if (matchedCount + similarToAsciiCount < 5)
            score -= (MIN_SHIFTS - (matchedCount + similarToAsciiCount)) * 10;

        // Example: 4 matched and 1 unmatched give 300 / 5 = 60; with no shift bytes, 4 < 5 costs
        // 10 points, which leaves 50. More unmatched than matched sequences make the score
        // negative, and that is returned as 0.
        if (score < 0)
            return 0;

        return score;
    }

    public int scoreStream(ByteSource2 byteSource,
                           int[] charsToMatch) {

        int nborderofShifts = 0;
        int totalSymbols = 0;
        int escapeSeqs = 0;
        int numMatches = 0;

        // Every state field is reset before the first advance call, and the loop then runs until
        // advance returns false.
        ByteSourceState state = new ByteSourceState();
        state.value = 0;
        state.index = 0;
        state.escape = false;
        state.done = false;

        while (advance(state, byteSource)) {

            totalSymbols++;

            if (state.escape) {
                escapeSeqs++;
            } else {
                // long should be large enough to hold unsigned int.
                final long unsignedVal = state.value & 0xffffffffL;
                // Only values above 255 count as multi-byte, and charsToMatch must be sorted
                // ascending for binarySearch to find them.
                if (unsignedVal > 255) {
                    nborderofShifts++;
                    if (Arrays.binarySearch(charsToMatch, (int) unsignedVal) >= 0)
                        numMatches++;
                }
            }

            // Stops early once escapes reach a fifth of the multi-byte count. Example: 2 escapes
            // against 10 multi-byte values already return 0.
            if (escapeSeqs >= 2 && escapeSeqs * 5 >= nborderofShifts)
                return 0;
        }

        // Find the score based on the number of shifts we saw.
        if (nborderofShifts <= MIN_CHARS_TO_MATCH && escapeSeqs == 0) {
            // Few multi-byte values and no escapes: the result is 10 if any multi-byte value or at
            // least 10 symbols appeared, otherwise 0 for short or empty input.
            if (nborderofShifts != 0 || totalSymbols >= 10)
                return 10;
        } else {
            // At least 20 multi-byte values per escape are needed; otherwise the score is 0.
            if (nborderofShifts >= escapeSeqs * 20) {
                // Here nborderofShifts is at least 11, so the logarithm is positive. Example: 40
                // values with 9 matches give unit = 90 / ln 10 ≈ 39.1, and 10 + ln 10 × 39.1 =
                // 100.
                final double unit = 90.0 / Math.log(nborderofShifts / 4.0f);
                return Math.min((int) (10 + Math.log(numMatches + 1) * unit), 100);
            }
        }
        return 0;
    }

    public abstract boolean advance(ByteSourceState state, ByteSource2 iterator);
}
