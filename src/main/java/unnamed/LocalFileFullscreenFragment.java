/*
 * Shows one local file full screen as a thumbnail, its name and a size text, with an open-with
 * button. onCreateView inflates the layout, keeps its binding, installs an insets listener on the
 * root, lays the views out for the current orientation and fills them from the inherited
 * localFile. onConfigurationChanged lays the views out again for the new orientation. A click on
 * open_with asks the inherited fullscreenActivity to open the file, and any other click handled
 * here toggles the toolbar; every method that touches the views needs onCreateView to have run
 * first.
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
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import kotlin.Lazy;


public final class LocalFileFullscreenFragment extends BaseFullscreenFragment implements View.OnClickListener {
    /**
     * Set once in onCreateView; each later access checks it and fails rather than touching views
     * that do not exist yet.
     */
    public ShareFolderFileBinding binding;
    /**
     * Each constraint set is built on its first getValue and then reused; applyConstraints reads
     * landscapeConstraints only for orientation 2 and portraitConstraints otherwise.
     */
    public final Lazy portraitConstraints = Lazies.lazy(new FullscreenConstraintSetProvider(this, 0));
    public final Lazy landscapeConstraints = Lazies.lazy(new FullscreenConstraintSetProvider(this, 1));

    @Override
    public final void setTransitionName(String name) {
        // Puts the given text into the name label; if called before onCreateView, it fails on the
        // binding check.
        Intrinsics.checkNotNullParameter(name, "name");
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shareFolderFileBinding.name.setText(name);
    }

    /**
     * 2 is Configuration.ORIENTATION_LANDSCAPE; every other value, including 0 for undefined and 1
     * for portrait, gets the portrait set.
     */
    public final void applyConstraints(int i) {
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This must come before applyTo, because the transition records the current layout and
        // animates to the constraints applied next; a null transition means the library's default
        // one.
        TransitionManager.beginDelayedTransition(shareFolderFileBinding.rootView, null);
        if (i == 2) {
            ConstraintSet value = (ConstraintSet) this.landscapeConstraints.getValue();
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            value.applyTo(shareFolderFileBinding2.rootView);
            return;
        }
        ConstraintSet value = (ConstraintSet) this.portraitConstraints.getValue();
        ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
        if (shareFolderFileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        value.applyTo(shareFolderFileBinding2.rootView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout inflate = (this.binding = ShareFolderFileBinding.bind(inflater.inflate(R.layout.fragment_fullscreen_unknown, viewGroup, false))).rootView;
        InsetsHandler insetsListener = InsetsHelper.forRoot(inflate, "getRoot(...)", 5);
        ViewCompatHelper.setOnApplyWindowInsetsListener(inflate, insetsListener);
        // Sets the starting layout; later orientation changes are handled by
        // onConfigurationChanged.
        applyConstraints(getResources().getConfiguration().orientation);
        // Without a localFile the views keep their layout defaults, but both click listeners are
        // still installed below.
        LocalFile localFile = this.localFile;
        if (localFile != null) {
            Context context = getContext();
            String sizeMessage;
            // Falls back to an empty string when the fragment has no context or getSizeMessage
            // returns null, so setText never gets null.
            if (context == null || (sizeMessage = localFile.getSizeMessage(context)) == null) {
                sizeMessage = "";
            }
            int thumbnail = localFile.getThumbnail();
            ShareFolderFileBinding shareFolderFileBinding = this.binding;
            if (shareFolderFileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shareFolderFileBinding.thumbnail.setImageResource(thumbnail);
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shareFolderFileBinding2.name.setText(localFile.getName());
            ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
            if (shareFolderFileBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shareFolderFileBinding3.size.setText(sizeMessage);
        }
        ShareFolderFileBinding shareFolderFileBinding4 = this.binding;
        if (shareFolderFileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fragment handles both clicks itself, and onClick tells them apart by view ID.
        shareFolderFileBinding4.openWith.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding5 = this.binding;
        if (shareFolderFileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shareFolderFileBinding5.rootView.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding6 = this.binding;
        if (shareFolderFileBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = shareFolderFileBinding6.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }
        // A null view or any ID other than open_with, such as the root's, toggles the toolbar;
        // only the button falls through.
        if (id == null || id.intValue() != R.id.open_with) {
            toggleToolbar();
            return;
        }
        LocalFileFullscreenActivity activity = this.fullscreenActivity;
        // With no fullscreenActivity, the open-with click is ignored.
        if (activity != null) {
            activity.openWith();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // Calls super first, then lays the views out for the new orientation through the same
        // animated path used at creation.
        super.onConfigurationChanged(newConfig);
        applyConstraints(newConfig.orientation);
    }
}
