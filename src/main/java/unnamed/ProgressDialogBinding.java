package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velveza.aidata.plus.R;

/**
 * View binding of dialog_ez_sync_progress (the EzSync screens' import/export and recycle bin
 * emptying progress): message, percentage, progress bar and the spinner shown before progress.
 */
public final class ProgressDialogBinding {
    public final LinearLayout root;
    public final TextView message;
    public final TextView percentText;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;

    private ProgressDialogBinding(LinearLayout root) {
        this.root = root;
        this.message = root.findViewById(R.id.message);
        this.percentText = root.findViewById(R.id.percent_text);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return new ProgressDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_ez_sync_progress, null, false));
    }
}
