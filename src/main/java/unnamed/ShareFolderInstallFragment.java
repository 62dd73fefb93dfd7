package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.WeakHashMap;

public final class ShareFolderInstallFragment extends ShareFolderSheet implements View.OnClickListener {
    public ShareFolderFileBinding binding;
    public LoadingDialog loadingDialog;
    public final LazyValue portraitConstraints = Lazies.create(new ConstraintSetLoader(this, 0));
    public final LazyValue landscapeConstraints = Lazies.create(new ConstraintSetLoader(this, 1));

    @Override
    public final void setFileName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ShareFolderFileBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.filename.setText(name);
    }

    public final void applyLayoutForOrientation(int orientation) {
        ShareFolderFileBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TransitionHelper.beginDelayed(current.root, null);
        if (orientation == 2) {
            androidx.constraintlayout.widget.d constraints = (androidx.constraintlayout.widget.d) this.landscapeConstraints.getValue();
            ShareFolderFileBinding current2 = this.binding;
            if (current2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            constraints.a(current2.root);
            return;
        }
        androidx.constraintlayout.widget.d constraints = (androidx.constraintlayout.widget.d) this.portraitConstraints.getValue();
        ShareFolderFileBinding current2 = this.binding;
        if (current2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        constraints.a(current2.root);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShareFolderFileBinding binding = ShareFolderFileBinding.inflate(inflater, group);
        this.binding = binding;
        ConstraintLayout root = binding.root;
        InsetsListener listener = InsetsHelpers.checkedInsetsListener(root, "getRoot(...)", 5);
        WeakHashMap weakHashMap = ViewCompatTags.tags;
        ViewInsets.setListener(root, listener);
        applyLayoutForOrientation(this.F().getConfiguration().orientation);
        ShareFolderFile file = this.shareFolderFile;
        if (file != null) {
            Context context = this.B();
            String sizeMessage;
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
            current2.filename.setText(file.getFilename());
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
        current.install.setOnClickListener(this);
        ShareFolderFileBinding current2 = this.binding;
        if (current2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current2.root.setOnClickListener(this);
        ObservableData events = this.getViewModel().repository;
        LifecycleProvider owner = this.I();
        SwitchLambda lambda = new SwitchLambda(14, this);
        events.observe(owner, new ObserverAdapter(26, lambda));
        ShareFolderFileBinding current3 = this.binding;
        if (current3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout rootLayout = current3.root;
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
        if (integer != null) {
            if (integer.intValue() == R.id.install) {
                FragmentActivity activity = this.z();
                if (activity != null) {
                    ShareFolderFile file = this.shareFolderFile;
                    if (file != null) {
                        this.loadingDialog = DialogUtils.createLoadingDialog(activity, G(R.string.msg_loading), G(R.string.cancel), new MainExitDialogListener(19, this));
                        InstallViewModel viewModel = this.getViewModel();
                        CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
                        viewModel.installJob = CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new AppSuspendLambda(viewModel, file, null, 20), 2);
                        Dialog dialog = this.loadingDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            } else {
                z0();
            }
        } else {
            z0();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        this.configurationChanged = true;
        this.applyLayoutForOrientation(newConfig.orientation);
    }
}
