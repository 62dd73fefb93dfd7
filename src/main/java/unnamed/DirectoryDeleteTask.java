package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import kotlin.jvm.functions.Function1;

/**
 * One class for the input dialogs' confirm callbacks (the typed name arrives in invoke); kind picks
 * the body: 11 renames a phone file from the local tab (LocalFileFragment.showRenameDialog), its
 * result reaching the tab through the view model's renameResults. Other kinds throw until their
 * hosts are written.
 */
public final class DirectoryDeleteTask implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DirectoryDeleteTask(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Object invoke(Object name) {
        switch (this.kind) {
            case 11: {
                LocalFileFragment fragment = (LocalFileFragment) this.owner;
                fragment.showLoadingDialog(fragment.getString(R.string.msg_applying));
                fragment.viewModel.rename((LocalFile) this.item, (String) name);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown DirectoryDeleteTask kind " + this.kind);
        }
    }
}
