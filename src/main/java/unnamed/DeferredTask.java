/*
 * Runs one small deferred action, chosen by kind, against an untyped target: cancelling, releasing
 * a latch, stopping executors or a handler thread, setting up a video or text screen, clearing the
 * share table, or showing a busy toast. Whatever a branch throws leaves run as the same throwable
 * object, never wrapped, so callers see the original type.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.Toast;


import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;


/**
 * Kind picks the target type and the action. A target of the wrong type fails with
 * ClassCastException when run. The kinds whose hosts are out wait in DeferredTaskPendingCases, the
 * library copies (Material, Compose, WebRTC) in DeferredTaskLibraryCopies; a kind with no case here
 * throws.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 14:
                    ((Cancellable) this.target).cancel();
                    return;
                case 17:
                    ((CountDownLatch) this.target).countDown();
                    return;
                case 24:
                    // All executors are interrupted first and only then awaited, so they wind down
                    // together. Each wait is capped at one second, so a list of three slow
                    // executors can block this thread for about three seconds.
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int i4 = 0; i4 < size; i4++) {
                        ((ExecutorService) arrayList.get(i4)).shutdownNow();
                    }
                    int size2 = arrayList.size();
                    for (int j = 0; j < size2; j++) {
                        ((ExecutorService) arrayList.get(j)).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                case 25:
                    HandlerThread handlerThread = (HandlerThread) this.target;
                    // quit asks the looper to stop, then join waits at most 1000 ms for the thread
                    // to end. An interrupt during the join surfaces through the catch below.
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    return;
                case 26:
                    ExecutorService executorService = (ExecutorService) this.target;
                    executorService.shutdownNow();
                    // The same pattern as kind 24, for a single executor: interrupt, then wait up
                    // to one second.
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                case 27:
                    // The VideoActivity is reached through the OrientationListener's owner field,
                    // so the target must be that listener, not the activity.
                    VideoActivity videoActivity = (VideoActivity) ((OrientationListener) this.target).owner;
                    videoActivity.hwDecodeMode = 4;
                    videoActivity.setRequestedOrientation(4);
                    return;
                case 22:
                    TextFileReaderActivity textFileReaderActivity = (TextFileReaderActivity) this.target;
                    int i3 = TextFileReaderActivity.DEFAULT_FLAG;
                    // Text loads first and the progress bar changes only afterwards. A missing
                    // binding is reported as an uninitialized property, not as a
                    // NullPointerException.
                    textFileReaderActivity.loadText();
                    ActivityTextFileReaderBinding shareFolderListBinding = textFileReaderActivity.binding;
                    if (shareFolderListBinding != null) {
                        ProgressBar progressBar = shareFolderListBinding.progress;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
                        progressBar.setVisibility(8);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 9:
                    // Empties table_share (the share queue's rows), as ShareDao.deleteAll does.
                    FileAccessDatabase.getDatabase((Application) this.target).shareDao().deleteAll();
                    return;
                // kind 6: a folder tapped in the backup NAS folder picker while its list loads.
                case 6:
                    RemotePathPickerActivity remotePathPickerActivity = (RemotePathPickerActivity) this.target;
                    Toast.makeText(remotePathPickerActivity, remotePathPickerActivity.getString(R.string.error_system_is_busy_please_try_again), 0).show();
                    return;
                case 15:
                    // Shows the same busy toast as kind 6, here on the share receiver screen.
                    ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.target;
                    int i2 = ShareReceiverActivity.DEFAULT_MODE;
                    Toast.makeText(shareReceiverActivity, shareReceiverActivity.getString(R.string.error_system_is_busy_please_try_again), 0).show();
                    return;
                default:
                    // Kinds with no case, such as 0 or 30, end here, and this exception passes
                    // through the catch unchanged.
                    throw new IllegalArgumentException("unknown DeferredTask kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // A ClassCastException from a target of the wrong type also leaves through here as the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. InterruptedException) without declaring them on run().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter performs no runtime check, so the original
        // throwable is what propagates.
        throw (T) thrown;
    }
}
