/*
 * Binds fragment_share_folder_main by looking up seven required children by id and casting each
 * one to its widget type; the toolbar include is wrapped in its own binding. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, then passes the root
 * to bind. bind can also be called on a view inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.login.relay.RelayModeBannerView;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/**
 * View binding of fragment_share_folder_main (the share-folder tab, ShareFolderMainFragment).
 */
public final class ShareFolderMainBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ToolbarIncludeBinding toolbarLayout;
    public final Toolbar selectModeToolbar;
    public final BreadCrumbsView breadCrumbs;
    public final RelayModeBannerView relayModeBanner;
    public final FragmentContainerView fragmentContainer;

    public ShareFolderMainBinding(CoordinatorLayout root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
            ToolbarIncludeBinding toolbarLayout, Toolbar selectModeToolbar, BreadCrumbsView breadCrumbs,
            RelayModeBannerView relayModeBanner, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarLayout = toolbarLayout;
        this.selectModeToolbar = selectModeToolbar;
        this.breadCrumbs = breadCrumbs;
        this.relayModeBanner = relayModeBanner;
        this.fragmentContainer = fragmentContainer;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ShareFolderMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout's own root, which bind then
        // casts to CoordinatorLayout. attachToParent true needs a non-null parent, because addView
        // is called on it.
        View root = inflater.inflate(R.layout.fragment_share_folder_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareFolderMainBinding bind(View root) {
        // The order of these ids fixes each view's slot in views. The constructor call below reads
        // slots 0 to 6 in that same order, so adding or moving an id means changing both places.
        int[] ids = {R.id.app_bar, R.id.collapsing_toolbar, R.id.toolbar_layout, R.id.select_mode_toolbar,
                R.id.bread_crumbs, R.id.relay_mode_banner, R.id.fragment_container};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first missing id ends the loop with its resource name, so views never reaches
            // the constructor with a null entry.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if the layout puts a different widget type under
        // that id than the one expected here.
        return new ShareFolderMainBinding((CoordinatorLayout) root, (AppBarLayout) views[0], (CollapsingToolbarLayout) views[1],
                ToolbarIncludeBinding.bind(views[2]), (Toolbar) views[3], (BreadCrumbsView) views[4],
                (RelayModeBannerView) views[5], (FragmentContainerView) views[6]);
    }
}
