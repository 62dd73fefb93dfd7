package unnamed;

import com.velveza.aidata.plus.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the share-folder tab does once the name-clash question is answered (the policy, 1
 * overwrite): kind 0 move, 1 copy to EzSync, 2 copy, 3 upload the phone's files, 14 restore from
 * the recycle bin (the policy itself goes on).
 */
public final class ConflictAction implements Function1<Object, Unit> {
    public final ShareFolderBaseFragment fragment;
    public final List list;
    public final String path;
    public final int kind;

    public ConflictAction(ShareFolderBaseFragment fragment, List list, String path, int kind) {
        this.fragment = fragment;
        this.list = list;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object choice) {
        int policy = (Integer) choice;
        fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
        ShareFolderBaseViewModel viewModel = fragment.viewModel;
        switch (kind) {
            case 0:
                viewModel.moveTo(policy == 1, path, list);
                break;
            case 1:
                viewModel.moveFilesTo(policy == 1, path, list);
                break;
            case 2:
                viewModel.copyTo(policy == 1, path, list);
                break;
            case 3:
                viewModel.uploadFiles(policy == 1, path, list);
                break;
            case 14:
                viewModel.setPermissions(policy, list);
                break;
            default:
                throw new IllegalArgumentException("ConflictAction kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
