package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.paging.LoadState;

import com.velveza.aidata.plus.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paged lists' footer row, through the first commit's ProgressRetryViewHolder: a spinner while
 * the next page loads, the retry button after a failed load, and a tap on it retries the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadStateFooterAdapterTest {

    @Test
    public void footerShowsLoadingThenRetryThatRetries() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int[] retries = {0};
        LoadStateFooterAdapter adapter = new LoadStateFooterAdapter(() -> {
            retries[0]++;
            return kotlin.Unit.INSTANCE;
        });
        ProgressRetryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), LoadState.Loading.INSTANCE);
        View progress = (View) holder.binding.primary;
        View retry = (View) holder.binding.secondary;

        adapter.onBindViewHolder(holder, LoadState.Loading.INSTANCE);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        adapter.onBindViewHolder(holder, new LoadState.Error(new Exception("offline")));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(1, retries[0]);
    }
}
