/*
 * Holds one target object and one boolean, and the constructor used decides which methods make
 * sense. Camera checks read a CameraAvailability built from package features, menu callbacks drive
 * a ToolbarMenuHost, and sort and retry callbacks act on an activity. Insets go to a
 * BottomSheetBehavior, text direction reads a SingletonHub, and recycle posts to a main-thread
 * Handler. Each method casts target to the type it expects, so calling a method on an instance
 * whose target is of another type fails with ClassCastException at the cast. The meaning of flag
 * also depends on the method: a re-entry marker in onMenuClosed and recycle, a mode switch
 * elsewhere.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraValidator implements InsetsApplyListener, RetryCallback, SortModeCallback, MenuCallback
{
    // The object this instance works on; its type depends on the constructor used
    public final Object target;
    /**
     * Set by the constructor and read differently per method: virtual-device skip for the camera
     * checks, order versus type in setSortMode, retry versus dismiss in onRetry, gesture-inset
     * recording in applyInsets, fallback answer in resolveTextDirection, and an in-progress marker
     * in onMenuClosed and recycle.
     */
    public boolean flag;

    /**
     * Leaves flag false; the SingletonHub constructor delegates here before setting flag.
     */
    public CameraValidator( final Object target )
    {
        this.target = target;
    }

    /**
     * setSortMode and onRetry cast this activity to ShareFolderPickerActivity and
     * ServerManagerActivity respectively, so the instance must be built with the one its method
     * needs.
     */
    public CameraValidator( final boolean flag, final AppCompatActivity activity )
    {
        this.flag = flag;
        this.target = activity;
    }

    public CameraValidator()
    {
        // The Handler is bound to the main looper, so the messages recycle posts are handled on
        // the main thread whatever thread calls recycle.
        this.target = new Handler( Looper.getMainLooper(), new MainHandlerCallback( 1 ) );
    }

    public CameraValidator( final Executor executor, final CameraCharacteristics characteristics )
    {
        final QuirkList quirks = PluginInitializer.instance;
        if( PluginInitializer.instance.get( LowMemoryQuirk.class ) != null )
        {
            new SerialExecutor( executor );
        }
        this.target = quirks;
        // flag becomes true when the shared PluginInitializer.instance quirk list, now the target,
        // contains IncorrectJpegMetadataQuirk.
        this.flag = ( (QuirkList) this.target ).contains( IncorrectJpegMetadataQuirk.class );
    }

    public CameraValidator( final Context context, final CameraSelector cameraSelector )
    {
        Intrinsics.f( context, "context" );
        // getDeviceId exists only from API 34, so the version check has to come first; a nonzero
        // id (0 is Context.DEVICE_ID_DEFAULT) marks a virtual device, and validateCameras and
        // canSelectLens then skip their checks.
        this.flag = Build.VERSION.SDK_INT >= 34 && context.getDeviceId() != 0;
        final PackageManager packageManager = context.getPackageManager();
        // A null selector, or a null value from b(), leaves both directions open; otherwise 1
        // keeps only the back lens and 0 only the front, matching
        // CameraCharacteristics.LENS_FACING_BACK and LENS_FACING_FRONT.
        final Integer lensFacing = cameraSelector != null ? cameraSelector.b() : null;
        final boolean hasBackCamera = packageManager.hasSystemFeature("android.hardware.camera");
        final boolean hasFrontCamera = packageManager.hasSystemFeature("android.hardware.camera.front");
        // Example: both features present and a value of 0 give the arguments (false, true), so
        // only the front lens is checked later.
        this.target = new CameraAvailability(
                hasBackCamera && (lensFacing == null || lensFacing.intValue() == 1)
                ,hasFrontCamera && (lensFacing == null || lensFacing.intValue() == 0)
        );
    }

    public CameraValidator( final SingletonHub hub, final boolean flag )
    {
        // this(hub) stores the hub as target; flag then becomes resolveTextDirection's answer when
        // no strong character decides or the hub is null.
        this( hub );
        this.flag = flag;
    }

    public CameraValidator( final BottomSheetBehavior behavior, final boolean flag )
    {
        // flag makes applyInsets record the bottom gesture inset and call X() even when bottom
        // padding is not taken from insets.
        this.target = behavior;
        this.flag = flag;
    }

    /**
     * Forwards to the matching constructor.
     */
    public static CameraValidator create(Context context, CameraSelector cameraSelector) {
        Intrinsics.f(context, "context");
        return new CameraValidator(context, cameraSelector);
    }

    /**
     * The set is copied into a new LinkedHashSet before the c call, so the caller's set is not
     * passed in; only IllegalArgumentException counts as not valid, and any other exception
     * propagates.
     */
    public static boolean isSelectorValid(Set set, CameraSelector cameraSelector) {
        try {
            cameraSelector.c(new LinkedHashSet<>((Collection) set));
            return true;
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    @Override
    public final void setSortMode( final int sortMode )
    {
        final ShareFolderPickerActivity activity = (ShareFolderPickerActivity) this.target;
        final boolean sortOrder = flag;
        final SettingsFactory settingsFactory = SettingsHolder.factory;
        // flag, fixed at construction, chooses which setting the same int updates: true writes the
        // sort order, false the sort type.
        if( sortOrder )
        {
            final Context applicationContext = activity.getApplicationContext();
            Intrinsics.e( applicationContext, "getApplicationContext(...)" );
            settingsFactory.getSettings( applicationContext ).setSortOrder( sortMode );
        }
        else {
            final Context applicationContext = activity.getApplicationContext();
            Intrinsics.e( applicationContext, "getApplicationContext(...)" );
            settingsFactory.getSettings( applicationContext ).setSortType( sortMode );
        }

        // The list is refreshed only if the fragment exists; otherwise only the setting is saved.
        final ShareFolderPickerFragment folderFragment = activity.folderFragment;
        if( folderFragment != null )
            folderFragment.refreshList();
    }

    @Override
    public final void onMenuClosed( final ActionMenuView2 menu, final boolean allMenusAreClosing )
    {
        final ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        // flag is true only while this method runs, so any call that re-enters during the closing
        // steps below returns at once instead of closing a second time.
        if( flag )
        {
            return;
        }
        flag = true;
        // The menu view and its presenter may be absent, so each is checked before use, and the
        // popup is dismissed only when it exists and is showing.
        final ActionMenuView menuView = host.decorToolbar.a.V;
        if( menuView != null )
        {
            final ActionMenuPresenter presenter = menuView.r0;
            if( presenter != null )
            {
                presenter.f();
                final ActionButtonPopup popup = presenter.p0;
                if( popup != null && popup.isShowing() ) {
                    popup.popup.dismiss();
                }
            }
        }

        // The window callback is told after the presenter is handled, with the same id 108 that
        // onMenuOpened passes.
        host.windowCallback.onPanelClosed( 108, menu );

        // Reset so that the next close is handled in full.
        flag = false;
    }

    public final boolean getFlag()
    {
        return this.flag;
    }

    @Override
    public final void onRetry()
    {
        final ServerManagerActivity activity = (ServerManagerActivity) this.target;
        // flag true re-checks the connection with a callback bound to this activity; flag false
        // only closes the loading dialog.
        if( flag )
        {
            ConnectionManager.getInstance().checkConnection( activity.getApplicationContext(), new ConnectionCheckCallback( activity ) );
            return;
        }
        int defaultState = ServerManagerActivity.defaultState;
        activity.dismissLoadingDialog();
    }

    // Returns true when dropping the removed cameras makes an available default lens unselectable
    public final boolean canSelectLens(LinkedHashSet linkedHashSet, Set set) {
        CameraAvailability cameraAvailability = (CameraAvailability) this.target;
        // A virtual device gets no check, so nothing is reported as lost.
        if (this.flag) {
            return false;
        }
        boolean backAvailable = cameraAvailability.backAvailable;
        boolean frontAvailable = cameraAvailability.frontAvailable;
        // With neither lens expected, no default lens can become unselectable.
        if (!backAvailable && !frontAvailable) {
            return false;
        }
        CameraSelector cameraSelector = CameraSelector.c;
        Intrinsics.e(cameraSelector, "DEFAULT_BACK_CAMERA");
        // Validity before removal is measured against the full camera set.
        boolean isSelectorValid = isSelectorValid(linkedHashSet, cameraSelector);
        CameraSelector cameraSelector2 = CameraSelector.b;
        Intrinsics.e(cameraSelector2, "DEFAULT_FRONT_CAMERA");
        boolean isSelectorValid2 = isSelectorValid(linkedHashSet, cameraSelector2);
        Iterable iterable = (Iterable) set;
        // Ids of the removed entries; cameras in linkedHashSet are matched against them through
        // getCameraInfo().getCameraId().
        ArrayList collection = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (CameraEntry cameraEntry : (Iterable<CameraEntry>) iterable) {
            collection.add(cameraEntry.getId());
        }
        Set removedIds = CollectionFilter.toSet(collection);
        ArrayList arrayList = new ArrayList<>();
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!removedIds.contains(((CameraInstance) next).getCameraInfo().getCameraId())) {
                arrayList.add(next);
            }
        }
        // remaining is the full set minus every camera whose id is in removedIds.
        Set remaining = CollectionFilter.toSet(arrayList);
        CameraSelector cameraSelector3 = CameraSelector.c;
        Intrinsics.e(cameraSelector3, "DEFAULT_BACK_CAMERA");
        boolean isSelectorValid3 = isSelectorValid(remaining, cameraSelector3);
        CameraSelector cameraSelector4 = CameraSelector.b;
        Intrinsics.e(cameraSelector4, "DEFAULT_FRONT_CAMERA");
        boolean isSelectorValid4 = isSelectorValid(remaining, cameraSelector4);
        // Example: back available, back selector valid before and invalid after, so the first
        // group is false and the method returns true; a selector that was already invalid before
        // the removal never counts.
        if ((!cameraAvailability.backAvailable || !isSelectorValid || isSelectorValid3) && (!frontAvailable || !isSelectorValid2 || isSelectorValid4)) {
            return false;
        }
        return true;
    }

    // The first strong directional character decides: 0 = RTL, 1 = LTR, 2 = not decided yet
    public final boolean resolveTextDirection( final int count, final CharSequence text )
    {
        // Rejects a null text and any count outside 0..text.length(); only the first count
        // characters, from index 0, are scanned.
        if( text == null || count < 0 || text.length() - count < 0 )
            throw new IllegalArgumentException();
        final SingletonHub hub = (SingletonHub) this.target;
        // With no hub, the flag default is returned without scanning.
        if( hub == null )
            return getFlag();

        int state = 2;
        // The loop ends at the first strong character because state leaves 2; weak and neutral
        // characters keep it at 2.
        for( int index = 0; index < count && state == 2; ++index ) {
            final byte directionality = Character.getDirectionality( text.charAt( index ) );
            CameraValidator defaultHeuristic = TextDirectionDefaults.defaultHeuristic;
            switch( directionality )
            {
                // Character.getDirectionality codes: 0 left-to-right, 1 and 2 right-to-left (plain
                // and Arabic letter), 14 and 15 LTR embedding and override, 16 and 17 RTL
                // embedding and override.
                case 0:
                    state = 1;
                    break;
                case 1:
                case 2:
                    state = 0;
                    break;
                case 14:
                case 15:
                    state = 1;
                    break;
                case 16:
                case 17:
                    state = 0;
                    break;
                default:
                    state = 2;
                    break;
            }
        }

        // Example: "12 abc" with count 6, where digits and the space keep state at 2 and 'a' sets
        // 1, so the result is false; count 0 leaves state at 2 and returns flag.
        if( state != 0 ) {
            if( state != 1 ) {
                return getFlag();
            }
            return false;
        }
        return true;
    }

    public final synchronized void recycle( final ObjectPool2 resource, final boolean forceNextFrame )
    {
        // synchronized admits one thread at a time, but the same thread can re-enter from inside
        // resource.recycle(); flag is true then, so that nested call is posted as message 1 to the
        // main handler instead of recycling recursively, and forceNextFrame posts every time.
        if( this.flag || forceNextFrame )
        {
            ( (Handler) this.target ).obtainMessage( 1, resource ).sendToTarget();
        }
        else
        {
            this.flag = true;
            resource.recycle();
            this.flag = false;
        }
    }

    public final void validateCameras(CameraRepositoryState repositoryState ) throws CameraValidator$CameraIdListIncorrectException {
        final CameraAvailability availability = (CameraAvailability) this.target;
        Intrinsics.f(repositoryState, "cameraRepository");
        // Virtual-device contexts skip validation entirely and only log the camera count.
        if (flag) {
            LogLevelChecker.debug(
                    "CameraValidator",
                    "Virtual device with " + repositoryState.getCameras().size() + " cameras. Skipping validation.");
            return;
        }
        LogLevelChecker.debug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE);
        RuntimeException runtimeException;
        // Only lenses marked available by the package features and the selector are checked; an
        // unavailable lens is never an error.
        if (availability.backAvailable) {
            try {
                Intrinsics.c(CameraSelector.c.c(repositoryState.getCameras()));
                runtimeException = null;
            } catch (RuntimeException e) {
                runtimeException = e;
                LogLevelChecker.warn("CameraValidator", "Camera LENS_FACING_BACK verification failed", e);
            }
        } else {
            runtimeException = null;
        }
        if (availability.frontAvailable) {
            try {
                Intrinsics.c(CameraSelector.b.c(repositoryState.getCameras()));
            } catch (RuntimeException e2) {
                LogLevelChecker.warn("CameraValidator", "Camera LENS_FACING_FRONT verification failed", e2);
                // Both failures are logged, but the back failure, if there is one, is kept as the
                // cause because it was recorded first.
                if (runtimeException == null) {
                    runtimeException = e2;
                }
            }
        }
        if (runtimeException != null) {
            // Thrown only after both checks, so the log shows every failing lens; it carries the
            // camera count and the first failure.
            throw new CameraValidator$CameraIdListIncorrectException(repositoryState.getCameras().size(), runtimeException);
        }
    }

    @Override
    public final WindowInsetsCompat applyInsets( final View view, final WindowInsetsCompat insetsCompat, final InsetsPadding padding )
    {
        final WindowInsetsImpl impl = insetsCompat.a;
        // Two type masks, 519 and 32: insets supplies the top, left and right values,
        // gestureInsets only the bottom.
        final Insets2 insets = impl.getInsets( 519 );
        final Insets2 gestureInsets = impl.getInsets( 32 );

        final BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
        final boolean paddingBottomSystemWindowInsets = behavior.k0;

        behavior.s0 = insets.top;

        final boolean isRtl = view.getLayoutDirection() == 1;
        // Padding starts from the view's current values, so sides whose option is off keep their
        // padding.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if( paddingBottomSystemWindowInsets ) {
            behavior.r0 = insetsCompat.a();
            // Bottom padding is the value from insetsCompat.a() plus the saved bottom padding,
            // e.g. 48 + 16 = 64.
            paddingBottom = behavior.r0 + padding.bottom;
        }

        if( behavior.l0 ) {
            // Start and end swap for layout direction 1 (RTL): with RTL, start 16, end 8 and a
            // left inset of 24, the left padding is 8 + 24 = 32.
            paddingLeft = ( isRtl ? padding.end : padding.start ) + insets.left;
        }

        if( behavior.m0 ) {
            paddingRight = ( isRtl ? padding.start : padding.end ) + insets.right;
        }

        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // A margin is written only when it differs, and setLayoutParams runs at most once, so
        // unchanged insets do not request a new layout.
        boolean changed = false;
        if( behavior.o0 ) {
            if( layoutParams.leftMargin != insets.left ) {
                layoutParams.leftMargin = insets.left;
                changed = true;
            }
        }

        if( behavior.p0 ) {
            if( layoutParams.rightMargin != insets.right ) {
                layoutParams.rightMargin = insets.right;
                changed = true;
            }
        }

        if( behavior.q0 ) {
            if( layoutParams.topMargin != insets.top ) {
                layoutParams.topMargin = insets.top;
                changed = true;
            }
        }

        if( changed ) {
            view.setLayoutParams( layoutParams );
        }

        // Top padding is never changed here.
        view.setPadding( paddingLeft ,view.getPaddingTop() ,paddingRight, paddingBottom );
        if( this.flag ) {
            behavior.i0 = gestureInsets.bottom;
        }

        // X() runs only when bottom padding came from the insets or the gesture inset was
        // recorded.
        if( paddingBottomSystemWindowInsets || this.flag ) {
            behavior.X();
        }

        // The insets are returned unchanged for further dispatch.
        return insetsCompat;
    }

    @Override
    public final boolean onMenuOpened( final ActionMenuView2 menu )
    {
        final ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        // The window callback's return value is ignored; 108 is the same id onPanelClosed receives
        // in onMenuClosed.
        host.windowCallback.onMenuOpened( 108, menu );
        return true;
    }
}
