/*
 * Shows one local file full screen, with its thumbnail, name and size, and lets the user start
 * installing it as an APK. onCreateView inflates the binding, registers an insets listener and
 * applies one of two lazily built constraint sets chosen by orientation. onConfigurationChanged
 * reapplies a set through an animated transition when the device rotates. A click on the view with
 * id install launches an install task on the view's lifecycle scope if the file's path exists, and
 * any other click toggles the toolbar. onCreateView must set the binding before setTransitionName,
 * updateLayout or onClick touch it, or a Kotlin uninitialized-property exception is thrown.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.transition.TransitionManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;

import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;

public final class InstallApkFragment extends BaseFullscreenFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; every method that reads it throws if it is called before that.
     */
    public ShareFolderFileBinding binding;
    /**
     * Applied for every orientation except landscape; it is built on first use and then reused for
     * the fragment's lifetime.
     */
    public final Lazy collapsedConstraints = Lazies.lazy(new ConstraintSetFactory(this, 0));
    /**
     * Applied only when orientation is 2, Configuration.ORIENTATION_LANDSCAPE; it is built lazily
     * like the collapsed set.
     */
    public final Lazy expandedConstraints = Lazies.lazy(new ConstraintSetFactory(this, 1));

    @Override
    public final void setTransitionName(String name) {
        // Writes the given text into the name view.
        Intrinsics.checkNotNullParameter(name, "name");
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding != null) {
            shareFolderFileBinding.name.setText(name);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void updateLayout(int orientation) {
        ConstraintSet constraintSet;
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding != null) {
            // The delayed transition must begin before applyTo so the change from the current
            // constraints to the new set is animated; started afterwards, the layout would jump.
            TransitionManager.beginDelayedTransition(shareFolderFileBinding.rootView, null);
            boolean landscape = true;
            // Only value 2 selects the expanded set, so portrait (1) and undefined (0) both get
            // the collapsed set.
            if (orientation != 2) {
                landscape = false;
            }
            if (landscape) {
                constraintSet = (ConstraintSet) this.expandedConstraints.getValue();
            } else {
                constraintSet = (ConstraintSet) this.collapsedConstraints.getValue();
            }
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 != null) {
                constraintSet.applyTo(shareFolderFileBinding2.rootView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ShareFolderFileBinding inflate = ShareFolderFileBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        ConstraintLayout constraintLayout = inflate.rootView;
        InsetsHandler insetsListener = InsetsHelper.forRoot(constraintLayout, "getRoot(...)", 5);
        ViewCompatHelper.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
        // Applies the starting layout from the current orientation, because onConfigurationChanged
        // only handles later rotations.
        updateLayout(getResources().getConfiguration().orientation);
        // localFile is an inherited field; when it is null the thumbnail, name and size views keep
        // their defaults from the layout.
        LocalFile localFile = this.localFile;
        if (localFile != null) {
            Context context = getContext();
            // With no attached context the size text falls back to the empty string rather than
            // null.
            String sizeMessage = context != null ? localFile.getSizeMessage(context) : null;
            if (sizeMessage == null) {
                sizeMessage = "";
            }
            int thumbnail = localFile.getThumbnail();
            ShareFolderFileBinding shareFolderFileBinding = this.binding;
            if (shareFolderFileBinding != null) {
                shareFolderFileBinding.thumbnail.setImageResource(thumbnail);
                ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
                if (shareFolderFileBinding2 != null) {
                    shareFolderFileBinding2.name.setText(localFile.getName());
                    ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
                    if (shareFolderFileBinding3 != null) {
                        shareFolderFileBinding3.size.setText(sizeMessage);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ShareFolderFileBinding shareFolderFileBinding4 = this.binding;
        if (shareFolderFileBinding4 != null) {
            // Clicks on both the open-with button and the root view go to onClick, which tells
            // them apart by view id.
            shareFolderFileBinding4.openWith.setOnClickListener(this);
            ShareFolderFileBinding shareFolderFileBinding5 = this.binding;
            if (shareFolderFileBinding5 != null) {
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
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        File file;
        Integer valueOf;
        // A null view gives a null id, so the click falls through to toggleToolbar.
        if (view != null) {
            valueOf = Integer.valueOf(view.getId());
        } else {
            valueOf = null;
        }
        if (valueOf != null && valueOf.intValue() == R.id.install) {
            LocalFile localFile = this.localFile;
            if (localFile != null) {
                try {
                    // The file is used only if its path exists on disk; an exception while
                    // building or checking it is printed and treated as a missing file, and in
                    // both cases the click then does nothing.
                    file = new File(localFile.getPath());
                    if (!file.exists()) {
                        file = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    file = null;
                }
                if (file != null) {
                    try {
                        FragmentActivity activity = getActivity();
                        // With no host activity the install is silently skipped.
                        if (activity != null) {
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
                            // The task is launched on the main dispatcher.
                            CoroutineBuildersKt.launch(scope, Dispatchers.getMain(), null, new InstallApkTask(activity, file, null), 2);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        // An exception while launching the task shows a confirm dialog with code
                        // 9351 and a fixed message.
                        showConfirmDialog(9351, "unable to install APK.", null);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Reached for every click whose view id is not install, including taps on the root view.
        toggleToolbar();
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Runs after super so the new orientation's constraint set is applied last.
        updateLayout(newConfig.orientation);
    }
}
