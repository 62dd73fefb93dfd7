/*
 * Cases of DispatchRunnable waiting for their host classes to come into the build; each goes back into
 * DispatchRunnable's switch when its host comes in. Moved verbatim; not built (stays out). Kind 21
 * (SerialExecutor's task wrapper) is back in DispatchRunnable; 11/12 wait on ContextUtil (not in the
 * tree) and a ResultCallback with onResult(String) (the tree's ResultCallback takes an
 * ImageLoadError); 18 on RequestHolder.scope; the others as noted per kind.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.widget.LinearLayout;
import androidx.camera.view.PreviewView;
import androidx.core.provider.FontsContractCompat;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

final class DispatchRunnablePendingCases {
    @Override
    public final void run() {
        switch (this.kind) {
        // kind 0: waits on Callback
            case 0: {
                Callback callback = (Callback) this.first;
                Callback callback2 = (Callback) this.second;
                // The first callback is required; only the second may be null.
                callback.onComplete();
                if (callback2 != null) {
                    callback2.onComplete();
                }
                return;
            }
        // kind 1: waits on ViewHolder, Consumer2 (not in the tree)
            case 1: {
                LaunchLoginCallbacks callbacks = (LaunchLoginCallbacks) this.first;
                ViewHolder viewHolder = (ViewHolder) this.second;
                Set set = new HashSet<>();
                if (callbacks != null) {
                    // Copies the holder's set; a null helper leaves the copy empty.
                    set.addAll((LinkedHashSet) callbacks.holder);
                }
                ((Consumer2) viewHolder.consumer).getClass();
                return;
            }
        // kind 7: waits on Dispatcher, Event (not in the tree)
            case 7:
                ((Dispatcher) this.first).dispatch((Event) this.second);
                return;
        // kind 11: waits on ResultCallback
            case 11: {
                Context context = (Context) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                String value = ContextUtil.getProcessName(context);
                Looper mainLooper = Looper.getMainLooper();
                // The process-name lookup runs on the calling thread, and only the result is
                // posted back to the main looper as kind 12.
                new Handler(mainLooper).post(new DispatchRunnable(12, value, resultCallback));
                return;
            }
        // kind 12: waits on ResultCallback
            case 12: {
                String value = (String) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                // A null or empty value reports "noDefine". Any other value reports "enable" only
                // when Boolean.parseBoolean accepts it, case-insensitive "true"; everything else,
                // such as "yes", reports "disable".
                if (value != null && value.length() != 0) {
                    if (Boolean.parseBoolean(value)) {
                        resultCallback.onResult("enable");
                    } else {
                        resultCallback.onResult("disable");
                    }
                } else {
                    resultCallback.onResult("noDefine");
                }
                return;
            }
        // kind 14: waits on ShareFolderRemote (out), StoredLoginLookup, SimpleTask (not in the tree)
            case 14: {
                Context context = (Context) this.first;
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) this.second;
                Object typeCursor = ShareFolderRemote.TYPE_CURSOR;
                if (context != null && nasLoginInfoEntity != null) {
                    NasLoginInfoEntity storedInfo = StoredLoginLookup.find(context, context.getPackageName(),
                            nasLoginInfoEntity);
                    // A write happens only when a non-null incoming IPv6 array differs from the
                    // stored one. A null incoming array never causes a write.
                    if (!Intrinsics.areEqual(storedInfo != null ? storedInfo.getIpv6LocalArray() : null,
                            nasLoginInfoEntity.getIpv6LocalArray()) && nasLoginInfoEntity.getIpv6LocalArray() != null
                            || !Intrinsics.areEqual(storedInfo != null ? storedInfo.getIpv6GlobalArray() : null,
                            nasLoginInfoEntity.getIpv6GlobalArray()) && nasLoginInfoEntity.getIpv6GlobalArray() != null) {
                        if (storedInfo != null) {
                            storedInfo.setIpv6LocalArray(nasLoginInfoEntity.getIpv6LocalArray());
                        }
                        if (storedInfo != null) {
                            storedInfo.setIpv6GlobalArray(nasLoginInfoEntity.getIpv6GlobalArray());
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("nasLoginInfo", new com.google.gson.Gson().toJson(storedInfo));
                        // When no stored entry is found, storedInfo stays null and is still
                        // serialized and passed along.
                        ShareFolderRemote.updateAllLogins(context, storedInfo, contentValues);
                    }
                }
                Looper mainLooper = Looper.getMainLooper();
                // The follow-up task is posted whether or not anything was written.
                new Handler(mainLooper).post(new SimpleTask(5));
                return;
            }
        // kind 15: waits on ButtonHolder (not in the tree)
            case 15: {
                FolderDownloadHandler folderDownloadHandler = (FolderDownloadHandler) this.first;
                Intrinsics.checkNotNullParameter((FinalListener) this.second, "$finalListener");
                ((ButtonHolder) folderDownloadHandler.target).getView().bringToFront();
                int code = LauncherActivity.DEFAULT_CODE;
                return;
            }
        // kind 17: waits on Event, Disposable (not in the tree) and ConnectionHolder's currentEvent/currentTarget/disposable
            case 17: {
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                Event event = (Event) this.second;
                Event currentEvent = connectionHolder.currentEvent;
                // The current event and target are cleared only when the finished event is the one
                // still current. The disposable is disposed either way.
                if (currentEvent != null && currentEvent == event) {
                    connectionHolder.currentEvent = null;
                    connectionHolder.currentTarget = null;
                }
                Disposable disposable = connectionHolder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                    connectionHolder.disposable = null;
                }
                return;
            }
        // kind 20: waits on ManagerHolder, Request (not in the tree)
            case 20: {
                ManagerHolder managerHolder = (ManagerHolder) this.first;
                Request request = (Request) this.second;
                ((UploadTaskBuilder) managerHolder.second).enqueue(request, 3);
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
        // kind 2: waits on MutableLiveData (no such class in the tree yet), Key (no such class in the tree yet), KeysetHandles (no such class in the tree yet)
            case 2: {
                KeysetHandles keysetHandles = (KeysetHandles) this.first;
                Key key = (Key) this.second;
                ValueResult valueResult = (ValueResult) ((MutableLiveData) keysetHandles.holder).get();
                if (valueResult != null) {
                    key.accept(valueResult.value);
                }
                return;
            }
        // kind 3: waits on Key (no such class in the tree yet)
            case 3: {
                Map.Entry entry = (Map.Entry) this.first;
                ValueResult valueResult = (ValueResult) this.second;
                Key key = (Key) entry.getKey();
                valueResult.getClass();
                key.accept(valueResult.value);
                return;
            }
        // kind 4: waits on B0 (no such class in the tree yet), M0 (no such class in the tree yet)
            case 4: {
                MaterialButton button = (MaterialButton) this.first;
                Runnable runnable = (Runnable) this.second;
                int[] states = MaterialButton.M0;
                // The runnable runs before the pending layout params are applied, so any layout it
                // changes is overridden by those params.
                runnable.run();
                LinearLayout.LayoutParams params = button.B0;
                if (params != null) {
                    button.setLayoutParams(params);
                    // Clearing the pending params makes them apply once; later runs only request
                    // layout.
                    button.B0 = null;
                    button.y0 = -2.1474836E09F;
                }
                button.requestLayout();
                return;
            }
        // kind 5: waits on Listener2 (no such class in the tree yet), Target (no such class in the tree yet)
            case 5: {
                Target target = (Target) this.first;
                Listener2 listener = (Listener2) this.second;
                target.getClass();
                listener.onTarget(target);
                return;
            }
        // kind 8: waits on Event (no such class in the tree yet), PreviewView (no such class in the tree yet), TakePictureRequest (no such class in the tree yet)
            case 8: {
                TakePictureRequest takePictureRequest = (TakePictureRequest) this.first;
                Event event = (Event) this.second;
                ((PreviewView) takePictureRequest.target).j0.a(event);
                return;
            }
        // kind 9: waits on CacheOwner (no such class in the tree yet), Frame (no such class in the tree yet), Observer (no such class in the tree yet)
            case 9: {
                CacheOwner cacheOwner = (CacheOwner) this.first;
                Frame frame = (Frame) this.second;
                // Observers are notified while holding the owner's lock, so an observer that
                // blocks on that lock from another thread stalls this loop.
                synchronized (cacheOwner.lock) {
                    ArrayList observers = cacheOwner.observers;
                    // The size is read once; an observer added during the loop is skipped, and a
                    // removal can cause IndexOutOfBoundsException.
                    int size = observers.size();
                    int index = 0;
                    while (index < size) {
                        Object observer = observers.get(index);
                        index++;
                        ((Observer) observer).onFrame(frame, false);
                    }
                }
                return;
            }
        // kind 16: waits on RequestResult (no such class in the tree yet), ResponseWrapper (no such class in the tree yet)
            case 16: {
                RequestResult requestResult = (RequestResult) this.first;
                ((ValueConsumer) ((AtomicReference) this.second).get()).accept(new ResponseWrapper(requestResult));
                return;
            }
        // kind 19: waits on SyncTask (no such class in the tree yet)
            case 19: {
                SyncTask syncTask = (SyncTask) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    syncTask.run();
                } finally {
                    countDownLatch.countDown();
                }
                return;
            }
        // kind 23: waits on ThreadGuard (no such class in the tree yet)
            case 23: {
                ThreadGuard threadGuard = (ThreadGuard) this.first;
                Runnable runnable = (Runnable) this.second;
                // The thread-local marks code running inside this guard. remove in finally clears
                // it even on exception, so a pooled thread does not keep the flag.
                ThreadLocal threadLocal = threadGuard.threadLocal;
                threadLocal.set(Boolean.TRUE);
                try {
                    runnable.run();
                } finally {
                    threadLocal.remove();
                }
                return;
            }
        // kind 24: waits on VideoFileRenderer (no such class in the tree yet), VideoFrame (no such class in the tree yet)
            case 24:
                VideoFileRenderer.a((VideoFileRenderer) this.first, (VideoFrame) this.second);
                return;
        // kind 25: waits on VideoFileRenderer (no such class in the tree yet)
            case 25:
                VideoFileRenderer.c((VideoFileRenderer) this.first, (CountDownLatch) this.second);
                return;
        // kind default (every kind above 25): waits on VideoFrame (no such class in the tree yet), VideoSource (no such class in the tree yet)
            default:
                VideoSource.c((VideoSource) this.first, (VideoFrame) this.second);
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
        // kind 18: waits on RequestHolder.scope (RequestHolder has no scope field yet)
            case 18: {
                RequestHolder requestHolder = (RequestHolder) this.first;
                RequestHolder requestHolder2 = (RequestHolder) this.second;
                CoroutineScopeKt.cancel((CoroutineScope) requestHolder.scope, null);
                CoroutineScopeKt.cancel((CoroutineScope) requestHolder2.scope, null);
                return;
            }
        }
    }

}
