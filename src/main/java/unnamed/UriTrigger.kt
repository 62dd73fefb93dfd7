/*
 * Pairs a Uri with a descendants flag, equal only to a UriTrigger with the same uri and flag. Its
 * hash is the uri hash times 31 plus the flag hash.
 */
package unnamed

import android.net.Uri

class UriTrigger(
    val includeDescendants: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriTrigger
        if (uri != other.uri) return false
        return includeDescendants == other.includeDescendants
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + includeDescendants.hashCode()
    }
}
