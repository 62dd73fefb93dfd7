/*
 * Inflates dialog_download_confirm without attaching it to parent and keeps its root layout and
 * checkbox. The download question's OK listeners read the checkbox when OK is pressed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.velveza.aidata.plus.R;

/** Binding of dialog_download_confirm (written by hand): the download question's view. */
public final class DownloadConfirmBinding {
    public final LinearLayout root;
    public final MaterialCheckBox checkbox;

    private DownloadConfirmBinding(LinearLayout root) {
        this.root = root;
        // Looked up once here, and null if the layout has no view with that id.
        this.checkbox = root.findViewById(R.id.checkbox);
    }

    public static DownloadConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new DownloadConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_download_confirm, parent, false));
    }
}
