/*
 * Cases of ExtractAction waiting for their host classes to come into the build; each goes back
 * into ExtractAction's invoke when its host comes in (stays out of the build).
 * - kind 3: the share-folder tab's extract (ShareFolderBaseFragment, out until the tabs' flip).
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;

import kotlin.Unit;

final class ExtractActionPendingCases {
    public Unit invoke(Object choice) {
        // kind 3
        ShareFolderBaseFragment fragment = (ShareFolderBaseFragment) host;
        fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
        ShareFolderExtractConfig config = new ShareFolderExtractConfig();
        config.setFile(file);
        if (destination != null) {
            config.setDestination(destination);
        }
        config.setOverwrite(((Integer) choice) == 1);
        ShareFolderConfigs.extractConfig = config;
        fragment.viewModel.extractArchive();
        return Unit.INSTANCE;
    }
}
