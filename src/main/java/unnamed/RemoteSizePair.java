/*
 * Immutable pair holding a ShareFolderRemote together with a SizeHolder2.
 */
package unnamed;

public final class RemoteSizePair {
    public final ShareFolderRemote remote;
    public final SizeHolder2 size;

    public RemoteSizePair(ShareFolderRemote shareFolderRemote, SizeHolder2 sizeHolder2) {
        this.remote = shareFolderRemote;
        this.size = sizeHolder2;
    }
}
