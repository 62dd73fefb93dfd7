/*
 * Fullscreen fragment that shows one local text file's thumbnail, name and size and opens that
 * file in TextFileReaderActivity. onCreateView inflates the text-file binding, applies window
 * insets and the constraint set for the current orientation, and fills the views from localFile.
 * It also makes this fragment the click listener of both the open view and the root. Constraint
 * sets are loaded lazily, one for landscape and one for every other orientation, and are reapplied
 * with an animated transition on each configuration change. Every binding access throws
 * UninitializedPropertyAccessException if it runs before onCreateView.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import kotlin.Lazy;


public final class LocalTextFileFragment extends BaseFullscreenFragment implements View.OnClickListener {
    public ShareFolderFileBinding binding;
    /**
     * Each set is built on its first getValue and then reused for later orientation changes.
     */
    public final Lazy portraitConstraints = Lazies.lazy(new ConstraintSetLoader(this, 0));
    public final Lazy landscapeConstraints = Lazies.lazy(new ConstraintSetLoader(this, 1));

    @Override
    public final void setTransitionName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding != null) {
            shareFolderFileBinding.name.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void applyConstraints(int i) {
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // beginDelayedTransition is called before applyTo, so the constraint change is animated
        // rather than applied in one jump.
        TransitionManager.beginDelayedTransition(shareFolderFileBinding.rootView, null);
        // Compares with Configuration.ORIENTATION_LANDSCAPE (2). Portrait (1) and undefined (0)
        // both take the portrait set below.
        if (i == 2) {
            ConstraintSet dVar = (ConstraintSet) this.landscapeConstraints.getValue();
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 != null) {
                dVar.applyTo(shareFolderFileBinding2.rootView);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ConstraintSet dVar2 = (ConstraintSet) this.portraitConstraints.getValue();
        ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
        if (shareFolderFileBinding3 != null) {
            dVar2.applyTo(shareFolderFileBinding3.rootView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ShareFolderFileBinding inflated = ShareFolderFileBinding.inflateTextFile(layoutInflater, viewGroup);
        this.binding = inflated;
        ConstraintLayout constraintLayout = inflated.rootView;
        InsetsHandler insets = InsetsHelper.forRoot(constraintLayout, "getRoot(...)", 5);
        ViewCompatHelper.applyInsets(constraintLayout, insets);
        // The first layout follows the orientation at creation time; later changes arrive through
        // onConfigurationChanged.
        applyConstraints(getResources().getConfiguration().orientation);
        LocalFile localFile = this.localFile;
        // With no localFile the views keep the layout's own content, but the click listeners are
        // still installed below.
        if (localFile != null) {
            Context context = getContext();
            String sizeMessage;
            // Falls back to an empty size string when the fragment has no context or the file
            // returns no size message, so setText never receives null.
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
        // Here openWith holds the view with id R.id.open, which is the id onClick tests for to
        // launch the reader.
        shareFolderFileBinding4.openWith.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding5 = this.binding;
        if (shareFolderFileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clicks on the root reach onClick with a different id and toggle the toolbar.
        shareFolderFileBinding5.rootView.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding6 = this.binding;
        if (shareFolderFileBinding6 != null) {
            ConstraintLayout constraintLayout2 = shareFolderFileBinding6.rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
            return constraintLayout2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // A null view, or any id other than R.id.open, toggles the toolbar instead of opening the
        // file.
        if (valueOf == null || valueOf.intValue() != R.id.open) {
            toggleToolbar();
            return;
        }
        LocalFile localFile = this.localFile;
        if (localFile != null) {
            String str = localFile.getName();
            String str2 = localFile.getPath();
            FragmentActivity activity = getActivity();
            // Nothing is launched when localFile is null or when the fragment has no activity.
            if (activity != null) {
                Intent intent = new Intent(activity, TextFileReaderActivity.class);
                // The reader receives the file's name and path under the FILE_NAME and FILE_PATH
                // extras.
                intent.putExtra("FILE_NAME", str);
                intent.putExtra("FILE_PATH", str2);
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // The superclass handles the change first, then the matching constraint set is reapplied
        // with a transition.
        super.onConfigurationChanged(configuration);
        applyConstraints(configuration.orientation);
    }
}
