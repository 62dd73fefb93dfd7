/*
 * Span style that, each time text is drawn, sets the paint's underline and strikethrough flags to
 * the two stored booleans.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Character style that sets the underline and strikethrough text decorations.
 */
public final class TextDecorationStyle extends CharacterStyle 
{
    public final boolean underline;
    public final boolean strikeThrough;

    public TextDecorationStyle(boolean underline, boolean strikeThrough)  
    {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint drawState) 
    {
        // Both flags are always written, so a false value clears that decoration even if an
        // earlier style had set it.
        drawState.setUnderlineText(this.underline);
        drawState.setStrikeThruText(this.strikeThrough);
    }

}
