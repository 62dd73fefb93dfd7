package unnamed;

import kotlin.jvm.functions.Function0;

public final class SearchCallback implements Function0 {
    public final int mode;
    public final ShareFolderSearchResultFragment target;

    public SearchCallback(ShareFolderSearchResultFragment shareFolderFragment2, int i) {
        mode = i;
        target = shareFolderFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ShareFolderSearchResultFragment shareFolderFragment2 = target;
                shareFolderFragment2.dismissSearch();
                break;
            default:
                ShareFolderSearchResultFragment shareFolderFragment22 = target;
                shareFolderFragment22.dismissSearch();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
