package unnamed;

import com.bumptech.glide.load.model.GlideUrl;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/**
 * Glide model of a thumbnail or preview of a file in an encrypted share folder: the NAS address
 * (GlideUrl's url), the file it shows and the side length asked for. ImageFetcher (mode 1) reads
 * the file and the url from it.
 */
public final class ShareFolderUrl extends GlideUrl {
    public final ShareFolderFile file;
    public final int size;

    public ShareFolderUrl(String url, ShareFolderFile file, int size) {
        super(url);
        this.file = file;
        this.size = size;
    }
}
