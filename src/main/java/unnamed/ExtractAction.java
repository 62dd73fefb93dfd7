/*
 * Turns the answer to the name-clash question into an archive extraction. invoke builds a
 * ShareFolderExtractConfig from the held file and destination plus the chosen policy, and parks it
 * in ShareFolderConfigs.extractConfig. It then shows the applying message as a busy indicator and
 * asks the host's view model to extract. Which host and view model are used depends on the kind
 * given at construction.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extract once the name-clash question is answered (the policy, 1 overwrite), kind 3 from the
 * share-folder tab (ShareFolderBaseFragment.extractTo; extract here is FileAction 0), kind 2 from the full-screen viewer
 * (BaseShareFolderActivity.applyExtractToDestination).
 */
public final class ExtractAction implements Function1<Object, Unit> {
    /**
     * For kind 2 this is the full-screen activity, and for kind 3 the tab fragment; invoke casts
     * it to match the kind, so a host of the wrong type fails with ClassCastException.
     */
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
        if (kind == 2) {
            ShareFolderFullScreenActivity shareFolderFullScreenActivity = (ShareFolderFullScreenActivity) host;
            // The answer arrives as an Object and is unboxed here, so a null choice throws
            // NullPointerException before anything is shown.
            int intValue = (Integer) choice;
            String string = shareFolderFullScreenActivity.getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            shareFolderFullScreenActivity.showProgress(string);
            ShareFolderExtractConfig shareFolderExtractConfig = new ShareFolderExtractConfig();
            shareFolderExtractConfig.setFile(file);
            shareFolderExtractConfig.setDestination(destination);
            // The selected option value 1 means overwrite; any other value extracts without
            // overwriting.
            shareFolderExtractConfig.setOverwrite(intValue == 1);
            // The config is published through a static field before extractArchive() reads it,
            // so this assignment must come first.
            ShareFolderConfigs.extractConfig = shareFolderExtractConfig;
            ShareFolderBaseViewModel viewModel = shareFolderFullScreenActivity.mViewModel;
            // mViewModel is a late-initialised property, and reading it before the activity sets
            // it throws. By then the progress is already showing and the config is already
            // published.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.extractArchive();
            return Unit.INSTANCE;
        }
        if (kind == 3) {
            ShareFolderBaseFragment fragment = (ShareFolderBaseFragment) host;
            fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
            ShareFolderExtractConfig config = new ShareFolderExtractConfig();
            config.setFile(file);
            // Unlike kind 2, a null destination is never passed to the config, so the new config
            // keeps whatever destination it starts with.
            if (destination != null) {
                config.setDestination(destination);
            }
            config.setOverwrite(((Integer) choice) == 1);
            ShareFolderConfigs.extractConfig = config;
            fragment.viewModel.extractArchive();
            return Unit.INSTANCE;
        }
        // Any kind other than 2 or 3 reaches this line and throws, with nothing shown or
        // published.
        throw new IllegalArgumentException("ExtractAction kind " + kind);
    }
}
