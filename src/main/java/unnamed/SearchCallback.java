package unnamed;

public final class SearchCallback implements ValueProvider3 {
    public final int mode;
    public final ShareFolderFragment2 target;

    public SearchCallback(ShareFolderFragment2 shareFolderFragment2, int i) {
        mode = i;
        target = shareFolderFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ShareFolderFragment2 shareFolderFragment2 = target;
                shareFolderFragment2.dismissSearch();
                break;
            default:
                ShareFolderFragment2 shareFolderFragment22 = target;
                shareFolderFragment22.dismissSearch();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
