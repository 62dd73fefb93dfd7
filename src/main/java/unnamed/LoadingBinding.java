/*
 * Inflates the progress dialog layout with no parent and looks up its five child views once, so
 * the dialog code reads them as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

/** View binding of dialog_share_folder_progress (the share-folder tab's task progress dialog). */
public final class LoadingBinding {
    public final ConstraintLayout root;
    public final TextView messageView;
    public final TextView percentView;
    public final ProgressBar extractView;
    public final ProgressBar progressBar;
    public final Button cancelButton;

    /**
     * Each lookup runs only here; an id missing from the layout leaves its field null.
     */
    private LoadingBinding(ConstraintLayout root) {
        this.root = root;
        this.messageView = root.findViewById(R.id.message_view);
        this.percentView = root.findViewById(R.id.percent_view);
        this.extractView = root.findViewById(R.id.extract_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.cancelButton = root.findViewById(R.id.cancel_button);
    }

    /**
     * With a null parent and attachToRoot false, the root is returned unattached and gets no
     * container layout params, so the caller decides where it goes.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return new LoadingBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_share_folder_progress, null, false));
    }
}
