package unnamed;

import com.velveza.aidata.plus.sharelink.data.ShareLinkResult;
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings;

/**
 * The share link made last (ShareTaskLambda 15 writes it when the box answers): its first link,
 * the settings it was made with and the box's whole answer. The result and edit screens read it.
 */
public final class ShareLinkCache {
    public static String link;
    public static ShareLinkSettings settings;
    public static ShareLinkResult result;

    private ShareLinkCache() {
    }
}
