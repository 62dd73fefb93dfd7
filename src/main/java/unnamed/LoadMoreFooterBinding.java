package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velveza.aidata.plus.R;

/**
 * Binding of the lists' load-state footer (item_list_footer_load_more): spinner and retry button.
 */
public final class LoadMoreFooterBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final ImageView retryButton;

    private LoadMoreFooterBinding(View root, ProgressBar progressBar, ImageView retryButton) {
        this.root = root;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public static LoadMoreFooterBinding bind(View view) {
        return new LoadMoreFooterBinding(view, (ProgressBar) view.findViewById(R.id.progress_bar), (ImageView) view.findViewById(R.id.retry));
    }
}
