/*
 * Builds and drives a screen of five status cards (file backup, media backup, a monitor card, and
 * download and upload cards) plus a toolbar. onCreateView inflates the layout and checks that
 * every required child view exists. It gathers those views into a FragmentTaskBinding kept in
 * mBinding, then wires click listeners and registers 22 observers on two view models. The view
 * models come lazily from taskViewModelLazy and monitorViewModelLazy through the two getters.
 * Resume, pause and show/hide callbacks start and stop updates and monitoring, and keep a static
 * screen-visible flag on TaskViewModel in step with the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;
import kotlin.Lazy;

/**
 * A fragment whose views are reached only through mBinding. Every view access rereads that field
 * and, finding it null, ends in a throw instead of continuing, so the view helpers here work only
 * after onCreateView has stored a binding. Two view models come from ViewModelLazy fields and
 * three click listeners from Lazy fields. All five are set up in the constructor and read through
 * getValue at the point of use.
 */
public final class TaskFragment extends BaseFragment {

    /**
     * Assigned in onCreateView only after every required child view has been found. A non-null
     * value therefore holds a complete set of sub-bindings: both backup cards, the monitor card,
     * the download and upload cards, the list container and the toolbar. Readers copy it into a
     * local and test for null each time. A null value means no complete binding has been stored
     * yet, and every such branch throws.
     */
    public FragmentTaskBinding mBinding;

    /**
     * Supplies the TaskViewModel that getTaskViewModel casts from getValue. It is built from the
     * task owner lazy, plus a store accessor, an extras accessor and a factory producer that are
     * all given that same owner lazy. Store, factory and extras therefore come from one owner.
     */
    public final ViewModelLazy taskViewModelLazy;

    /**
     * Supplies the MediaBackupViewModel behind getMonitorViewModel, whose file and media backup
     * states drive the two backup cards and whose monitoring is paused and resumed with the
     * screen. It has its own owner lazy, built from a different OwnerProvider than the task one,
     * so the two view models do not share an owner lazy.
     */
    public final ViewModelLazy monitorViewModelLazy;

    /**
     * Listener shared by the monitor card's ongoing, completed and failed rows and its status
     * button. onCreateView reads getValue once per view, so the same Lazy supplies the listener
     * for all four, and any per-view behaviour depends on the clicked view it receives.
     */
    public final Lazy monitorClickListener;

    /**
     * Listener shared by the download card's completed, failed and downloading rows and its status
     * button. The four are attached in onCreateView from this one Lazy.
     */
    public final Lazy downloadClickListener;

    /**
     * Listener shared by the upload card's completed, uploading and failed rows and its status
     * button. The four are attached in onCreateView from this one Lazy.
     */
    public final Lazy uploadClickListener;

    /**
     * Builds every lazy member without touching views or view models. The two ViewModelLazy fields
     * each receive a class reference, a store accessor, a factory producer and an extras accessor.
     * The three listener fields wrap a ClickListenerInitializer holding this fragment and the
     * number 0, 1 or 2.
     */
    public TaskFragment() {
        // The owner lazy is created with LazyMode.NONE around OwnerProvider(this, 0). The same
        // Lazy object is handed to the store accessor, the extras accessor and the factory
        // producer below, so all three see one owner.
        Lazy taskStoreOwner = Lazies.lazy(LazyMode.NONE, new ProviderWrapper(29, new OwnerProvider(this, 0)));
        // getTaskViewModel casts getValue's result to TaskViewModel. The class named here and that
        // cast must name the same type, or the cast fails at run time.
        ModelClass taskModelClass = ClassRefs.classOf(TaskViewModel.class);
        // The store and extras accessors read the same owner lazy and differ only in the integer
        // given to LazyAccessor. The monitor pair further down uses two other values.
        LazyAccessor taskStoreAccessor = new LazyAccessor(taskStoreOwner, 20);
        LazyAccessor taskExtrasAccessor = new LazyAccessor(taskStoreOwner, 21);
        // The factory producer receives both the fragment and the owner lazy, with final argument
        // 1; the monitor producer uses 0.
        OwnerFactoryProducer taskFactorySupplier = new OwnerFactoryProducer(this, taskStoreOwner, 1);
        // Arguments go in the order class, store accessor, factory producer, extras accessor,
        // matching the locals built just above.
        this.taskViewModelLazy = new ViewModelLazy(taskModelClass, taskStoreAccessor, taskFactorySupplier, taskExtrasAccessor);
        // Same construction as the task view model, with separate instances throughout. Its owner
        // lazy comes from OwnerProvider(this, 1) wrapped by ProviderWrapper with a different first
        // argument, and its accessors and factory producer are its own, so neither view model
        // shares an owner lazy with the other.
        Lazy monitorStoreOwner = Lazies.lazy(LazyMode.NONE, new ProviderWrapper(0, new OwnerProvider(this, 1)));
        // getMonitorViewModel casts to MediaBackupViewModel, so this class reference must stay in
        // step with that cast.
        ModelClass monitorModelClass = ClassRefs.classOf(MediaBackupViewModel.class);
        LazyAccessor monitorStoreAccessor = new LazyAccessor(monitorStoreOwner, 22);
        LazyAccessor monitorExtrasAccessor = new LazyAccessor(monitorStoreOwner, 23);
        OwnerFactoryProducer monitorFactorySupplier = new OwnerFactoryProducer(this, monitorStoreOwner, 0);
        this.monitorViewModelLazy = new ViewModelLazy(monitorModelClass, monitorStoreAccessor, monitorFactorySupplier, monitorExtrasAccessor);
        // Each listener Lazy is built through Lazies.b from a ClickListenerInitializer holding
        // this fragment and a number that differs per field. onCreateView reads these fields only
        // after mBinding exists, attaching each resulting listener to four views.
        this.monitorClickListener = Lazies.b(new ClickListenerInitializer(this, 0));
        this.downloadClickListener = Lazies.b(new ClickListenerInitializer(this, 1));
        this.uploadClickListener = Lazies.b(new ClickListenerInitializer(this, 2));
    }

    /**
     * Loads imageUrl into imageView with Glide. defaultDrawableId serves as placeholder, error and
     * fallback alike, so the view shows it while loading, after a failed load, and when no URL is
     * given. Null or empty URLs reach Glide as a null model, which makes it show the fallback
     * drawable without starting a request. The request skips the disk cache, so each load fetches
     * the image again unless Glide's memory cache still holds it.
     */
    public final void loadImage(int defaultDrawableId, String imageUrl, ImageView imageView) {
        // getContext is null when the fragment is not attached. In that case the method returns
        // without touching imageView, which keeps whatever it showed before.
        Context context = getContext();
        if (context != null) {
            // Glide.with on the application context ties the request to the app's lifetime rather
            // than to this fragment. Glide will therefore not cancel the load when the fragment
            // stops or is destroyed.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // Example: imageUrl "" is treated like null, so load receives null and
                // defaultDrawableId is shown as the fallback. Any non-empty string is wrapped in a
                // GlideUrl. centerCrop scales the image to fill imageView and crops what
                // overflows.
                Glide.with(applicationContext).load(imageUrl == null || imageUrl.isEmpty() ? null : new GlideUrl(imageUrl)).placeholder(defaultDrawableId).error(defaultDrawableId).fallback(defaultDrawableId).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }
        }
    }

    /**
     * Switches the upload card between its indeterminate spinner and its determinate bar. true
     * shows the spinner and hides the bar; false does the reverse. The hidden bar gets INVISIBLE
     * rather than GONE, so it keeps its space and the card does not reflow when the two swap. With
     * no stored binding the first read throws before any view is changed.
     */
    public final void setUploadProgressVisible(boolean visible) {
        // Each branch sets both bars, so after a call that returns normally exactly one of the two
        // is VISIBLE.
        if (visible) {
            // The binding is copied into a local and checked. The null branch ends in a throw, so
            // the lines after it run only with a stored binding.
            FragmentTaskBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            MonitorDownloadBinding uploadLayout = binding.monitorUploadLayout;
            uploadLayout.indeterminateProgress.setVisibility(View.VISIBLE);
            // mBinding is read again instead of reusing the local. The second null branch also
            // ends in a throw.
            FragmentTaskBinding progressBinding = this.mBinding;
            if (progressBinding != null) {
                progressBinding.monitorUploadLayout.progress.setVisibility(View.INVISIBLE);
                // The return keeps the false-branch code below from undoing the swap just made.
                return;
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        }
        // visible == false: the spinner is hidden and the determinate bar shown again, with the
        // same two null checks.
        FragmentTaskBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        MonitorDownloadBinding uploadLayout = binding.monitorUploadLayout;
        uploadLayout.indeterminateProgress.setVisibility(View.INVISIBLE);
        FragmentTaskBinding progressBinding = this.mBinding;
        if (progressBinding != null) {
            progressBinding.monitorUploadLayout.progress.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.l("mBinding");
            throw null;
        }
    }

    /**
     * Same swap as setUploadProgressVisible, applied to the download card's indeterminate_progress
     * and progress views. true shows the spinner with the bar INVISIBLE, and false does the
     * reverse. A missing binding throws at the first read.
     */
    public final void setDownloadProgressVisible(boolean visible) {
        if (visible) {
            FragmentTaskBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            binding.monitorDownloadLayout.indeterminateProgress.setVisibility(View.VISIBLE);
            FragmentTaskBinding progressBinding = this.mBinding;
            if (progressBinding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            progressBinding.monitorDownloadLayout.progress.setVisibility(View.INVISIBLE);
            // The return keeps the false-branch lines from running after the true-branch swap.
            return;
        }
        // visible == false: spinner INVISIBLE, determinate bar VISIBLE, each behind its own null
        // check of mBinding.
        FragmentTaskBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.monitorDownloadLayout.indeterminateProgress.setVisibility(View.INVISIBLE);
        FragmentTaskBinding progressBinding = this.mBinding;
        if (progressBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        progressBinding.monitorDownloadLayout.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Reads monitorViewModelLazy on each call and casts the result. The two backup-state observers
     * and every pause/resume call go through here, so they all use the instance the lazy returns.
     */
    public final MediaBackupViewModel getMonitorViewModel() {
        return (MediaBackupViewModel) this.monitorViewModelLazy.getValue();
    }

    /**
     * Reads taskViewModelLazy and casts the result to TaskViewModel. Several callers invoke it
     * only for its side effect and drop the result; this makes the lazy produce its view model
     * before the static TaskViewModel.setScreenVisible is called.
     */
    public final TaskViewModel getTaskViewModel() {
        return (TaskViewModel) this.taskViewModelLazy.getValue();
    }

    /**
     * Shows or hides the file backup and media backup cards according to
     * BackupHelper.isFileBackupEnabled and isMediaBackupEnabled for the current context. A
     * disabled card gets GONE, so it takes no space in the list. The method runs on resume and
     * whenever the fragment is shown again, so the cards reflect the BackupHelper answers each
     * time the screen comes back.
     */
    public final void updateNetworkIcons() {
        // Without an attached context nothing is changed and mBinding is not even read. Calling
        // this on a detached fragment therefore does nothing instead of throwing.
        Context context = getContext();
        if (context != null) {
            FragmentTaskBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: file backup enabled and media
            // backup disabled shows only the file card and collapses the media card's space.
            binding.fileBackupLayout.root.setVisibility(BackupHelper.isFileBackupEnabled(context) ? 0 : 8);
            FragmentTaskBinding mediaBinding = this.mBinding;
            if (mediaBinding != null) {
                // The media card's root is looked up through a fresh read of mBinding, with the
                // same throwing null branch as every other read.
                mediaBinding.mediaBackupLayout.root.setVisibility(BackupHelper.isMediaBackupEnabled(context) ? 0 : 8);
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        }
    }

    /**
     * Clears the static screen-visible flag when the view is destroyed, undoing the true set at
     * the end of onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Called only so that the lazy produces the view model before the static flag is written;
        // the returned value is unused.
        getTaskViewModel();
        TaskViewModel.setScreenVisible(false);
    }

    /**
     * Handles show and hide done through fragment transactions, which do not call onPause or
     * onResume. Hiding stops task updates, clears the static visibility flag and pauses
     * monitoring. Showing starts updates, sets the flag, resumes monitoring and refreshes the
     * backup cards.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (hidden) {
            getTaskViewModel().stopUpdates();
            // The bare getter makes the lazy produce the view model before the static flag is
            // cleared; the result is discarded.
            getTaskViewModel();
            TaskViewModel.setScreenVisible(false);
            // Monitoring is paused together with the task updates, so both view models are quieted
            // while the screen is hidden.
            getMonitorViewModel().pauseMonitoring();
            return;
        }
        // The show path matches onResume plus the flag, in the order updates, flag, monitoring,
        // cards. updateNetworkIcons reads mBinding and throws if a context is attached but no
        // binding has been stored.
        getTaskViewModel().startUpdates();
        getTaskViewModel();
        TaskViewModel.setScreenVisible(true);
        getMonitorViewModel().resumeMonitoring();
        updateNetworkIcons();
    }

    /**
     * Stops task updates and pauses monitoring whenever the fragment leaves the resumed state.
     * Unlike the hide path it leaves the static screen-visible flag as it is, so a paused screen
     * that is not hidden still has the flag set to true.
     */
    @Override
    public final void onPause() {
        super.onPause();
        getTaskViewModel().stopUpdates();
        getMonitorViewModel().pauseMonitoring();
    }

    /**
     * Restarts task updates and monitoring, then refreshes which backup cards are shown. In the
     * fragment lifecycle onResume follows onCreateView, so the binding that updateNetworkIcons
     * reads is already stored.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getTaskViewModel().startUpdates();
        getMonitorViewModel().resumeMonitoring();
        updateNetworkIcons();
    }

    /**
     * Inflates fragment_task, then checks every child id the screen needs and builds one
     * sub-binding per card. The file and media cards share FileBackupBinding, the download and
     * upload cards share MonitorDownloadBinding, the monitor card uses MonitorLayoutBinding, and
     * the toolbar binds itself. Only when every check passes is the FragmentTaskBinding stored;
     * insets, title, avatar, listeners and observers are then set up and the root is returned. Any
     * missing view throws NullPointerException naming that id, so the layouts and these checks
     * must stay in step.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is passed only so the root's layout params are resolved
        // against it.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_task, viewGroup, false);
        // missingRootId names the top-level child being looked up, and it is updated before each
        // new top-level lookup. The final throw at the end of the method reports it. Example: if
        // file_backup_layout is missing, control skips straight to that throw with this first
        // value.
        int missingRootId = R.id.file_backup_layout;
        View fileBackupView = ViewBindings.findChildViewById(viewInflate, R.id.file_backup_layout);
        // Every break out of this labelled block lands on the last throw, which resolves
        // missingRootId to a resource name through the root view's resources.
        missingRootView: {
            // File backup card checks start here. Its ids are searched only under fileBackupView,
            // so the same ids reused in the media, download, upload and monitor cards do not match
            // here.
            if (fileBackupView != null) {
                // missingBackupId names the failing child inside a backup card. It starts as
                // R.id.arrow because a missing arrow has no else branch, so that case reaches the
                // file-card throw with this value.
                int missingBackupId = R.id.arrow;
                // A break out of this label jumps to the file-card throw, which resolves
                // missingBackupId through fileBackupView's resources.
                missingFileView: {
                    // The arrow is only required to exist and is not kept in the binding. Removing
                    // it from the layout would still make this method throw.
                    if ((ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.arrow) != null) {
                        // backupFallbackId holds R.id.charging for the else branch that reports a
                        // missing charging view. The media card later copies the same variable
                        // when its own charging view is absent, relying on it still holding this
                        // value.
                        int backupFallbackId = R.id.charging;
                        ImageView fileCharging = (ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.charging);
                        if (fileCharging != null) {
                            // A missing connection_device_message is reported by its else branch
                            // near the end of the file-card checks.
                            TextView fileConnectionMessage = (TextView) ViewBindings.findChildViewById(fileBackupView, R.id.connection_device_message);
                            if (fileConnectionMessage != null) {
                                // fileGroupId carries the failing id for checks that leave through
                                // the missingFileGroupView label; after that block it is copied
                                // into missingBackupId. Example: a missing failed_group sets
                                // fileGroupId to R.id.failed_group, breaks out, and the file-card
                                // throw reports that id.
                                int fileGroupId;
                                missingFileGroupView: {
                                    // default_icon is only required to exist. When it is absent
                                    // the else branch stores R.id.default_icon in fileGroupId.
                                    if ((ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.default_icon) != null) {
                                        // detail_layout, divider and error_message failures set
                                        // missingBackupId directly and break straight to the
                                        // file-card throw, bypassing fileGroupId.
                                        ConstraintLayout fileDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(fileBackupView, R.id.detail_layout);
                                        if (fileDetailLayout == null) {
                                            missingBackupId = R.id.detail_layout;
                                            break missingFileView;
                                        }
                                        // divider is checked for presence only and is not passed
                                        // to FileBackupBinding.
                                        if (ViewBindings.findChildViewById(fileBackupView, R.id.divider) == null) {
                                            missingBackupId = R.id.divider;
                                            break missingFileView;
                                        }
                                        // A null error_mask falls through to the line that stores
                                        // R.id.error_mask in fileGroupId.
                                        ConstraintLayout fileErrorMask = (ConstraintLayout) ViewBindings.findChildViewById(fileBackupView, R.id.error_mask);
                                        if (fileErrorMask != null) {
                                            TextView fileErrorMessage = (TextView) ViewBindings.findChildViewById(fileBackupView, R.id.error_message);
                                            if (fileErrorMessage != null) {
                                                // fileItemId serves checks that end at the
                                                // missingFileItemView label. It starts as
                                                // R.id.failed_count and is moved to failed_layout,
                                                // icon and title as each earlier check passes, so
                                                // whichever lookup fails leaves its own id there.
                                                int fileItemId = R.id.failed_count;
                                                TextView fileFailedCount = (TextView) ViewBindings.findChildViewById(fileBackupView, R.id.failed_count);
                                                missingFileItemView: {
                                                    if (fileFailedCount != null) {
                                                        // fileGroupId is set before the lookup so that a
                                                        // null result can break out with the right id
                                                        // already in place.
                                                        fileGroupId = R.id.failed_group;
                                                        Group fileFailedGroup = (Group) ViewBindings.findChildViewById(fileBackupView, R.id.failed_group);
                                                        if (fileFailedGroup == null) {
                                                            break missingFileGroupView;
                                                        }
                                                        // A missing failed_layout leaves fileItemId at
                                                        // R.id.failed_layout and falls out to the item-label
                                                        // exit.
                                                        fileItemId = R.id.failed_layout;
                                                        ConstraintLayout fileFailedLayout = (ConstraintLayout) ViewBindings.findChildViewById(fileBackupView, R.id.failed_layout);
                                                        if (fileFailedLayout != null) {
                                                            fileItemId = R.id.icon;
                                                            ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.icon);
                                                            if (fileIcon != null) {
                                                                // icon_layout and progress failures leave through
                                                                // missingFileGroupView, while an icon failure leaves
                                                                // through missingFileItemView. Either way the id set
                                                                // just before the lookup is the one reported.
                                                                fileGroupId = R.id.icon_layout;
                                                                if ((MaterialCardView) ViewBindings.findChildViewById(fileBackupView, R.id.icon_layout) != null) {
                                                                    fileGroupId = R.id.progress;
                                                                    ProgressBar fileProgress = (ProgressBar) ViewBindings.findChildViewById(fileBackupView, R.id.progress);
                                                                    if (fileProgress != null) {
                                                                        // fileRuleId serves a third exit path. Failures of
                                                                        // rule_layout, settings_divider, settings_layout,
                                                                        // status and wifi fall through to the code after
                                                                        // these checks, which copies fileRuleId into
                                                                        // missingBackupId.
                                                                        int fileRuleId = R.id.rule_layout;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(fileBackupView, R.id.rule_layout) != null) {
                                                                            // settings_arrow, settings_group, settings_title and
                                                                            // status_message failures use fileGroupId instead,
                                                                            // so the three trackers interleave. Each exit path
                                                                            // reads the tracker that the failing check set.
                                                                            fileGroupId = R.id.settings_arrow;
                                                                            if ((ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.settings_arrow) == null) {
                                                                                break missingFileGroupView;
                                                                            }
                                                                            fileRuleId = R.id.settings_divider;
                                                                            if (ViewBindings.findChildViewById(fileBackupView, R.id.settings_divider) != null) {
                                                                                fileGroupId = R.id.settings_group;
                                                                                Group fileSettingsGroup = (Group) ViewBindings.findChildViewById(fileBackupView, R.id.settings_group);
                                                                                if (fileSettingsGroup == null) {
                                                                                    break missingFileGroupView;
                                                                                }
                                                                                fileRuleId = R.id.settings_layout;
                                                                                ConstraintLayout fileSettingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(fileBackupView, R.id.settings_layout);
                                                                                if (fileSettingsLayout != null) {
                                                                                    fileGroupId = R.id.settings_title;
                                                                                    if ((TextView) ViewBindings.findChildViewById(fileBackupView, R.id.settings_title) == null) {
                                                                                        break missingFileGroupView;
                                                                                    }
                                                                                    fileRuleId = R.id.status;
                                                                                    ImageView fileStatus = (ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.status);
                                                                                    if (fileStatus != null) {
                                                                                        fileGroupId = R.id.status_message;
                                                                                        TextView fileStatusMessage = (TextView) ViewBindings.findChildViewById(fileBackupView, R.id.status_message);
                                                                                        if (fileStatusMessage == null) {
                                                                                            break missingFileGroupView;
                                                                                        }
                                                                                        // A missing title breaks to the item-label exit with
                                                                                        // R.id.title.
                                                                                        fileItemId = R.id.title;
                                                                                        if ((TextView) ViewBindings.findChildViewById(fileBackupView, R.id.title) == null) {
                                                                                            break missingFileItemView;
                                                                                        }
                                                                                        fileRuleId = R.id.wifi;
                                                                                        ImageView fileWifi = (ImageView) ViewBindings.findChildViewById(fileBackupView, R.id.wifi);
                                                                                        if (fileWifi != null) {
                                                                                            // Every file-card child now exists. The card root is
                                                                                            // cast to ConstraintLayout, so the card's root
                                                                                            // element must be that type, or a ClassCastException
                                                                                            // is thrown instead of the usual missing-view error.
                                                                                            ConstraintLayout fileRoot = (ConstraintLayout) fileBackupView;
                                                                                            // mediaPendingId starts as R.id.default_icon and is
                                                                                            // moved forward as the media card's checks pass. It
                                                                                            // feeds several of the media card's failure
                                                                                            // branches, as fileGroupId does for the file card.
                                                                                            int mediaPendingId = R.id.default_icon;
                                                                                            // Sixteen file-card views are stored. arrow,
                                                                                            // default_icon, divider, icon_layout, rule_layout,
                                                                                            // settings_arrow, settings_divider, settings_title
                                                                                            // and title were checked but are not kept, so they
                                                                                            // cannot be reached through this binding.
                                                                                            FileBackupBinding fileBackupBinding = new FileBackupBinding(fileRoot, fileCharging, fileConnectionMessage, fileDetailLayout, fileErrorMask, fileErrorMessage, fileFailedCount, fileFailedGroup, fileFailedLayout, fileIcon, fileProgress, fileSettingsGroup, fileSettingsLayout, fileStatus, fileStatusMessage, fileWifi);
                                                                                            // Failures of top-level children are again reported
                                                                                            // through missingRootId. The list container is
                                                                                            // looked up under the root, not under a card.
                                                                                            missingRootId = R.id.list;
                                                                                            ConstraintLayout listLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.list);
                                                                                            if (listLayout != null) {
                                                                                                missingRootId = R.id.media_backup_layout;
                                                                                                // A missing media_backup_layout has no else branch;
                                                                                                // it falls to the break that reports missingRootId,
                                                                                                // now R.id.media_backup_layout.
                                                                                                View mediaBackupView = ViewBindings.findChildViewById(viewInflate, R.id.media_backup_layout);
                                                                                                if (mediaBackupView != null) {
                                                                                                // The media card repeats the file card's checks on
                                                                                                // the same ids, searched under mediaBackupView. Its
                                                                                                // failures go through missingBackupId and
                                                                                                // mediaPendingId and end at the media-card throw,
                                                                                                // which resolves names through mediaBackupView's
                                                                                                // resources.
                                                                                                if ((ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.arrow) != null) {
                                                                                                ImageView mediaCharging = (ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.charging);
                                                                                                if (mediaCharging != null) {
                                                                                                TextView mediaConnectionMessage = (TextView) ViewBindings.findChildViewById(mediaBackupView, R.id.connection_device_message);
                                                                                                if (mediaConnectionMessage != null) {
                                                                                                if ((ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.default_icon) != null) {
                                                                                                ConstraintLayout mediaDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(mediaBackupView, R.id.detail_layout);
                                                                                                // Here each failure sets missingBackupId in its own
                                                                                                // branch rather than breaking, so control falls
                                                                                                // through the closing braces to the media-card
                                                                                                // throw.
                                                                                                if (mediaDetailLayout == null) {
                                                                                                missingBackupId = R.id.detail_layout;
                                                                                                } else {
                                                                                                missingBackupId = R.id.divider;
                                                                                                if (ViewBindings.findChildViewById(mediaBackupView, R.id.divider) != null) {
                                                                                                // mediaPendingId is set before the lookups that
                                                                                                // report through it. Example: a null error_mask
                                                                                                // reaches an else branch that copies R.id.error_mask
                                                                                                // into missingBackupId.
                                                                                                mediaPendingId = R.id.error_mask;
                                                                                                ConstraintLayout mediaErrorMask = (ConstraintLayout) ViewBindings.findChildViewById(mediaBackupView, R.id.error_mask);
                                                                                                if (mediaErrorMask != null) {
                                                                                                TextView mediaErrorMessage = (TextView) ViewBindings.findChildViewById(mediaBackupView, R.id.error_message);
                                                                                                if (mediaErrorMessage == null) {
                                                                                                // backupFallbackId is overwritten with
                                                                                                // R.id.error_message only on this branch, just
                                                                                                // before it is copied. On every other media path it
                                                                                                // still holds R.id.charging from the file card.
                                                                                                backupFallbackId = R.id.error_message;
                                                                                                missingBackupId = backupFallbackId;
                                                                                                } else {
                                                                                                TextView mediaFailedCount = (TextView) ViewBindings.findChildViewById(mediaBackupView, R.id.failed_count);
                                                                                                if (mediaFailedCount == null) {
                                                                                                missingBackupId = R.id.failed_count;
                                                                                                } else {
                                                                                                Group mediaFailedGroup = (Group) ViewBindings.findChildViewById(mediaBackupView, R.id.failed_group);
                                                                                                if (mediaFailedGroup != null) {
                                                                                                ConstraintLayout mediaFailedLayout = (ConstraintLayout) ViewBindings.findChildViewById(mediaBackupView, R.id.failed_layout);
                                                                                                if (mediaFailedLayout == null) {
                                                                                                missingBackupId = R.id.failed_layout;
                                                                                                } else {
                                                                                                ImageView mediaIcon = (ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.icon);
                                                                                                if (mediaIcon == null) {
                                                                                                missingBackupId = R.id.icon;
                                                                                                } else if ((MaterialCardView) ViewBindings.findChildViewById(mediaBackupView, R.id.icon_layout) != null) {
                                                                                                ProgressBar mediaProgress = (ProgressBar) ViewBindings.findChildViewById(mediaBackupView, R.id.progress);
                                                                                                if (mediaProgress != null) {
                                                                                                // missingBackupId is preset to R.id.rule_layout, so
                                                                                                // a null lookup needs only to fall through to the
                                                                                                // media-card throw.
                                                                                                missingBackupId = R.id.rule_layout;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(mediaBackupView, R.id.rule_layout) != null) {
                                                                                                mediaPendingId = R.id.settings_arrow;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.settings_arrow) != null) {
                                                                                                missingBackupId = R.id.settings_divider;
                                                                                                if (ViewBindings.findChildViewById(mediaBackupView, R.id.settings_divider) != null) {
                                                                                                mediaPendingId = R.id.settings_group;
                                                                                                Group mediaSettingsGroup = (Group) ViewBindings.findChildViewById(mediaBackupView, R.id.settings_group);
                                                                                                if (mediaSettingsGroup != null) {
                                                                                                missingBackupId = R.id.settings_layout;
                                                                                                ConstraintLayout mediaSettingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(mediaBackupView, R.id.settings_layout);
                                                                                                if (mediaSettingsLayout != null) {
                                                                                                mediaPendingId = R.id.settings_title;
                                                                                                if ((TextView) ViewBindings.findChildViewById(mediaBackupView, R.id.settings_title) != null) {
                                                                                                missingBackupId = R.id.status;
                                                                                                ImageView mediaStatus = (ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.status);
                                                                                                if (mediaStatus != null) {
                                                                                                mediaPendingId = R.id.status_message;
                                                                                                TextView mediaStatusMessage = (TextView) ViewBindings.findChildViewById(mediaBackupView, R.id.status_message);
                                                                                                if (mediaStatusMessage != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(mediaBackupView, R.id.title) != null) {
                                                                                                missingBackupId = R.id.wifi;
                                                                                                ImageView mediaWifi = (ImageView) ViewBindings.findChildViewById(mediaBackupView, R.id.wifi);
                                                                                                if (mediaWifi != null) {
                                                                                                ConstraintLayout mediaRoot = (ConstraintLayout) mediaBackupView;
                                                                                                // Same binding type as the file card, filled with
                                                                                                // the media card's views in the same argument order,
                                                                                                // so code written against FileBackupBinding serves
                                                                                                // both backup cards.
                                                                                                FileBackupBinding mediaBackupBinding = new FileBackupBinding(mediaRoot, mediaCharging, mediaConnectionMessage, mediaDetailLayout, mediaErrorMask, mediaErrorMessage, mediaFailedCount, mediaFailedGroup, mediaFailedLayout, mediaIcon, mediaProgress, mediaSettingsGroup, mediaSettingsLayout, mediaStatus, mediaStatusMessage, mediaWifi);
                                                                                                // Download card next. A missing
                                                                                                // monitor_download_layout has no else branch here;
                                                                                                // control reaches the line that stores that id in
                                                                                                // missingRootId and breaks to the final throw.
                                                                                                View monitorDownloadView = ViewBindings.findChildViewById(viewInflate, R.id.monitor_download_layout);
                                                                                                if (monitorDownloadView != null) {
                                                                                                // missingMonitorId names the failing child in the
                                                                                                // download card and starts at R.id.completed_count.
                                                                                                // It is declared here and reused by the monitor and
                                                                                                // upload cards further down.
                                                                                                int missingMonitorId = R.id.completed_count;
                                                                                                TextView downloadCompletedCount = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.completed_count);
                                                                                                if (downloadCompletedCount != null) {
                                                                                                // monitorPendingId starts as R.id.completed_layout.
                                                                                                // It is reused later for the upload card's
                                                                                                // error_message, indeterminate_progress and
                                                                                                // uploading_underline checks.
                                                                                                int monitorPendingId = R.id.completed_layout;
                                                                                                ConstraintLayout downloadCompletedLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.completed_layout);
                                                                                                if (downloadCompletedLayout != null) {
                                                                                                // completed_underline, description_layout and
                                                                                                // destination_title are only required to exist.
                                                                                                // Their else branches store their own ids in
                                                                                                // missingMonitorId.
                                                                                                if (ViewBindings.findChildViewById(monitorDownloadView, R.id.completed_underline) != null) {
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.description_layout) != null) {
                                                                                                TextView downloadDestination = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.destination);
                                                                                                if (downloadDestination != null) {
                                                                                                ConstraintLayout downloadDestinationLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.destination_layout);
                                                                                                if (downloadDestinationLayout != null) {
                                                                                                if ((ImageView) ViewBindings.findChildViewById(monitorDownloadView, R.id.destination_title) != null) {
                                                                                                // downloadPendingId tracks ids from
                                                                                                // downloading_count onward in the download card and
                                                                                                // is moved forward before many of the lookups.
                                                                                                // Several failure branches after this point copy it
                                                                                                // into missingMonitorId.
                                                                                                int downloadPendingId = R.id.downloading_count;
                                                                                                TextView downloadingCount = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.downloading_count);
                                                                                                if (downloadingCount != null) {
                                                                                                downloadPendingId = R.id.downloading_layout;
                                                                                                ConstraintLayout downloadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.downloading_layout);
                                                                                                if (downloadingLayout != null) {
                                                                                                downloadPendingId = R.id.downloading_underline;
                                                                                                if (ViewBindings.findChildViewById(monitorDownloadView, R.id.downloading_underline) != null) {
                                                                                                TextView downloadErrorMessage = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.error_message);
                                                                                                if (downloadErrorMessage == null) {
                                                                                                // Example: a null error_message copies
                                                                                                // R.id.error_message through monitorPendingId into
                                                                                                // missingMonitorId, and the download-card throw
                                                                                                // reports it.
                                                                                                monitorPendingId = R.id.error_message;
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                } else {
                                                                                                TextView downloadFailedCount = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.failed_count);
                                                                                                if (downloadFailedCount != null) {
                                                                                                Group downloadFailedGroup = (Group) ViewBindings.findChildViewById(monitorDownloadView, R.id.failed_group);
                                                                                                if (downloadFailedGroup == null) {
                                                                                                missingMonitorId = R.id.failed_group;
                                                                                                } else {
                                                                                                ConstraintLayout downloadFailedLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.failed_layout);
                                                                                                if (downloadFailedLayout != null) {
                                                                                                downloadPendingId = R.id.file_name;
                                                                                                TextView downloadFileName = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.file_name);
                                                                                                if (downloadFileName != null) {
                                                                                                ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(monitorDownloadView, R.id.icon);
                                                                                                if (downloadIcon != null) {
                                                                                                if ((MaterialCardView) ViewBindings.findChildViewById(monitorDownloadView, R.id.icon_layout) == null) {
                                                                                                missingMonitorId = R.id.icon_layout;
                                                                                                } else {
                                                                                                ProgressBar downloadIndeterminateProgress = (ProgressBar) ViewBindings.findChildViewById(monitorDownloadView, R.id.indeterminate_progress);
                                                                                                if (downloadIndeterminateProgress == null) {
                                                                                                monitorPendingId = R.id.indeterminate_progress;
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                } else {
                                                                                                TextView downloadNasInfo = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.nas_info);
                                                                                                if (downloadNasInfo == null) {
                                                                                                missingMonitorId = R.id.nas_info;
                                                                                                } else {
                                                                                                ImageView downloadPathArrow = (ImageView) ViewBindings.findChildViewById(monitorDownloadView, R.id.path_arrow);
                                                                                                if (downloadPathArrow != null) {
                                                                                                ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(monitorDownloadView, R.id.progress);
                                                                                                if (downloadProgress == null) {
                                                                                                missingMonitorId = R.id.progress;
                                                                                                } else {
                                                                                                downloadPendingId = R.id.progress_group;
                                                                                                if ((Group) ViewBindings.findChildViewById(monitorDownloadView, R.id.progress_group) != null) {
                                                                                                downloadPendingId = R.id.progress_percent;
                                                                                                TextView downloadProgressPercent = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.progress_percent);
                                                                                                if (downloadProgressPercent != null) {
                                                                                                downloadPendingId = R.id.running_group;
                                                                                                Group downloadRunningGroup = (Group) ViewBindings.findChildViewById(monitorDownloadView, R.id.running_group);
                                                                                                if (downloadRunningGroup != null) {
                                                                                                downloadPendingId = R.id.running_layout;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.running_layout) != null) {
                                                                                                downloadPendingId = R.id.running_title_layout;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.running_title_layout) != null) {
                                                                                                downloadPendingId = R.id.running_underline;
                                                                                                if (ViewBindings.findChildViewById(monitorDownloadView, R.id.running_underline) != null) {
                                                                                                downloadPendingId = R.id.source;
                                                                                                TextView downloadSource = (TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.source);
                                                                                                if (downloadSource != null) {
                                                                                                downloadPendingId = R.id.source_layout;
                                                                                                ConstraintLayout downloadSourceLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorDownloadView, R.id.source_layout);
                                                                                                if (downloadSourceLayout != null) {
                                                                                                downloadPendingId = R.id.source_title;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(monitorDownloadView, R.id.source_title) != null) {
                                                                                                downloadPendingId = R.id.status_button;
                                                                                                ImageView downloadStatusButton = (ImageView) ViewBindings.findChildViewById(monitorDownloadView, R.id.status_button);
                                                                                                if (downloadStatusButton != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(monitorDownloadView, R.id.title) != null) {
                                                                                                ConstraintLayout downloadRoot = (ConstraintLayout) monitorDownloadView;
                                                                                                // MonitorDownloadBinding keeps 21 download-card
                                                                                                // views. description_layout, destination_title,
                                                                                                // completed_underline, downloading_underline,
                                                                                                // icon_layout, progress_group, running_layout,
                                                                                                // running_title_layout, running_underline,
                                                                                                // source_title and title were only required to
                                                                                                // exist.
                                                                                                MonitorDownloadBinding monitorDownloadBinding = new MonitorDownloadBinding(downloadCompletedCount, downloadCompletedLayout, downloadDestination, downloadDestinationLayout, downloadingCount, downloadingLayout, downloadErrorMessage, downloadFailedCount, downloadFailedGroup, downloadFailedLayout, downloadFileName, downloadIcon, downloadIndeterminateProgress, downloadNasInfo, downloadPathArrow, downloadProgress, downloadProgressPercent, downloadRunningGroup, downloadSource, downloadSourceLayout, downloadStatusButton);
                                                                                                // Monitor card next. A missing monitor_layout falls
                                                                                                // out to the break that reports this id at the final
                                                                                                // throw.
                                                                                                missingRootId = R.id.monitor_layout;
                                                                                                View monitorView = ViewBindings.findChildViewById(viewInflate, R.id.monitor_layout);
                                                                                                // Breaking out of this label skips the monitor-card
                                                                                                // throw. That happens only when the upload card's
                                                                                                // root is absent; the outer break then reports
                                                                                                // missingRootId, by then R.id.monitor_upload_layout.
                                                                                                missingMonitorView: {
                                                                                                if (monitorView != null) {
                                                                                                // The monitor card shares many ids with the download
                                                                                                // card but also has message, sub_message,
                                                                                                // ongoing_count, ongoing_layout, path_group and
                                                                                                // uploading_underline, and lacks error_message and
                                                                                                // indeterminate_progress.
                                                                                                TextView monitorCompletedCount = (TextView) ViewBindings.findChildViewById(monitorView, R.id.completed_count);
                                                                                                if (monitorCompletedCount != null) {
                                                                                                ConstraintLayout monitorCompletedLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.completed_layout);
                                                                                                if (monitorCompletedLayout != null) {
                                                                                                if (ViewBindings.findChildViewById(monitorView, R.id.completed_underline) != null) {
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.description_layout) != null) {
                                                                                                TextView monitorDestination = (TextView) ViewBindings.findChildViewById(monitorView, R.id.destination);
                                                                                                if (monitorDestination != null) {
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.destination_layout) != null) {
                                                                                                if ((ImageView) ViewBindings.findChildViewById(monitorView, R.id.destination_title) != null) {
                                                                                                TextView monitorFailedCount = (TextView) ViewBindings.findChildViewById(monitorView, R.id.failed_count);
                                                                                                // monitorItemId serves the monitor card's message
                                                                                                // and ongoing_count checks and several later
                                                                                                // failures. Those failures copy it into
                                                                                                // missingMonitorId in the else branches near the end
                                                                                                // of the method.
                                                                                                int monitorItemId;
                                                                                                if (monitorFailedCount != null) {
                                                                                                Group monitorFailedGroup = (Group) ViewBindings.findChildViewById(monitorView, R.id.failed_group);
                                                                                                if (monitorFailedGroup == null) {
                                                                                                missingMonitorId = R.id.failed_group;
                                                                                                } else {
                                                                                                ConstraintLayout monitorFailedLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.failed_layout);
                                                                                                if (monitorFailedLayout != null) {
                                                                                                ImageView monitorIcon = (ImageView) ViewBindings.findChildViewById(monitorView, R.id.icon);
                                                                                                if (monitorIcon != null) {
                                                                                                if ((MaterialCardView) ViewBindings.findChildViewById(monitorView, R.id.icon_layout) == null) {
                                                                                                missingMonitorId = R.id.icon_layout;
                                                                                                } else {
                                                                                                monitorItemId = R.id.message;
                                                                                                TextView monitorMessage = (TextView) ViewBindings.findChildViewById(monitorView, R.id.message);
                                                                                                if (monitorMessage != null) {
                                                                                                monitorItemId = R.id.ongoing_count;
                                                                                                TextView monitorOngoingCount = (TextView) ViewBindings.findChildViewById(monitorView, R.id.ongoing_count);
                                                                                                if (monitorOngoingCount != null) {
                                                                                                ConstraintLayout monitorOngoingLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.ongoing_layout);
                                                                                                if (monitorOngoingLayout == null) {
                                                                                                missingMonitorId = R.id.ongoing_layout;
                                                                                                } else if ((ImageView) ViewBindings.findChildViewById(monitorView, R.id.path_arrow) != null) {
                                                                                                Group monitorPathGroup = (Group) ViewBindings.findChildViewById(monitorView, R.id.path_group);
                                                                                                if (monitorPathGroup == null) {
                                                                                                missingMonitorId = R.id.path_group;
                                                                                                } else {
                                                                                                ProgressBar monitorProgress = (ProgressBar) ViewBindings.findChildViewById(monitorView, R.id.progress);
                                                                                                if (monitorProgress == null) {
                                                                                                missingMonitorId = R.id.progress;
                                                                                                } else if ((Group) ViewBindings.findChildViewById(monitorView, R.id.progress_group) != null) {
                                                                                                TextView monitorProgressPercent = (TextView) ViewBindings.findChildViewById(monitorView, R.id.progress_percent);
                                                                                                if (monitorProgressPercent == null) {
                                                                                                missingMonitorId = R.id.progress_percent;
                                                                                                } else {
                                                                                                Group monitorRunningGroup = (Group) ViewBindings.findChildViewById(monitorView, R.id.running_group);
                                                                                                if (monitorRunningGroup != null) {
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.running_layout) == null) {
                                                                                                missingMonitorId = R.id.running_layout;
                                                                                                } else if ((ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.running_title_layout) != null) {
                                                                                                if (ViewBindings.findChildViewById(monitorView, R.id.running_underline) == null) {
                                                                                                missingMonitorId = R.id.running_underline;
                                                                                                } else {
                                                                                                TextView monitorSource = (TextView) ViewBindings.findChildViewById(monitorView, R.id.source);
                                                                                                if (monitorSource != null) {
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorView, R.id.source_layout) == null) {
                                                                                                missingMonitorId = R.id.source_layout;
                                                                                                } else if ((ImageView) ViewBindings.findChildViewById(monitorView, R.id.source_title) != null) {
                                                                                                ImageView monitorStatusButton = (ImageView) ViewBindings.findChildViewById(monitorView, R.id.status_button);
                                                                                                if (monitorStatusButton == null) {
                                                                                                missingMonitorId = R.id.status_button;
                                                                                                } else {
                                                                                                TextView monitorSubMessage = (TextView) ViewBindings.findChildViewById(monitorView, R.id.sub_message);
                                                                                                if (monitorSubMessage == null) {
                                                                                                missingMonitorId = R.id.sub_message;
                                                                                                } else if ((TextView) ViewBindings.findChildViewById(monitorView, R.id.title) != null) {
                                                                                                if (ViewBindings.findChildViewById(monitorView, R.id.uploading_underline) != null) {
                                                                                                ConstraintLayout monitorRoot = (ConstraintLayout) monitorView;
                                                                                                // MonitorLayoutBinding keeps 17 monitor-card views.
                                                                                                // destination_layout, destination_title,
                                                                                                // completed_underline, description_layout,
                                                                                                // icon_layout, path_arrow, progress_group,
                                                                                                // running_layout, running_title_layout,
                                                                                                // running_underline, source_layout, source_title,
                                                                                                // title and uploading_underline were only required
                                                                                                // to exist.
                                                                                                MonitorLayoutBinding monitorLayoutBinding = new MonitorLayoutBinding(monitorCompletedCount, monitorCompletedLayout, monitorDestination, monitorFailedCount, monitorFailedGroup, monitorFailedLayout, monitorIcon, monitorMessage, monitorOngoingCount, monitorOngoingLayout, monitorPathGroup, monitorProgress, monitorProgressPercent, monitorRunningGroup, monitorSource, monitorStatusButton, monitorSubMessage);
                                                                                                // Upload card next; its root is looked up under the
                                                                                                // root view, not under the monitor card.
                                                                                                missingRootId = R.id.monitor_upload_layout;
                                                                                                View monitorUploadView = ViewBindings.findChildViewById(viewInflate, R.id.monitor_upload_layout);
                                                                                                if (monitorUploadView != null) {
                                                                                                // The upload card checks the same ids as the
                                                                                                // download card, but uploading_count,
                                                                                                // uploading_layout and uploading_underline replace
                                                                                                // the downloading ones. Here missingMonitorId is set
                                                                                                // before almost every lookup, so a null result needs
                                                                                                // no else branch to report the right id. Example: a
                                                                                                // missing failed_group leaves R.id.failed_group in
                                                                                                // missingMonitorId and control falls through to the
                                                                                                // upload-card throw.
                                                                                                TextView uploadCompletedCount = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.completed_count);
                                                                                                if (uploadCompletedCount != null) {
                                                                                                ConstraintLayout uploadCompletedLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.completed_layout);
                                                                                                if (uploadCompletedLayout != null) {
                                                                                                if (ViewBindings.findChildViewById(monitorUploadView, R.id.completed_underline) == null) {
                                                                                                missingMonitorId = R.id.completed_underline;
                                                                                                } else if ((ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.description_layout) == null) {
                                                                                                missingMonitorId = R.id.description_layout;
                                                                                                } else {
                                                                                                TextView uploadDestination = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.destination);
                                                                                                if (uploadDestination == null) {
                                                                                                missingMonitorId = R.id.destination;
                                                                                                } else {
                                                                                                ConstraintLayout uploadDestinationLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.destination_layout);
                                                                                                if (uploadDestinationLayout == null) {
                                                                                                missingMonitorId = R.id.destination_layout;
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination_title;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(monitorUploadView, R.id.destination_title) != null) {
                                                                                                // The error_message lookup is prepared through
                                                                                                // monitorPendingId; its else branch near the end
                                                                                                // copies that into missingMonitorId.
                                                                                                monitorPendingId = R.id.error_message;
                                                                                                TextView uploadErrorMessage = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.error_message);
                                                                                                if (uploadErrorMessage != null) {
                                                                                                missingMonitorId = R.id.failed_count;
                                                                                                TextView uploadFailedCount = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.failed_count);
                                                                                                if (uploadFailedCount != null) {
                                                                                                missingMonitorId = R.id.failed_group;
                                                                                                Group uploadFailedGroup = (Group) ViewBindings.findChildViewById(monitorUploadView, R.id.failed_group);
                                                                                                if (uploadFailedGroup != null) {
                                                                                                missingMonitorId = R.id.failed_layout;
                                                                                                ConstraintLayout uploadFailedLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.failed_layout);
                                                                                                if (uploadFailedLayout != null) {
                                                                                                missingMonitorId = R.id.file_name;
                                                                                                TextView uploadFileName = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.file_name);
                                                                                                if (uploadFileName != null) {
                                                                                                missingMonitorId = R.id.icon;
                                                                                                ImageView uploadIcon = (ImageView) ViewBindings.findChildViewById(monitorUploadView, R.id.icon);
                                                                                                if (uploadIcon != null) {
                                                                                                missingMonitorId = R.id.icon_layout;
                                                                                                if ((MaterialCardView) ViewBindings.findChildViewById(monitorUploadView, R.id.icon_layout) != null) {
                                                                                                // indeterminate_progress is prepared through
                                                                                                // monitorPendingId, so the failure branch just below
                                                                                                // copies that value instead of presetting
                                                                                                // missingMonitorId.
                                                                                                monitorPendingId = R.id.indeterminate_progress;
                                                                                                ProgressBar uploadIndeterminateProgress = (ProgressBar) ViewBindings.findChildViewById(monitorUploadView, R.id.indeterminate_progress);
                                                                                                if (uploadIndeterminateProgress == null) {
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                } else {
                                                                                                missingMonitorId = R.id.nas_info;
                                                                                                TextView uploadNasInfo = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.nas_info);
                                                                                                if (uploadNasInfo != null) {
                                                                                                missingMonitorId = R.id.path_arrow;
                                                                                                ImageView uploadPathArrow = (ImageView) ViewBindings.findChildViewById(monitorUploadView, R.id.path_arrow);
                                                                                                if (uploadPathArrow != null) {
                                                                                                missingMonitorId = R.id.progress;
                                                                                                ProgressBar uploadProgress = (ProgressBar) ViewBindings.findChildViewById(monitorUploadView, R.id.progress);
                                                                                                if (uploadProgress != null) {
                                                                                                missingMonitorId = R.id.progress_group;
                                                                                                if ((Group) ViewBindings.findChildViewById(monitorUploadView, R.id.progress_group) != null) {
                                                                                                missingMonitorId = R.id.progress_percent;
                                                                                                TextView uploadProgressPercent = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.progress_percent);
                                                                                                if (uploadProgressPercent != null) {
                                                                                                missingMonitorId = R.id.running_group;
                                                                                                Group uploadRunningGroup = (Group) ViewBindings.findChildViewById(monitorUploadView, R.id.running_group);
                                                                                                if (uploadRunningGroup != null) {
                                                                                                missingMonitorId = R.id.running_layout;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.running_layout) != null) {
                                                                                                missingMonitorId = R.id.running_title_layout;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.running_title_layout) != null) {
                                                                                                missingMonitorId = R.id.running_underline;
                                                                                                if (ViewBindings.findChildViewById(monitorUploadView, R.id.running_underline) != null) {
                                                                                                missingMonitorId = R.id.source;
                                                                                                TextView uploadSource = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.source);
                                                                                                if (uploadSource != null) {
                                                                                                missingMonitorId = R.id.source_layout;
                                                                                                ConstraintLayout uploadSourceLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.source_layout);
                                                                                                if (uploadSourceLayout != null) {
                                                                                                missingMonitorId = R.id.source_title;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(monitorUploadView, R.id.source_title) != null) {
                                                                                                missingMonitorId = R.id.status_button;
                                                                                                ImageView uploadStatusButton = (ImageView) ViewBindings.findChildViewById(monitorUploadView, R.id.status_button);
                                                                                                if (uploadStatusButton != null) {
                                                                                                missingMonitorId = R.id.title;
                                                                                                if ((TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.title) != null) {
                                                                                                missingMonitorId = R.id.uploading_count;
                                                                                                TextView uploadingCount = (TextView) ViewBindings.findChildViewById(monitorUploadView, R.id.uploading_count);
                                                                                                if (uploadingCount != null) {
                                                                                                missingMonitorId = R.id.uploading_layout;
                                                                                                ConstraintLayout uploadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(monitorUploadView, R.id.uploading_layout);
                                                                                                if (uploadingLayout != null) {
                                                                                                // uploading_underline is prepared through
                                                                                                // monitorPendingId; its failure is handled after the
                                                                                                // success block by copying that value into
                                                                                                // missingMonitorId.
                                                                                                monitorPendingId = R.id.uploading_underline;
                                                                                                if (ViewBindings.findChildViewById(monitorUploadView, R.id.uploading_underline) != null) {
                                                                                                ConstraintLayout uploadRoot = (ConstraintLayout) monitorUploadView;
                                                                                                // The upload card is bound into the same
                                                                                                // MonitorDownloadBinding type as the download card.
                                                                                                // The fields that setUploadProgressVisible uses,
                                                                                                // indeterminateProgress and progress, therefore
                                                                                                // exist for both cards.
                                                                                                MonitorDownloadBinding monitorUploadBinding = new MonitorDownloadBinding(uploadCompletedCount, uploadCompletedLayout, uploadDestination, uploadDestinationLayout, uploadErrorMessage, uploadFailedCount, uploadFailedGroup, uploadFailedLayout, uploadFileName, uploadIcon, uploadIndeterminateProgress, uploadNasInfo, uploadPathArrow, uploadProgress, uploadProgressPercent, uploadRunningGroup, uploadSource, uploadSourceLayout, uploadStatusButton, uploadingCount, uploadingLayout);
                                                                                                // The scroll view is required to exist but is not
                                                                                                // stored in the binding.
                                                                                                missingRootId = R.id.scroll;
                                                                                                if ((ScrollView) ViewBindings.findChildViewById(viewInflate, R.id.scroll) != null) {
                                                                                                missingRootId = R.id.toolbar_layout;
                                                                                                // A missing toolbar_layout falls out to the break
                                                                                                // that reports this id.
                                                                                                View toolbarView = ViewBindings.findChildViewById(viewInflate, R.id.toolbar_layout);
                                                                                                if (toolbarView != null) {
                                                                                                // The toolbar include checks and binds its own
                                                                                                // children through ToolbarIncludeBinding.bind,
                                                                                                // instead of the inline checks used for the cards.
                                                                                                ToolbarIncludeBinding toolbarLayoutBinding = ToolbarIncludeBinding.bind(toolbarView);
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                                                                                                // The binding is filled in a local and stored only
                                                                                                // afterwards, so mBinding never holds a partly
                                                                                                // filled binding. If any earlier check throws, the
                                                                                                // field keeps its previous value.
                                                                                                FragmentTaskBinding fragmentBinding = new FragmentTaskBinding();
                                                                                                fragmentBinding.root = rootLayout;
                                                                                                fragmentBinding.fileBackupLayout = fileBackupBinding;
                                                                                                fragmentBinding.list = listLayout;
                                                                                                fragmentBinding.mediaBackupLayout = mediaBackupBinding;
                                                                                                fragmentBinding.monitorDownloadLayout = monitorDownloadBinding;
                                                                                                fragmentBinding.monitorLayout = monitorLayoutBinding;
                                                                                                fragmentBinding.monitorUploadLayout = monitorUploadBinding;
                                                                                                fragmentBinding.toolbarLayout = toolbarLayoutBinding;
                                                                                                this.mBinding = fragmentBinding;
                                                                                                // From here on every view access rereads mBinding
                                                                                                // through the same null check and throwing branch
                                                                                                // used in the other methods.
                                                                                                FragmentTaskBinding listBinding = this.mBinding;
                                                                                                if (listBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The list container and the toolbar root are each
                                                                                                // passed to InsetsHelper.c with a fresh
                                                                                                // InsetsListener; the two listeners differ only in
                                                                                                // their first argument.
                                                                                                ConstraintLayout listView = listBinding.list;
                                                                                                InsetsListener listInsetsListener = new InsetsListener(13, 1);
                                                                                                InsetsHelper.c(listView, listInsetsListener);
                                                                                                FragmentTaskBinding toolbarRootBinding = this.mBinding;
                                                                                                if (toolbarRootBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                ConstraintLayout toolbarRoot = toolbarRootBinding.toolbarLayout.root;
                                                                                                InsetsListener toolbarInsetsListener = new InsetsListener(7, 1);
                                                                                                InsetsHelper.c(toolbarRoot, toolbarInsetsListener);
                                                                                                FragmentTaskBinding titleBinding = this.mBinding;
                                                                                                if (titleBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The toolbar title comes from a string resource, so
                                                                                                // it follows the device language.
                                                                                                titleBinding.toolbarLayout.toolbar.setTitle(getString(R.string.title_task));
                                                                                                FragmentTaskBinding avatarClickBinding = this.mBinding;
                                                                                                if (avatarClickBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The avatar gets TaskClickListener number 10. The
                                                                                                // backup-card listeners below use 1 to 4 and 6 to 9,
                                                                                                // and each of these nine is a fresh instance, unlike
                                                                                                // the three shared Lazy listeners.
                                                                                                avatarClickBinding.toolbarLayout.avatar.setOnClickListener(new TaskClickListener(this, 10));
                                                                                                // The avatar image is requested only when a context
                                                                                                // is attached. AppConfig.instance.refresh() is
                                                                                                // called before baseUrl is read, so any change it
                                                                                                // makes is seen by the URL built next.
                                                                                                Context context = getContext();
                                                                                                if (context != null) {
                                                                                                    AppConfig.instance.refresh();
                                                                                                    // The appended logo path begins with '/', so the
                                                                                                    // base URL is passed through StringUtils.stripSuffix
                                                                                                    // with '/' rather than joined as it stands.
                                                                                                    String urlWithOptionalPath = StringUtils.stripSuffix(AppConfig.baseUrl(), '/').concat("/portal/resources/images/login/logo.jpg");
                                                                                                    // Uses the same Glide settings as loadImage: an
                                                                                                    // app-context request, center crop, one avatar
                                                                                                    // drawable for placeholder, error and fallback, and
                                                                                                    // no disk cache. The logo is therefore not read back
                                                                                                    // from disk on later calls of onCreateView.
                                                                                                    RequestBuilder<Drawable> avatarRequest = Glide.with(context.getApplicationContext()).load(urlWithOptionalPath).centerCrop().placeholder(R.drawable.ic_avatar_velveza).error(R.drawable.ic_avatar_velveza).fallback(R.drawable.ic_avatar_velveza).diskCacheStrategy(DiskCacheStrategy.NONE);
                                                                                                    FragmentTaskBinding avatarBinding = this.mBinding;
                                                                                                    if (avatarBinding == null) {
                                                                                                        Intrinsics.l("mBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The request starts only after the binding check,
                                                                                                    // and it loads into the toolbar's avatar view.
                                                                                                    avatarRequest.into(avatarBinding.toolbarLayout.avatar);
                                                                                                }
                                                                                                // The file backup card's state is observed through
                                                                                                // TaskStatusObserver 6 inside an ObserverAdapter,
                                                                                                // registered with getViewLifecycleOwner. That owner
                                                                                                // is tied to this view's lifetime rather than the
                                                                                                // fragment's, and each new view gets its own
                                                                                                // registrations.
                                                                                                getMonitorViewModel().fileBackupState.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 6)));
                                                                                                FragmentTaskBinding fileDetailBinding = this.mBinding;
                                                                                                if (fileDetailBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The card's detail, failed, settings and status
                                                                                                // parts get TaskClickListener 6 to 9, one new
                                                                                                // instance each.
                                                                                                fileDetailBinding.fileBackupLayout.detailLayout.setOnClickListener(new TaskClickListener(this, 6));
                                                                                                FragmentTaskBinding fileFailedBinding = this.mBinding;
                                                                                                if (fileFailedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                fileFailedBinding.fileBackupLayout.failedLayout.setOnClickListener(new TaskClickListener(this, 7));
                                                                                                FragmentTaskBinding fileSettingsBinding = this.mBinding;
                                                                                                if (fileSettingsBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                fileSettingsBinding.fileBackupLayout.settingsLayout.setOnClickListener(new TaskClickListener(this, 8));
                                                                                                FragmentTaskBinding fileStatusBinding = this.mBinding;
                                                                                                if (fileStatusBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                fileStatusBinding.fileBackupLayout.status.setOnClickListener(new TaskClickListener(this, 9));
                                                                                                // The media card mirrors the file card's wiring,
                                                                                                // with observer number 1 for its state and
                                                                                                // TaskClickListener 1 to 4 for its four clickable
                                                                                                // parts.
                                                                                                getMonitorViewModel().mediaBackupState.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 1)));
                                                                                                FragmentTaskBinding mediaDetailBinding = this.mBinding;
                                                                                                if (mediaDetailBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                mediaDetailBinding.mediaBackupLayout.detailLayout.setOnClickListener(new TaskClickListener(this, 1));
                                                                                                FragmentTaskBinding mediaFailedBinding = this.mBinding;
                                                                                                if (mediaFailedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                mediaFailedBinding.mediaBackupLayout.failedLayout.setOnClickListener(new TaskClickListener(this, 2));
                                                                                                FragmentTaskBinding mediaSettingsBinding = this.mBinding;
                                                                                                if (mediaSettingsBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                mediaSettingsBinding.mediaBackupLayout.settingsLayout.setOnClickListener(new TaskClickListener(this, 3));
                                                                                                FragmentTaskBinding mediaStatusBinding = this.mBinding;
                                                                                                if (mediaStatusBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                mediaStatusBinding.mediaBackupLayout.status.setOnClickListener(new TaskClickListener(this, 4));
                                                                                                FragmentTaskBinding monitorOngoingBinding = this.mBinding;
                                                                                                if (monitorOngoingBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // One monitor listener instance serves the ongoing,
                                                                                                // completed and failed rows and the status button.
                                                                                                monitorOngoingBinding.monitorLayout.ongoingLayout.setOnClickListener((View.OnClickListener) this.monitorClickListener.getValue());
                                                                                                FragmentTaskBinding monitorCompletedBinding = this.mBinding;
                                                                                                if (monitorCompletedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                monitorCompletedBinding.monitorLayout.completedLayout.setOnClickListener((View.OnClickListener) this.monitorClickListener.getValue());
                                                                                                FragmentTaskBinding monitorFailedBinding = this.mBinding;
                                                                                                if (monitorFailedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                monitorFailedBinding.monitorLayout.failedLayout.setOnClickListener((View.OnClickListener) this.monitorClickListener.getValue());
                                                                                                FragmentTaskBinding monitorStatusBinding = this.mBinding;
                                                                                                if (monitorStatusBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                monitorStatusBinding.monitorLayout.statusButton.setOnClickListener((View.OnClickListener) this.monitorClickListener.getValue());
                                                                                                // Task view model outputs: 20 streams are observed
                                                                                                // from here on, each through a new ObserverAdapter
                                                                                                // with first argument 24 and a TaskStatusObserver
                                                                                                // whose number differs per stream. With the two
                                                                                                // backup-state observers, the numbers cover 0 to 21
                                                                                                // once each.
                                                                                                getTaskViewModel().stateListenerView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 2)));
                                                                                                getTaskViewModel().downloadStatusView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 3)));
                                                                                                getTaskViewModel().downloadProgressView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 4)));
                                                                                                getTaskViewModel().uploadProgressView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 5)));
                                                                                                FragmentTaskBinding uploadCompletedBinding = this.mBinding;
                                                                                                if (uploadCompletedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The upload listener from uploadClickListener is
                                                                                                // attached to the completed and uploading rows, the
                                                                                                // failed row and the status button.
                                                                                                uploadCompletedBinding.monitorUploadLayout.completedLayout.setOnClickListener((View.OnClickListener) this.uploadClickListener.getValue());
                                                                                                FragmentTaskBinding uploadingBinding = this.mBinding;
                                                                                                if (uploadingBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                uploadingBinding.monitorUploadLayout.uploadingLayout.setOnClickListener((View.OnClickListener) this.uploadClickListener.getValue());
                                                                                                FragmentTaskBinding uploadFailedBinding = this.mBinding;
                                                                                                if (uploadFailedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                uploadFailedBinding.monitorUploadLayout.failedLayout.setOnClickListener((View.OnClickListener) this.uploadClickListener.getValue());
                                                                                                FragmentTaskBinding uploadStatusBinding = this.mBinding;
                                                                                                if (uploadStatusBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                uploadStatusBinding.monitorUploadLayout.statusButton.setOnClickListener((View.OnClickListener) this.uploadClickListener.getValue());
                                                                                                // These eight registrations use observer numbers 15
                                                                                                // to 21 and then 0, covering retryView,
                                                                                                // uploadProgressTextView, progressTextView and the
                                                                                                // upload entity, task, length, status and retry
                                                                                                // streams.
                                                                                                getTaskViewModel().retryView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 15)));
                                                                                                getTaskViewModel().uploadProgressTextView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 16)));
                                                                                                getTaskViewModel().progressTextView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 17)));
                                                                                                getTaskViewModel().uploadEntityView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 18)));
                                                                                                getTaskViewModel().uploadTaskView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 19)));
                                                                                                getTaskViewModel().uploadLengthView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 20)));
                                                                                                getTaskViewModel().uploadStatusView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 21)));
                                                                                                getTaskViewModel().uploadRetryView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 0)));
                                                                                                FragmentTaskBinding downloadCompletedBinding = this.mBinding;
                                                                                                if (downloadCompletedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The download listener from downloadClickListener
                                                                                                // is attached to the completed, failed and
                                                                                                // downloading rows and the status button.
                                                                                                downloadCompletedBinding.monitorDownloadLayout.completedLayout.setOnClickListener((View.OnClickListener) this.downloadClickListener.getValue());
                                                                                                FragmentTaskBinding downloadFailedBinding = this.mBinding;
                                                                                                if (downloadFailedBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                downloadFailedBinding.monitorDownloadLayout.failedLayout.setOnClickListener((View.OnClickListener) this.downloadClickListener.getValue());
                                                                                                FragmentTaskBinding downloadingBinding = this.mBinding;
                                                                                                if (downloadingBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                downloadingBinding.monitorDownloadLayout.downloadingLayout.setOnClickListener((View.OnClickListener) this.downloadClickListener.getValue());
                                                                                                FragmentTaskBinding downloadStatusBinding = this.mBinding;
                                                                                                if (downloadStatusBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                downloadStatusBinding.monitorDownloadLayout.statusButton.setOnClickListener((View.OnClickListener) this.downloadClickListener.getValue());
                                                                                                // These eight registrations use observer numbers 7
                                                                                                // to 14, covering pause, resume and start, the
                                                                                                // download task, start, length and retry streams,
                                                                                                // and progressView.
                                                                                                getTaskViewModel().pauseView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 7)));
                                                                                                getTaskViewModel().resumeView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 8)));
                                                                                                getTaskViewModel().startView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 9)));
                                                                                                getTaskViewModel().downloadTaskView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 10)));
                                                                                                getTaskViewModel().downloadStartView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 11)));
                                                                                                getTaskViewModel().downloadLengthView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 12)));
                                                                                                getTaskViewModel().downloadRetryView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 13)));
                                                                                                getTaskViewModel().progressView.observe(getViewLifecycleOwner(), new ObserverAdapter(24, new TaskStatusObserver(this, 14)));
                                                                                                // The screen is marked visible only after every
                                                                                                // observer is registered. The bare getter first
                                                                                                // makes the lazy produce the view model;
                                                                                                // onDestroyView and the hide path set the flag back
                                                                                                // to false.
                                                                                                getTaskViewModel();
                                                                                                TaskViewModel.setScreenVisible(true);
                                                                                                FragmentTaskBinding rootBinding = this.mBinding;
                                                                                                if (rootBinding == null) {
                                                                                                    Intrinsics.l("mBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The root read back from the binding is the
                                                                                                // inflated layout itself, which the fragment manager
                                                                                                // attaches to the container.
                                                                                                ConstraintLayout rootView = rootBinding.root;
                                                                                                Intrinsics.e(rootView, "getRoot(...)");
                                                                                                return rootView;
                                                                                                }
                                                                                                }
                                                                                                // Reached when scroll or toolbar_layout is missing.
                                                                                                // missingRootId already names whichever was looked
                                                                                                // up last, so the final throw reports it.
                                                                                                break missingRootView;
                                                                                                }
                                                                                                // Reached when the upload card lacks
                                                                                                // uploading_underline. monitorPendingId was set to
                                                                                                // that id just before the check, and the upload-card
                                                                                                // throw follows.
                                                                                                missingMonitorId = monitorPendingId;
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
                                                                                                } else {
                                                                                                // Else branch of the upload error_message check;
                                                                                                // monitorPendingId was set to R.id.error_message
                                                                                                // just before that lookup.
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                // Else branch of the upload completed_layout check.
                                                                                                // On this path monitorPendingId still holds
                                                                                                // R.id.completed_layout, because the download-card
                                                                                                // branches that change it all end in the
                                                                                                // download-card throw.
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                }
                                                                                                }
                                                                                                // Upload-card throw: the failing id is resolved to
                                                                                                // its resource name through monitorUploadView's
                                                                                                // resources.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(monitorUploadView.getResources().getResourceName(missingMonitorId)));
                                                                                                }
                                                                                                // Reached when monitor_upload_layout is absent.
                                                                                                // Leaving the label skips the monitor-card throw,
                                                                                                // and the outer break then reports that root id.
                                                                                                break missingMonitorView;
                                                                                                }
                                                                                                // Reached when the monitor card lacks
                                                                                                // uploading_underline; this id is stored for the
                                                                                                // monitor-card throw.
                                                                                                monitorPendingId = R.id.uploading_underline;
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                } else {
                                                                                                // Reached when the monitor card lacks title.
                                                                                                monitorItemId = R.id.title;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                // Each of the else branches from here down stores
                                                                                                // the monitor-card id whose check it closes, such as
                                                                                                // source_title, source, running_title_layout,
                                                                                                // running_group, progress_group and path_arrow.
                                                                                                monitorItemId = R.id.source_title;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.source;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.running_title_layout;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.running_group;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.progress_group;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.path_arrow;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                } else {
                                                                                                // Reached when ongoing_count is missing;
                                                                                                // monitorItemId was set to R.id.ongoing_count before
                                                                                                // the lookup.
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                } else {
                                                                                                // Reached when message is missing; monitorItemId was
                                                                                                // set to R.id.message before the lookup.
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                // The remaining else branches report icon,
                                                                                                // failed_layout, failed_count, destination_title,
                                                                                                // destination_layout, destination,
                                                                                                // description_layout and completed_underline for the
                                                                                                // monitor card.
                                                                                                monitorItemId = R.id.icon;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.failed_layout;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                monitorItemId = R.id.failed_count;
                                                                                                missingMonitorId = monitorItemId;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination_title;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination_layout;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.description_layout;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.completed_underline;
                                                                                                }
                                                                                                } else {
                                                                                                // Reached when the monitor card lacks
                                                                                                // completed_layout; monitorPendingId still holds
                                                                                                // R.id.completed_layout here.
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                }
                                                                                                }
                                                                                                // Monitor-card throw: the id in missingMonitorId is
                                                                                                // resolved through monitorView's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(monitorView.getResources().getResourceName(missingMonitorId)));
                                                                                                }
                                                                                                }
                                                                                                // Reached when monitor_layout is absent, or after
                                                                                                // the upload-root break left the monitor label;
                                                                                                // missingRootId tells which.
                                                                                                break missingRootView;
                                                                                                }
                                                                                                // Reached when the download card lacks title;
                                                                                                // downloadPendingId then carries R.id.title to the
                                                                                                // copy into missingMonitorId.
                                                                                                downloadPendingId = R.id.title;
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
                                                                                                // Several download-card failures from source_title
                                                                                                // back to running_group meet here, each having moved
                                                                                                // downloadPendingId to its own id before its lookup.
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                downloadPendingId = R.id.path_arrow;
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                downloadPendingId = R.id.icon;
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                downloadPendingId = R.id.failed_layout;
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                downloadPendingId = R.id.failed_count;
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = downloadPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination_title;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination_layout;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.destination;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.description_layout;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = R.id.completed_underline;
                                                                                                }
                                                                                                } else {
                                                                                                missingMonitorId = monitorPendingId;
                                                                                                }
                                                                                                }
                                                                                                // Download-card throw: the failing id is resolved
                                                                                                // through monitorDownloadView's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(monitorDownloadView.getResources().getResourceName(missingMonitorId)));
                                                                                                }
                                                                                                // Reached when monitor_download_layout itself is
                                                                                                // absent under the root.
                                                                                                missingRootId = R.id.monitor_download_layout;
                                                                                                break missingRootView;
                                                                                                }
                                                                                                } else {
                                                                                                // Reached when the media card lacks title.
                                                                                                missingBackupId = R.id.title;
                                                                                                }
                                                                                                } else {
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                mediaPendingId = R.id.progress;
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                mediaPendingId = R.id.icon_layout;
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                mediaPendingId = R.id.failed_group;
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                missingBackupId = mediaPendingId;
                                                                                                }
                                                                                                } else {
                                                                                                // Reached when the media card lacks
                                                                                                // connection_device_message.
                                                                                                missingBackupId = R.id.connection_device_message;
                                                                                                }
                                                                                                } else {
                                                                                                // Example: when the media card lacks its charging
                                                                                                // view, backupFallbackId still holds R.id.charging
                                                                                                // from the file-card pass, so that id is reported.
                                                                                                missingBackupId = backupFallbackId;
                                                                                                }
                                                                                                }
                                                                                                // Media-card throw: the id in missingBackupId is
                                                                                                // resolved through mediaBackupView's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(mediaBackupView.getResources().getResourceName(missingBackupId)));
                                                                                                }
                                                                                            }
                                                                                            // Reached when list or media_backup_layout is absent
                                                                                            // under the root. missingRootId names whichever was
                                                                                            // looked up last.
                                                                                            break missingRootView;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Exit for rule_layout, settings_divider,
                                                                        // settings_layout, status and wifi failures in the
                                                                        // file card. fileRuleId holds the id set before the
                                                                        // failing lookup.
                                                                        missingBackupId = fileRuleId;
                                                                        break missingFileView;
                                                                    }
                                                                }
                                                                // Exit for icon_layout and progress failures.
                                                                // fileGroupId was set just before each lookup and is
                                                                // copied after the label block.
                                                                break missingFileGroupView;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Exit for failed_count, failed_layout, icon and
                                                // title failures; fileItemId holds the id of the
                                                // lookup that failed.
                                                missingBackupId = fileItemId;
                                                break missingFileView;
                                            }
                                            // Reached when the file card lacks error_message.
                                            backupFallbackId = R.id.error_message;
                                            missingBackupId = backupFallbackId;
                                            break missingFileView;
                                        }
                                        // Reached when the file card lacks error_mask; it
                                        // continues to the shared copy of fileGroupId below.
                                        fileGroupId = R.id.error_mask;
                                    } else {
                                        // Reached when the file card lacks default_icon.
                                        fileGroupId = R.id.default_icon;
                                    }
                                }
                                // Shared landing point of the missingFileGroupView label.
                                // Whichever check broke out left its id in fileGroupId.
                                missingBackupId = fileGroupId;
                            } else {
                                // Reached when the file card lacks connection_device_message.
                                missingBackupId = R.id.connection_device_message;
                            }
                        } else {
                            // Reached when the file card lacks charging; backupFallbackId holds
                            // R.id.charging here.
                            missingBackupId = backupFallbackId;
                        }
                    }
                }
                // File-card throw: the id in missingBackupId is resolved through fileBackupView's
                // resources. Example: a missing arrow reports R.id.arrow, its first value.
                throw new NullPointerException("Missing required view with ID: ".concat(fileBackupView.getResources().getResourceName(missingBackupId)));
            }
        }
        // Final throw for top-level children. It resolves missingRootId through the root's
        // resources, for example R.id.file_backup_layout when that card is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingRootId)));
    }
}
