package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;

/**
 * The paged lists' load-state footer (it was MultiViewAdapter's footer mode, which paging's
 * withLoadStateFooter can't take): a spinner while the next page loads, a retry button after a
 * failed load; the retry hands on to the list's retry action.
 */
public final class LoadStateFooterAdapter extends LoadStateAdapter<ProgressRetryViewHolder> implements View.OnClickListener {
    public final Function0 retry;

    public LoadStateFooterAdapter(Function0 retry) {
        this.retry = retry;
    }

    @Override
    public final ProgressRetryViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_footer_load_more, parent, false);
        Intrinsics.checkNotNull(v3);
        return new ProgressRetryViewHolder(v3);
    }

    @Override
    public final void onBindViewHolder(ProgressRetryViewHolder holder3, LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        ResourceHolder2 binding = holder3.binding;
        ProgressBar progressBar = (ProgressBar)binding.primary;
        ImageView retry = (ImageView)binding.secondary;
        // Visibility 0 is VISIBLE and 8 is GONE: the spinner shows only while loading and
        // the retry button only after an error.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
        retry.setVisibility(loadState instanceof LoadState.Error ? 0 : 8);
        retry.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Only the retry button has a listener; a click on any other id does nothing.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.retry) {
            this.retry.invoke();
        }
    }
}
