// Library-internal roles merged into FileActionListener that nothing in the app constructs; kept aside, not built.
// (Kinds 4, 5 and 7: RecyclerView/ConcatAdapter observer roles; kind 6: the paging adapter copy
// PagingAdapter's state-restoration observer, reached only from that copy. Kind 1 is an app
// role no file constructs any more: BaseLocalFilePickerActivity observes its list with its own
// observer; kind 3, EzSyncPickerFragment's, is back in FileActionListener.)
package unnamed;

import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;

/**
 * Each callback casts the target according to kind: kind 4 to a Loadable, kind 5 to an
 * AdapterSegment, kind 6 to a PagingAdapter and kind 1 to a BaseLocalFilePickerActivity. Kind 7,
 * and on insertion any other unlisted kind, is cast to a PeriodicTask; a target of another class
 * fails at the cast with a ClassCastException.
 */
public final class FileActionListenerLibraryCopies extends AdapterDataObserver {
    public final int kind;
    public final Object target;

    @Override // unnamed.AdapterDataObserver
    public void onStateRestorationPolicyChanged() {
        // Only kind 5 reacts, asking its segment's coordinator to dispatch state again; every
        // other kind ignores the policy change.
        switch (this.kind) {
            case 5:
                ((AdapterSegment) this.target).coordinator.dispatchState();
                return;
            default:
                return;
        }
    }

    public FileActionListenerLibraryCopies(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        switch (this.kind) {
            // Kind 1 is handled on insertion only, and receives just the start position, not the
            // number of items.
            case 1:
                ((BaseLocalFilePickerActivity) this.target).onItemsInserted(i);
                return;
            case 4:
                onChanged();
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                // Kind 5 keeps the segment's own item count in step and shifts positions by the
                // segment's offset in the coordinator: with the segment at offset 10, two items
                // inserted at 3 are announced at position 13 with count 2.
                adapterSegment.count += i2;
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyItemRangeInserted(adapterSegment.coordinator.offsetOf(adapterSegment) + i, i2);
                // State is redispatched only when the segment now holds items and its countable's
                // mode is 2.
                if (adapterSegment.count <= 0 || adapterSegment.countable.mode != 2) {
                    return;
                }
                adapterSegment.coordinator.dispatchState();
                return;
            case 6:
                PagingAdapter pagingAdapter = (PagingAdapter) this.target;
                // The observer acts once: after scheduling the retry it unregisters itself, so
                // later insertions do not schedule it again.
                PagingAdapter.scheduleRetry(pagingAdapter);
                pagingAdapter.adapter.unregisterObserver(this);
                return;
            // Unlike the other callbacks, the insertion default refreshes a PeriodicTask for every
            // unlisted kind, not for kind 7 alone.
            default:
                ((PeriodicTask) this.target).refresh();
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public final void onItemRangeRemoved(int i, int i2) {
        switch (this.kind) {
            case 4:
                onChanged();
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                adapterSegment.count -= i2;
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyItemRangeRemoved(adapterSegment.coordinator.offsetOf(adapterSegment) + i, i2);
                // This is the mirror of insertion: state is redispatched only when removal leaves
                // the segment empty (count below 1) in mode 2. Removing 2 of 5 items leaves count
                // 3, so no dispatch happens.
                if (adapterSegment.count >= 1 || adapterSegment.countable.mode != 2) {
                    return;
                }
                adapterSegment.coordinator.dispatchState();
                return;
            case 6:
            default:
                return;
            case 7:
                ((PeriodicTask) this.target).refresh();
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public final void e(int i, int i2) {
        switch (this.kind) {
            case 4:
                onChanged();
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                int offsetOf = adapterSegment.coordinator.offsetOf(adapterSegment);
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyItemRangeMoved(i + offsetOf, offsetOf + i2);
                return;
            case 7:
                ((PeriodicTask) this.target).refresh();
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            case 4:
                onChanged();
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyItemRangeChanged(adapterSegment.coordinator.offsetOf(adapterSegment) + i, i2, null);
                return;
            case 6:
            default:
                return;
            case 7:
                ((PeriodicTask) this.target).refresh();
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeChanged(int i, int i2, Object obj) {
        switch (this.kind) {
            case 4:
                onChanged();
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyItemRangeChanged(adapterSegment.coordinator.offsetOf(adapterSegment) + i, i2, obj);
                return;
            case 6:
            default:
                // Kinds without their own handling defer to the base class's payload behaviour.
                super.onItemRangeChanged(i, i2, obj);
                return;
            case 7:
                ((PeriodicTask) this.target).refresh();
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onChanged() {
        switch (this.kind) {
            case 4:
                ((Loadable) this.target).setLoading(true);
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                // A whole-data change carries no range, so the count is read again from the
                // countable. State is then dispatched without the mode check that the range
                // callbacks make.
                adapterSegment.count = adapterSegment.countable.getCount();
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyDataSetChanged();
                adapterSegment.coordinator.dispatchState();
                return;
            case 6:
            default:
                return;
            case 7:
                ((PeriodicTask) this.target).refresh();
                return;
        }
    }
}
