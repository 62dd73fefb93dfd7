/*
 * Sorts LocalFile entries by name, extension, size or modification time, ascending for keys 0–3
 * and descending for keys 4–7. Names go through naturalCompare, which splits both lowercased names
 * into decimal, integer and non-digit tokens and compares them pair by pair, so numbers inside
 * names compare by value.
 */
package unnamed

import com.velveza.aidata.plus.offline.data.LocalFile
import java.util.regex.Pattern

class LocalFileComparator(private val sortKey: Int) : Comparator<LocalFile> {
    override fun compare(o1: LocalFile, o2: LocalFile): Int {
        // Descending keys run the same comparison with o1 and o2 swapped instead of negating it,
        // and an unknown key treats every pair as equal.
        return when (sortKey) {
            0 -> { // aA~zZ up to down
                naturalCompare(o1.getFileName(), o2.getFileName())
            }
            1 -> { // Extension aA~zZ up to down
                o1.fileExtension.compareTo(o2.fileExtension)
            }
            2 -> { // Size small to large
                o1.size.compareTo(o2.size)
            }
            3 -> { // full date asce
                o1.modifyTime.compareTo(o2.modifyTime)
            }
            4 -> { // Zz~Aa down to up
                naturalCompare(o2.getFileName(), o1.getFileName())
            }
            5 -> { // Extension aA~zZ down to up
                o2.fileExtension.compareTo(o1.fileExtension)
            }
            6 -> { // Size large to small
                o2.size.compareTo(o1.size)
            }
            7 -> { // full date desc
                o2.modifyTime.compareTo(o1.modifyTime)
            }
            else -> {
                0
            }
        }
    }

    companion object {
        // natural sort method: ABC10.txt > ABC3.txt
        fun naturalCompare(s1: String, s2: String): Int {
            // The decimal alternative comes first, so 2.5 stays one token instead of becoming 2, a
            // dot and 5.
            val p = Pattern.compile("(\\d+\\.\\d+|\\d+|\\D+)")
            val m1 = p.matcher(s1.lowercase())
            val m2 = p.matcher(s2.lowercase())

            var f1 = m1.find()
            // m2 advances only when m1 found a token, so if m1 runs out first, m2's next token is
            // still unread for the check after the loop.
            var f2 = f1 && m2.find()
            while (f1 && f2) {
                val s1Part = m1.group()
                val s2Part = m2.group()

                val compare = when {
                    //version compare
                    Pattern.compile("^\\d+\\.\\d+$").matcher(s1Part).matches()
                            && Pattern.compile("^\\d+\\.\\d+$").matcher(s2Part).matches() -> {
                        val d1 = try {
                            s1Part.toDouble()
                        } catch (e: Exception) {
                            0.0
                        }
                        val d2 = try {
                            s2Part.toDouble()
                        } catch (e: Exception) {
                            0.0
                        }
                        d1.compareTo(d2)
                    }
                    Pattern.compile("^\\d+$").matcher(s1Part).matches() -> {
                        if (Pattern.compile("^\\d+$").matcher(s2Part).matches()) {
                            // Two digit runs compare as Long: abc3 against abc10 ties on abc, then
                            // 3 < 10 gives a negative result; a run too long for Long parses as 0.
                            val n1 = try {
                                s1Part.toLong()
                            } catch (e: Exception) {
                                0L
                            }
                            val n2 = try {
                                s2Part.toLong()
                            } catch (e: Exception) {
                                0L
                            }
                            n1.compareTo(n2)
                        } else {
                            // A digit run against a decimal or text token falls back to character
                            // order.
                            s1Part.compareTo(s2Part)
                        }
                    }
                    else -> s1Part.compareTo(s2Part)
                }
                if (compare != 0) return compare
                f1 = m1.find()
                f2 = f1 && m2.find()
            }
            // When all paired tokens compare equal, the name with tokens left over sorts after the
            // other, and equal token counts give 0.
            if (f1) return 1
            if (m2.find()) return -1

            return 0
        }
    }

}
