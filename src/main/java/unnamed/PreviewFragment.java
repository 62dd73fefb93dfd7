package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;

/**
 * One page of the EzSync full screen pager (the EzSync counterpart of FullScreenPageFragment). The
 * host activity owns the system UI state, the bars and the pager; the page shows the file at its
 * POSITION argument and shares the activity's view model (FilePreviewViewModel).
 */
public abstract class PreviewFragment extends ActivityHost {
    public EzSyncFullScreenActivity activity;
    public EzSyncFile file;
    /**
     * -1 means no usable POSITION argument; file then stays null.
     */
    public int position = -1;
    /**
     * Set when the page's layout was switched for a rotation.
     */
    public boolean configChanged;

    public final FilePreviewViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(FilePreviewViewModel.class);
    }

    /** Shows the file's new name (after a rename). */
    public abstract void setFileName(String name);

    public final void updateName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        setFileName(name);
    }

    /** Subclass hook: the activity hid the bars; the default does nothing. */
    public void onEnterFullScreen() {
    }

    /** Subclass hook: the bars are shown again; the default does nothing. */
    public void onControlsShown() {
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must be an EzSyncFullScreenActivity; any other host fails with
        // ClassCastException.
        this.activity = (EzSyncFullScreenActivity) context;
        Bundle arguments = getArguments();
        this.position = arguments != null ? arguments.getInt("POSITION", -1) : -1;
        if (this.position >= 0) {
            this.file = EzSyncViewModel.getFileAt(this.position);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /** A tap on the page: shows the bars when they are hidden, else hides them. */
    public final void toggleFullScreen() {
        EzSyncFullScreenActivity screen = this.activity;
        if (screen == null) {
            return;
        }
        if (!screen.systemBarsHidden) {
            screen.enterFullScreen();
            return;
        }
        screen.systemBarsHidden = false;
        FullScreenBinding binding = screen.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.topBar.setVisibility(View.VISIBLE);
        binding.topBar.animate().alpha(1.0F).setDuration(200L).setListener(null);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.bottomBar.animate().alpha(1.0F).setDuration(200L).setListener(null);
        new WindowInsetsControllerCompat(screen.getWindow(), screen.getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
        PreviewFragment current = screen.getCurrentFragment();
        if (current != null) {
            current.onControlsShown();
        }
    }
}
