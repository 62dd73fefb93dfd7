package unnamed

import android.content.res.Resources
import android.util.Log
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import java.util.regex.Pattern

/**
 * Cases of ConverterDispatcher waiting for their host classes to come into the build; each goes
 * back into ConverterDispatcher's switch when its host comes in (stays out of the build). Kept
 * verbatim: 16 the share-table delete (DeferredTask, out), 18-25 the rename/search dialogs' text
 * filters, 20-22 the EzSync and share-link labels, 26-28 and else (ActivityRef, ResultHolder,
 * Resources checks), 15 (TransactionDb).
 */
internal object ConverterDispatcherPendingCases {
    fun invoke(caseIndex: Int, input: Any?): Any? {
        when (caseIndex) {
            24 -> {
                // Removes every character that is not allowed in a name
                return Pattern.compile("[^0-9a-zA-Z~!@#\$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                    .matcher(input as String).replaceAll("")
            }
            23 -> {
                // True only when the string has at least one non-whitespace character, so "" and "
                // " both give false.
                return (input as String).isNotEmpty() && input.trim().isNotEmpty()
            }
            25 -> {
                (input as TextInputEditText).setText("")
                return Unit
            }
            26 -> {
                // Only checks the input type and returns Unit.
                input as ActivityRef
                return Unit
            }
            27 -> {
                // Only checks the input type and returns Unit.
                input as ResultHolder
                return Unit
            }
            28 -> {
                // Night mode flag of the current configuration
                return ((input as Resources).configuration.uiMode and 0x30) == 32
            }
            22 -> {
                return (input as ShareLinkItem).shareLinkPath
            }
            21 -> {
                val file = input as EzSyncFile
                // The file with id "1" always shows the fixed label, whatever its stored name.
                return if (file.id != "1") file.name else "EZ Sync"
            }
            20 -> {
                val file = input as EzSyncFile
                // Same rule as index 21: id "1" shows the fixed label.
                return if (file.id != "1") file.name else "EZ Sync"
            }
            19 -> {
                // Removes every character that is not allowed in a name
                return Pattern.compile("[^0-9a-zA-Z~!@#\$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                    .matcher(input as String).replaceAll("")
            }
            18 -> {
                return (input as String).isNotEmpty()
            }
            15 -> {
                // True for any state other than 2, including states not yet defined.
                return (input as TransactionDb).state != 2
            }
            else -> {
                // The cast still rejects any input that is not a Resources, even though the result
                // is always false.
                input as Resources
                return false
            }
        }
    }
}
