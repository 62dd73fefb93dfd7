/*
 * Font resolve interceptor holding one integer weight adjustment. It has value equality, so
 * instances with the same adjustment are interchangeable as keys.
 */
package unnamed;

public final class FontWeightInterceptor implements ResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightInterceptor)) {
            return false;
        }
        FontWeightInterceptor fontWeightInterceptor = (FontWeightInterceptor) obj;
        // Both equality and the hash use only the adjustment, so they stay consistent.
        if (this.fontWeightAdjustment == fontWeightInterceptor.fontWeightAdjustment) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        // The text is labelled AndroidFontResolveInterceptor rather than with this class's name.
        StringBuilder sb = new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=");
        return FloatUtils.append(sb, this.fontWeightAdjustment, ')');
    }
}
