package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

/**
 * The search results fragment's binding (fragment_search_result: the container of the result
 * lists); LoginSyncLambda.inflate's binding role under a name of its own.
 */
public final class SearchResultBinding {
    public final ConstraintLayout root;

    private SearchResultBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new SearchResultBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_search_result, container, false));
    }
}
