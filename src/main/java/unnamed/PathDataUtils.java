/*
 * Parses path-data strings into VPathData commands and copies arrays of them. parsePathData cuts
 * the string into segments at each command letter. It reads each segment's numbers with a small
 * scanner into an oversized buffer, and copyFloatArray trims that buffer to the count found.
 * copyPathData builds a new array whose entries are each rebuilt through the VPathData
 * constructor.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathDataUtils {
    /**
     * Returns a new array of newLength holding the start of source, padded with zeros when it is
     * longer: {1,2,3} with length 2 gives {1,2}, and with length 4 gives {1,2,3,0}. A negative
     * length throws IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        } else {
            int length = source.length;
            if (length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                int copied = Math.min(newLength, length);
                float[] result = new float[newLength];
                System.arraycopy(source, 0, result, 0, copied);
                return result;
            }
        }
    }

    /**
     * Each slot gets a new VPathData built from the matching source element, so the two arrays
     * hold different objects.
     */
    public static VPathData[] copyPathData(VPathData[] source) {
        VPathData[] copy = new VPathData[source.length];

        for (int i = 0; i < source.length; ++i)
            copy[i] = new VPathData(source[i]);

        return copy;
    }

    /**
     * Returns one VPathData per non-empty segment; "M1,2L3 4z" gives M with {1,2}, L with {3,4}
     * and z with no values, and an empty string gives an empty array. A malformed number throws a
     * RuntimeException that quotes its segment.
     */
    public static VPathData[] parsePathData(String pathData) {
        ArrayList list = new ArrayList<>();
        int start = 0;
        int end;
        // end starts one past start so the letter that opens a segment never ends that same
        // segment; after each segment, end++ skips the letter now at start.
        for (end = 1; end < pathData.length(); end++) {
            // advance to the next command letter; exponent markers do not start a command
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                // (c-90)*(c-65) <= 0 holds exactly when c is between 'A' and 'Z', and the second
                // product does the same for 'a' to 'z'.
                if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }

            // Trimming drops surrounding spaces, so a leading space before the first command gives
            // an empty token that is skipped.
            String token = pathData.substring(start, end).trim();
            if (!token.isEmpty()) {
                float[] values;
                // z and Z take no numbers, so their value array is empty.
                if (token.charAt(0) != 'z' && token.charAt(0) != 'Z') {
                    try {
                        // Token length is an upper bound on the count, since each stored number
                        // uses at least one character.
                        float[] results = new float[token.length()];
                        int length = token.length();
                        int count = 0;
                        // Reading starts at 1 to skip the command letter.
                        int position = 1;
                        while (position < length) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean foundSeparator = false;
                            boolean separatorStartsNext = false;
                            int index;
                            // Scans one number from position until a separator. foundSeparator
                            // ends the scan, and separatorStartsNext means that character is
                            // itself the first character of the next number.
                            for (index = position; index < token.length(); index++) {
                                char c = token.charAt(index);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            case ',':
                                                afterExponent = false;
                                                foundSeparator = true;
                                                break;
                                            case '-':
                                                // a minus sign starts a new number unless it follows an exponent
                                                if (index != position && !afterExponent) {
                                                    afterExponent = false;
                                                    foundSeparator = true;
                                                    // Position will stay on this minus so it begins the
                                                    // next number: "10-5" gives 10 and -5, while a
                                                    // leading "-5" keeps its sign.
                                                    separatorStartsNext = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                // a second dot starts a new number
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                foundSeparator = true;
                                                // The second dot is kept as the start of the next
                                                // number: "0.5.5" gives 0.5 and .5.
                                                separatorStartsNext = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        // Marks an exponent so a minus right after it stays inside
                                        // this number.
                                        afterExponent = true;
                                    }
                                } else {
                                    // A space ends the number and is stepped over.
                                    afterExponent = false;
                                    foundSeparator = true;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }

                            // Nothing is stored when the scan stopped at once, so ", " or repeated
                            // spaces add no zero entries.
                            if (position < index) {
                                results[count] = Float.parseFloat(token.substring(position, index));
                                count++;
                            }

                            // Stay on a separator that starts the next number; otherwise step past
                            // it.
                            if (separatorStartsNext) {
                                position = index;
                            } else {
                                position = index + 1;
                            }
                        }

                        values = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        // Any bad number fails the whole parse; "L1-" splits into 1 and a lone
                        // "-", which Float.parseFloat rejects.
                        throw new RuntimeException(StringConcat.concat("error in parsing \"", token, "\""), e);
                    }
                } else {
                    values = new float[0];
                }

                char type = token.charAt(0);
                list.add(new VPathData(type, values));
            }

            start = end;
        }

        // A final command letter with nothing after it is never turned into a segment by the loop,
        // so the z in "M1z", or a string made only of "z", is added here with no values.
        if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] values = new float[0];
            list.add(new VPathData(type, values));
        }

        return (VPathData[]) list.toArray(new VPathData[0]);
    }
}
