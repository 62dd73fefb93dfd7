package unnamed;

import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;

/**
 * Kind picks both the target type and the behaviour. Kinds 0 to 3 scroll list screens, 4 marks a
 * Loadable as loading, 5 forwards a segment's changes to its coordinator, 6 schedules a retry, and
 * 7 refreshes a PeriodicTask. A target that does not match its kind fails with ClassCastException.
 */
public final class FileActionListener extends AdapterDataObserver {
    public final int kind;
    public final Object target;

    @Override // unnamed.AdapterDataObserver
    public void onStateRestorationPolicyChanged() {
        switch (this.kind) {
            case 5:
                ((AdapterSegment) this.target).coordinator.dispatchState();
                return;
            default:
                return;
        }
    }

    public FileActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        switch (this.kind) {
            case 0:
                BaseListFragment baseListFragment = (BaseListFragment) this.target;
                // Scrolls once to the first inserted position, then clears the flag so later
                // inserts leave the scroll alone. An empty insert or a negative start keeps the
                // flag set.
                if (baseListFragment.scrollPending && i >= 0 && i2 > 0) {
                    baseListFragment.scrollToPosition(i);
                    baseListFragment.updateSelection(i);
                    baseListFragment.scrollPending = false;
                    return;
                }
                return;
            case 1:
                ((BaseLocalFilePickerActivity) this.target).onItemsInserted(i);
                return;
            case 2:
                EzSyncFileListFragment ezSyncFileListFragment = (EzSyncFileListFragment) this.target;
                if (ezSyncFileListFragment.scrollPending && i >= 0 && i2 > 0) {
                    ezSyncFileListFragment.scrollToPosition(i);
                    ezSyncFileListFragment.scrollPending = false;
                    return;
                }
                return;
            case 3:
                EzSyncPickerFragment ezSyncPickerFragment = (EzSyncPickerFragment) this.target;
                if (ezSyncPickerFragment.reloadPending && i >= 0 && i2 > 0) {
                    ezSyncPickerFragment.scrollToPosition(i);
                    ezSyncPickerFragment.reloadPending = false;
                    return;
                }
                return;
            case 4:
                onChanged();
                return;
            case 5:
                AdapterSegment adapterSegment = (AdapterSegment) this.target;
                // The count is adjusted before notifying. Positions are segment-local and are
                // shifted by the segment's offset: offset 10 with local start 2 notifies at 12.
                adapterSegment.count += i2;
                ((ChangeNotifier) adapterSegment.coordinator.notifier).notifyItemRangeInserted(adapterSegment.coordinator.offsetOf(adapterSegment) + i, i2);
                // State is re-dispatched only when the segment is non-empty after the insert and
                // its countable is in mode 2.
                if (adapterSegment.count <= 0 || adapterSegment.countable.mode != 2) {
                    return;
                }
                adapterSegment.coordinator.dispatchState();
                return;
            case 6:
                PagingAdapter pagingAdapter = (PagingAdapter) this.target;
                PagingAdapter.scheduleRetry(pagingAdapter);
                // Unregisters itself after the first insert, so one registration schedules the
                // retry at most once.
                pagingAdapter.adapter.unregisterObserver(this);
                return;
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
                // Mirrors the insert case: dispatches only when the removal leaves the segment
                // empty and mode is 2.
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
        // When their flag is set, kinds 0 and 2 scroll to the second argument. Kind 5 shifts both
        // arguments by the segment offset, so offset 10 turns 1 and 4 into 11 and 14.
        switch (this.kind) {
            case 0:
                BaseListFragment baseListFragment = (BaseListFragment) this.target;
                if (baseListFragment.scrollPending) {
                    baseListFragment.scrollToPosition(i2);
                    baseListFragment.updateSelection(i2);
                    baseListFragment.scrollPending = false;
                    return;
                }
                return;
            case 1:
            case 3:
            case 6:
            default:
                return;
            case 2:
                EzSyncFileListFragment ezSyncFileListFragment = (EzSyncFileListFragment) this.target;
                if (ezSyncFileListFragment.scrollPending) {
                    ezSyncFileListFragment.scrollToPosition(i2);
                    ezSyncFileListFragment.scrollPending = false;
                    return;
                }
                return;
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
                // In this payload overload, kinds other than 4, 5 and 7 defer to the base
                // implementation. The payload-free overload does nothing for them.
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
                // A bulk change carries no range, so the count is re-read from the countable
                // instead of adjusted.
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
