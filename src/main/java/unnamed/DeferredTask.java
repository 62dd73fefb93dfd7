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

import androidx.compose.material.ripple.RippleHostView;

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

import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFileRenderer;

/**
 * Kind picks the target type and the action. A target of the wrong type fails with
 * ClassCastException when run.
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
                case 0:
                    PendingCallback pendingCallback = (PendingCallback) this.target;
                    // A null callback is allowed and does nothing.
                    if (pendingCallback != null) {
                        pendingCallback.resume(null);
                        return;
                    }
                    return;
                case 1:
                    ContextHolder contextHolder = (ContextHolder) this.target;
                    Context context = contextHolder.context;
                    // Registration is skipped while the holder has no context.
                    if (context != null) {
                        ServiceLocator.getInstance().register(context, new MultiActionListener(13, context, contextHolder));
                        return;
                    }
                    return;
                case 2:
                    PeriodicTask periodicTask = (PeriodicTask) this.target;
                    StateCallback stateCallback = (StateCallback) periodicTask.callback;
                    // State 0 re-applies the current flag. In states 1 and 2, setEnabled runs only
                    // when the active flag actually changes.
                    int state = periodicTask.getState();
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2 && periodicTask.active) {
                                periodicTask.active = false;
                                stateCallback.setEnabled(false);
                            }
                        } else if (!periodicTask.active) {
                            periodicTask.active = true;
                            stateCallback.setEnabled(true);
                        }
                    } else {
                        stateCallback.setEnabled(periodicTask.active);
                    }
                    Handler handler = (Handler) periodicTask.handler;
                    if (handler != null) {
                        // Re-posts the stored task every 180000 ms (180 s) for as long as a
                        // handler is set. A null handler ends the cycle.
                        handler.postDelayed((DeferredTask) periodicTask.runnable, 180000L);
                        return;
                    }
                    return;
                case 3:
                    MaterialButton.b((MaterialButton) this.target);
                    return;
                case 4:
                    ((Resource) this.target).release();
                    return;
                case 5:
                    ScrollController2 scrollController2 = (ScrollController2) this.target;
                    LifecycleRegistry lifecycleRegistry = scrollController2.scroller;
                    // ON_PAUSE is sent before ON_STOP. The stop step needs the flag set by the
                    // pause step, either in this run or an earlier one.
                    if (scrollController2.offsetY == 0) {
                        scrollController2.canScrollX = true;
                        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (scrollController2.offsetX == 0 && scrollController2.canScrollX) {
                        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                        scrollController2.canScrollY = true;
                        return;
                    }
                    return;
                case 6:
                    RemotePathPickerActivity remotePathPickerActivity = (RemotePathPickerActivity) this.target;
                    int i = RemotePathPickerActivity.REQUEST_CODE;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(remotePathPickerActivity, remotePathPickerActivity.getString(R.string.error_system_is_busy_please_try_again), 0).show();
                    return;
                case 7:
                    RippleHostView.a((RippleHostView) this.target);
                    return;
                case 8:
                    ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.target);
                    return;
                case 9:
                    FlowUtils.collect(FileAccessDatabase.LATEST_VERSION.getDatabase((Application) this.target).downloadDao().items, false, true, new ConverterDispatcher(16));
                    return;
                case 10:
                    Activity activity = (EditServerActivity) ((Holder3) ((Job) this.target).payload).value;
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1);
                    activity.finish();
                    return;
                case 11:
                    ((Action) this.target).perform();
                    return;
                case 12:
                    ((Action) this.target).perform();
                    return;
                case 13:
                    ((Completion) this.target).complete();
                    return;
                case 14:
                    ((Cancellable) this.target).cancel();
                    return;
                case 15:
                    ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.target;
                    int i2 = ShareReceiverActivity.DEFAULT_MODE;
                    Toast.makeText(shareReceiverActivity, shareReceiverActivity.getString(R.string.error_system_is_busy_please_try_again), 0).show();
                    return;
                case 16:
                    SideSheetHolder sideSheetHolder = (SideSheetHolder) this.target;
                    // Pending is cleared first, so it is false even when no animation follows.
                    // While the drag helper is still settling, this animates again toward the
                    // stored state.
                    sideSheetHolder.pending = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHolder.behavior;
                    DragHelper dragHelper = sideSheetBehavior.d0;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        sideSheetHolder.animateTo(sideSheetHolder.state);
                        return;
                    } else if (sideSheetBehavior.c0 == 2) {
                        sideSheetBehavior.x(sideSheetHolder.state);
                        return;
                    } else {
                        return;
                    }
                case 17:
                    ((CountDownLatch) this.target).countDown();
                    return;
                case 18:
                    SimpleHashMap simpleHashMap = (SimpleHashMap) ((ToolbarLayoutBinding) this.target).tertiary;
                    if (simpleHashMap != null) {
                        // A null map means there is nothing to release.
                        for (Releasable releasable : (Collection<Releasable>) simpleHashMap.values()) {
                            releasable.release();
                        }
                        return;
                    }
                    return;
                case 19:
                    ((Disposable) this.target).dispose();
                    return;
                case 20:
                    View view = ((ViewWrapper) this.target).view;
                    ViewParent parent = view.getParent();
                    // A view whose parent is not a ViewGroup is left where it is.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                        return;
                    }
                    return;
                case 21:
                    ((Teardown) this.target).cleanup();
                    return;
                case 22:
                    TextFileReaderActivity textFileReaderActivity = (TextFileReaderActivity) this.target;
                    int i3 = TextFileReaderActivity.DEFAULT_FLAG;
                    textFileReaderActivity.loadText();
                    ActivityTextFileReaderBinding shareFolderListBinding = textFileReaderActivity.binding;
                    if (shareFolderListBinding != null) {
                        ProgressBar progressBar = (ProgressBar) shareFolderListBinding.progress;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
                        // 8 is View.GONE, and the bar is hidden only after loadText returns. A
                        // missing binding throws Kotlin's uninitialized-property exception
                        // instead.
                        progressBar.setVisibility(8);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 23:
                    ((TextInputLayout) this.target).c0.requestLayout();
                    return;
                case 24:
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    // Every executor is told to stop before any wait begins, so the others are
                    // already winding down during each one-second wait. With three executors the
                    // worst case is about three seconds.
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
                    handlerThread.quit();
                    // Waits at most 1000 ms after quit. The thread may still be alive afterwards.
                    handlerThread.join(1000L);
                    return;
                case 26:
                    ExecutorService executorService = (ExecutorService) this.target;
                    executorService.shutdownNow();
                    // Waits at most one second and ignores the result, so tasks may still be
                    // running on return.
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                case 27:
                    VideoActivity videoActivity = (VideoActivity) ((OrientationListener) this.target).owner;
                    videoActivity.hwDecodeMode = 4;
                    // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR.
                    videoActivity.setRequestedOrientation(4);
                    return;
                default:
                    VideoFileRenderer.b((VideoFileRenderer) this.target);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from join and awaitTermination, such as InterruptedException,
            // leave run() without being wrapped. Unchecked ones pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. InterruptedException) without declaring them on run().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
