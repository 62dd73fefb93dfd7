/*
 * Shows one file's preview card: thumbnail, name, size and an open button. onCreateView inflates
 * the binding, attaches an insets listener and applies the ConstraintSet for the current
 * orientation. It then fills in the inherited file's details, wires clicks and observes the view
 * model's preview state. Clicking open starts copying the activity's current file on the IO
 * dispatcher while a cancellable loading dialog shows, and any other click toggles full screen.
 * Orientation changes set configChanged and animate to the other ConstraintSet.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import android.app.Dialog;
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


/**
 * File data fragment i.e. name, size, ...
 */
public final class EzSyncFileFragment extends PreviewFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; setFileName and applyLayout read it directly, so calling either
     * one earlier throws a NullPointerException.
     */
    public ShareFolderFileBinding binding;

    /**
     * Each ConstraintSet is built on first getValue, so an orientation that is never shown never
     * loads its set.
     */
    public final Lazy portraitLayout = Lazies.lazy(new ConstraintSetLoader(this, 0));
    public final Lazy landscapeLayout = Lazies.lazy(new ConstraintSetLoader(this, 1));

    @Override
    public final void setFileName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        binding.name.setText(name);
    }

    public final void applyLayout(int orientation) {
        // Starting the delayed transition before applyTo animates the constraint change; a null
        // transition uses the default one.
        TransitionManager.beginDelayedTransition(binding.rootView, null);

        // 2 is Configuration.ORIENTATION_LANDSCAPE; portrait (1), undefined (0) and any other
        // value all fall back to the portrait set.
        if (orientation == 2) {
            ConstraintSet value = (ConstraintSet) landscapeLayout.getValue();
            value.applyTo(binding.rootView);
            return;
        }

        ConstraintSet value = (ConstraintSet) portraitLayout.getValue();
        value.applyTo(binding.rootView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflate, "inflater");

        binding = ShareFolderFileBinding.inflateTextFile(inflate, container);

        ConstraintLayout root = binding.rootView;

        InsetsListener insetsHandler = InsetsListener.create(root, "getRoot(...)", 5);

        WindowInsetsHelper.setInsetsListener(root, insetsHandler);

        // Applies the initial layout from the current configuration, because
        // onConfigurationChanged only handles later changes.
        applyLayout(getResources().getConfiguration().orientation);

        // Setup file information
        EzSyncFile localFile = this.file;
        if (localFile != null) {
            Context context = getContext();
            String message;
            // The size text falls back to an empty string when the fragment has no context or
            // getSizeMessage returns null.
            if (context == null || (message = localFile.getSizeMessage(context)) == null) {
                message = "";
            }
            int thumbnail = localFile.getThumbnail();

            binding.thumbnail.setImageResource(thumbnail);
            binding.name.setText(localFile.getName());
            binding.size.setText(message);
        }

        // Click listeners for the open button and the root view
        binding.openWith.setOnClickListener(this);
        // Root clicks also reach onClick, where any id other than R.id.open toggles full screen.
        binding.rootView.setOnClickListener(this);

        getViewModel().previewState.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new LibraryMapper(17, this)));

        ShareFolderFileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        ConstraintLayout root2 = binding.rootView;

        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");

        return root2;
    }

    @Override
    public final void onClick(View v) {
        // A null view yields a null id, which also takes the toggle path.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.open) {
            toggleFullScreen();
            return;
        }

        // Nothing happens when the fragment has no activity or no file exists at the activity's
        // current position.
        EzSyncFullScreenActivity fullScreenActivity = this.activity;
        if (fullScreenActivity != null) {
            EzSyncViewModel filePreviewViewModel = fullScreenActivity.viewModel;
            if (filePreviewViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                throw null;
            }

            EzSyncFile localFile = EzSyncViewModel.getFileAt(fullScreenActivity.currentPosition);
            if (localFile != null) {
                // The dialog is created and stored on the activity before the copy job is
                // launched, and it is shown only after the launch.
                fullScreenActivity.confirmDialog = DialogUtils.createLoadingDialog(fullScreenActivity,
                fullScreenActivity.getString(R.string.msg_loading), fullScreenActivity.getString(R.string.cancel), new DialogAction(fullScreenActivity, 0));

                EzSyncViewModel viewModel = fullScreenActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                    throw null;
                }

                ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(viewModel);

                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;

                // The launched job is kept in the view model's copyJob and runs on the IO
                // dispatcher within the view model's scope.
                viewModel.copyJob = CoroutineBuildersKt.launch(viewModelScope, dispatcherType, null, new MultiCaseSuspendLambda(viewModel,
                        localFile, null, 3), 2);
                Dialog dialog = fullScreenActivity.confirmDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");

        // The flag is set before the new layout is applied.
        configChanged = true;

        applyLayout(newConfig.orientation);
    }
}
