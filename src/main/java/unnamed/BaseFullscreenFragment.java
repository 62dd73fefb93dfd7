/*
 * Base for pages shown inside the local-file fullscreen activity's view pager. On attach it stores
 * the host activity, creates a view model scoped to this fragment and looks up the file for the
 * "POSITION" argument. Subclasses then call the paging and toolbar helpers, which act on the
 * host's binding only while a host has been stored and otherwise do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;

public abstract class BaseFullscreenFragment extends BaseFragment {
    public LocalFileViewModel viewModel;
    /**
     * Stays null when there are no arguments or when "POSITION" is missing or negative.
     */
    public LocalFile localFile;

    /**
     * Null until onAttach runs, so each helper below checks it first.
     */
    public LocalFileFullscreenActivity fullscreenActivity;

    /**
     * Turns the user's swiping of the host's view pager on or off.
     */
    public final void setPagingEnabled(boolean enable) {
        if (fullscreenActivity != null) {
            fullscreenActivity.mBinding.viewPager.setUserInputEnabled(enable);
        }
    }

    public final void toggleToolbar() {
        if (fullscreenActivity != null) {
            if (fullscreenActivity.mBinding.toolbar.getVisibility() == View.VISIBLE) {
                fullscreenActivity.hideControls();
            } else {
                // Showing: the toolbar and the container are made visible and fade to full opacity
                // over 200 ms.
                fullscreenActivity.mBinding.toolbar.setVisibility(View.VISIBLE);
                fullscreenActivity.mBinding.toolbar.animate().alpha(1f)
                        .setDuration(200L)
                        .setListener(null);

                fullscreenActivity.mBinding.container.setVisibility(View.VISIBLE);
                fullscreenActivity.mBinding.container.animate().alpha(1f)
                        .setDuration(200L)
                        .setListener(null);

                // show the system bars again through the controller matching the platform version
                Window window = fullscreenActivity.getWindow();
                // 519 is WindowInsetsCompat.Type.systemBars().
                WindowCompat.getInsetsController(window, window.getDecorView()).show(519);
            }
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void setTransitionName(String name) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other context.
        fullscreenActivity = (LocalFileFullscreenActivity) context;

        viewModel = new ViewModelProvider(this).get(LocalFileViewModel.class);

        BaseBundle args = getArguments();
        if (args != null) {
            // A default of -1 makes a missing key skip the lookup, the same as a negative
            // position.
            int position = args.getInt("POSITION", -1);
            if (position >= 0) {
                localFile = LocalFileViewModel.getLocalFileAt(position);
            }
        }
    }
}
