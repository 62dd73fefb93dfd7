/*
 * Hosts the EzSync search screen: onCreate reads the UID and recycle-bin flag from the launching
 * intent, inflates one of two menu pairs onto the normal and select toolbars, and sends clicks on
 * both toolbars to the current result fragment. Each search builds a new result fragment from the
 * uid, flag and key, and puts it in the result container. searchFragment is shared state: search
 * sets it, onCreate restores it after recreation, and onMenuItemClick forwards to it. setKeyword
 * changes only the search box text and runs no search.
 */
package com.velveza.aidata.plus.ezsync.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.search.BaseSearchActivity;

import unnamed.ActivityLaunchCoroutine;
import unnamed.BackPressHandler;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScopes;
import unnamed.EzSyncSearchFragment;
import unnamed.Intrinsics;

public final class EzSyncSearchActivity extends BaseSearchActivity implements Toolbar.OnMenuItemClickListener {
    public EzSyncSearchFragment searchFragment;
    public String keyword;
    public boolean isRecycleBin;
    /**
     * onCreate overwrites this default with the intent's UID extra, which is null when the extra
     * is absent; search then puts that null into the fragment arguments.
     */
    public String uid = "1";

    @Override // com.velveza.aidata.plus.search.BaseSearchActivity
    public final String getSearchScope() {
        return "EZSYNC";
    }

    @Override // com.velveza.aidata.plus.search.BaseSearchActivity
    public final void setNormalMenuVisible(boolean visible) {
        // The flag is inverted here: true hides the more and mode items and false shows them. If
        // the inflated menu has no such item, findItem returns null and that item is skipped.
        Menu menu = getBinding().normalToolbar.getMenu();
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.more);
            if (findItem != null) {
                findItem.setVisible(!visible);
            }
        }
        Menu menu2 = getBinding().normalToolbar.getMenu();
        if (menu2 != null) {
            MenuItem findItem2 = menu2.findItem(R.id.mode);
            if (findItem2 != null) {
                findItem2.setVisible(!visible);
            }
        }
    }

    @Override // com.velveza.aidata.plus.search.BaseSearchActivity
    public final void search(String key) {
        this.keyword = key;
        Bundle bundle = new Bundle();
        bundle.putString("UID", this.uid);
        bundle.putBoolean("IS_RECYCLE_BIN", this.isRecycleBin);
        bundle.putString("SEARCH_KEY", key);
        EzSyncSearchFragment ezSyncSearchFragment = new EzSyncSearchFragment();
        ezSyncSearchFragment.setArguments(bundle);
        if (ezSyncSearchFragment == this.searchFragment) {
            return;
        }
        // The class name used as the tag is the same key onCreate uses with findFragmentByTag, so
        // a recreated activity finds the fragment this call added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_result_container, ezSyncSearchFragment, EzSyncSearchFragment.class.getName())
                .commit();
        // Stored after the commit so that later toolbar clicks reach the fragment that now fills
        // the container.
        this.searchFragment = ezSyncSearchFragment;
    }

    public final void setOpenWithVisible(boolean visible) {
        Menu menu = getBinding().selectToolbar.getMenu();
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.open_with);
            if (findItem != null) {
                findItem.setVisible(visible);
            }
        }
    }

    public final void setRenameVisible(boolean visible) {
        Menu menu = getBinding().selectToolbar.getMenu();
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.rename);
            if (findItem != null) {
                findItem.setVisible(visible);
            }
        }
    }

    public final void setKeyword(String keyword) {
        // Shows the title in the search box (the folder opened from the results, or the key again
        // when back at them) without searching: a search would replace the result fragment and
        // its folder stack.
        Intrinsics.checkNotNullParameter(keyword, "title");
        this.keyword = keyword;
        getBinding().searchInput.setText(keyword);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // A recreated screen gets the results fragment it restored, for Back and toolbar clicks.
        this.searchFragment = (EzSyncSearchFragment) getSupportFragmentManager().findFragmentByTag(EzSyncSearchFragment.class.getName());
        Intent intent = getIntent();
        // A missing extra yields null here, not the field's default.
        this.uid = intent != null ? intent.getStringExtra("UID") : null;
        Intent intent2 = getIntent();
        this.isRecycleBin = intent2 != null ? intent2.getBooleanExtra("IS_RECYCLE_BIN", false) : false;
        // The flag picks which menu pair both toolbars get, and it is inflated once per creation,
        // so the visibility setters only find items after this point.
        if (this.isRecycleBin) {
            getBinding().normalToolbar.inflateMenu(R.menu.menu_ez_sync_recycle_bin_search_normal_mode);
            getBinding().selectToolbar.inflateMenu(R.menu.menu_ez_sync_recycle_bin_search_select_mode);
        } else {
            getBinding().normalToolbar.inflateMenu(R.menu.menu_ez_sync_search_normal_mode);
            getBinding().selectToolbar.inflateMenu(R.menu.menu_ez_sync_search_select_mode);
        }
        // Both toolbars share this activity as their listener, and onMenuItemClick forwards every
        // click to the fragment.
        getBinding().normalToolbar.setOnMenuItemClickListener(this);
        getBinding().selectToolbar.setOnMenuItemClickListener(this);
        getBinding().searchInput.requestFocus();
        // lifecycleScope cancels this coroutine when the activity's lifecycle is destroyed.
        CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(this), null, null, (scope, continuation) -> new ActivityLaunchCoroutine(this, 1).invoke((kotlin.coroutines.Continuation) continuation), 3);
        // The callback is tied to this activity as lifecycle owner, so the dispatcher drops it
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        EzSyncSearchFragment ezSyncSearchFragment = this.searchFragment;
        // Before the first search, or when no fragment was restored, there is no fragment and the
        // click is reported as not handled.
        if (ezSyncSearchFragment != null) {
            return ezSyncSearchFragment.onMenuItemClick(item);
        }
        return false;
    }
}
