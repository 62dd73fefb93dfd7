/*
 * Search screen over local files. Each query builds a new LocalFileSearchFragment from the
 * launching intent's PATH extra and the query as SEARCH_KEY, and swaps it into the result
 * container. Menu clicks from both the normal and the select toolbar are forwarded to that
 * fragment, and back presses go through a BackPressHandler registered in onCreate.
 */
package com.velveza.aidata.plus.offline.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.search.BaseSearchActivity;

import unnamed.BackPressHandler;
import unnamed.BackStackTransition;
import unnamed.LocalFileSearchFragment;
import unnamed.Intrinsics;

public final class LocalFileSearchActivity extends BaseSearchActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Holds the latest result fragment; it stays null until the first search, and until then
     * onMenuItemClick returns false.
     */
    public LocalFileSearchFragment searchResultFragment;
    /**
     * Last text set by search or setSearchText; each later call overwrites it.
     */
    public String searchQuery;

    @Override
    public final String getSearchScope() {
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return packageName;
    }

    @Override
    public final void search(String query) {
        searchQuery = query;
        Intent intent = getIntent();
        // The PATH extra is passed through unchanged, so the fragment may get null when the intent
        // lacks it.
        String queryPath = intent != null ? intent.getStringExtra("PATH") : null;
        Bundle args = new Bundle();
        args.putString("PATH", queryPath);
        args.putString("SEARCH_KEY", query);
        LocalFileSearchFragment fragment = new LocalFileSearchFragment();
        fragment.setArguments(args);

        // A freshly constructed fragment can never equal the stored one, so this early return
        // never fires; the new results replace the last ones.
        if (fragment == this.searchResultFragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackTransition transaction = new BackStackTransition(fragmentManager);
        transaction.replace(R.id.search_result_container, fragment, LocalFileSearchFragment.class.getName());
        transaction.commit(true, true);

        // Stored only after the commit, so menu clicks from then on reach the new results.
        this.searchResultFragment = fragment;
    }

    public final void setSearchText(String title) {
        // Shows the title in the search box (the folder opened from the results, or the key again
        // when back at them) without searching: a search would replace the result fragment.
        Intrinsics.checkNotNullParameter(title, "title");
        searchQuery = title;
        getBinding().searchInput.setText(title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().normalToolbar.inflateMenu(R.menu.menu_local_file_search_normal_mode);
        getBinding().selectToolbar.inflateMenu(R.menu.menu_local_file_search_select_mode);

        getBinding().normalToolbar.setOnMenuItemClickListener(this);
        getBinding().selectToolbar.setOnMenuItemClickListener(this);

        EditText searchInput = getBinding().searchInput;
        searchInput.requestFocus();

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity's lifecycle allows it.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 11));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        LocalFileSearchFragment fragment = this.searchResultFragment;
        if (fragment != null) {
            // Both toolbars end up here; the fragment's return value says whether it handled the
            // item.
            return fragment.onMenuItemClick(item);
        }
        return false;
    }
}
