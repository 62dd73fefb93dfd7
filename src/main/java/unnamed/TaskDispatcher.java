/*
 * Zero-argument callback that runs one of many unrelated actions picked by the integer `kind`, on
 * two operands stored as `Object`. The constructor does not check that the operands suit the kind,
 * so a mismatch surfaces as a `ClassCastException` inside `invoke`. Every kind without its own
 * case falls to the default branch, which treats the operands as a coroutine scope and a block.
 * Kind 1 returns a frame-rate range or null; all other kinds return `Unit`.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import java.io.Closeable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import okhttp3.internal.Util;

import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(LifecycleOwner lifecycleOwner, Function0 block) {
        this.kind = 9;
        this.first = lifecycleOwner;
        this.second = block;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The stored function is applied to the second operand, and its result is discarded.
            case 2 -> ((Function1) first).invoke(second);
            case 9 -> {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                Function0 block = (Function0) second;
                // Below RESUMED the block is skipped silently, not deferred, so a call made while
                // paused is lost.
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) block.invoke();
            }
            // kinds 10/11: a row leaves the transfer task list; 12: the list's confirm dialog closes
            // and the spinner shows while the rows change.
            case 10 -> ((FileAccessTaskListActivity) first).removeUploadTask((UploadTaskEntity) second);
            case 11 -> ((FileAccessTaskListActivity) first).removeDownloadTask((DownloadTaskEntity) second);
            case 12 -> {
                DialogInterface dialog1 = (DialogInterface) first;
                FileAccessTaskListActivity activity = (FileAccessTaskListActivity) second;
                dialog1.dismiss();
                TaskListBinding binding = activity.binding;
                // A null binding means the view has not been set up yet; the helper throws, so the
                // spinner line is reached only with a binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.refreshLayout.setRefreshing(true);
            }
            case 1 -> {
                CameraCharacteristics query = (CameraCharacteristics) first;
                CameraCharacteristics.Key<Range<Integer>[]> key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                // The key may be absent on a device, giving null, which leaves `selected` null and
                // the method returns null.
                Range<Integer>[] rangeArr = query.get(key);
                Range<Integer> selected = null;
                if (rangeArr != null && rangeArr.length != 0) {
                    // Only ranges whose normalized upper bound is exactly 30 are candidates, and
                    // among them the one with the smallest lower bound wins. Example:
                    // [15000,30000], [30,30] and [7,15] normalize to [15,30], [30,30] and [7,15].
                    // [7,15] is skipped, and [15,30] beats [30,30].
                    for (Range<Integer> fpsRange : rangeArr) {
                        // some devices report the ranges multiplied by 1000
                        Range<Integer> range1 = Range.create(
                                fpsRange.getLower().intValue() >= 1000 ? fpsRange.getLower().intValue() / 1000 : (int) fpsRange.getLower(),
                                fpsRange.getUpper().intValue() >= 1000 ? fpsRange.getUpper().intValue() / 1000 : (int) fpsRange.getUpper()
                        );
                        Integer upper = range1.getUpper();
                        // The strict less-than keeps the first of two candidates with equal lower
                        // bounds.
                        if (upper != null && upper.intValue() == 30
                                && (selected == null
                                || range1.getLower().intValue() < selected.getLower().intValue())) {
                            selected = range1;
                        }
                    }
                }
                // Unlike the other kinds, this one returns the chosen range instead of `Unit`.
                return selected;
            }
            // Kinds 5 and 7 do the same thing: they unregister the availability callback from the
            // camera manager.
            case 5 -> ((CameraManager) first).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) second);
            case 7 -> ((CameraManager) first).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) second);
            // kind 13: a failed file's delete on the file backup's failed screen.
            case 13 -> {
                FileBackupFailedActivity activity = (FileBackupFailedActivity) first;
                FileBackupTask task = (FileBackupTask) second;
                // The loading indicator appears before the job starts; nothing in this branch
                // hides it, so that is left to the launched work.
                activity.showLoading(activity.getString(R.string.msg_applying));
                FileBackupFailedViewModel viewModel = activity.getViewModel();
                // The job is built with mode 0 for this view model and task, and launched right
                // away.
                new FileBackupCleanupJob(0, viewModel, task).launch();
            }
            // kind 21: a failed photo's delete on the photo backup's failed screen (MediaBackupRetryJob 0).
            case 21 -> {
                MediaBackupFailedActivity activity = (MediaBackupFailedActivity) first;
                BackupTaskEntity entity = (BackupTaskEntity) second;
                activity.showLoading(activity.getString(R.string.msg_applying));
                MediaBackupFailedViewModel viewModel = activity.getViewModel();
                ViewModelScope scope = ViewModelScopes.scopeOf(viewModel);
                // The coroutine runs on the IO dispatcher, so the activity's UI thread only shows
                // the loading message.
                CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null, new MediaBackupRetryJob(viewModel, entity, null, 0), 2);
            }
            // kind 26: the backup NAS folder picker's list failed: 9003 cancels and closes it.
            case 26 -> {
                ErrorResult2 result = (ErrorResult2) first;
                Activity activity = (RemotePathPickerActivity) second;
                // Any other error code leaves the picker open and does nothing here.
                if (result.code == 9003) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            }
            case 24 -> {
                Ref.ObjectRef sourceHolder = (Ref.ObjectRef) first;
                Ref.ObjectRef resourceHolder = (Ref.ObjectRef) second;
                // The source is closed unconditionally, while the resource is checked for null
                // first, so only the resource holder may be empty.
                Util.closeQuietly((Closeable) sourceHolder.element);
                Closeable resource = (Closeable) resourceHolder.element;
                if (resource != null) {
                    Util.closeQuietly(resource);
                }
            }
            default -> {
                CoroutineScope scope = (CoroutineScope) first;
                Function0 block = (Function0) second;
                // The block runs in a coroutine launched on the scope (its own context, started at once).
                CoroutineBuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (launchedScope, continuation) -> block.invoke());
            }
        }
        return Unit.INSTANCE;
    }
}
