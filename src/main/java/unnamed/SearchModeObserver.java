/*
 * Listener that passes each search-mode flag it receives to the SearchViewModel obtained from the
 * BaseSearchActivity's searchViewModel holder.
 */
package unnamed;

import com.velveza.aidata.plus.search.BaseSearchActivity;

public final class SearchModeObserver implements SearchModeListener {
    public final BaseSearchActivity activity;

    public SearchModeObserver(BaseSearchActivity baseSearchActivity) {
        this.activity = baseSearchActivity;
    }

    @Override
    public void onSearchModeChanged(boolean z) {
        int i = BaseSearchActivity.SEARCH_MODE;
        BaseSearchActivity baseSearchActivity = this.activity;
        ((SearchViewModel) baseSearchActivity.searchViewModel.getValue()).setSearchMode(z);
    }
}
