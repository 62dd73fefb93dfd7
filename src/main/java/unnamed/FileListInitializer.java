package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EzSyncFileListFragment's lazy pieces: kind 0 builds the list adapter and hands it the fragment
 * for every listener and view it reports to, kind 1 the list-mode divider, kind 2 is the load-state
 * footer's retry (it retries the failed page load).
 */
public final class FileListInitializer implements Function0 {
    public final EzSyncFileListFragment fragment;
    public final int kind;

    public FileListInitializer(EzSyncFileListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FileListAdapter adapter = new FileListAdapter();
                adapter.selectionFragment = this.fragment;
                adapter.viewFragment = this.fragment;
                adapter.refreshFragment = this.fragment;
                adapter.longClickFragment = this.fragment;
                adapter.itemClickFragment = this.fragment;
                adapter.selectFragment = this.fragment;
                return adapter;
            }
            case 1:
                return new DividerDecoration();
            default:
                this.fragment.getListModel().retry();
                return Unit.INSTANCE;
        }
    }
}
