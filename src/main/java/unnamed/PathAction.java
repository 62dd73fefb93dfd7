package unnamed;

import com.velveza.aidata.plus.R;

import java.util.List;

/**
 * The local list's upload once the NAS folder is picked (ActivityResultHandler 0 and default):
 * takes the conflict mode (as chosen in showUploadChoice) and queues the picked files for that
 * folder; both kinds run the same steps, as LocalFileApplyAction does for the picker screens.
 */
public final class PathAction implements kotlin.jvm.functions.Function1 {
    public final LocalFileFragment fragment;
    public final List paths;
    public final String path;
    public final int kind;

    public PathAction(LocalFileFragment fragment, List paths, String path, int kind) {
        this.fragment = fragment;
        this.paths = paths;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object mode) {
        this.fragment.showLoadingDialog(this.fragment.getString(R.string.msg_applying));
        this.fragment.viewModel.applyToItems((Integer) mode, this.path, this.paths);
        return kotlin.Unit.INSTANCE;
    }
}
