/*
 * Bundles three unrelated four-argument callbacks into one class, chosen by tag: 0 resolves a
 * typeface and caches results that are not yet resolved, 1 builds an SQLite cursor after binding
 * its query, and any other tag renders a line of text in a theme color. The payload is the owning
 * object that case needs, and each argument is cast to the type its case expects, so a tag paired
 * with the wrong payload or arguments fails with ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import com.velveza.aidata.plus.settings.OpenSourceLicensesActivity

class MultiCaseFunction(
    val tag: Int,
    val payload: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?
    ): Any? {
        return when (tag) {
            0 -> {
                val owner = payload as TextTypefaceCache
                val family = first as FontFamilies
                val shadowValue = second as ShadowValue
                val brushValue = third as BrushValue
                val pathValue = fourth as PathValue
                val resolver = owner.fontResolver
                val brushCode = brushValue.value
                val pathCode = pathValue.value
                val result = (resolver as DefaultFontResolver).resolve(family, shadowValue, brushCode, pathCode)
                // A result that is not a ResolvedTypeface is wrapped in a TypefaceChain linked to
                // the owner's current chain, and that wrapper becomes the new head, so the chain
                // grows by one for each such result.
                if (result !is ResolvedTypeface) {
                    TypefaceChain(result, owner.typefaceChain).also { owner.typefaceChain = it }.typeface as Typeface
                } else {
                    result.value as Typeface
                }
            }
            1 -> {
                val binder = payload as QueryBinder
                val db = first as SQLiteDatabase
                val driver = second as SQLiteCursorDriver
                val editTable = third as String
                val query = fourth as SQLiteQuery
                // The binder sees the query through a QueryProgram wrapper before the cursor over
                // that query is created.
                binder.bind(QueryProgram(query))
                SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val theme = payload as LicenseTheme
                val scope = first as androidx.compose.foundation.layout.a
                val name = second as String
                val composer = third as ThemeContext
                var changed = fourth as Int
                val stableFlag = OpenSourceLicensesActivity.stableFlag
                // If neither bit of 48 is set, the value 32 is or-ed in when the composer reports
                // name as changed, and 16 otherwise.
                if ((changed and 48) == 0) {
                    changed = changed or if (composer.changed(name)) 32 else 16
                }
                // Drawing runs only when shouldExecute allows it; otherwise the composer skips to
                // the end of this group.
                if (composer.shouldExecute(changed and 1, (changed and 145) != 144)) {
                    val fontSize = FloatMath.toTextUnit(16)
                    val style = ShadowValue.standard
                    TextComponent.render(
                        name,
                        null,
                        theme.textColor,
                        fontSize,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        (changed shr 3 and 14) or 0x30c00,
                        0,
                        131026
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
