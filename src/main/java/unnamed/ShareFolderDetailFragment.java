/*
 * Builds a full-screen page showing one share-folder file and switches between two constraint sets
 * as the orientation changes. onCreateView inflates the binding, applies insets, picks the
 * constraint set for the current orientation, and fills thumbnail, name and size from the
 * inherited file field. It then registers the fragment as click listener on both the open button
 * and the root view. The binding is assigned only in onCreateView, so any method reaching it
 * earlier throws an uninitialized-property exception. The open action is carried out through the
 * hosting full-screen activity, which holds the progress dialog, the current position and the view
 * model.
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
import androidx.transition.TransitionManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import kotlin.Lazy;


/**
 * The share-folder viewer's text page: thumbnail, name, size and "open", which fetches the file
 * (startSingleTransfer) for the text reader (the navigation holder, ShareFolderActionHandler 4);
 * any other tap toggles full screen.
 */
public final class ShareFolderDetailFragment extends FullScreenPageFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView. Every access checks it and throws for the binding property while
     * it is still null, so onNameChanged and applyConstraints must not run before the view exists.
     */
    public ShareFolderFileBinding binding;
    /**
     * Read through getValue in applyConstraints: the loader built with 0 serves every orientation
     * other than 2, and the one built with 1 serves orientation 2.
     */
    public final Lazy defaultConstraints = Lazies.lazy(new ConstraintSetLoader(this, 0));
    public final Lazy wideConstraints = Lazies.lazy(new ConstraintSetLoader(this, 1));

    @Override
    public final void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding != null) {
            // Changes only the displayed text; the file object itself is not touched.
            shareFolderFileBinding.name.setText(name);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void applyConstraints(int orientation) {
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starting a delayed transition before applying the set animates the switch; a null
        // transition makes the platform use its default one.
        TransitionManager.beginDelayedTransition(shareFolderFileBinding.rootView, null);
        // 2 is Configuration.ORIENTATION_LANDSCAPE; portrait (1) and undefined (0) both get the
        // default set.
        if (orientation == 2) {
            ConstraintSet value = (ConstraintSet) this.wideConstraints.getValue();
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 != null) {
                value.applyTo(shareFolderFileBinding2.rootView);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ConstraintSet value2 = (ConstraintSet) this.defaultConstraints.getValue();
        ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
        if (shareFolderFileBinding3 != null) {
            value2.applyTo(shareFolderFileBinding3.rootView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShareFolderFileBinding inflated = ShareFolderFileBinding.inflateTextFile(inflater, container);
        this.binding = inflated;
        ConstraintLayout constraintLayout = inflated.rootView;
        InsetsHandler insetsHandler = InsetsHelper.forRoot(constraintLayout, "getRoot(...)", 5);
        ViewCompatHelper.applyInsets(constraintLayout, insetsHandler);
        // Applies the constraints for the orientation at creation time, since
        // onConfigurationChanged only covers later changes.
        applyConstraints(getResources().getConfiguration().orientation);
        // With no file set, the views keep their layout defaults, but both click listeners are
        // still attached below.
        ShareFolderFile file = this.file;
        if (file != null) {
            Context context = getContext();
            String sizeMessage;
            // Falls back to an empty string when there is no context or the file returns no size
            // message, so setText always receives a non-null value.
            if (context == null || (sizeMessage = file.getSizeMessage(context)) == null) {
                sizeMessage = "";
            }
            int thumbnail = file.getThumbnail();
            ShareFolderFileBinding shareFolderFileBinding = this.binding;
            if (shareFolderFileBinding != null) {
                shareFolderFileBinding.thumbnail.setImageResource(thumbnail);
                ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
                if (shareFolderFileBinding2 != null) {
                    shareFolderFileBinding2.name.setText(file.getFilename());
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
        if (shareFolderFileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fragment is the listener for both views, and onClick tells them apart only by view
        // id.
        shareFolderFileBinding4.openWith.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding5 = this.binding;
        if (shareFolderFileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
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
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // The open branch runs only for a view whose id is R.id.open; a null view or any other id
        // goes to toggleFullScreen.
        if (viewId != null && viewId.intValue() == R.id.open) {
            // If the page has no full-screen activity, the open click is ignored.
            ShareFolderFullScreenActivity shareFolderFullScreenActivity = this.fullScreenActivity;
            if (shareFolderFullScreenActivity != null) {
                if (shareFolderFullScreenActivity.viewModel != null) {
                    // The file is looked up from the activity's current position rather than taken
                    // from this fragment's own field, so the click opens whichever file that
                    // position points to; a null result ignores the click.
                    ShareFolderFile fileAt = ShareFolderFullScreenViewModel.getFileAt(shareFolderFullScreenActivity.position);
                    if (fileAt != null) {
                        // The dialog is created and stored on the activity before the transfer
                        // starts and shown only after startSingleTransfer returns; its cancel
                        // button goes to a DialogClickListener built on the activity with index 0.
                        shareFolderFullScreenActivity.renameDialog = DialogUtils.createProgressDialog(shareFolderFullScreenActivity, shareFolderFullScreenActivity.getString(R.string.msg_loading), shareFolderFullScreenActivity.getString(R.string.cancel), new DialogClickListener(shareFolderFullScreenActivity, 0));
                        ShareFolderBaseViewModel viewModel = shareFolderFullScreenActivity.mViewModel;
                        if (viewModel != null) {
                            ShareFolderBaseViewModel.startSingleTransfer(viewModel, fileAt);
                            Dialog dialog = shareFolderFullScreenActivity.renameDialog;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            return;
        }
        toggleFullScreen();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // super is called first, then the constraints are reapplied for the new orientation;
        // Android calls this only when the activity handles the configuration change itself
        // instead of being recreated.
        super.onConfigurationChanged(newConfig);
        applyConstraints(newConfig.orientation);
    }
}
