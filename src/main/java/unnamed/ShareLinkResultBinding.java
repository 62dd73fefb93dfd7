/*
 * Inflates activity_share_link_result and keeps the result screen's views under its toolbar
 * binding. These are the link and its expiry text, the copy and share buttons, and the QR image
 * with its save button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveza.aidata.plus.R;

/** View binding of activity_share_link_result (the share-link result screen). */
public final class ShareLinkResultBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarLayout;
    public final TextView linkText;
    public final TextView expirationText;
    public final View copyButton;
    public final View shareButton;
    public final ImageView qrImage;
    public final View saveButton;

    private ShareLinkResultBinding(View root) {
        // The cast requires the layout to keep a LinearLayout as its top view.
        this.root = (LinearLayout) root;
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.linkText = root.findViewById(R.id.link_text);
        this.expirationText = root.findViewById(R.id.expiration_text);
        this.copyButton = root.findViewById(R.id.copy_button);
        this.shareButton = root.findViewById(R.id.share_button);
        this.qrImage = root.findViewById(R.id.qr_image);
        this.saveButton = root.findViewById(R.id.save_button);
    }

    public static ShareLinkResultBinding inflate(LayoutInflater inflater) {
        // Built detached, with no parent, so the caller attaches root itself.
        return new ShareLinkResultBinding(inflater.inflate(R.layout.activity_share_link_result, null, false));
    }
}
