/*
 * Static wrappers over kotlin.text's StringsKt, so Java callers get Kotlin's string behaviour.
 * Most pass their arguments straight through. The overloads that take a mask replace each argument
 * whose bit is set with Kotlin's default before forwarding, and the remaining arguments are used
 * as given.
 */
package unnamed;

import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text) under the names the callers use. Where a call passes a
 * mask, its bits mark the arguments left at their defaults (2: the start index or ignoreCase,
 * 4: ignoreCase or the limit), as in Kotlin's $default functions.
 */
public abstract class StringUtils {

    /**
     * Bit 2 set means search from 0. For example, mask 2 with startIndex 9 searches from 0, and
     * mask 0 searches from 9. Matching is case-sensitive.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /**
     * The mask is not read: the search always starts at 0 and is case-sensitive.
     */
    public static int indexOf(CharSequence text, String other, int mask) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /**
     * Bit 4 forces a case-sensitive match. With mask 6 the search starts at 0 and is
     * case-sensitive, whatever startIndex and ignoreCase say.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /**
     * Bit 2 starts the backward search at the last char. For "a/b/c" with '/' and mask 2, the
     * result is 3.
     */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? text.length() - 1 : startIndex, false);
    }

    /**
     * Searches backward from the end, case-sensitive; the mask is not read.
     */
    public static int lastIndexOf(CharSequence text, String other, int mask) {
        return StringsKt.lastIndexOf(text, other, text.length() - 1, false);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static boolean regionMatchesAt(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Case-sensitive and unlimited: "a,b,,c" split on "," gives [a, b, "", c], so empty pieces are
     * kept.
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Bit 2 turns ignoreCase off, and bit 4 sets limit to 0, which Kotlin treats as no limit. For
     * example, "a,b,c" with limit 2 and mask 0 gives [a, "b,c"]. The last parameter is not read.
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** The items of a list stored as one string (the login library's separator). */
    public static String[] splitDefault(String text) {
        return ParsingTool.convertStringToArray(text);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** What follows index (a separator's position, or -1 for the whole text). */
    public static String substringFrom(int index, String text) {
        // For "dir/file" with index 3 the result is "file". An index at the last char gives an
        // empty string, and one past it throws StringIndexOutOfBoundsException.
        return text.substring(index + 1);
    }

    /**
     * The range comes before the text; endIndex is exclusive, so (1, 3, "abcd", "X") gives "aXd".
     */
    public static CharSequence replaceRange(int startIndex, int endIndex, CharSequence text, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Strips every trailing copy of c, not just one: "a//" with '/' gives "a".
     */
    public static String trimTrailing(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    /**
     * Same call as trimTrailing, so "a//" with '/' also gives "a".
     */
    public static String stripSuffix(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return ApiServiceFactory.appendAndClose(builder, value, end);
    }
}
