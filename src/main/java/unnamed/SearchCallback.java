/*
 * A Function0 callback bound to one ShareFolderSearchResultFragment: invoking it calls
 * dismissSearch on that fragment and returns UnitValue.INSTANCE. Mode 0 and every other mode run
 * that same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SearchCallback implements Function0 {
    public final int mode;
    public final ShareFolderSearchResultFragment target;

    public SearchCallback(ShareFolderSearchResultFragment fragment, int i) {
        mode = i;
        target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ShareFolderSearchResultFragment fragment = target;
                fragment.dismissSearch();
                break;
            default:
                ShareFolderSearchResultFragment fragment2 = target;
                fragment2.dismissSearch();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
