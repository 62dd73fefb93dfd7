/*
 * Editor-action listener that starts a search on a BaseSearchActivity when the search action fires
 * with non-blank input. It stores the trimmed keyword, launches an IO coroutine with it, hides the
 * keyboard and runs search.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.velveza.aidata.plus.search.BaseSearchActivity;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseSearchActivity activity;

    public SearchEditorActionListener(BaseSearchActivity baseSearchActivity) {
        this.activity = baseSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = BaseSearchActivity.SEARCH_MODE;
        BaseSearchActivity baseSearchActivity = this.activity;
        CharSequence text = baseSearchActivity.getBinding().searchInput.getText();
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (text == null || text.length() == 0 || i != 3) {
            // Returning true consumes the action, so empty input or any other action does nothing.
            return true;
        }
        String obj = StringsKt.trim((CharSequence) baseSearchActivity.getBinding().searchInput.getText().toString()).toString();
        // Whitespace-only input passes the raw length check above but trims to empty and is
        // dropped here.
        if (obj.length() == 0) {
            return true;
        }
        // Stored on the activity first, because the search call below reads it back from keyword.
        baseSearchActivity.keyword = obj;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(baseSearchActivity);
        // The keyword is handed to a background coroutine (it goes into the search history) before
        // the search runs on this thread.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new MultiCaseSuspendLambda(baseSearchActivity, obj, null, 8));
        baseSearchActivity.hideKeyboard();
        baseSearchActivity.search(baseSearchActivity.keyword);
        // Returning false tells the TextView the action was not consumed, so its default handling
        // also runs.
        return false;
    }
}
