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
 * verbatim: 26-27 (ActivityRef, ResultHolder, not in the
 * tree), 15 (TransactionDb, not in the tree), and else (the last kind's Resources check; it stays
 * here so that an unknown kind still throws). 16, 18-25 and 28 are back in ConverterDispatcher.
 */
internal object ConverterDispatcherPendingCases {
    fun invoke(caseIndex: Int, input: Any?): Any? {
        when (caseIndex) {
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
