/*
 * Shows a full-screen preview of a file with its thumbnail, name and size, and handles its clicks.
 * Two constraint sets, one per orientation, are built lazily. The matching set is applied with an
 * animated transition when the view is created and again on each configuration change. The "open
 * with" button hands off to the host activity, and any other click toggles full screen.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import kotlin.Lazy;

public final class FullScreenFileFragment extends PreviewFragment implements View.OnClickListener {
    public ShareFolderFileBinding binding;

    /**
     * Each supplier is only run on the first getValue(), so a constraint set is built the first
     * time its orientation is applied. The int argument selects which set the supplier builds.
     */
    public final Lazy portraitConstraints = Lazies.of(new ConstraintSetSupplier(this, 0));
    public final Lazy landscapeConstraints = Lazies.of(new ConstraintSetSupplier(this, 1));

    public final void applyLayoutForOrientation(int orientation) {
        // The transition has to start before applyTo() so that the constraint change is animated
        // rather than snapped into place.
        TransitionManager.beginDelayedTransition(binding.rootView, null);
        // 2 is the landscape orientation
        if (orientation == 2) {
            ((ConstraintSet) this.landscapeConstraints.getValue()).applyTo(binding.rootView);
        } else {
            ((ConstraintSet) this.portraitConstraints.getValue()).applyTo(binding.rootView);
        }
    }

    @Override
    public void setFileName(String name) {
        binding.name.setText(name);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ShareFolderFileBinding newBinding = ShareFolderFileBinding.bind(layoutInflater.inflate(R.layout.fragment_fullscreen_unknown, viewGroup, false));
        // The binding must be stored before applyLayoutForOrientation() runs, because that method
        // reads binding.rootView.
        this.binding = newBinding;
        ConstraintLayout constraintLayout = newBinding.rootView;
        WindowInsetsHelper.setInsetsListener(constraintLayout, InsetsListener.create(constraintLayout, "getRoot(...)", 5));
        // The current orientation is applied here because onConfigurationChanged only fires on
        // later changes.
        applyLayoutForOrientation(getResources().getConfiguration().orientation);
        EzSyncFile ezSyncFile = file;
        // With no file, the thumbnail, name and size views keep their values from the layout.
        if (ezSyncFile != null) {
            Context context = getContext();
            // The size text falls back to an empty string when there is no context or
            // getSizeMessage() returns null.
            String sizeMessage = context != null ? ezSyncFile.getSizeMessage(context) : "";
            if (sizeMessage == null) {
                sizeMessage = "";
            }
            int thumbnail = ezSyncFile.getThumbnail();
            binding.thumbnail.setImageResource(thumbnail);
            binding.name.setText(ezSyncFile.getName());
            binding.size.setText(sizeMessage);
        }
        binding.openWith.setOnClickListener(this);
        binding.rootView.setOnClickListener(this);
        // Tying the observer to the view lifecycle owner stops updates once this view is
        // destroyed.
        getViewModel().previewState.observe(getViewLifecycleOwner(), new ObserverAdapter(6, new LibraryMapper(18, this)));
        ConstraintLayout constraintLayout2 = binding.rootView;
        return constraintLayout2;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so it falls through to toggleFullScreen().
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.open_with) {
            EzSyncFullScreenActivity ezSyncFullScreenActivity = activity;
            // With no activity attached, an "open with" click does nothing.
            if (ezSyncFullScreenActivity != null) {
                ezSyncFullScreenActivity.openWithExternalApp();
                return;
            }
            return;
        }
        toggleFullScreen();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applyLayoutForOrientation(configuration.orientation);
    }
}
