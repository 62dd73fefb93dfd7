package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

/**
 * One page of the share-folder full-screen pager. The host activity owns the system UI state, the
 * bars and the pager.
 */
public class FullScreenPageFragment extends BaseFragment2 {
    public ShareFolderFullScreenActivity activity;
    public ShareFolderFile file;
    /**
     * -1 means no usable POSITION argument; file then stays null.
     */
    public int position = -1;
    public ShareFolderViewModel3 viewModel;

    public final ShareFolderViewModel3 getViewModel() {
        ShareFolderViewModel3 model = this.viewModel;
        if (model != null) {
            return model;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * False while the fragment is detached.
     */
    public final boolean isFullScreenMode() {
        ShareFolderFullScreenActivity screen = this.activity;
        boolean fullScreen;
        if (screen != null && screen.systemUiHidden) {
            fullScreen = true;
        } else {
            fullScreen = false;
        }

        return fullScreen;
    }

    /**
     * Subclass hooks; the defaults do nothing.
     */
    public void onControlsShown() {
    }

    public void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    /**
     * Does nothing while detached, and throws if the activity's binding is not yet set.
     */
    public final void setPagingEnabled(boolean enabled) {
        ShareFolderFullScreenActivity screen = this.activity;
        if (screen != null) {
            FullScreenBinding binding = screen.binding2;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ViewPager2) binding.viewPager).setUserInputEnabled(enabled);
        }
    }

    /**
     * Returns null if either check fails or no activity is attached.
     */
    public final SnackbarWrapper showMessage(String message) {
        if (this.L() && this.O()) {
            ShareFolderFullScreenActivity screen = this.activity;
            if (screen != null) {
                return NotificationHelper.showSnackbar(screen, message);
            }
        }

        return null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must be a ShareFolderFullScreenActivity; any other host fails with
        // ClassCastException.
        this.activity = (ShareFolderFullScreenActivity) context;
        ListenerRegistry store = this.k();
        ViewModelOwner factory = this.h();
        Initializer provider = DatabaseFactory.createProvider(factory, "factory", store, factory, this.i());
        ModelClass modelClass = ClassRefs.kotlinClass(ShareFolderViewModel3.class);
        String className = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they cannot form the default key.
        if (className != null) {
            // Uses the ViewModelProvider default key, so the same store and key give back the same
            // instance.
            this.viewModel = (ShareFolderViewModel3) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            BaseBundle arguments = this.a0;
            int index;
            if (arguments != null) {
                index = arguments.getInt("POSITION", -1);
            } else {
                index = -1;
            }

            this.position = index;
            // A negative index skips the file lookup.
            if (index >= 0) {
                // Only confirms the view model is set; getFileAt is static.
                this.getViewModel();
                this.file = ShareFolderViewModel3.getFileAt(this.position);
            }

        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    public final void toggleFullScreen() {
        ShareFolderFullScreenActivity screen = this.activity;
        if (screen != null) {
            // When the UI is hidden, the bars are shown again; otherwise the activity hides the
            // system UI.
            if (screen.systemUiHidden) {
                screen.systemUiHidden = false;
                FullScreenBinding binding = screen.binding2;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding.titleBar).setVisibility(0);
                FullScreenBinding binding1 = screen.binding2;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding1.titleBar).animate().alpha(1.0F).setDuration(200L).setListener(null);
                FullScreenBinding binding2 = screen.binding2;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding2.bottomBar).setVisibility(0);
                FullScreenBinding binding3 = screen.binding2;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding3.bottomBar).animate().alpha(1.0F).setDuration(200L).setListener(null);
                Window window = screen.getWindow();
                View decorView = screen.getWindow().getDecorView();
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(decorView);
                // Picks the insets controller by API level: 35 and up, 30 to 34, or older.
                int sdkInt = Build.VERSION.SDK_INT;
                (sdkInt >= 35 ? new InsetsControllerApi35(window, dispatcher) : sdkInt >= 30 ? new InsetsControllerApi30(window, dispatcher) : new InsetsControllerLegacy(window, dispatcher)).show(519);
                // Notifies the page currently shown, which need not be this fragment.
                FullScreenPageFragment current = screen.getCurrentFragment();
                if (current != null) {
                    current.onControlsShown();
                }
            } else {
                screen.hideSystemUi();
            }
        }
    }
}
