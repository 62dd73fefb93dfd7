/*
 * Inflates the local files tab's layout and gathers its views into mutable public fields through
 * the static inflate factory. The implicit no-argument constructor leaves every field null, so a
 * binding is usable only after inflate fills it. The storage permission prompt gets its own nested
 * holder, whose three views are looked up beneath that prompt's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.login.relay.RelayModeBannerView;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/** View binding of fragment_local_file (the local files tab, LocalFileTabFragment). */
public final class FragmentLocalFileBinding {
    public CoordinatorLayout root;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public ToolbarIncludeBinding toolbarLayout;
    public Toolbar selectModeToolbar;
    public BreadCrumbsView breadCrumbs;
    public RelayModeBannerView relayModeBanner;
    public PermissionRequest permissionRequestLayout;
    public FragmentContainerView fragmentContainer;

    /** The storage permission prompt (layout_permission_request) shown in place of the list. */
    public static final class PermissionRequest {
        public View root;
        public TextView explain;
        public Button grantPermission;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentLocalFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns parent rather
        // than the layout's root, and that returned view is what gets cast and searched below.
        View view = inflater.inflate(R.layout.fragment_local_file, parent, attachToParent);
        FragmentLocalFileBinding binding = new FragmentLocalFileBinding();
        binding.root = (CoordinatorLayout) view;
        binding.appBar = view.findViewById(R.id.app_bar);
        binding.collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
        // The toolbar include is bound through its own binding class, located by the include's id.
        binding.toolbarLayout = ToolbarIncludeBinding.bind(view.findViewById(R.id.toolbar_layout));
        binding.selectModeToolbar = view.findViewById(R.id.select_mode_toolbar);
        binding.breadCrumbs = view.findViewById(R.id.bread_crumbs);
        binding.relayModeBanner = view.findViewById(R.id.relay_mode_banner);
        binding.fragmentContainer = view.findViewById(R.id.fragment_container);
        PermissionRequest permission = new PermissionRequest();
        permission.root = view.findViewById(R.id.permission_request_layout);
        // Looked up under the prompt's root rather than the whole tree; if
        // permission_request_layout is absent, permission.root is null and this line throws
        // NullPointerException.
        permission.explain = permission.root.findViewById(R.id.explain);
        permission.grantPermission = permission.root.findViewById(R.id.grant_permission);
        binding.permissionRequestLayout = permission;
        return binding;
    }
}
