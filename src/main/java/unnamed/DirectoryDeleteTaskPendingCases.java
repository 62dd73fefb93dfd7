/*
 * Cases of DirectoryDeleteTask waiting for their host classes to come into the build; each goes
 * back into DirectoryDeleteTask's switch when its host comes in (stays out of the build).
 * - kinds 7 and 9: the EzSync tab's rename and restore (EzSyncBaseFragment), 11: the local tab's
 *   rename (LocalFileFragment), all out until the tabs' flip.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.ArrayList;

final class DirectoryDeleteTaskPendingCases {
    public Object invoke(Object name) {
        switch (this.kind) {
            case 7: {
                String newName = (String) name;
                Intrinsics.checkNotNullParameter(newName, "name");
                EzSyncBaseFragment fragment = (EzSyncBaseFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.renameFile((EzSyncFile) this.item, newName);
                return UnitValue.INSTANCE;
            }
            case 9: {
                int mode = ((Integer) name).intValue();
                EzSyncBaseFragment fragment = (EzSyncBaseFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                EzSyncViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.applyOverwritePolicy(mode, (ArrayList) this.item);
                return UnitValue.INSTANCE;
            }
            case 11: {
                LocalFileFragment fragment = (LocalFileFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                fragment.viewModel.rename((LocalFile) this.item, (String) name);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
