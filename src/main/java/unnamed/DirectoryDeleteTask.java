package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The answers of the EzSync dialogs that start a job on their file(s): kind 7 the rename dialog's
 * OK (the typed name), kind 9 the same-name question before a restore (the conflict mode chosen).
 * The loader is shown before the request; the result's handler hides it.
 */
public final class DirectoryDeleteTask implements Function1, ValueCallback {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DirectoryDeleteTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7: {
                String newName = (String) obj;
                Intrinsics.checkNotNullParameter(newName, "name");
                EzSyncBaseFragment fragment = (EzSyncBaseFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.renameFile((EzSyncFile) this.target, newName);
                return UnitValue.INSTANCE;
            }
            case 9: {
                int mode = ((Integer) obj).intValue();
                EzSyncBaseFragment fragment = (EzSyncBaseFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.applyOverwritePolicy(mode, (ArrayList) this.target);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("DirectoryDeleteTask kind " + this.kind);
        }
    }
}
