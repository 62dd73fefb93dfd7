package unnamed

import android.content.res.Resources
import android.util.Log
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import java.util.regex.Pattern

@Suppress("UNCHECKED_CAST")
class ConverterDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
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
            17 -> {
                val _connection = input as Connection
                val _sql: String = "SELECT * FROM table_share WHERE status = ? ORDER BY accessTime ASC LIMIT 1"
                // Returns the row with status "wait" and the smallest accessTime, or null when no
                // row has that status. The statement is closed in finally even if reading a column
                // throws.
                return _connection.prepare(_sql).let { _stmt ->
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, "wait")
                        // Columns are looked up by name, so their order in the table does not
                        // matter to this read.
                        val _columnIndexOfUId: Int = CursorColumns.getColumnIndex(_stmt, "uId")
                        val _columnIndexOfServerName: Int = CursorColumns.getColumnIndex(_stmt, "serverName")
                        val _columnIndexOfHostId: Int = CursorColumns.getColumnIndex(_stmt, "hostId")
                        val _columnIndexOfAccount: Int = CursorColumns.getColumnIndex(_stmt, "account")
                        val _columnIndexOfPath: Int = CursorColumns.getColumnIndex(_stmt, "path")
                        val _columnIndexOfTargetPath: Int = CursorColumns.getColumnIndex(_stmt, "targetPath")
                        val _columnIndexOfFileName: Int = CursorColumns.getColumnIndex(_stmt, "fileName")
                        val _columnIndexOfFileType: Int = CursorColumns.getColumnIndex(_stmt, "fileType")
                        val _columnIndexOfFileInfo: Int = CursorColumns.getColumnIndex(_stmt, "fileInfo")
                        val _columnIndexOfFileSize: Int = CursorColumns.getColumnIndex(_stmt, "fileSize")
                        val _columnIndexOfFileModifyTime: Int = CursorColumns.getColumnIndex(_stmt, "fileModifyTime")
                        val _columnIndexOfUploadLength: Int = CursorColumns.getColumnIndex(_stmt, "uploadLength")
                        val _columnIndexOfErrorCode: Int = CursorColumns.getColumnIndex(_stmt, "errorCode")
                        val _columnIndexOfStatus: Int = CursorColumns.getColumnIndex(_stmt, "status")
                        val _columnIndexOfCloudType: Int = CursorColumns.getColumnIndex(_stmt, "cloudType")
                        val _columnIndexOfAccessTime: Int = CursorColumns.getColumnIndex(_stmt, "accessTime")
                        val _columnIndexOfOverwrite: Int = CursorColumns.getColumnIndex(_stmt, "overwrite")
                        val _columnIndexOfMediaTableAddTime: Int = CursorColumns.getColumnIndex(_stmt, "mediaTableAddTime")
                        val _result: ShareTaskEntity? = if (_stmt.step()) {
                            val _tmpUId: Long
                            _tmpUId = _stmt.getLong(_columnIndexOfUId)
                            val _tmpServerName: String?
                            if (_stmt.isNull(_columnIndexOfServerName)) {
                                _tmpServerName = null
                            } else {
                                _tmpServerName = _stmt.getText(_columnIndexOfServerName)
                            }
                            val _tmpHostId: String?
                            if (_stmt.isNull(_columnIndexOfHostId)) {
                                _tmpHostId = null
                            } else {
                                _tmpHostId = _stmt.getText(_columnIndexOfHostId)
                            }
                            val _tmpAccount: String?
                            if (_stmt.isNull(_columnIndexOfAccount)) {
                                _tmpAccount = null
                            } else {
                                _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                            }
                            val _tmpPath: String?
                            if (_stmt.isNull(_columnIndexOfPath)) {
                                _tmpPath = null
                            } else {
                                _tmpPath = _stmt.getText(_columnIndexOfPath)
                            }
                            val _tmpTargetPath: String?
                            if (_stmt.isNull(_columnIndexOfTargetPath)) {
                                _tmpTargetPath = null
                            } else {
                                _tmpTargetPath = _stmt.getText(_columnIndexOfTargetPath)
                            }
                            val _tmpFileName: String?
                            if (_stmt.isNull(_columnIndexOfFileName)) {
                                _tmpFileName = null
                            } else {
                                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                            }
                            val _tmpFileType: String?
                            if (_stmt.isNull(_columnIndexOfFileType)) {
                                _tmpFileType = null
                            } else {
                                _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                            }
                            val _tmpFileInfo: String?
                            if (_stmt.isNull(_columnIndexOfFileInfo)) {
                                _tmpFileInfo = null
                            } else {
                                _tmpFileInfo = _stmt.getText(_columnIndexOfFileInfo)
                            }
                            val _tmpFileSize: String?
                            if (_stmt.isNull(_columnIndexOfFileSize)) {
                                _tmpFileSize = null
                            } else {
                                _tmpFileSize = _stmt.getText(_columnIndexOfFileSize)
                            }
                            val _tmpFileModifyTime: String?
                            if (_stmt.isNull(_columnIndexOfFileModifyTime)) {
                                _tmpFileModifyTime = null
                            } else {
                                _tmpFileModifyTime = _stmt.getText(_columnIndexOfFileModifyTime)
                            }
                            val _tmpUploadLength: String?
                            if (_stmt.isNull(_columnIndexOfUploadLength)) {
                                _tmpUploadLength = null
                            } else {
                                _tmpUploadLength = _stmt.getText(_columnIndexOfUploadLength)
                            }
                            val _tmpErrorCode: String?
                            if (_stmt.isNull(_columnIndexOfErrorCode)) {
                                _tmpErrorCode = null
                            } else {
                                _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode)
                            }
                            val _tmpStatus: String?
                            if (_stmt.isNull(_columnIndexOfStatus)) {
                                _tmpStatus = null
                            } else {
                                _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                            }
                            val _tmpCloudType: String?
                            if (_stmt.isNull(_columnIndexOfCloudType)) {
                                _tmpCloudType = null
                            } else {
                                _tmpCloudType = _stmt.getText(_columnIndexOfCloudType)
                            }
                            val _tmpAccessTime: String?
                            if (_stmt.isNull(_columnIndexOfAccessTime)) {
                                _tmpAccessTime = null
                            } else {
                                _tmpAccessTime = _stmt.getText(_columnIndexOfAccessTime)
                            }
                            val _tmpOverwrite: String?
                            if (_stmt.isNull(_columnIndexOfOverwrite)) {
                                _tmpOverwrite = null
                            } else {
                                _tmpOverwrite = _stmt.getText(_columnIndexOfOverwrite)
                            }
                            val _tmpMediaTableAddTime: String?
                            if (_stmt.isNull(_columnIndexOfMediaTableAddTime)) {
                                _tmpMediaTableAddTime = null
                            } else {
                                _tmpMediaTableAddTime = _stmt.getText(_columnIndexOfMediaTableAddTime)
                            }
                            ShareTaskEntity(_tmpUId,_tmpServerName,_tmpHostId,_tmpAccount,_tmpPath,_tmpTargetPath,_tmpFileName,_tmpFileType,_tmpFileInfo,_tmpFileSize,_tmpFileModifyTime,_tmpUploadLength,_tmpErrorCode,_tmpStatus,_tmpCloudType,_tmpAccessTime,_tmpOverwrite,_tmpMediaTableAddTime)
                        } else {
                            null
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            16 -> {
                val _connection = input as SQLiteConnection
                val _sql: String = "DELETE FROM table_share"
                // Removes every row of table_share. One step runs the DELETE, and the statement is
                // closed even if it throws.
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                return Unit
            }
            15 -> {
                // True for any state other than 2, including states not yet defined.
                return (input as TransactionDb).state != 2
            }
            14 -> {
                // A null input throws rather than being wrapped.
                return FloatWrapper(input as Int)
            }
            13 -> {
                val list = input as List<Any?>
                // Both entries must be non-null; either one being null throws
                // NullPointerException.
                val linearity = (list[0] as LinearityValue?)!!
                val enabled = (list[1] as Boolean?)!!
                return MotionValue(linearity.value, enabled)
            }
            12 -> {
                // A null input throws rather than being wrapped.
                return IntWrapper(input as Int)
            }
            10 -> {
                val list = input as List<Any?>
                // false marks an unspecified color
                val colorItem = list[0]
                val color = if (colorItem != null) {
                    if (colorItem == false) ColorStore(ColorStore.unspecified) else ColorStore(ColorUtils.fromArgb(colorItem as Int))
                } else {
                    null
                }
                val colorValue = color!!.value
                val fontSizeItem = list[1]
                // A null slot for colour, font size, letter spacing or background throws
                // NullPointerException at the !! that follows. A false slot for colour or
                // background yields the unspecified colour instead.
                val fontSize = if (fontSizeItem != null) SerializerHolder.sizeValueSaver.restore(fontSizeItem) as SizeValue else null
                val fontSizeValue = fontSize!!.value
                val weightItem = list[2]
                // For these optional slots, false and null both mean absent and give null, so the
                // saver never sees either value.
                val weight = if (weightItem == false || weightItem == null) null else (SerializerHolder.weightSaver.restore as (Any?) -> Any?)(weightItem) as WeightValue
                val brush = list[3] as BrushValue?
                val path = list[4] as PathValue?
                val featureSettings = list[6] as String?
                val letterSpacingItem = list[7]
                val letterSpacing = if (letterSpacingItem != null) SerializerHolder.sizeValueSaver.restore(letterSpacingItem) as SizeValue else null
                val letterSpacingValue = letterSpacing!!.value
                val shiftItem = list[8]
                val shift = if (shiftItem == false || shiftItem == null) null else (SerializerHolder.shiftSaver.restore as (Any?) -> Any?)(shiftItem) as ShiftValue
                val transformItem = list[9]
                val transform = if (transformItem == false || transformItem == null) null else (SerializerHolder.transformSaver.restore as (Any?) -> Any?)(transformItem) as TransformValue
                val localeListItem = list[10]
                val localeList = if (localeListItem == false || localeListItem == null) null else (SerializerHolder.localeListSaver.restore as (Any?) -> Any?)(localeListItem) as LocaleList
                val backgroundItem = list[11]
                val background = if (backgroundItem != null) {
                    if (backgroundItem == false) ColorStore(ColorStore.unspecified) else ColorStore(ColorUtils.fromArgb(backgroundItem as Int))
                } else {
                    null
                }
                val backgroundValue = background!!.value
                val decorationItem = list[12]
                val decoration = if (decorationItem == false || decorationItem == null) null else (SerializerHolder.decorationSaver.restore as (Any?) -> Any?)(decorationItem) as DecorationValue
                val shadowItem = list[13]
                val shadow = if (shadowItem == false || shadowItem == null) null else (SerializerHolder.shadowSaver.restore as (Any?) -> Any?)(shadowItem) as ShadowValue
                // Slot 5 of the list is never read, and null is always passed in its place.
                return SpanStyleData(colorValue, fontSizeValue, weight, brush, path, null, featureSettings, letterSpacingValue, shift, transform, localeList, backgroundValue, decoration, shadow)
            }
            11 -> {
                val list = input as List<Any?>
                val flag = (list[0] as Boolean?)!!
                (list[1] as MatchValue?)!!
                return BoolValue(flag)
            }
            9 -> {
                val list = input as List<Any?>
                // Text align, direction, line height, the restored IntWrapper and hyphens are
                // required. A null in any of them throws NullPointerException.
                val textAlign = (list[0] as TextAlignValue?)!!.value
                val direction = (list[1] as DirectionValue?)!!.value
                val lineHeightItem = list[2]
                val lineHeight = if (lineHeightItem != null) SerializerHolder.sizeValueSaver.restore(lineHeightItem) as SizeValue else null
                val lineHeightValue = lineHeight!!.value
                val indentItem = list[3]
                // Indent, the bool value, the pair and motion are optional; false or null give
                // null.
                val indent = if (indentItem == false || indentItem == null) null else (SerializerHolder.indentSaver.restore as (Any?) -> Any?)(indentItem) as IndentValue
                val boolItem = list[4]
                val boolValue = if (boolItem == false || boolItem == null) null else (PlatformSerializerHolder.boolValueSaver.restore as (Any?) -> Any?)(boolItem) as BoolValue
                val pairItem = list[5]
                val pair = if (pairItem == false || pairItem == null) null else (SerializerHolder.floatIntPairSaver.restore as (Any?) -> Any?)(pairItem) as FloatIntPair
                val wrapperItem = list[6]
                val wrapper = if (wrapperItem == false || wrapperItem == null) null else (PlatformSerializerHolder.intWrapperSaver.restore as (Any?) -> Any?)(wrapperItem) as IntWrapper
                val wrapperValue = wrapper!!.value
                val hyphens = (list[7] as HyphensValue?)!!.value
                val motionItem = list[8]
                val motion = if (motionItem == false || motionItem == null) null else (PlatformSerializerHolder.motionSaver.restore as (Any?) -> Any?)(motionItem) as MotionValue
                return ParagraphStyleData(textAlign, direction, lineHeightValue, indent, boolValue, pair, wrapperValue, hyphens, motion)
            }
            8 -> {
                val list = input as List<Any?>
                val tag = (list[0] as String?)!!
                val stylesItem = list[1]
                // The tag is required. Styles are optional, and false or null give no styles.
                val styles = if (stylesItem != false && stylesItem != null) (SerializerHolder.linkStylesSaver.restore as (Any?) -> Any?)(stylesItem) as LinkStyles else null
                return ClickableLinkAnnotation(tag, styles)
            }
            7 -> {
                // A null input throws NullPointerException rather than producing an empty name.
                return FontFamilyRef((input as String?)!!)
            }
            6 -> {
                // A null input throws NullPointerException.
                return FontName((input as String?)!!)
            }
            5 -> {
                val list = input as List<Any?>
                val kind = (list[0] as ValueKind?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The kind's ordinal picks the saver for list[1]. Ordinals 0 to 5 require the
                // restored value to be non-null. Ordinal 6 reads list[1] as a plain string
                // instead.
                return when (kind.ordinal) {
                    0 -> {
                        val item = list[1]
                        val value = if (item != false && item != null) (SerializerHolder.paragraphStyleSaver.restore as (Any?) -> Any?)(item) as ParagraphStyleData else null
                        Result2(value!!, start, end, tag)
                    }
                    1 -> {
                        val item = list[1]
                        val value = if (item != false && item != null) (SerializerHolder.spanStyleSaver.restore as (Any?) -> Any?)(item) as SpanStyleData else null
                        Result2(value!!, start, end, tag)
                    }
                    2 -> {
                        val item = list[1]
                        val value = if (item != false && item != null) (SerializerHolder.fontNameSaver.restore as (Any?) -> Any?)(item) as FontName else null
                        Result2(value!!, start, end, tag)
                    }
                    3 -> {
                        val item = list[1]
                        val value = if (item != false && item != null) (SerializerHolder.fontFamilySaver.restore as (Any?) -> Any?)(item) as FontFamilyRef else null
                        Result2(value!!, start, end, tag)
                    }
                    4 -> {
                        val item = list[1]
                        val value = if (item != false && item != null) (SerializerHolder.urlLinkSaver.restore as (Any?) -> Any?)(item) as UrlLink else null
                        Result2(value!!, start, end, tag)
                    }
                    5 -> {
                        val item = list[1]
                        val value = if (item != false && item != null) (SerializerHolder.clickableLinkSaver.restore as (Any?) -> Any?)(item) as ClickableLinkAnnotation else null
                        Result2(value!!, start, end, tag)
                    }
                    6 -> {
                        val text = (list[1] as String?)!!
                        Result2(StringTag(text), start, end, tag)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                val list = input as List<Any?>
                val alignment = (list[0] as AlignmentValue?)!!.value
                val trim = (list[1] as TrimValue?)!!.value
                (list[2] as Marker?)!!
                return FloatIntPair(alignment, trim)
            }

            3 -> {
                val languageTag = input as String
                val locale = Locale.forLanguageTag(languageTag)
                // forLanguageTag does not throw on ill-formed input; it yields the undetermined
                // locale. The error is only logged, and the undetermined locale is still wrapped
                // and returned.
                if (locale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag " + languageTag
                                + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }
                return LocaleKey(locale)
            }
            2 -> {
                val list = input as List<Any?>
                val ranges = ArrayList<Result2>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    // Every element must restore to a non-null range. A single false or null
                    // element throws NullPointerException, so no partial list is returned.
                    val range = if (item == false || item == null) null else (SerializerHolder.rangeSaver.restore as (Any?) -> Any?)(item) as Result2
                    ranges.add(range!!)
                }
                return ranges
            }
            1 -> {
                val list = input as List<Any?>
                val locales = ArrayList<LocaleKey>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    // Every element must restore to a non-null locale key. A false or null element
                    // throws NullPointerException.
                    val locale = if (item == false || item == null) null else (SerializerHolder.localeKeySaver.restore as (Any?) -> Any?)(item) as LocaleKey
                    locales.add(locale!!)
                }
                return LocaleList(locales)
            }

            0 -> {
                // false marks an unspecified value
                if (input == false) {
                    // Fixed value used whenever the input is false.
                    return ColorSpaceValue(9205357640488583168L)
                }
                val list = input as List<Any?>
                val first = (list[0] as Float?)!!
                val second = (list[1] as Float?)!!
                // Both floats packed into one long, first in the high bits
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return ColorSpaceValue(packed)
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
