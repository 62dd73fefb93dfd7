/*
 * Runs a search inside a share folder, taking the folder path and a recycle-bin flag from the
 * launching intent. onCreate picks one of two normal/select menu pairs by that flag and routes
 * clicks from both toolbars to this activity. Each search call builds a new result fragment with
 * PATH and SEARCH_KEY arguments, swaps it into the result container and keeps it as the target for
 * menu clicks. The visibility setters toggle single items on the select toolbar, and
 * setNormalMenuVisible toggles the "more" and "mode" items on the normal toolbar.
 */
package com.velveza.aidata.plus.sharefolder.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.search.BaseSearchActivity;

import unnamed.BackPressHandler;
import unnamed.ShareFolderSearchResultFragment;

public final class ShareFolderSearchActivity extends BaseSearchActivity implements Toolbar.OnMenuItemClickListener {

    public ShareFolderSearchResultFragment searchResultFragment;

    public String searchKey;

    public String path;

    @Override
    public final String getSearchScope() {
        return "Velveza";
    }

    @Override
    public final void setNormalMenuVisible(boolean hidden) {
        if (getBinding().normalToolbar.getMenu() != null) {
            MenuItem findItem = getBinding().normalToolbar.getMenu().findItem(R.id.more);
            // findItem returns null when the inflated menu has no such id, so the call does
            // nothing instead of failing with either menu pair.
            if (findItem != null) {
                findItem.setVisible(!hidden);
            }
        }
        if (getBinding().normalToolbar.getMenu() != null) {
            MenuItem modeItem = getBinding().normalToolbar.getMenu().findItem(R.id.mode);
            if (modeItem != null) {
                modeItem.setVisible(!hidden);
            }
        }
    }

    @Override
    public final void search(String key) {
        // Records the latest key before the new fragment is built.
        searchKey = key;

        Bundle bundle = new Bundle();
        // path may be null when the intent had no "PATH" extra, and the null is passed on
        // unchanged.
        bundle.putString("PATH", path);
        bundle.putString("SEARCH_KEY", key);

        ShareFolderSearchResultFragment shareFolderSearchFragment = new ShareFolderSearchResultFragment();
        shareFolderSearchFragment.setArguments(bundle);

        if (shareFolderSearchFragment == searchResultFragment) {
            return;
        }

        // The fragment is tagged with its class name, and commit schedules the swap instead of
        // running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_result_container, shareFolderSearchFragment, ShareFolderSearchResultFragment.class.getName())
                .commit();

        // Stored so that onMenuItemClick forwards toolbar clicks to the fragment now showing.
        searchResultFragment = shareFolderSearchFragment;
    }

    /**
     * Acts only on the select toolbar, and does nothing when the item is absent from the current
     * menu.
     */
    public final void setAddToFavoriteVisible(boolean visible) {
        if (getBinding().selectToolbar.getMenu() != null) {
            MenuItem findItem = getBinding().selectToolbar.getMenu().findItem(R.id.add_to_favorite);
            if (findItem != null) {
                findItem.setVisible(visible);
            }
        }
    }

    /**
     * Same pattern as the other setters, for the information item on the select toolbar.
     */
    public final void setInformationVisible(boolean visible) {
        if (getBinding().selectToolbar.getMenu() != null) {
            MenuItem findItem = getBinding().selectToolbar.getMenu().findItem(R.id.information);
            if (findItem != null) {
                findItem.setVisible(visible);
            }
        }
    }

    /**
     * Same pattern, for the open-with item on the select toolbar.
     */
    public final void setOpenWithVisible(boolean visible) {
        if (getBinding().selectToolbar.getMenu() != null) {
            MenuItem findItem = getBinding().selectToolbar.getMenu().findItem(R.id.open_with);
            if (findItem != null) {
                findItem.setVisible(visible);
            }
        }
    }

    /**
     * Same pattern, for the rename item on the select toolbar.
     */
    public final void setRenameVisible(boolean visible) {
        if (getBinding().selectToolbar.getMenu() != null) {
            MenuItem findItem = getBinding().selectToolbar.getMenu().findItem(R.id.rename);
            if (findItem != null) {
                findItem.setVisible(visible);
            }
        }
    }

    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        // Stays null when there is no intent or no "PATH" extra; every later search passes this
        // value on.
        path = intent != null ? intent.getStringExtra("PATH") : null;

        Intent intent2 = getIntent();
        // A missing extra counts as false, so the normal search menus are used by default.
        if (intent2 != null && intent2.getBooleanExtra("IS_RECYCLE_BIN", false)) {
            // Clearing first matters because inflateMenu adds items to the existing menu instead
            // of replacing it.
            getBinding().normalToolbar.getMenu().clear();
            getBinding().normalToolbar.inflateMenu(R.menu.menu_share_folder_recycle_bin_search_normal_mode);
            getBinding().selectToolbar.getMenu().clear();
            getBinding().selectToolbar.inflateMenu(R.menu.menu_share_folder_recycle_bin_search_select_mode);
        } else {
            getBinding().normalToolbar.getMenu().clear();
            getBinding().normalToolbar.inflateMenu(R.menu.menu_share_folder_search_normal_mode);
            getBinding().selectToolbar.getMenu().clear();
            getBinding().selectToolbar.inflateMenu(R.menu.menu_share_folder_search_select_mode);
        }

        // Both toolbars share one listener, which forwards clicks to the current result fragment.
        getBinding().normalToolbar.setOnMenuItemClickListener(this);
        getBinding().selectToolbar.setOnMenuItemClickListener(this);

        // Gives the search field focus as soon as the screen opens.
        getBinding().searchInput.requestFocus();
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 27));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Read once into a local so the null check and the call below use the same fragment.
        ShareFolderSearchResultFragment shareFolderSearchFragment = searchResultFragment;
        if (shareFolderSearchFragment != null) {
            return shareFolderSearchFragment.onMenuItemClick(menuItem);
        }
        // Before the first search there is no fragment, so the click is reported as not handled.
        return false;
    }
}
