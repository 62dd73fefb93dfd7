/*
 * Cases of TaskDispatcher waiting for their host classes to come into the build; each goes back into
 * TaskDispatcher's switch when its host comes in. Moved verbatim; not built (stays out).
 */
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
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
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

final class TaskDispatcherPendingCases {
    @Override
    public final Object invoke() {
        switch (this.kind) {
        // kind 0: waits on Message3 (not in the tree)
            case 0 -> ((MultiActionFunction) first).invoke((Message3) second);
        // kind 14: waits on ConnectionHolder2, TextInput, Defaults3 (not in the tree)
            case 14 -> ((ConnectionHolder2) first).value = GraphicDeviceInfo.create((TextInput) second, Defaults3.DEFAULT);
        // kind 19: waits on CertificateDetailActivity (no such class in the tree yet)
            case 19 -> {
                NasListFragment fragment = (NasListFragment) first;
                FragmentActivity activity = (FragmentActivity) second;
                fragment.launchActivity(new Intent(activity, CertificateDetailActivity.class));
            }
        // kind 27: waits on CertificateDetailActivity (no such class in the tree yet)
            case 27 -> {
                NasLoginFragment fragment = (NasLoginFragment) first;
                FragmentActivity activity = (FragmentActivity) second;
                fragment.launchActivity(new Intent(activity, CertificateDetailActivity.class));
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        // kind 18: waits on ContentRenderer (no such class in the tree yet), EmptyMapping (no such class in the tree yet), RenderOptions (no such class in the tree yet), RenderSource (no such class in the tree yet)
            case 18 -> {
                return new ContentRenderer((RenderSource) first, EmptyMapping.INSTANCE, (RenderOptions) second);
            }
        // kind 20: waits on NasListFragment (no such class in the tree yet)
            case 20 -> ((NasListFragment) first).selectLogin((NasLoginInfoEntity) second);
        // kind 22: waits on FrameHandle (no such class in the tree yet)
            case 22 -> {
                FrameHandle imageRequest = (FrameHandle) first;
                Bitmap bitmap = (Bitmap) second;
                imageRequest.close();
                // The bitmap is unusable after recycle(), so nothing may read it once this branch
                // runs.
                bitmap.recycle();
            }
        // kind 23: waits on PendingSlot (no such class in the tree yet), StateOwner (no such class in the tree yet), UpdatePayload (no such class in the tree yet), UpdateRequest (no such class in the tree yet)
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
        // kind 28: waits on NasLoginFragment (no such class in the tree yet)
            case 28 -> ((NasLoginFragment) first).selectLogin((NasLoginInfoEntity) second);
            // Every kind not listed above, including any value above 28, lands here.
        }
    }

}
