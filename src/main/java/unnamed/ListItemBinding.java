/*
 * Holds the views of one inflated layout in nine generic fields, so one class serves several
 * screens. Which view lands in which field depends only on the constructor chosen, not on the
 * field names. The static factories look up each required child by ID in a fixed order, stop at
 * the first null and throw; otherwise they pass the found views to the constructor whose parameter
 * types match. Nested layouts are bound through their own binding classes before being stored.
 * Some lookups, such as guidelines and mask layouts, only confirm that a view exists, and their
 * results are dropped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.login.relay.RelayModeBannerView;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ListItemBinding {
    /**
     * The fields are typed Object, View or ViewGroup so each constructor can store a different
     * concrete type. Callers must cast to the type that their layout's constructor put in.
     */
    public final Object compressDialog;
    public final View externalDownload;
    public final View insertEncryptionMetadata;
    public final View insertEncryptionTypePick;
    /**
     * Typed Object rather than View because some constructors store a non-view here, such as a
     * FormatSelectionListener or a ToolbarIncludeBinding.
     */
    public final Object internalDownload;
    public final View keygen;
    /**
     * Holds a Group, a nested ViewModelLazy or BottomConfirmBinding, or a plain view such as a
     * CollapsingToolbarLayout or TextView, depending on the constructor used.
     */
    public final Object reloadDialog;
    /**
     * Root of the inflated layout: a ConstraintLayout for five constructors and a
     * CoordinatorLayout for one.
     */
    public final ViewGroup rootView;
    public final View uploadDialog;

    /**
     * Used by bind for the list item layout. The icon, mask group, name, checkbox, select cover,
     * size, thumbnail and thumbnail layout are assigned in this parameter order, so icon goes to
     * externalDownload and thumbnail to internalDownload.
     */
    public ListItemBinding(ConstraintLayout rootView, ImageView externalDownload, Group reloadDialog, TextView uploadDialog, AppCompatCheckBox compressDialog, LinearLayout keygen, TextView insertEncryptionMetadata, ImageView internalDownload, ConstraintLayout insertEncryptionTypePick) {
        this.rootView = rootView;
        this.externalDownload = externalDownload;
        this.reloadDialog = reloadDialog;
        this.uploadDialog = uploadDialog;
        this.compressDialog = compressDialog;
        this.keygen = keygen;
        this.insertEncryptionMetadata = insertEncryptionMetadata;
        this.internalDownload = internalDownload;
        this.insertEncryptionTypePick = insertEncryptionTypePick;
    }

    /**
     * Used by inflateInformationImage. insertEncryptionTypePick receives map_layout, reloadDialog
     * receives the bound geo_item, and keygen receives the map container.
     */
    public ListItemBinding(ConstraintLayout rootView, ImageView externalDownload, ViewModelLazy reloadDialog, ImageView uploadDialog, RecyclerView compressDialog, FragmentContainerView keygen, ConstraintLayout insertEncryptionTypePick, ProgressBar insertEncryptionMetadata, ImageView internalDownload) {
        this.rootView = rootView;
        this.externalDownload = externalDownload;
        this.reloadDialog = reloadDialog;
        this.uploadDialog = uploadDialog;
        this.compressDialog = compressDialog;
        this.keygen = keygen;
        this.insertEncryptionTypePick = insertEncryptionTypePick;
        this.insertEncryptionMetadata = insertEncryptionMetadata;
        this.internalDownload = internalDownload;
    }

    /**
     * Stores a form-style layout: a text input and its TextInputLayout, two switches, a nested
     * BottomConfirmBinding in reloadDialog and a FormatSelectionListener in internalDownload.
     */
    public ListItemBinding(ConstraintLayout rootView, BottomConfirmBinding reloadDialog, LinearLayout insertEncryptionTypePick, TextView uploadDialog, SwitchCompat keygen, TextInputEditText externalDownload, TextInputLayout compressDialog, SwitchCompat insertEncryptionMetadata, FormatSelectionListener internalDownload) {
        this.rootView = rootView;
        this.reloadDialog = reloadDialog;
        this.insertEncryptionTypePick = insertEncryptionTypePick;
        this.uploadDialog = uploadDialog;
        this.keygen = keygen;
        this.externalDownload = externalDownload;
        this.compressDialog = compressDialog;
        this.insertEncryptionMetadata = insertEncryptionMetadata;
        this.internalDownload = internalDownload;
    }

    /**
     * The only constructor with a CoordinatorLayout root. It keeps an app bar, breadcrumbs, a
     * collapsing toolbar, a fragment container, a relay banner, a BottomConfirmBinding, a Toolbar
     * and a ToolbarIncludeBinding.
     */
    public ListItemBinding(CoordinatorLayout rootView, AppBarLayout insertEncryptionTypePick, BreadCrumbsView externalDownload, CollapsingToolbarLayout reloadDialog, BottomConfirmBinding compressDialog, FragmentContainerView uploadDialog, RelayModeBannerView keygen, Toolbar insertEncryptionMetadata, ToolbarIncludeBinding internalDownload) {
        this.rootView = rootView;
        this.insertEncryptionTypePick = insertEncryptionTypePick;
        this.externalDownload = externalDownload;
        this.reloadDialog = reloadDialog;
        this.compressDialog = compressDialog;
        this.uploadDialog = uploadDialog;
        this.keygen = keygen;
        this.insertEncryptionMetadata = insertEncryptionMetadata;
        this.internalDownload = internalDownload;
    }

    /**
     * Used by inflateBackupLocalPathManager. insertEncryptionMetadata gets the selection-mode
     * toolbar and internalDownload gets the normal toolbar; both parameters are Toolbars, so
     * swapping the arguments would still compile.
     */
    public ListItemBinding(ConstraintLayout rootView, ConstraintLayout insertEncryptionTypePick, BottomConfirmBinding reloadDialog, RecyclerView compressDialog, TextView uploadDialog, ConstraintLayout externalDownload, SwitchCompat keygen, Toolbar insertEncryptionMetadata, Toolbar internalDownload) {
        this.rootView = rootView;
        this.insertEncryptionTypePick = insertEncryptionTypePick;
        this.reloadDialog = reloadDialog;
        this.compressDialog = compressDialog;
        this.uploadDialog = uploadDialog;
        this.externalDownload = externalDownload;
        this.keygen = keygen;
        this.insertEncryptionMetadata = insertEncryptionMetadata;
        this.internalDownload = internalDownload;
    }

    /**
     * Takes six TextViews plus a Toolbar. Because six parameters share one type, the argument
     * order alone decides which text lands in which field.
     */
    public ListItemBinding(ConstraintLayout rootView, TextView uploadDialog, TextView insertEncryptionTypePick, TextView externalDownload, TextView reloadDialog, TextView compressDialog, TextView keygen, TextView internalDownload, Toolbar insertEncryptionMetadata) {
        this.rootView = rootView;
        this.uploadDialog = uploadDialog;
        this.insertEncryptionTypePick = insertEncryptionTypePick;
        this.externalDownload = externalDownload;
        this.reloadDialog = reloadDialog;
        this.compressDialog = compressDialog;
        this.keygen = keygen;
        this.internalDownload = internalDownload;
        this.insertEncryptionMetadata = insertEncryptionMetadata;
    }

    /**
     * Binds a list item view that is already inflated. The view must be a ConstraintLayout,
     * because it is cast only after every child has been found.
     */
    public static ListItemBinding bind(View view) {
        // id always names the view about to be looked up, so when a lookup returns null the
        // exception names that view. For example, if R.id.name is missing, the message ends with
        // the resource name of name.
        int id = R.id.guideline_33;
        // Both guidelines are checked for presence only and are not stored.
        if ((Guideline) ViewLookup.findChildViewById(view, R.id.guideline_33) != null) {
            id = R.id.guideline_66;
            if ((Guideline) ViewLookup.findChildViewById(view, R.id.guideline_66) != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewLookup.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    id = R.id.mask_group;
                    Group maskGroup = (Group) ViewLookup.findChildViewById(view, R.id.mask_group);
                    if (maskGroup != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewLookup.findChildViewById(view, R.id.name);
                        if (name != null) {
                            id = R.id.name_mask;
                            // name_mask, like size_mask further down, must exist but is not kept.
                            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.name_mask) != null) {
                                id = R.id.select;
                                AppCompatCheckBox select = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.select);
                                if (select != null) {
                                    id = R.id.select_cover;
                                    LinearLayout selectCover = (LinearLayout) ViewLookup.findChildViewById(view, R.id.select_cover);
                                    if (selectCover != null) {
                                        id = R.id.size;
                                        TextView size = (TextView) ViewLookup.findChildViewById(view, R.id.size);
                                        if (size != null) {
                                            id = R.id.size_mask;
                                            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.size_mask) != null) {
                                                id = R.id.thumbnail;
                                                ImageView thumbnail = (ImageView) ViewLookup.findChildViewById(view, R.id.thumbnail);
                                                if (thumbnail != null) {
                                                    id = R.id.thumbnail_layout;
                                                    ConstraintLayout thumbnailLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.thumbnail_layout);
                                                    if (thumbnailLayout != null) {
                                                        // All twelve lookups must succeed to get here; eight
                                                        // of the found views are stored along with the root.
                                                        return new ListItemBinding((ConstraintLayout) view, icon, maskGroup, name, select, selectCover, size, thumbnail, thumbnailLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved only on failure, from the id of the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the backup local path manager screen with no parent, so the root's layout
     * attributes have no container to apply to. It then checks and stores the children in the same
     * way bind does.
     */
    public static ListItemBinding inflateBackupLocalPathManager(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_backup_local_path_manager, null, false);
        int id = R.id.add_icon;
        // add_icon and add_source must exist, but add_layout is the only one of the add views that
        // is stored.
        if ((ImageView) ViewLookup.findChildViewById(view, R.id.add_icon) != null) {
            id = R.id.add_layout;
            ConstraintLayout addLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.add_layout);
            if (addLayout != null) {
                id = R.id.add_source;
                if ((TextView) ViewLookup.findChildViewById(view, R.id.add_source) != null) {
                    id = R.id.bottom_confirm_layout;
                    // The included confirm bar is fetched as a plain View and turned into a
                    // BottomConfirmBinding before the lookups continue.
                    View bottomConfirmView = ViewLookup.findChildViewById(view, R.id.bottom_confirm_layout);
                    if (bottomConfirmView != null) {
                        BottomConfirmBinding bottomConfirm = BottomConfirmBinding.bind(bottomConfirmView);
                        id = R.id.list;
                        RecyclerView list = (RecyclerView) ViewLookup.findChildViewById(view, R.id.list);
                        if (list != null) {
                            id = R.id.merge_explain;
                            TextView mergeExplain = (TextView) ViewLookup.findChildViewById(view, R.id.merge_explain);
                            if (mergeExplain != null) {
                                id = R.id.merge_layout;
                                ConstraintLayout mergeLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.merge_layout);
                                if (mergeLayout != null) {
                                    id = R.id.merge_switch;
                                    SwitchCompat mergeSwitch = (SwitchCompat) ViewLookup.findChildViewById(view, R.id.merge_switch);
                                    if (mergeSwitch != null) {
                                        id = R.id.select_mode_toolbar;
                                        Toolbar selectModeToolbar = (Toolbar) ViewLookup.findChildViewById(view, R.id.select_mode_toolbar);
                                        if (selectModeToolbar != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                // Ten lookups succeed here, and eight results plus
                                                // the root go to the constructor that takes a
                                                // BottomConfirmBinding third.
                                                return new ListItemBinding((ConstraintLayout) view, addLayout, bottomConfirm, list, mergeExplain, mergeLayout, mergeSwitch, selectModeToolbar, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as bind: the message names the first required ID that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the information image screen against parent for layout params only, because
     * attachToRoot is false, so the caller has to add the root to a view tree itself.
     */
    public static ListItemBinding inflateInformationImage(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_information_image, parent, false);
        int id = R.id.detail_layout;
        // detail_layout is looked up as a plain View and only checked for presence.
        if (ViewLookup.findChildViewById(view, R.id.detail_layout) != null) {
            id = R.id.direct_map;
            ImageView directMap = (ImageView) ViewLookup.findChildViewById(view, R.id.direct_map);
            if (directMap != null) {
                id = R.id.geo_item;
                View geoItemView = ViewLookup.findChildViewById(view, R.id.geo_item);
                if (geoItemView != null) {
                    // geo_item is an included layout; what gets stored is its ViewModelLazy
                    // binding, not the view.
                    ViewModelLazy geoItem = ViewModelLazy.bind(geoItemView);
                    id = R.id.guideline;
                    if ((Guideline) ViewLookup.findChildViewById(view, R.id.guideline) != null) {
                        id = R.id.guideline_shadow;
                        if ((Guideline) ViewLookup.findChildViewById(view, R.id.guideline_shadow) != null) {
                            id = R.id.image;
                            ImageView image = (ImageView) ViewLookup.findChildViewById(view, R.id.image);
                            if (image != null) {
                                id = R.id.list;
                                RecyclerView list = (RecyclerView) ViewLookup.findChildViewById(view, R.id.list);
                                if (list != null) {
                                    id = R.id.map;
                                    FragmentContainerView map = (FragmentContainerView) ViewLookup.findChildViewById(view, R.id.map);
                                    if (map != null) {
                                        // map_layout is optional here and may be null
                                        ConstraintLayout mapLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.map_layout);
                                        id = R.id.progress;
                                        ProgressBar progress = (ProgressBar) ViewLookup.findChildViewById(view, R.id.progress);
                                        if (progress != null) {
                                            id = R.id.thumbnail;
                                            ImageView thumbnail = (ImageView) ViewLookup.findChildViewById(view, R.id.thumbnail);
                                            if (thumbnail != null) {
                                                id = R.id.top_layout;
                                                // top_layout, like the two guidelines, only has to
                                                // exist.
                                                if ((ConstraintLayout) ViewLookup.findChildViewById(view, R.id.top_layout) != null) {
                                                    // mapLayout ends up in insertEncryptionTypePick, so
                                                    // code that reads that field for this screen must
                                                    // allow for null.
                                                    return new ListItemBinding((ConstraintLayout) view, directMap, geoItem, image, list, map, mapLayout, progress, thumbnail);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with id set to the first required view that was missing; map_layout never gets
        // here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
