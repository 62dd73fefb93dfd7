/*
 * Full-screen page showing a shared-folder file's thumbnail, name and size, with an open-with
 * button. onCreateView creates binding, applies the constraint set for the current orientation,
 * fills the labels from the inherited file and wires clicks. onConfigurationChanged swaps between
 * the two lazily cloned ConstraintSets with an animated transition. A click on open_with goes to
 * the hosting activity. Any other click toggles full-screen mode. Methods that touch views depend
 * on binding, which exists only after onCreateView.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FullScreenUnknownFragment extends FullScreenPageFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView and null before then.
     */
    public ShareFolderFileBinding binding;

    /**
     * Cloned on first use from the default layout. requireContext throws if the fragment is not
     * attached at that moment.
     */
    public final Lazy collapsedConstraints = LazyKt.lazy(() -> constraintsOf(R.layout.fragment_fullscreen_unknown));
    /**
     * Cloned on first use from the landscape layout. applyTo later matches its constraints to the
     * inflated views by id.
     */
    public final Lazy expandedConstraints = LazyKt.lazy(() -> constraintsOf(R.layout.fragment_fullscreen_unknown_landscape));

    /**
     * Inflates the layout resource only to copy each child's constraints. None of those views are
     * attached.
     */
    private ConstraintSet constraintsOf(int layout) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(requireContext(), layout);
        return constraintSet;
    }

    /**
     * Updates only the name label.
     */
    @Override
    public final void onNameChanged(String str) {
        // binding is null until onCreateView runs, so a call before then goes to
        // Intrinsics.throwUninitializedPropertyAccessException instead of touching a view.
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareFolderFileBinding = null;
        }
        shareFolderFileBinding.name.setText(str);
    }

    /**
     * i is a Configuration orientation value. 2 (landscape) selects the landscape set. Anything
     * else, such as 1 (portrait) or 0 (undefined), selects the default set.
     */
    public final void applyLayoutForOrientation(int i) {
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareFolderFileBinding = null;
        }
        // Must come before applyTo so the constraint change animates. The null transition uses the
        // framework default.
        TransitionManager.beginDelayedTransition(shareFolderFileBinding.rootView, null);
        if (i == 2) {
            ConstraintSet value = (ConstraintSet) expandedConstraints.getValue();
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                shareFolderFileBinding2 = null;
            }
            value.applyTo(shareFolderFileBinding2.rootView);
            return;
        }
        ConstraintSet value2 = (ConstraintSet) collapsedConstraints.getValue();
        ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
        if (shareFolderFileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareFolderFileBinding3 = null;
        }
        value2.applyTo(shareFolderFileBinding3.rootView);
    }

    /**
     * binding is created first because every later step reads it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ShareFolderFileBinding.bind(
                inflater.inflate(R.layout.fragment_fullscreen_unknown, viewGroup, false));
        ConstraintLayout root = this.binding.rootView;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(root,
                InsetsHelper.paddingListener(root, "getRoot(...)", 5));
        int i = getResources().getConfiguration().orientation;
        // Sets the layout at creation, because onConfigurationChanged covers only later changes.
        applyLayoutForOrientation(i);
        // file comes from FullScreenPageFragment. When it is null the labels and thumbnail keep
        // the layout's defaults, but clicks are still wired below.
        ShareFolderFile file = this.file;
        if (file != null) {
            Context context = getContext();
            // Without an attached context the size message is null. It falls back to an empty
            // string, so the size label is cleared rather than left at its default.
            String sizeMessage = context != null ? file.getSizeMessage(context) : null;
            if (sizeMessage == null) {
                sizeMessage = "";
            }
            int thumbnail = file.getThumbnail();
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                shareFolderFileBinding2 = null;
            }
            shareFolderFileBinding2.thumbnail.setImageResource(thumbnail);
            ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
            if (shareFolderFileBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                shareFolderFileBinding3 = null;
            }
            shareFolderFileBinding3.name.setText(file.getFilename());
            ShareFolderFileBinding shareFolderFileBinding4 = this.binding;
            if (shareFolderFileBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                shareFolderFileBinding4 = null;
            }
            shareFolderFileBinding4.size.setText(sizeMessage);
        }
        ShareFolderFileBinding shareFolderFileBinding5 = this.binding;
        if (shareFolderFileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareFolderFileBinding5 = null;
        }
        shareFolderFileBinding5.openWith.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding6 = this.binding;
        if (shareFolderFileBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareFolderFileBinding6 = null;
        }
        // A tap on the root outside the open-with button reaches onClick and toggles full screen.
        shareFolderFileBinding6.rootView.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding7 = this.binding;
        if (shareFolderFileBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shareFolderFileBinding7 = null;
        }
        ConstraintLayout root2 = shareFolderFileBinding7.rootView;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }

    /**
     * Example: a click on the root view has an id other than open_with, so it calls
     * toggleFullScreen. A null view takes the same path.
     */
    @Override
    public final void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.open_with) {
            toggleFullScreen();
            return;
        }
        // A null fullScreenActivity makes the open-with click do nothing.
        ShareFolderFullScreenActivity activity = this.fullScreenActivity;
        if (activity != null) {
            activity.openWithExternalApp();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // super runs first, then the constraint set for the new orientation is applied with the
        // same transition used at creation.
        super.onConfigurationChanged(configuration);
        applyLayoutForOrientation(configuration.orientation);
    }
}
