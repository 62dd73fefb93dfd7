/*
 * Shows text upper-cased under a caller-chosen locale, as an Android TransformationMethod that
 * leaves the underlying text unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    /**
     * Decides the case mapping; for example, under a Turkish locale i becomes dotted İ.
     */
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A null source gives null; any other source comes back as a plain String, so its spans
        // are lost.
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    /**
     * No work is needed here because the result depends only on the text and the locale.
     */
    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
