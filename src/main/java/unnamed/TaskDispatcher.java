package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.internal.Util;
import kotlin.Unit;

/**
 * One deferred action per instance: kind picks the branch run() takes, and first and second are
 * that branch's two operands, cast to the types it expects. A pair that doesn't match its kind
 * fails with ClassCastException only when run() is called. Branches that return nothing yield
 * Unit.INSTANCE.
 */
public final class TaskDispatcher implements ValueProvider3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 9, which runs block only while the host's lifecycle is at least RESUMED.
     */
    public TaskDispatcher(LifecycleOwner lifecycleOwner, ValueProvider3 block) {
        this.kind = 9;
        this.first = lifecycleOwner;
        this.second = block;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> ((MultiActionFunction) first).invoke((Message3) second);
            case 2 -> ((Function1) first).invoke(second);
            case 9 -> {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                ValueProvider3 block = (ValueProvider3) second;
                // Below RESUMED the block is skipped, not queued for later.
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) block.invoke();
            }
            case 10 -> ((FileAccessTaskListActivity) first).removeUploadTask((UploadTaskEntity) second);
            case 11 -> ((FileAccessTaskListActivity) first).removeDownloadTask((DownloadTaskEntity) second);
            case 12 -> {
                DialogInterface dialog1 = (DialogInterface) first;
                FileAccessTaskListActivity activity = (FileAccessTaskListActivity) second;
                dialog1.dismiss();
                TaskListBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    // Never reached, because the call above always throws.
                    throw null;
                }
                binding.refreshLayout.setRefreshing(true);
            }
            case 13 -> {
                FileBackupFailedActivity activity = (FileBackupFailedActivity) first;
                FileBackupTask task = (FileBackupTask) second;
                // The progress dialog is shown before the cleanup job starts on the background
                // scheduler.
                activity.showProgressDialog(activity.getString(R.string.msg_applying));
                FileBackupFailedViewModel viewModel = activity.getViewModel();
                ViewModelScope scope = ViewModelScopes.scopeOf(viewModel);
                CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null, new FileBackupCleanupJob(viewModel, task, null, 0), 2);
            }
            case 14 -> ((ConnectionHolder2) first).value = GraphicDeviceInfo.create((TextInput) second, Defaults3.DEFAULT);
            case 18 -> {
                return new ContentRenderer((RenderSource) first, EmptyMapping.INSTANCE, (RenderOptions) second);
            }
            case 19 -> {
                NasListFragment fragment = (NasListFragment) first;
                FragmentActivity activity = (FragmentActivity) second;
                fragment.launchActivity(new Intent(activity, CertificateDetailActivity.class));
            }
            case 20 -> ((NasListFragment) first).selectLogin((NasLoginInfoEntity) second);
            case 21 -> {
                MediaBackupFailedActivity activity = (MediaBackupFailedActivity) first;
                BackupTaskEntity entity = (BackupTaskEntity) second;
                activity.showProgressDialog(activity.getString(R.string.msg_applying));
                MediaBackupFailedViewModel viewModel = activity.getViewModel();
                ViewModelScope scope = ViewModelScopes.scopeOf(viewModel);
                CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null, new MediaBackupRetryJob(viewModel, entity, null, 0), 2);
            }
            case 22 -> {
                FrameHandle imageRequest = (FrameHandle) first;
                Bitmap bitmap = (Bitmap) second;
                imageRequest.close();
                // The bitmap is unusable after recycle(), so nothing may read it once this branch
                // runs.
                bitmap.recycle();
            }
            case 23 -> {
                StateOwner owner = (StateOwner) first;
                UpdatePayload payload = (UpdatePayload) second;
                PendingSlot pending = owner.pending;
                // Throws NullPointerException when nothing is pending or the pending target is
                // null.
                pending.getClass();
                UpdateRequest request = (UpdateRequest) pending.target;
                request.getClass();
                request.payload = payload;
                // The payload is set before the request is marked dirty.
                request.dirty = true;
            }
            case 26 -> {
                ErrorResult2 result = (ErrorResult2) first;
                Activity activity = (RemotePathPickerActivity) second;
                // Only this result code cancels and closes the picker; any other code leaves it
                // open.
                if (result.code == 9003) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            }
            case 27 -> {
                NasLoginFragment fragment = (NasLoginFragment) first;
                FragmentActivity activity = (FragmentActivity) second;
                fragment.launchActivity(new Intent(activity, CertificateDetailActivity.class));
            }
            case 28 -> ((NasLoginFragment) first).selectLogin((NasLoginInfoEntity) second);
            // Every kind not listed above, including any value above 28, lands here.
            default -> {
                CoroutineScope scope = (CoroutineScope) first;
                ValueProvider3 block = (ValueProvider3) second;
                // The block runs in a coroutine launched on the scope (its own context, started at once).
                CoroutineBuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (launchedScope, continuation) -> block.invoke());
            }
        }
        return Unit.INSTANCE;
    }
}
