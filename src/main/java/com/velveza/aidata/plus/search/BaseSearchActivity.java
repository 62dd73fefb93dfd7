package com.velveza.aidata.plus.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.EdgeToEdge;

import com.velveza.aidata.plus.BaseActivity;

import unnamed.ActivitySearchBinding;
import unnamed.AppUtils;
import unnamed.SearchEditorActionListener;

/**
 * The search screens' base (local files, EzSync, share folders): a search box in the normal
 * toolbar whose search key runs search() with the trimmed text, a selection toolbar shown in its
 * place while results are selected (action mode), and the results container the subclass fills.
 */
public abstract class BaseSearchActivity extends BaseActivity {
    public static final int SEARCH_MODE = 0;
    public ActivitySearchBinding binding;
    /** The text last searched for. */
    public String keyword;

    /** The kind of search (the subclass's source), the scope its search history is kept under. */
    public abstract String getSearchScope();

    /** Shows the results for key. */
    public abstract void search(String key);

    public final ActivitySearchBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        // The keyboard's search key (EditorInfo.IME_ACTION_SEARCH) searches and keeps the text in
        // the search history (RecordDatabase, under getSearchScope()).
        this.binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /** Searches for the text in the search box (trimmed); an empty box searches nothing. */
    public final void submitSearch() {
        String text = this.binding.searchInput.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        this.keyword = text;
        hideKeyboard();
        search(text);
    }

    /** Whether the search box holds text not searched for yet. */
    public final boolean hasPendingSearch() {
        String text = this.binding.searchInput.getText().toString().trim();
        return text.length() != 0 && !text.equals(this.keyword);
    }

    public final void hideKeyboard() {
        this.binding.searchInput.clearFocus();
        AppUtils.hideKeyboardFromView(this, this.binding.searchInput);
    }

    /** Whether the selection toolbar is shown in place of the normal one. */
    public final boolean isActionMode() {
        return this.binding.selectToolbar.getVisibility() == View.VISIBLE;
    }

    public final void toggleActionMode() {
        boolean actionMode = !isActionMode();
        this.binding.selectToolbar.setVisibility(actionMode ? View.VISIBLE : View.GONE);
        this.binding.normalToolbar.setVisibility(actionMode ? View.GONE : View.VISIBLE);
        setNormalMenuVisible(actionMode);
    }

    /** Told when the selection toolbar is shown (true) or hidden; the subclass adjusts its menus. */
    public void setNormalMenuVisible(boolean visible) {
    }
}
