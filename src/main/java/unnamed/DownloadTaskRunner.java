/*
 * Runnable that carries one deferred action, chosen by kind. Kind 0 tells a capture-sequence
 * callback that a camera session finished. Kind 1 hands a camera result holder to a callback
 * holder. Any other kind, which the Context constructor sets to 2, runs a blocking database
 * operation for a download task. target and payload are cast according to kind, so a mismatched
 * pair fails with ClassCastException when run is called.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

public final class DownloadTaskRunner implements Runnable {

    /**
     * target, payload and longValue are cast or read according to kind. For kind 0 target must be
     * a CaptureSequenceCallbackHolder and payload a CameraCaptureSession.
     */
    public DownloadTaskRunner(Object txSpy, Object exceptionFactory, long codePointAt, int i) {
        this.kind=i;
        this.target=txSpy;
        this.payload=exceptionFactory;
        this.longValue=codePointAt;
    }

    // 0: 通知采集序列完成, 1: 转交相机结果, 2: 对下载任务执行数据库语句
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long longValue;

    /**
     * Fixes kind at 2, so run always takes the default branch.
     */
    public DownloadTaskRunner(final Context context, long downloadId, DownloadTaskEntity entity) {
        kind=2;
        target=context;
        longValue=downloadId;
        this.payload = entity;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:{
                CaptureSequenceCallbackHolder holder =  (CaptureSequenceCallbackHolder) target;
                // Passes -1 and longValue as the second and third arguments.
                holder.callback.onCaptureSequenceCompleted((CameraCaptureSession) payload,-1,longValue);
                break;
            }
            case 1:{
                CameraCallbackHolder finalHolder =(CameraCallbackHolder) target;
                finalHolder.onCameraResult((CameraResultHolder) payload,longValue);
                break;
            }

            default: {
                Context context =(Context) target;
                DownloadTaskEntity entity = (DownloadTaskEntity) payload;
                // The database call below blocks whichever thread executes this Runnable until it
                // completes.
                DownloadDao downloadDao = FileAccessDatabase.LATEST_VERSION.getInstance(context).downloadDao();
                // Both ids become decimal strings for the operation, e.g. downloadId 42 becomes
                // "42".
                String downloadId = String.valueOf(longValue);
                String entityId = String.valueOf(entity.uId);
                ((Number) SqliteConnection.performBlocking(downloadDao.database, false, true, new DatabaseOperation(downloadId, entityId, 0))).intValue();
                break;
            }
        }

    }
}
