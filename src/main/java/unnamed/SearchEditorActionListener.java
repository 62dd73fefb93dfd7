package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.velveza.aidata.plus.search.BaseSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseSearchActivity activity;

    public SearchEditorActionListener(BaseSearchActivity baseSearchActivity) {
        this.activity = baseSearchActivity;
    }

    /**
     * Returning true consumes the action without searching; false is returned only after a search
     * starts.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = BaseSearchActivity.SEARCH_MODE;
        BaseSearchActivity baseSearchActivity = this.activity;
        CharSequence text = ((EditText) baseSearchActivity.getBinding().etSearch).getText();
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (text == null || text.length() == 0 || i != 3) {
            return true;
        }
        // The text is trimmed again, so input of only whitespace stops here.
        String obj = zj5.O(((EditText) baseSearchActivity.getBinding().etSearch).getText().toString()).toString();
        if (obj.length() == 0) {
            return true;
        }
        baseSearchActivity.keyword = obj;
        vs2 scope = qu3.c(baseSearchActivity);
        j11 dispatcher = t51.a;
        // The keyword is handed to a background coroutine before the search runs on this thread.
        s17.d(scope, q01.X, null, new MultiCaseSuspendLambda(baseSearchActivity, obj, null, 8), 2);
        baseSearchActivity.hideKeyboard();
        baseSearchActivity.search(baseSearchActivity.keyword);
        return false;
    }
}
