/*
 * Zero-argument supplier that returns one of three values from a share-link result activity,
 * chosen by the type given at construction: 0 the result, 1 the links, and anything else the
 * extras.
 */
package unnamed;

import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import kotlin.jvm.functions.Function0;

public final class ShareLinkResultSupplier implements Function0 {
    public final int type;
    public final ShareLinkResultActivity activity;

    public ShareLinkResultSupplier(ShareLinkResultActivity shareLinkResultActivity, int i) {
        this.type = i;
        this.activity = shareLinkResultActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ShareLinkResultActivity shareLinkResultActivity = this.activity;
        switch (i) {
            case 0:
                return shareLinkResultActivity.provideResult();
            case 1:
                return shareLinkResultActivity.provideLinks();
            // Any type other than 0 or 1, negatives included, falls through to the extras.
            default:
                return shareLinkResultActivity.provideExtras();
        }
    }
}
