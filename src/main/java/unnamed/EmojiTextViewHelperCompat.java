/*
 * Wraps a text view's emoji helper. Filter, all-caps and transformation calls reach the helper
 * only when emoji support is configured; otherwise inputs come back unchanged and the all-caps
 * request is dropped.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelperCompat extends EmojiHelperBase {
    public final EmojiHelperImpl helper;

    public EmojiTextViewHelperCompat(TextView textView) {
        this.helper = new EmojiHelperImpl(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return !EmojiSupport.isConfigured() ? inputFilterArr : this.helper.getFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean z) {
        if (!EmojiSupport.isConfigured()) {
            return;
        }
        this.helper.setAllCaps(z);
    }

    @Override
    public final void setEnabled(boolean z) {
        // Without emoji support only the enabled flag is stored, so isEnabled still reports the
        // last value set. With support, the helper applies the change itself.
        if (!EmojiSupport.isConfigured()) {
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiSupport.isConfigured() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}
