/*
 * Page fragment hosted by ShareFolderFullScreenActivity. It reads its page index from its
 * arguments, looks up that page's file through the view model, and drives the host's full-screen
 * state. onAttach must run first, because it stores the host, creates the view model and resolves
 * the file. Methods that read the host return false, null or nothing while it is unset, but they
 * throw if the host's view binding is not built yet. toggleFullScreen shows the bars itself and
 * hands hiding to the host; subclasses react through the empty hook methods.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

public class FullScreenPageFragment extends BaseFragment {
    /**
     * Set in onAttach by casting the context, so attaching to any other activity type throws
     * ClassCastException.
     */
    public ShareFolderFullScreenActivity fullScreenActivity;
    public ShareFolderFile file;
    /**
     * Page index from the POSITION argument; -1 means none was given, and then file stays null.
     */
    public int position = -1;
    public ShareFolderFullScreenViewModel viewModel;

    /**
     * Before onAttach creates the view model, this throws an uninitialized-property exception
     * naming mViewModel; the throw null after it is never reached.
     */
    public final ShareFolderFullScreenViewModel getViewModel() {
        ShareFolderFullScreenViewModel model = this.viewModel;
        if (model != null) {
            return model;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * True only when a host is attached and has its system UI hidden; a detached fragment reports
     * false.
     */
    public final boolean isFullScreenMode() {
        ShareFolderFullScreenActivity screen = this.fullScreenActivity;
        boolean fullScreen;
        if (screen != null && screen.systemUiHidden) {
            fullScreen = true;
        } else {
            fullScreen = false;
        }

        return fullScreen;
    }

    /**
     * Subclass hooks; the defaults do nothing. onFullScreenChanged: the bars were hidden or shown.
     */
    public void onFullScreenChanged() {
    }

    /**
     * The default ignores the name but still rejects a null argument through the Kotlin parameter
     * check.
     */
    public void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    /**
     * Turns user swiping on the host's view pager on or off; no-op without a host.
     */
    public final void setPagingEnabled(boolean enabled) {
        ShareFolderFullScreenActivity screen = this.fullScreenActivity;
        if (screen != null) {
            FullScreenBinding binding = screen.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.viewPager.setUserInputEnabled(enabled);
        }
    }

    /**
     * Shows a snackbar on the host only while the fragment is both added and visible; in every
     * other case it returns null, so callers must allow for null.
     */
    public final Snackbar showMessage(String message) {
        if (this.isAdded() && this.isVisible()) {
            ShareFolderFullScreenActivity screen = this.fullScreenActivity;
            if (screen != null) {
                return FileUtils.Companion.showSnackbar(screen, message);
            }
        }

        return null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.fullScreenActivity = (ShareFolderFullScreenActivity) context;
        {
            // The ViewModelProvider is built on this fragment, so the view model belongs to this
            // fragment's store.
            this.viewModel = new ViewModelProvider(this).get(ShareFolderFullScreenViewModel.class);
            BaseBundle arguments = this.getArguments();
            int index;
            if (arguments != null) {
                // Missing arguments and a missing POSITION key both give -1.
                index = arguments.getInt("POSITION", -1);
            } else {
                index = -1;
            }

            this.position = index;
            if (index >= 0) {
                // This call only checks that the view model exists; the lookup goes through the
                // static getFileAt, so POSITION 3 gives the file at index 3.
                this.getViewModel();
                this.file = ShareFolderFullScreenViewModel.getFileAt(this.position);
            }

        }
    }

    /**
     * Flips the host between full-screen and normal mode; does nothing without a host.
     */
    public final void toggleFullScreen() {
        ShareFolderFullScreenActivity screen = this.fullScreenActivity;
        if (screen != null) {
            if (screen.systemUiHidden) {
                // The flag is cleared first so isFullScreenMode already reports false when the
                // hook runs at the end.
                screen.systemUiHidden = false;
                FullScreenBinding binding = screen.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 0 is View.VISIBLE. Each bar is made visible and then faded to full opacity over
                // 200 ms, and setListener(null) drops any listener left on the animator.
                binding.topBar.setVisibility(0);
                FullScreenBinding binding1 = screen.viewBinding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding1.topBar.animate().alpha(1.0F).setDuration(200L).setListener(null);
                FullScreenBinding binding2 = screen.viewBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding2.bottomBar.setVisibility(0);
                FullScreenBinding binding3 = screen.viewBinding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding3.bottomBar.animate().alpha(1.0F).setDuration(200L).setListener(null);
                Window window = screen.getWindow();
                View decorView = screen.getWindow().getDecorView();
                // WindowCompat picks the insets controller by API level.
                WindowCompat.getInsetsController(window, decorView).show(WindowInsetsCompat.Type.systemBars());
                // Only the fragment the host reports as current gets the hook, and that may be a
                // different page from this one.
                FullScreenPageFragment current = screen.getCurrentFragment();
                if (current != null) {
                    current.onFullScreenChanged();
                }
            } else {
                // Hiding goes through the host's own hideSystemUi instead of being done here.
                screen.hideSystemUi();
            }
        }
    }
}
