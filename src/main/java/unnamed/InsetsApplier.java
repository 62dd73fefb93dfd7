/*
 * Sets one inset type on the platform builder after converting the type index and the Insets2
 * value to their platform forms.
 */
package unnamed;

import android.graphics.Insets;

public class InsetsApplier extends InsetsBuilderBase {
    public InsetsApplier() {
    }

    public InsetsApplier(WindowInsetsHolder windowInsets) {
        super(windowInsets);
    }

    @Override
    public void applyInsets(int i, Insets2 insets) {
        WindowInsetsHelper.setInset(platformBuilder, InsetsTypes.toPlatformType(i), insets.toInsets());
    }
}
