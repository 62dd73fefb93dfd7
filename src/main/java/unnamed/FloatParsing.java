/*
 * Decides whether a string would parse as a floating-point number by walking it once with one
 * index: an optional sign, then hex or decimal digits or a special word, then an exponent and a
 * suffix. Within the walk, pos set to -1 marks a rejected form and pos past last marks that the
 * whole string has been used.
 */
package unnamed;

public abstract class FloatParsing extends ParserBase {
    // Returns whether the string, ignoring surrounding spaces and control characters, has the form
    // of a decimal or hexadecimal floating-point literal, NaN or Infinity.
    public static final boolean isFloatingPointString(String value) {
        int last = value.length() - 1;
        int pos;
        for (pos = 0; pos <= last && value.charAt(pos) <= ' '; pos++) {}
        // An empty or all-blank string leaves pos past last and is rejected, so the trailing trim
        // below always stops on a non-blank char.
        if (pos > last) {
            return false;
        }
        for (; last > pos && value.charAt(last) <= ' '; last--) {}
        if (value.charAt(pos) == '+' || value.charAt(pos) == '-') {
            pos++;
        }
        if (pos > last) {
            return false;
        }
        boolean hex;
        if (value.charAt(pos) == '0') {
            int afterZero = pos + 1;
            // A bare zero such as "0" or "-0" is complete.
            if (afterZero > last) {
                return true;
            }
            // OR-ing with 0x20 lowercases ASCII letters, so 120 matches both 'x' and 'X'.
            if ((value.charAt(afterZero) | 0x20) == 120) {
                pos += 2;
                int intEnd;
                for (intEnd = pos; intEnd <= last; intEnd++) {
                    char charAt = value.charAt(intEnd);
                    // Subtracting and masking with 0xffff makes chars below '0' or 'a' wrap to
                    // large values, so each test is a single unsigned range check.
                    if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntDigits = pos != intEnd;
                if (intEnd <= last) {
                    boolean hasFractionDigits;
                    if (value.charAt(intEnd) == '.') {
                        intEnd++;
                        int fractionEnd;
                        for (fractionEnd = intEnd; fractionEnd <= last; fractionEnd++) {
                            char charAt = value.charAt(fractionEnd);
                            if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = intEnd != fractionEnd;
                        intEnd = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // At least one hex digit is needed on either side of the point, so "0x." is
                    // rejected.
                    if (hasIntDigits || hasFractionDigits) {
                        pos = intEnd;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // A hex mantissa needs a binary exponent after it, so both "0x1A" (pos -1) and
                // "0x1.8" (pos past last) fail here.
                if (pos == -1 || pos > last) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int intEnd;
            for (intEnd = pos; intEnd <= last && (value.charAt(intEnd) - 48 & 0xffff) < 10; intEnd++) {}
            boolean hasIntDigits = pos != intEnd;
            // Digits running to the end, as in "123", leave pos past last and are accepted.
            if (intEnd > last) {
                pos = intEnd;
            } else {
                boolean hasFractionDigits;
                if (value.charAt(intEnd) == '.') {
                    intEnd++;
                    for (pos = intEnd; pos <= last && (value.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                    hasFractionDigits = intEnd != pos;
                } else {
                    pos = intEnd;
                    hasFractionDigits = false;
                }
                // With no digits at all, the rest must be "NaN" or "Infinity", picked by length:
                // last == pos + 2 leaves three chars and last == pos + 7 leaves eight. "-Infinity"
                // passes when StringUtils.indexOf reports the word at pos.
                if (!hasIntDigits && !hasFractionDigits) {
                    String special;
                    if (last == pos + 2) {
                        special = "NaN";
                    } else if (last == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.indexOf(value, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = last + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > last) {
                return true;
            }
        }
        int expPos = pos + 1;
        int marker = value.charAt(pos) | 0x20;
        // Any other char ends the mantissa: for decimals, 102 and 100 ('f', 'd') are allowed only
        // as the final char, so "2.5f" passes and "2.5fx" fails. A hex mantissa always needs 'p'.
        if (marker != (hex ? 112 : 101)) {
            return !hex && (marker == 102 || marker == 100) && expPos > last;
        }
        if (expPos > last) {
            return false;
        }
        if (value.charAt(expPos) == '+' || value.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > last) {
                return false;
            }
        }
        // An exponent must have at least one digit after its sign, e.g. "1e" and "1e+" are
        // rejected above.
        int expDigitsStart = expPos;
        for (; expPos <= last && (value.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {}
        if (expPos == expDigitsStart) {
            return false;
        }
        if (expPos > last) {
            return true;
        }
        // After the exponent digits, only one final f or d suffix is allowed, e.g. "1e10d" or
        // "0x1p3f".
        if (expPos == last) {
            int suffix = value.charAt(expPos) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }
}
