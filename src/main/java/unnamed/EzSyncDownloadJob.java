/*
 * Runs as a two-argument suspend lambda in one of two modes picked by the constructor called. Mode
 * 0 stores an ActionResult into one of two holders of an EzSyncViewModel, based on whether the
 * file is an APK and APK-only handling is on. Mode 1 walks a list of EzSyncFile entries: folders
 * go into the KeysetHandles folder list, and every other entry becomes a DownloadTaskEntity in the
 * "wait" status, added to its lazily built task list. combine calls create to make a fresh copy
 * bound to the given continuation and then runs invokeSuspend on that copy.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.task.data.EzSyncFileInformation;
import com.velveza.aidata.plus.task.data.TaskInfoData;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/** @noinspection rawtypes, unchecked*/
public final class EzSyncDownloadJob extends SuspendLambda implements SuspendFunction2 {
    /**
     * Builds a mode 0 job; the fields must keep the types that create and invokeSuspend cast them
     * back to.
     */
    public EzSyncDownloadJob(boolean apkOnly, EzSyncFile file, EzSyncViewModel viewModel, ActionResult result, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.apkOnly = apkOnly;
        this.payload = file;
        this.context = viewModel;
        this.target = result;
    }

    /**
     * Builds a mode 1 job; its parameters come in a different order from the mode 0 constructor
     * but fill the same fields.
     */
    public EzSyncDownloadJob(List payload, KeysetHandles context, boolean apkOnly, String target, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.payload = payload;
        this.context = context;
        this.apkOnly = apkOnly;
        this.target = target;
    }

    @Override
    public final Object combine(final Object p1, final Object p2) {
        // Both branches do the same thing: a fresh job from create runs with Unit, and this
        // instance is left as it was.
        int mode = this.mode;
        switch (mode) {
            case 0:
                final CoroutineScope coroutineScope = (CoroutineScope) p1;
                final Continuation continuation = (Continuation) p2;
                final EzSyncDownloadJob ezSyncDownloadJob = (EzSyncDownloadJob) create(coroutineScope, continuation);
                final Unit unit = Unit.INSTANCE;
                ezSyncDownloadJob.invokeSuspend(unit);
                return unit;


            default:
                final CoroutineScope coroutineScope2 = (CoroutineScope) p1;
                final Continuation continuation2 = (Continuation) p2;
                final EzSyncDownloadJob ezSyncDownloadJob2 = (EzSyncDownloadJob) create(coroutineScope2, continuation2);
                final Unit unit2 = Unit.INSTANCE;
                ezSyncDownloadJob2.invokeSuspend(unit2);
                return unit2;


        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        int mode = this.mode;
        switch (mode) {
            // Rebuilds the job through the constructor matching its mode, so the copy keeps this
            // job's payload, context, target and apkOnly values.
            case 0:

                final EzSyncFile file = (EzSyncFile) this.payload;
                final EzSyncViewModel viewModel = (EzSyncViewModel) this.context;
                final ActionResult result = (ActionResult) this.target;
                return new EzSyncDownloadJob(this.apkOnly, file, viewModel, result, completion);


            default:

                final List payload = (List) this.payload;
                final KeysetHandles context = (KeysetHandles) this.context;
                final String target = (String) this.target;
                return new EzSyncDownloadJob(payload, context, apkOnly, target, completion);


        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                final ActionResult result = (ActionResult) this.target;
                final EzSyncViewModel viewModel = (EzSyncViewModel) this.context;
                ResultKt.c(o);
                // For example, apkOnly true with file type "FILE_TYPE_APK" sets pathHolder's
                // value; apkOnly false sends the result to selectedHolder whatever the type.
                if (apkOnly && Intrinsics.b(((EzSyncFile) this.payload).getFileType(), "FILE_TYPE_APK")) {
                    ((MutableValue) viewModel.pathHolder.getValue()).set(result);
                } else {
                    ((MutableValue) viewModel.selectedHolder.getValue()).set(result);
                }
                return Unit.INSTANCE;
            }


            default: {
                final KeysetHandles context = (KeysetHandles) this.context;
                ResultKt.c(o);
                final List<EzSyncFile> list = (List<EzSyncFile>) this.payload;
                for (final Object next : list) {
                    final EzSyncFile ezSyncFile = (EzSyncFile) next;
                    // Only an exact "folder" type counts as a folder; every other type is queued
                    // as a download.
                    boolean b = Intrinsics.b(ezSyncFile.getType(), "folder");
                    if (b) {
                        context.folders().add(ezSyncFile);
                    } else {
                        // Kotlin's Lazy builds its value once, so every file in the loop adds to
                        // the same task list.
                        final ArrayList tasks = (ArrayList) ((Lazy) context.tasks).getValue();
                        final String targetPath = (String) this.target;
                        // File id, boxed version and the apkOnly setting are packed into the
                        // task's info.
                        final EzSyncFileInformation info = new EzSyncFileInformation(ezSyncFile.getId(), Integer.valueOf(ezSyncFile.getVersion()), apkOnly);
                        final TaskInfoData taskInfoData = new TaskInfoData("EZ Sync", targetPath, info, null, 8, null);
                        final DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
                        final ConfigProvider provider = AppConfig.provider;
                        provider.getSharedInstance();
                        // Host, user and device id are read from AppConfig for each task.
                        downloadTaskEntity.c = AppConfig.currentHost();
                        provider.getSharedInstance();
                        downloadTaskEntity.d = AppConfig.currentUser();
                        provider.getSharedInstance();
                        downloadTaskEntity.b = AppConfig.currentDeviceId();
                        downloadTaskEntity.g = ezSyncFile.getName();
                        // Size and modified time are stored as decimal strings; for example a size
                        // of 2048 becomes "2048".
                        downloadTaskEntity.j = String.valueOf(ezSyncFile.getSize());
                        downloadTaskEntity.q = "0";
                        downloadTaskEntity.f = targetPath;
                        downloadTaskEntity.o = "EZSYNC";
                        downloadTaskEntity.l = "0";
                        // The task info is stored as its JSON string form.
                        downloadTaskEntity.i = taskInfoData.convertToJsonString();
                        // New tasks start in the "wait" status.
                        downloadTaskEntity.n = "wait";
                        downloadTaskEntity.k = String.valueOf(ezSyncFile.getModifiedTime());
                        // Stamps the task with the current wall-clock time in milliseconds, as a
                        // string.
                        downloadTaskEntity.p = String.valueOf(System.currentTimeMillis());
                        tasks.add(downloadTaskEntity);
                    }
                }
                return Unit.INSTANCE;
            }


        }
    }

    /**
     * 0 selects the first branch in combine, create and invokeSuspend; any other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * Holds an EzSyncFile in mode 0 and a List of files in mode 1; context is the view model or
     * the KeysetHandles, and target is the ActionResult or the target path String.
     */
    public final Object payload;
    public final Object context;
    public final Object target;
    public final boolean apkOnly;

}
