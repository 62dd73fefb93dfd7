/*
 * Supplies a list scroll measurement as a Float on each call: variant 0 reads the first visible
 * index, and any other variant reads the scroll offset.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DimensionSupplier implements Function0 {
    public final int variant;
    public final ViewConfig config;

    public DimensionSupplier(ViewConfig viewConfig, int i) {
        this.variant = i;
        this.config = viewConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.config.listState.firstVisibleIndex());
            default:
                return Float.valueOf(this.config.listState.scrollPosition.scrollOffset());
        }
    }
}
