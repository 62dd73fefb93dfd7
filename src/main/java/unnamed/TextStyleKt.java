/*
 * Builds a TextStyle from an existing one with chosen properties replaced. Each argument has an
 * unset marker that means keep the old value: Integer.MIN_VALUE for fontStyle, fontSynthesis and
 * direction; 0 for textAlign; null for object fields; and a fontSize whose bits 32 to 39 are all
 * clear. If every set argument already equals the style's own value, the same instance comes back
 * instead of a new object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class TextStyleKt {

    public static final long defaultFlags = SizeValue.unspecified;
    public static final int defaultOrdinal = 0;

    // 複製（Copy）現有的 TextStyle 對象，並在某些屬性上進行更改
    public static final TextStyle copy(@NotNull TextStyle style,
            int fontStyle,
            int fontSynthesis,
            long fontSize,
            RectValue rectValue,
            FontFamilyStyle fontFamily,
            TextIndentStyle textIndent,
            int textAlign,
            int direction,
            ShadowStyle shadow) {
        if (fontStyle == Integer.MIN_VALUE || fontStyle == style.fontStyle) { // 字符樣式未指定或相同
            // Example: passing the style's own fontStyle with every other argument unset passes
            // all tests and returns style itself, while a new nonzero textAlign fails one test and
            // falls through to build a copy.
            if (((fontSize & (0xFFL << 32)) == 0L || SizeValue.areEqual(fontSize, style.fontSize))
                    && (rectValue == null || rectValue.equals(style.rect))
                    && (fontSynthesis == Integer.MIN_VALUE || fontSynthesis == style.fontSynthesis)
                    && (fontFamily == null || fontFamily.equals(style.fontFamily))
                    && (textIndent == null || textIndent.equals(style.textIndent))
                    && (textAlign == 0 || textAlign == style.textAlign)
                    && (direction == Integer.MIN_VALUE || direction == style.textDirection)
                    && (shadow == null || shadow.equals(style.shadow))) {
                return style; // 如果沒有屬性需要更改，則直接返回原始的 TextStyle 對象
            }
        }

        /* --- 需要更改屬性，執行以下所有代碼 --- */

        // 最終的字符大小
        final long finalFontSize = (fontSize & (0xFFL << 32)) != 0 ? fontSize : style.fontSize;

        RectValue finalRect = (rectValue != null) ? rectValue : style.rect;

        int finalFontStyle = (fontStyle != Integer.MIN_VALUE) ? fontStyle : style.fontStyle;

        int finalFontSynthesis = (fontSynthesis != Integer.MIN_VALUE) ? fontSynthesis : style.fontSynthesis;

        final FontFamilyStyle finalFontFamily;
        // This behaves like the other fields: a null argument keeps the style's family, and when
        // both are null the result is null.
        if (fontFamily == null && style.fontFamily != null) {// 保持不變
            finalFontFamily = style.fontFamily;

        } else {
            finalFontFamily = fontFamily;
        }

        TextIndentStyle finalTextIndent = (textIndent != null) ? textIndent : style.textIndent;

        // Because 0 is the unset marker, copy cannot change a nonzero alignment to 0.
        int finalTextAlign = (textAlign != 0) ? textAlign : style.textAlign;

        int finalTextDirection = (direction != Integer.MIN_VALUE) ? direction : style.textDirection;

        ShadowStyle finalShadow = (shadow != null) ? shadow : style.shadow;

        // 用合併後的屬性值創建並返回一個新的 TextStyle 對象
        return new TextStyle(finalFontStyle, finalFontSynthesis, finalFontSize, finalRect, finalFontFamily, finalTextIndent, finalTextAlign, finalTextDirection, finalShadow);
    }
}
