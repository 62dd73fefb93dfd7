/*
 * Turns a callback value into an action on one share-folder file held by a fragment, and the mode
 * picks the action. Mode 0 takes an Integer and extracts the file, overwriting only when the value
 * is 1. Every other mode takes a String and renames the file to it. Both paths first show the
 * loading dialog with the applying message, then hand the work to the fragment's view model, which
 * must already be set.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FileAction implements Function1 {
    public final int mode;
    public final ShareFolderBaseFragment host;
    public final ShareFolderFile file;

    public FileAction(ShareFolderBaseFragment shareFolderBaseFragment, ShareFolderFile shareFolderFile, int mode) {
        this.mode = mode;
        this.host = shareFolderBaseFragment;
        this.file = shareFolderFile;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unitValue = UnitValue.INSTANCE;
        ShareFolderFile shareFolderFile = this.file;
        ShareFolderBaseFragment shareFolderBaseFragment = this.host;
        switch (this.mode) {
            case 0: {
                int intValue = ((Integer) arg).intValue();
                String stringRes = shareFolderBaseFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(stringRes, "getString(...)");
                shareFolderBaseFragment.showLoadingDialog(stringRes);
                List list = ShareFolderConfigs.entries;
                // Only exactly 1 turns overwrite on; 0 or any other number extracts without
                // overwriting.
                boolean overwrite = intValue == 1;
                ShareFolderExtractConfig shareFolderExtractConfig = new ShareFolderExtractConfig();
                shareFolderExtractConfig.setFile(shareFolderFile);
                shareFolderExtractConfig.setOverwrite(overwrite);
                // The extract settings go into the shared static ShareFolderConfigs.extractConfig
                // rather than to the coroutine, which receives only the view model; a later
                // extract replaces this value before it is read again.
                ShareFolderConfigs.extractConfig = shareFolderExtractConfig;
                ShareFolderBaseViewModel viewModel = shareFolderBaseFragment.viewModel;
                // The view model is a late-set field; if it is not set yet, the action ends here
                // with an exception naming mViewModel while the loading dialog is already showing.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Runs on the IO dispatcher. The loading dialog shown above is left open here.
                CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null, new ExtractCoroutine(viewModel, null), 2);
                return unitValue;
            }
            default: {
                String name = (String) arg;
                // A null name throws here, before any dialog appears.
                Intrinsics.checkNotNullParameter(name, "name");
                String stringRes = shareFolderBaseFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(stringRes, "getString(...)");
                shareFolderBaseFragment.showLoadingDialog(stringRes);
                ShareFolderBaseViewModel viewModel = shareFolderBaseFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.renameFile(shareFolderFile, name);
                return unitValue;
            }
        }
    }
}
