// Library-internal roles merged into SettingChoiceCallbacks that nothing in the app constructs; kept aside, not built.
// (CameraX camera config get(), quirk/empty constructor kinds 6/17/default, PreviewView surface request, stream
// configuration map; Play services telemetry accept; ML Kit barcode accessors; NestedScrollView fling/progress;
// SwipeDismissBehavior 15 / ViewPager2 accessibility; AppCompat Toolbar menu callbacks; RecyclerView change/move
// animation; protobuf CodedOutput constructor kind 22 with writeGroup/writeMessage.)
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Rational;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class whose behaviour is chosen by the constructor: each constructor sets kind and target,
 * and each method casts target to the one type its role needs, so a method called on an instance
 * made for another role fails with a ClassCastException.
 */
class SettingChoiceCallbacksLibraryCopies {
    /**
     * Set to 22 by the CodedOutput constructor, 18 by the float constructor and the given value by
     * the int constructor; among the methods, only onSwipeAction(View) reads it.
     */
    public int kind;
    public Object target;

    @Override
    public Object get() {
        // Builds a new bundle on each call from a fresh ConfigOption(22), a fresh
        // CameraStreamHelper(0), the default values and whatever the target FolderDownloadHandler
        // returns from get() at that moment.
        ConfigOption configOption = new ConfigOption(22);
        CameraStreamHelper cameraStreamHelper = new CameraStreamHelper(0);
        ProvidedComponent component = (ProvidedComponent) ((FolderDownloadHandler) this.target).get();
        return new ComponentBundle(configOption, cameraStreamHelper, DefaultValues.DEFAULT, component);
    }

    public SettingChoiceCallbacksLibraryCopies(CodedOutput output) {
        this.kind = 22;
        this.target = output;
        Charset charset = ProtoCharsets.UTF_8;
        // Registering this object as the output's wrapper is what lets writeGroup and writeMessage
        // hand output.wrapper to schema.writeTo, so nested messages are written back through this
        // same object; it has to happen before any write.
        output.wrapper = this;
    }

    public SettingChoiceCallbacksLibraryCopies(int kind) {
        this.kind = kind;
        // Kind 6 takes the ExtraCroppingQuirk from QuirkRegistry, kind 17 leaves target null, and
        // every other kind gets a new FileUtils.
        switch (kind) {
            case 6:
                this.target = (ExtraCroppingQuirk) QuirkRegistry.get(ExtraCroppingQuirk.class);
                return;
            case 17:
                return;
            default:
                this.target = new FileUtils();
                return;
        }
    }

    @Override
    public void onSurfaceRequested(Event event) {
        // Off the main thread it posts itself, as DispatchRunnable kind 8, to the view's main
        // executor and returns, so everything below runs only on the main thread.
        if (!ThreadUtils.isMainThread()) {
            ((PreviewView) this.target).getContext().getMainExecutor().execute(new DispatchRunnable(8, this, event));
            return;
        }
        LogLevelChecker.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = event.camera;
        ((PreviewView) this.target).g0 = camera.getCameraInfo();
        SensorRectHolder rectHolder = ((PreviewView) this.target).f0;
        Rect sensorRect = camera.getCameraInfo().getSensorRect();
        new Rational(sensorRect.width(), sensorRect.height());
        // The rect holder is locked while the sensor rect is swapped in.
        synchronized (rectHolder) {
            rectHolder.sensorRect = sensorRect;
        }
        event.setInfoListener(((PreviewView) this.target).getContext().getMainExecutor(), new Disposable(this, camera, event));
        PreviewView previewView = (PreviewView) this.target;
        PreviewImplementation implementation = previewView.W;
        RenderMode mode = previewView.V;
        // The current implementation is kept only when it is already a SurfacePreview and
        // PreviewView.b(event, mode) is false; for example, a ConnectionHolder with b false is
        // replaced by a new SurfacePreview.
        if (!(implementation instanceof SurfacePreview) || PreviewView.b(event, mode)) {
            PreviewView previewView2 = (PreviewView) this.target;
            final PreviewImplementation newImplementation;
            if (PreviewView.b(event, previewView2.V)) {
                PreviewView previewView3 = (PreviewView) this.target;
                ConnectionHolder connectionHolder = new ConnectionHolder(previewView3, previewView3.b0);
                newImplementation = connectionHolder;
                // A new ConnectionHolder starts unreleased and with an empty pending-frame
                // reference.
                connectionHolder.released = false;
                connectionHolder.pendingFrame = new AtomicReference<>();
            } else {
                PreviewView previewView4 = (PreviewView) this.target;
                newImplementation = new SurfacePreview(previewView4, previewView4.b0);
            }
            previewView2.W = newImplementation;
        }
        // The observer is stored on the view and registered on the camera state through the main
        // executor before the surface is requested, so state changes from the start of the request
        // are seen.
        StreamStateObserver observer = new StreamStateObserver(camera.getCameraInfo(), ((PreviewView) this.target).d0, ((PreviewView) this.target).W);
        ((PreviewView) this.target).e0.set(observer);
        camera.getCameraState().addObserver(((PreviewView) this.target).getContext().getMainExecutor(), observer);
        ((PreviewView) this.target).W.requestSurface(event, new Disposable(this, observer, camera));
        PreviewView previewView5 = (PreviewView) this.target;
        // The child is added only when it is not already there; on repeated surface requests,
        // adding a view that already has this parent would throw.
        if (previewView5.indexOfChild(previewView5.a0) == -1) {
            PreviewView previewView6 = (PreviewView) this.target;
            previewView6.addView(previewView6.a0);
        }
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        try {
            com.google.android.gms.common.internal.a client = (TelemetryClient) clientObject;
            TaskCompletionHolder completionHolder = (TaskCompletionHolder) sourceObject;
            BinderProxy proxy = (TelemetryServiceProxy) client.q();
            TelemetryData telemetryData = (TelemetryData) this.target;
            // The parcel is recycled in the finally block even when transact throws, and the task
            // gets its null result only after the transaction returns.
            Parcel data = proxy.obtainData();
            ParcelWriter.writeParcelable(data, telemetryData);
            try {
                proxy.remote.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }
            completionHolder.task.setResult(null);
        } catch (Throwable th) {
            // Any failure, including a checked RemoteException, leaves through sneakyThrow
            // unwrapped and undeclared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Rect getBoundingRect() {
        // Returns the smallest rect holding every corner point, or null when there is no point
        // array; for example, points (10,20), (30,5) and (15,40) give left 10, top 5, right 30,
        // bottom 40.
        zzu barcode = (zzu) this.target;
        if (barcode.Z != null) {
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            int index = 0;
            while (true) {
                Point[] points = barcode.Z;
                // An empty but non-null array skips the loop, so left and top stay
                // Integer.MAX_VALUE and right and bottom stay Integer.MIN_VALUE.
                if (index >= points.length) {
                    break;
                }
                Point point = points[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
                index++;
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public boolean onSwipeAction(float f) {
        // A zero value does nothing and reports the action as not handled.
        if (f == 0.0f) {
            return false;
        }
        // Any running scroll animation is stopped first; the value is then truncated to int, so
        // 1234.7 becomes 1234.
        reset();
        ((NestedScrollView) this.target).j((int) f);
        return true;
    }

    @Override
    public boolean onSwipeAction(View view) {
        boolean handled = true;
        // Kind 15 handles a swipe dismissal; every other kind treats the view as a ViewPager2 and
        // steps back one page.
        switch (this.kind) {
            case 15:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (swipeDismissBehavior.w(view)) {
                    boolean rtl = view.getLayoutDirection() == 1;
                    int swipeDirection = swipeDismissBehavior.Z;
                    // A negative offset moves the view left: swipeDirection 0 in right-to-left
                    // layout or 1 in left-to-right gives -width, so a 300-pixel view with
                    // direction 0 in left-to-right moves +300.
                    int offset = swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl ? -view.getWidth() : view.getWidth();
                    WeakHashMap animatorMap = ViewCompat.animatorMap;
                    view.offsetLeftAndRight(offset);
                    view.setAlpha(0.0f);
                    ShareFolderBinding folderBinding = swipeDismissBehavior.W;
                    if (folderBinding != null) {
                        folderBinding.onDismiss(view);
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                ViewPager2 viewPager2 = (ViewPager2) view;
                PagerAccessibilityHelper helper = (PagerAccessibilityHelper) this.target;
                // From item 3 this asks for item 2, smoothly, and only when the pager's p0 is
                // true; true is returned either way.
                int previousItem = viewPager2.getCurrentItem() - 1;
                ViewPager2 pager = (ViewPager2) helper.pager;
                if (pager.p0) {
                    pager.d(previousItem, true);
                }
                return true;
        }
    }

    @Override
    public boolean onMenuItemSelected(ActionMenuView2 actionMenuView2, MenuItem menuItem) {
        // Never handles a menu item.
        return false;
    }

    @Override
    public int getFormat() {
        return ((zzu) this.target).V;
    }

    @Override
    public String getName() {
        return ((zzu) this.target).W;
    }

    @Override
    public int getCount() {
        return ((zzu) this.target).Y;
    }

    @Override
    public Point[] getCornerPoints() {
        // Returns the target's own array, so whatever a caller changes in it also shows in
        // getBoundingRect.
        return ((zzu) this.target).Z;
    }

    @Override
    public float getProgress() {
        // The vertical scroll factor is returned negated.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public void onMenuDismissed(ActionMenuView2 actionMenuView2) {
        Toolbar toolbar = (Toolbar) this.target;
        androidx.appcompat.widget.b presenter = toolbar.V.r0;
        // Menu providers hear onMenuClosed unless a presenter exists and its k() is true; the
        // toolbar's M0 callback, when set, is told in both cases.
        if (presenter == null || !presenter.k()) {
            for (MenuProviderHolder holder : (CopyOnWriteArrayList<MenuProviderHolder>) toolbar.E0.X) {
                holder.provider.onMenuClosed();
            }
        }
        MultiplexedCallback multiplexedCallback = toolbar.M0;
        if (multiplexedCallback != null) {
            multiplexedCallback.onMenuDismissed(actionMenuView2);
        }
    }

    @Override
    public void reset() {
        ((NestedScrollView) this.target).b0.abortAnimation();
    }

    public Integer[] getOutputFormats() {
        int[] outputFormats;
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
            // A null map, a NullPointerException or an IllegalArgumentException all lead to null,
            // the last two after a warning.
            outputFormats = streamConfigurationMap != null ? streamConfigurationMap.getOutputFormats() : null;
        } catch (NullPointerException e) {
            LogLevelChecker.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
            outputFormats = null;
        } catch (IllegalArgumentException e2) {
            LogLevelChecker.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e2);
            outputFormats = null;
        }
        if (outputFormats != null) {
            // The formats are boxed one by one, so the same values come back in the same order.
            Integer[] formats = new Integer[outputFormats.length];
            int length = outputFormats.length;
            for (int i = 0; i < length; i++) {
                formats[i] = outputFormats[i];
            }
            return formats;
        }
        return null;
    }

    public long getMinFrameDuration(int i, Size size) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        // Returns 0 when there is no map.
        return streamConfigurationMap != null ? streamConfigurationMap.getOutputMinFrameDuration(i, size) : 0L;
    }

    public Size[] getSizes(int i) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        // Returns null when there is no map.
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputSizes(i);
        }
        return null;
    }

    public void animateChange(androidx.recyclerview.widget.o holder, ItemBounds preInfo, ItemBounds postInfo) {
        boolean animating;
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.o(false);
        ItemMoveAnimator animator = (ItemMoveAnimator) recyclerView.K0;
        // The labelled block lets a real position change skip the fallback that hides the view and
        // queues it as a pending addition.
        positionCheck:
        {
            if (preInfo != null) {
                int oldLeft = preInfo.left;
                int newLeft = postInfo.left;
                // For example, pre (0,100) and post (0,160) animate as a move, while equal
                // positions or no pre-state fall through to the fade-in queue.
                if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                    animating = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
                    break positionCheck;
                }
            }
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            animating = true;
        }
        // Only an animation actually started or queued leads to recyclerView.Y().
        if (animating) {
            recyclerView.Y();
        }
    }

    public void animateMove(androidx.recyclerview.widget.o holder, ItemBounds preInfo, ItemBounds postInfo) {
        boolean animating;
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.a0.m(holder);
        recyclerView.h(holder);
        holder.o(false);
        ItemMoveAnimator animator = (ItemMoveAnimator) recyclerView.K0;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View view = holder.itemView;
        // Without post-layout bounds, the view's current left and top are taken as the end
        // position.
        int newLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int newTop = postInfo == null ? view.getTop() : postInfo.top;
        if (!holder.i() && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is first laid out at the end position with its size kept, then animated
            // from the old one; from (0,0) to (0,120) with height 80, it is laid out at
            // (0,120,width,200).
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
            animating = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
        } else {
            // When holder.i() is true or the position has not changed, the holder is queued as a
            // pending removal instead.
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            animating = true;
        }
        if (animating) {
            recyclerView.Y();
        }
    }

    public void writeGroup(int i, Object value, MessageSchema schema) {
        ProtoMessage message = (ProtoMessage) value;
        CodedOutput output = (CodedOutput) this.target;
        // A protobuf group: a start-group tag (wire type 3), the message body, then an end-group
        // tag (wire type 4) with the same field number.
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    public void writeMessage(int i, Object value, MessageSchema schema) {
        ProtoMessage message = (ProtoMessage) value;
        CodedOutput output = (CodedOutput) this.target;
        // The key is the field number shifted left by three with wire type 2, so field 5 gives 42;
        // the length must equal the bytes that schema.writeTo then writes.
        output.writeVarint((i << 3) | 2);
        output.writeVarint(message.getSerializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }

    // Rethrows any throwable without the caller having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable is thrown as it is.
        throw (T) thrown;
    }

    // Moved from SettingChoiceCallbacks in round 2 (Compose float animation spec, kinds 18 and get):
    // library copy (Compose FloatSpecProvider)
    @Override
    public TimedInterpolator get(int i) {
        // The index is ignored, and the same FloatValueSpec comes back for every index.
        return (FloatValueSpec) this.target;
    }

    // kind 18: library copy (Compose FloatValueSpec)
    public SettingChoiceCallbacksLibraryCopies(float f) {
        this.kind = 18;
        // The spec gets the given value and 0.01f as its second argument.
        this.target = new FloatValueSpec(f, 0.01f);
    }
    // @@MEMBERS@@
}
