/*
 * Holds the nine views of the EzSync tab's layout as final fields, each set once in the
 * constructor and never changed afterwards. The class does no inflation or view lookup itself:
 * whoever builds it must resolve every view first and pass them in the constructor's parameter
 * order.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.login.relay.RelayModeBannerView;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/**
 * View binding of the EzSync tab (fragment_ez_sync), filled by EzSyncFragment.createView once
 * every view it needs is found.
 */
public final class FragmentEzSyncBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    /**
     * The breadcrumb trail is parameterized by EzSyncFile, so its entries are typed as EzSyncFile
     * objects.
     */
    public final BreadCrumbsView<EzSyncFile> breadCrumbs;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * This field and toolbarLayout are nested bindings of included layouts, not single views.
     */
    public final DataMissingLayoutBinding dataMissingLayout;
    public final FragmentContainerView fragmentContainer;
    public final RelayModeBannerView relayModeBanner;
    public final Toolbar selectModeToolbar;
    public final ToolbarIncludeBinding toolbarLayout;

    /**
     * Every argument is stored as given, with no null checks, so a view missing from the layout
     * shows up later only as a null field.
     */
    public FragmentEzSyncBinding(CoordinatorLayout root, AppBarLayout appBar, BreadCrumbsView<EzSyncFile> breadCrumbs,
            CollapsingToolbarLayout collapsingToolbar, DataMissingLayoutBinding dataMissingLayout,
            FragmentContainerView fragmentContainer, RelayModeBannerView relayModeBanner, Toolbar selectModeToolbar,
            ToolbarIncludeBinding toolbarLayout) {
        this.root = root;
        this.appBar = appBar;
        this.breadCrumbs = breadCrumbs;
        this.collapsingToolbar = collapsingToolbar;
        this.dataMissingLayout = dataMissingLayout;
        this.fragmentContainer = fragmentContainer;
        this.relayModeBanner = relayModeBanner;
        this.selectModeToolbar = selectModeToolbar;
        this.toolbarLayout = toolbarLayout;
    }
}
