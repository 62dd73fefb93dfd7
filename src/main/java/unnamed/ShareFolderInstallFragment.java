/*
 * Fills a share-folder page for one file from its ShareFolderFile, switching between two lazily
 * built constraint sets as the orientation changes. The view binding is created in onCreateView,
 * and every later access checks it, so onNameChanged or applyLayoutForOrientation called before
 * the view exists throws. Taps go to onClick, which either starts a fetch job in the view model's
 * scope behind a loading dialog or toggles full screen. The view model's repository LiveData is
 * observed with the view's lifecycle owner.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import kotlin.Lazy;


/**
 * The share-folder viewer's APK page (FilePagerAdapter's FILE_TYPE_APK): thumbnail, name, size and
 * "install", which fetches the file into the cache (AppSuspendLambda 20) and hands it to the
 * package installer (SwitchLambda 14); any other tap toggles full screen.
 */
public final class ShareFolderInstallFragment extends FullScreenPageFragment implements View.OnClickListener {
    public ShareFolderFileBinding binding;
    public LoadingDialog loadingDialog;
    /**
     * Each set is built on its first getValue and then reused; factory index 0 serves portrait and
     * 1 serves landscape.
     */
    public final Lazy portraitConstraints = Lazies.lazy(new ConstraintSetFactory(this, 0));
    public final Lazy landscapeConstraints = Lazies.lazy(new ConstraintSetFactory(this, 1));

    @Override
    public final void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ShareFolderFileBinding current = this.binding;
        if (current == null) {
            // Throws for an unset binding; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.name.setText(name);
    }

    public final void applyLayoutForOrientation(int orientation) {
        ShareFolderFileBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Started before applyTo, so the constraint change animates instead of jumping.
        androidx.transition.TransitionManager.beginDelayedTransition(current.rootView, null);
        // 2 is Configuration.ORIENTATION_LANDSCAPE; portrait, undefined and any other value fall
        // through to the portrait set.
        if (orientation == 2) {
            ConstraintSet constraints = (ConstraintSet) this.landscapeConstraints.getValue();
            ShareFolderFileBinding current2 = this.binding;
            if (current2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            constraints.applyTo(current2.rootView);
            return;
        }
        ConstraintSet constraints = (ConstraintSet) this.portraitConstraints.getValue();
        ShareFolderFileBinding current2 = this.binding;
        if (current2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        constraints.applyTo(current2.rootView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShareFolderFileBinding binding = ShareFolderFileBinding.inflate(inflater, group);
        this.binding = binding;
        ConstraintLayout root = binding.rootView;
        InsetsHandler listener = InsetsHelper.forRoot(root, "getRoot(...)", 5);
        ViewCompatHelper.applyInsets(root, listener);
        // Runs only after binding is assigned, since applyLayoutForOrientation reads it.
        applyLayoutForOrientation(this.getResources().getConfiguration().orientation);
        ShareFolderFile file = this.file;
        // With no file set, the thumbnail and text views keep their inflated content, but the
        // listeners and the observer are still attached.
        if (file != null) {
            Context context = this.getContext();
            String sizeMessage;
            // A null context and a null size message both leave an empty size line.
            if (context != null && (sizeMessage = file.getSizeMessage(context)) != null) {}
            else {
                sizeMessage = "";
            }
            int thumbnail = file.getThumbnail();
            ShareFolderFileBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            current.thumbnail.setImageResource(thumbnail);
            ShareFolderFileBinding current2 = this.binding;
            if (current2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            current2.name.setText(file.getFilename());
            ShareFolderFileBinding current3 = this.binding;
            if (current3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            current3.size.setText(sizeMessage);
        }
        ShareFolderFileBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fragment handles clicks on both this view and the whole root; onClick tells them
        // apart by view id.
        current.openWith.setOnClickListener(this);
        ShareFolderFileBinding current2 = this.binding;
        if (current2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current2.rootView.setOnClickListener(this);
        MutableLiveData events = this.getViewModel().repository;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        SwitchLambda lambda = new SwitchLambda(14, this);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view does not stack observers.
        events.observe(owner, new ObserverAdapter(26, lambda));
        ShareFolderFileBinding current3 = this.binding;
        if (current3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout rootLayout = current3.rootView;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override
    public final void onClick(View view) {
        Integer integer;
        if (view != null) {
            integer = view.getId();
        } else {
            integer = null;
        }
        // A null view, or any id other than install, toggles full screen.
        if (integer != null) {
            if (integer.intValue() == R.id.install) {
                FragmentActivity activity = this.getActivity();
                // With no activity or no file, the tap does nothing.
                if (activity != null) {
                    ShareFolderFile file = this.file;
                    if (file != null) {
                        // The dialog is created before the job starts and shown only after the job
                        // is stored in installJob.
                        this.loadingDialog = DialogUtils.createLoadingDialog(activity, getString(R.string.msg_loading), getString(R.string.cancel), new MainExitDialogListener(19, this));
                        ShareFolderFullScreenViewModel viewModel = this.getViewModel();
                        ViewModelScope scope = ViewModelScopes.scopeOf(viewModel);
                        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
                        // Runs on the IO dispatcher in a scope tied to the view model, and the
                        // returned job is kept on the view model.
                        viewModel.installJob = CoroutineBuildersKt.launch(scope, dispatcher, null, new AppSuspendLambda(viewModel, file, null, 20), 2);
                        Dialog dialog = this.loadingDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            } else {
                toggleFullScreen();
            }
        } else {
            toggleFullScreen();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // Delegating first keeps the base handling, then the layout follows the new orientation
        // without the view being rebuilt.
        super.onConfigurationChanged(newConfig);
        this.applyLayoutForOrientation(newConfig.orientation);
    }
}
