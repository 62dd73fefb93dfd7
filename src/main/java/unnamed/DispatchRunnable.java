package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;

import androidx.core.provider.FontsContractCompat;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;




/**
 * One Runnable type dispatches many unrelated tasks, chosen by kind; first and second are cast per
 * case, so a caller must pass the exact types its kind expects or run() throws ClassCastException.
 * Kind 21 is SerialExecutor's task wrapper (runs the task, then the next one). The app kinds wait in
 * DispatchRunnablePendingCases for their hosts (the kinds above 25 ran the VideoSource branch
 * there); a kind with no branch here throws.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object object, Object object2) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 10:
                ((FontsContractCompat.FontRequestCallback) this.first).onTypefaceRetrieved((Typeface) this.second);
                return;
            case 22: {
                Context context = (Context) this.first;
                UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) this.second;
                UploadDao uploadDaoWrapper = FileAccessDatabase.LATEST_VERSION.getInstance(context).uploadDao();
                uploadDaoWrapper.getClass();
                SqliteConnection.performBlocking(uploadDaoWrapper.database, false, true,
                        new UploadTask2(uploadDaoWrapper, uploadTaskEntity, 2));
                return;
            }
            case 21: {
                Runnable runnable = (Runnable) this.first;
                SerialExecutor serialExecutor = (SerialExecutor) this.second;
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("unknown DispatchRunnable kind " + this.kind);
        }
    }
}
