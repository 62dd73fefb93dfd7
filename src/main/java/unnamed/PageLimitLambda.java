package unnamed;

import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import android.app.Activity;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import kotlin.Unit;
import android.view.View;
import android.widget.ScrollView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase_Impl;
import kotlin.jvm.functions.Function0;

/**
 * Each instance runs one of many unrelated actions, chosen by kind. The payload must be of the
 * type the chosen case casts it to, or invoke throws ClassCastException. The kinds whose hosts are
 * out wait in PageLimitLambdaPendingCases (the former default branch among them), the library copies
 * in PageLimitLambdaLibraryCopies; a kind with no case here throws.
 */
public final class PageLimitLambda implements Function0 {

    public final int kind;

    public final Object payload;

    public PageLimitLambda(final int value, final Object obj) {
        this.kind = value;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19: {
                final Activity activity = (EditServerActivity)this.payload;
                final View view = activity.getLayoutInflater().inflate(R.layout.activity_edit_server, null, false);
                // id always holds the last view looked up, so the exception below names the first
                // required view that was missing.
                int id = R.id.custom_toolbar;
                final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.login_view;
                    final LoginView loginView = (LoginView)ViewBindings.findChildViewById(view, id);
                    if (loginView != null) {
                        // The inflated root must be a ScrollView, otherwise this cast throws.
                        final ScrollView scrollView = (ScrollView)view;
                        return new ActivityEditServerBinding(scrollView, toolbar, loginView);
                    }
                }
                // Reached only when a required child view is missing.
                final String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(missingId);
            }
            // The EzSync picker's create-folder dialog went away.
            case 22: {
                ((EzSyncPickerActivity)this.payload).createFolderDialog = null;
                return Unit.INSTANCE;
            }
            // kind 5: the share-folder picker's create-folder dialog was cancelled
            case 5: {
                ((ShareFolderPickerActivity)this.payload).confirmDialog = null;
                return Unit.INSTANCE;
            }
            case 8: {
                final LoginStatusHandler loginStatusHandler = (LoginStatusHandler)this.payload;
                final StatusHolder statusHolder = new StatusHolder();
                // The block is launched on the holder's own scope, and the holder is returned at
                // once, before the block completes.
                CoroutineLauncher.launch(statusHolder.scope.getValue(), null, null, new CoroutineBlock(statusHolder, loginStatusHandler, null, 17), 3);
                return statusHolder;
            }
            case 4: {
                ((LocalFileFragment)this.payload).renameDialog = null;
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                final DownloadService downloadService = (DownloadService)this.payload;
                return new DownloadServiceBinder(downloadService);
            }
            // kind 25: the file backup database's DAO (FileBackupDatabase_Impl's lazy dao)
            case 25: {
                final FileBackupDatabase_Impl fileBackupDatabase_Impl = (FileBackupDatabase_Impl)this.payload;
                return new SchedulerSet(fileBackupDatabase_Impl);
            }
            default:
                throw new IllegalArgumentException("unknown PageLimitLambda kind " + this.kind);
        }
    }
}
