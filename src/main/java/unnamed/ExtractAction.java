package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extract once the name-clash question is answered (the policy, 1 overwrite), kind 3 from the
 * share-folder tab (ShareFolderBaseFragment; a null destination extracts beside the archive).
 * Kind 2 is the full-screen viewer's (BaseShareFolderActivity), not written while that screen is
 * out of the build.
 */
public final class ExtractAction implements Function1<Object, Unit> {
    public final Object host;
    public final ShareFolderFile file;
    public final String destination;
    public final int kind;

    public ExtractAction(Object host, ShareFolderFile file, String destination, int kind) {
        this.host = host;
        this.file = file;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object choice) {
        if (kind != 3) {
            throw new IllegalArgumentException("ExtractAction kind " + kind);
        }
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
