/*
 * Rebuilds text-styling objects from saved forms, with caseIndex choosing what to build. Most
 * cases take a List whose positions are fixed fields. Nested values in those lists are handed to
 * restore functions held in SerializerHolder or PlatformSerializerHolder. A nested item that is
 * false or null is treated as absent, and where that field is required, the following !! throws
 * NullPointerException. An index with no case throws NoWhenBranchMatchedException.
 */
package unnamed

import android.content.res.Resources
import android.util.Log
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import java.util.regex.Pattern

/**
 * Cases of ConverterDispatcher that copy library internals (the Compose text savers: colours,
 * locales, span/paragraph styles, annotations, font names) and that no app file builds; kept
 * verbatim and out of the build.
 */
internal object ConverterDispatcherLibraryCopies {
    fun invoke(caseIndex: Int, input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // false marks an unspecified value
                if (input == false) {
                    return ColorSpaceValue(9205357640488583168L)
                }
                val list = input as List<Any?>
                // Both elements are required; a null in either position throws at the !!.
                val first = (list[0] as Float?)!!
                val second = (list[1] as Float?)!!
                // Both floats packed into one long, first in the high bits
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                // The mask on the second float's bits keeps a negative pattern, such as that of
                // -1f, from sign-extending over the first float.
                return ColorSpaceValue(packed)
            }
            1 -> {
                val list = input as List<Any?>
                val locales = ArrayList<LocaleKey>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    // Elements keep their input order. A false or null element becomes null, and
                    // the !! then throws, so every element must be a saved locale.
                    val locale = if (item == false || item == null) null else (SerializerHolder.localeKeySaver.restore as (Any?) -> Any?)(item) as LocaleKey
                    locales.add(locale!!)
                }
                return LocaleList(locales)
            }

            2 -> {
                val list = input as List<Any?>
                val ranges = ArrayList<Result2>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    // This follows the same rule as case 1: each element goes through rangeSaver,
                    // and none may be false or null.
                    val range = if (item == false || item == null) null else (SerializerHolder.rangeSaver.restore as (Any?) -> Any?)(item) as Result2
                    ranges.add(range!!)
                }
                return ranges
            }
            3 -> {
                val languageTag = input as String
                val locale = Locale.forLanguageTag(languageTag)
                // forLanguageTag does not throw on a malformed tag; it returns the undetermined
                // locale, whose tag is "und". That case is only logged, and the locale is still
                // wrapped and returned. An input of "und" itself also logs.
                if (locale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag " + languageTag
                                + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }
                return LocaleKey(locale)
            }
            4 -> {
                val list = input as List<Any?>
                val alignment = (list[0] as AlignmentValue?)!!.value
                // All three elements must be non-null or this throws; the pair is built from
                // elements 0 and 1.
                val trim = (list[1] as TrimValue?)!!.value
                (list[2] as Marker?)!!
                return FloatIntPair(alignment, trim)
            }

            5 -> {
                val list = input as List<Any?>
                // The layout is [kind, payload, start, end, tag]. The kind's ordinal selects how
                // the payload at position 1 is restored.
                val kind = (list[0] as ValueKind?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                return when (kind.ordinal) {
                    0 -> {
                        val item = list[1]
                        // For ordinals 0 to 5 the payload is required: false or null leaves value
                        // null, and the !! throws.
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
                    // For ordinal 6 the payload is a plain string with no saver: [k, "x", 0, 5,
                    // "t"] gives Result2(StringTag("x"), 0, 5, "t").
                    6 -> {
                        val text = (list[1] as String?)!!
                        Result2(StringTag(text), start, end, tag)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                return FontName((input as String?)!!)
            }
            7 -> {
                return FontFamilyRef((input as String?)!!)
            }
            8 -> {
                val list = input as List<Any?>
                val tag = (list[0] as String?)!!
                val stylesItem = list[1]
                // Unlike most nested items, the styles may be absent: false or null gives an
                // annotation with null styles.
                val styles = if (stylesItem != false && stylesItem != null) (SerializerHolder.linkStylesSaver.restore as (Any?) -> Any?)(stylesItem) as LinkStyles else null
                return ClickableLinkAnnotation(tag, styles)
            }
            9 -> {
                val list = input as List<Any?>
                // Positions are textAlign, direction, lineHeight, indent, boolValue, pair,
                // wrapper, hyphens and motion. Indent, boolValue, pair and motion may be absent;
                // the rest are required.
                val textAlign = (list[0] as TextAlignValue?)!!.value
                val direction = (list[1] as DirectionValue?)!!.value
                val lineHeightItem = list[2]
                // Only null skips the saver here, so a false line height is passed to
                // sizeValueSaver.restore rather than treated as absent. Font size and letter
                // spacing in case 10 follow the same rule.
                val lineHeight = if (lineHeightItem != null) SerializerHolder.sizeValueSaver.restore(lineHeightItem) as SizeValue else null
                val lineHeightValue = lineHeight!!.value
                val indentItem = list[3]
                val indent = if (indentItem == false || indentItem == null) null else (SerializerHolder.indentSaver.restore as (Any?) -> Any?)(indentItem) as IndentValue
                val boolItem = list[4]
                val boolValue = if (boolItem == false || boolItem == null) null else (PlatformSerializerHolder.boolValueSaver.restore as (Any?) -> Any?)(boolItem) as BoolValue
                val pairItem = list[5]
                val pair = if (pairItem == false || pairItem == null) null else (SerializerHolder.floatIntPairSaver.restore as (Any?) -> Any?)(pairItem) as FloatIntPair
                val wrapperItem = list[6]
                val wrapper = if (wrapperItem == false || wrapperItem == null) null else (PlatformSerializerHolder.intWrapperSaver.restore as (Any?) -> Any?)(wrapperItem) as IntWrapper
                // The wrapper is required, and its inner value, not the IntWrapper, goes into the
                // style.
                val wrapperValue = wrapper!!.value
                val hyphens = (list[7] as HyphensValue?)!!.value
                val motionItem = list[8]
                val motion = if (motionItem == false || motionItem == null) null else (PlatformSerializerHolder.motionSaver.restore as (Any?) -> Any?)(motionItem) as MotionValue
                return ParagraphStyleData(textAlign, direction, lineHeightValue, indent, boolValue, pair, wrapperValue, hyphens, motion)
            }
            10 -> {
                val list = input as List<Any?>
                // false marks an unspecified color
                val colorItem = list[0]
                // A colour item has three states: null is rejected by the !! below, false maps to
                // ColorStore.unspecified, and an Int is read as ARGB through ColorUtils.fromArgb.
                // The background at list[11] follows the same rule.
                val color = if (colorItem != null) {
                    if (colorItem == false) ColorStore(ColorStore.unspecified) else ColorStore(ColorUtils.fromArgb(colorItem as Int))
                } else {
                    null
                }
                val colorValue = color!!.value
                val fontSizeItem = list[1]
                val fontSize = if (fontSizeItem != null) SerializerHolder.sizeValueSaver.restore(fontSizeItem) as SizeValue else null
                val fontSizeValue = fontSize!!.value
                val weightItem = list[2]
                val weight = if (weightItem == false || weightItem == null) null else (SerializerHolder.weightSaver.restore as (Any?) -> Any?)(weightItem) as WeightValue
                // Brush, path and feature settings are plain casts with no saver, so each may be
                // null but must already have its target type.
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
                // Position 5 of the list is not read; SpanStyleData receives null in the sixth
                // argument.
                return SpanStyleData(colorValue, fontSizeValue, weight, brush, path, null, featureSettings, letterSpacingValue, shift, transform, localeList, backgroundValue, decoration, shadow)
            }
            11 -> {
                val list = input as List<Any?>
                // Both elements must be non-null or this throws; the result is built from the flag
                // alone.
                val flag = (list[0] as Boolean?)!!
                (list[1] as MatchValue?)!!
                return BoolValue(flag)
            }
            12 -> {
                // A null or non-Int input throws at the cast.
                return IntWrapper(input as Int)
            }
            13 -> {
                val list = input as List<Any?>
                val linearity = (list[0] as LinearityValue?)!!
                val enabled = (list[1] as Boolean?)!!
                // Only the linearity's value is kept, together with the enabled flag.
                return MotionValue(linearity.value, enabled)
            }
            14 -> {
                // This works like case 12 but wraps the Int in FloatWrapper.
                return FloatWrapper(input as Int)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
