// Library-internal roles merged into DispatchingCallback that nothing in the app constructs; kept aside, not built.
// (Material drag handle canDragView, CameraX repository/controller shutdown 8/9, coroutines-guava
// Job.asListenableFuture 13, CameraX CaptureNode discard 10, Gson constructor/allocator construct() 11/default.)
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationBarView;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Picks behaviour by kind in onShutdown, onImageAvailable and construct, while target holds the
 * object that kind works on.
 */
final class DispatchingCallbackLibraryCopies {
    public int kind;
    public Object target;

    @Override
    public boolean canDragView(View view) {
        return ((BottomSheetDragHandleView) this.target).c();
    }


    /**
     * Returns a label for the shutdown work, or null when the kind is not 8, 9 or 13.
     */
    public Object onShutdown(FutureCompleter callback) {
        switch (this.kind) {
            case 8: {
                CameraRepositoryState repository = (CameraRepositoryState) target;
                synchronized (repository.lock) {
                    // The completer is stored under the repository lock, so it is published
                    // together with the other state that lock guards.
                    repository.deinitCallback = callback;
                }
                return "CameraRepository-deinit";
            }
            case 9: {
                CameraControllerState controllerState = (CameraControllerState) target;
                controllerState.session.close();
                // Camera control is disabled only if its lazy holder was already initialized, so
                // shutdown never creates it just to switch it off.
                if (controllerState.cameraControlLazy.isInitialized()) {
                    CameraControl cameraControl = (CameraControl) controllerState.cameraControlLazy.getValue();
                    synchronized (cameraControl.lock) {
                        cameraControl.controller.disable();
                        cameraControl.pending.clear();
                        // With the controller disabled and pending work cleared, a session id of
                        // -1 leaves no session in use.
                        cameraControl.sessionId = -1;
                    }
                }

                // 释放所有相机实例，全部释放完成后再继续关闭
                ListenableFuture future;
                CameraRepositoryState repository1 = controllerState.repository;
                synchronized (repository1.lock) {
                    if (repository1.cameras.isEmpty()) {
                        // With no cameras left, an existing shutdown future is reused, or an
                        // already-completed null future when none exists.
                        future = repository1.shutdownFuture;
                        if (future == null) {
                            future = ImmediateFutures.NULL_FUTURE;
                        }
                    } else {
                        future = repository1.shutdownFuture;
                        if (future == null) {
                            // The shutdown future is created only once; its creator is this class
                            // with kind 8, which hands the new future's completer to the
                            // repository.
                            DispatchingCallback disCallback = new DispatchingCallback(8, repository1);
                            future = FutureCreator.create(disCallback);
                            repository1.shutdownFuture = future;
                        }
                        // The cameras are copied into releasingCameras before the map is cleared,
                        // and each camera's release is followed by RetryTask kind 10 with the
                        // repository and that camera.
                        repository1.releasingCameras.addAll(repository1.cameras.values());
                        Iterator<CameraInstance> it = repository1.cameras.values().iterator();
                        while (it.hasNext()) {
                            CameraInstance cameraInstance = it.next();
                            cameraInstance.release().addListener(new RetryTask(10, repository1, cameraInstance), ExecutorProvider.get());
                        }
                        repository1.cameras.clear();
                    }
                }
                // After the shutdown future completes, RetryTask kind 12 runs with the controller
                // state and this callback on the controller's executor.
                future.addListener(new RetryTask(12, controllerState, callback), controllerState.executor);
                return "CameraX shutdownInternal";
            }
            case 13:
                ((Job) target).invokeOnCompletion(new LibraryMapper(8, callback));
                return "Job.asListenableFuture";

        }
        return null;
    }

    public void onImageAvailable(ImageProxyHolder imageProxyHolder) {
        try {
            switch (this.kind) {
                // Kind 10 is the only kind that does anything here; an IllegalStateException
                // thrown while fetching the image is swallowed.
                case 10:
                    // 没有进行中的请求时取到的图像直接丢弃
                    try {
                        AutoCloseable image = imageProxyHolder.getImage();
                        LogLevelChecker.debug("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (image == null));
                        if (image != null) {
                            Diagnostics.markDiscard();
                            LogLevelChecker.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                            // The image is closed only when one was actually obtained, after the
                            // discard is recorded and logged.
                            image.close();
                        }
                    } catch (IllegalStateException ignored) {
                    }
                    break;
            }
        } catch (Throwable f) {
            // Whatever the handler throws propagates through rethrow.
            throw rethrow(f);
        }
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 11: {
                Constructor constructor = (Constructor) this.target;
                try {
                    // Calls the stored no-argument constructor; each reflective failure is wrapped
                    // in a RuntimeException that names the constructor.
                    return constructor.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The underlying cause is unwrapped from the InvocationTargetException, so
                    // callers see the constructor's own exception.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            }
            default: {
                Class type = (Class) this.target;
                try {
                    // For any kind other than 11, target is a Class, and an instance of it is
                    // allocated without calling a constructor.
                    return InstanceAllocator.INSTANCE.allocate(type);
                } catch (Exception e) {
                    // Any allocation failure is wrapped with a message naming the type and
                    // suggesting how to register a way to create it.
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

}
