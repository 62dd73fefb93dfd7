/*
 * Single-line transformation that upper-cases its result with the given locale, returning a plain
 * String, or null when the superclass returns null.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UppercaseTransformationMethod extends SingleLineTransformationMethod {
    public Locale locale;

    @Override // android.text.method.SingleLineTransformationMethod, android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence transformation = super.getTransformation(charSequence, view);
        // locale must be set before use, since String.toUpperCase rejects a null Locale.
        return transformation != null ? transformation.toString().toUpperCase(this.locale) : null;
    }
}
