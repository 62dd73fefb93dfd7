/*
 * Supplies a lazy list's items to composition. Item count and keys come from the interval data.
 * Items are looked up first in the pinned-items window and then in the intervals. renderItem
 * composes one item inside a restartable group, and equality and hash depend only on the interval
 * data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListItemProvider {

    public final Scope2 state;
    public final Data intervals;
    public final DualHolder itemScope;
    public final androidx.compose.foundation.lazy.layout.e pinnedItems;

    public LazyListItemProvider(Scope2 state, Data intervals, DualHolder itemScope, androidx.compose.foundation.lazy.layout.e pinnedItems) {
        this.state = state;
        this.intervals = intervals;
        this.itemScope = itemScope;
        this.pinnedItems = pinnedItems;
    }

    public final void renderItem(int index, Object key, ThemeContext composer, int mask) {
        composer.startRestartGroup(-462424778);
        int flags = mask;
        // Each changed check adds one of two bits per argument: 4 or 2 for index, 32 or 16 for
        // key, 256 or 128 for this.
        if (composer.changed(index)) flags |= 4;
        else flags |= 2;
        if (composer.changedInstance(key)) flags |= 32;
        else flags |= 16;
        if (composer.changed(this)) flags |= 256;
        else flags |= 128;
        // Example: flags 146 means index, key and this are all unchanged, so the body may be
        // skipped; any changed bit, or bit 1 set, makes it run.
        boolean varChanged = (flags & 147) != 146;
        if (composer.shouldExecute(flags & 1, varChanged)) {
            ItemRenderer.render(key, index, state.itemContent,
                    ComposableLambdas.composable(-824725566, new ItemContent(this, index), composer),
                    composer, flags >> 3 & 14 | 3072 | flags << 3 & 112);
        } else {
            composer.skipToGroupEnd();
        }
        // When the group is restartable, the update block re-runs renderItem with the same index,
        // key and original mask.
        ScopeUpdate pin = composer.endRestartGroup();
        if (pin != null) {
            pin.block = new RenderItemUpdate(this, index, key, mask);
        }
    }

    public final Object getKey(int overlay) {
        Data chips = intervals;
        // find returns the interval that holds the absolute index, and the key lambda gets the
        // index relative to that interval's start; for example, index 12 in an interval starting
        // at 10 passes 2.
        IntervalRecord chip_1 = chips.store.find(overlay);
        int deck = overlay - chip_1.startIndex;
        Object scope = chip_1.content.block;
        return ((Function1) scope).invoke(deck);
    }

    public final int getItemCount() {
        Data chips = intervals;
        return chips.store.size;
    }

    public final Object getItem(int old) {
        androidx.compose.foundation.lazy.layout.e overlays = pinnedItems;
        Object[] chips = overlays.b;
        // The pinned array covers a window starting at offset c; with c = 5, index 7 reads b[2].
        // Indices outside the window, or null slots, fall back to the intervals.
        int caret = old - overlays.c;
        Object key = null;
        if (caret >= 0 && caret < chips.length) key = chips[caret];
        if (key == null) {
            key = intervals.getItemFromIntervals(old);
        }
        return key;
    }

    @Override
    public final boolean equals(Object scope) {
        if (this == scope) return true;
        if (!(scope instanceof LazyListItemProvider)) return false;
        Object chips = intervals;
        Object store = ((LazyListItemProvider) scope).intervals;
        return Intrinsics.areEqual((Object) chips, (Object) store);
    }

    @Override
    public final int hashCode() {
        return intervals.hashCode();
    }
}
