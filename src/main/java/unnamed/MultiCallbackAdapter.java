/*
 * Two-slot adapter whose first and second fields hold different types depending on the constructor
 * and the interface method called. It copies padding before delegating window insets and removes a
 * detector holder from its registry when a task is removed. It also registers a map-ready callback
 * through a remote delegate and reports surface results to a consumer. The int constructor fills
 * the slots with two fresh objects for code 4, or with two camera quirks for any other code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Map;

public final class MultiCallbackAdapter implements ApiResultHolder, InsetsListener, Reporter {
    public final Object first;
    public final Object second;

    public MultiCallbackAdapter(int i) {
        switch (i) {
            case 4:
                this.first = new ShareFolderRemote(21);
                this.second = new CapacityHolder(16);
                return;
            default:
                this.first = (ImageCaptureFailedForSpecificCombinationQuirk) PluginInitializer.instance.getQuirk(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.second = (PreviewGreenTintQuirk) PluginInitializer.instance.getQuirk(PreviewGreenTintQuirk.class);
                return;
        }
    }

    public MultiCallbackAdapter(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public MultiCallbackAdapter(DetectorRegistry registry, DetectorHolder detectorHolder) {
        this.second = registry;
        this.first = detectorHolder;
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        WindowInsetsListener windowInsetsListener = (WindowInsetsListener) this.first;
        InsetsPadding padding = (InsetsPadding) this.second;
        // A fresh copy of the padding is passed on, so the listener cannot change the stored
        // initial values.
        InsetsPadding padding2 = new InsetsPadding();
        padding2.start = padding.start;
        padding2.top = padding.top;
        padding2.end = padding.end;
        padding2.bottom = padding.bottom;
        return windowInsetsListener.applyInsets(view, windowInsets, padding2);
    }

    @Override
    public void onRemoved(TaskResult taskResult) {
        ((Map) ((DetectorRegistry) this.second).holders).remove((DetectorHolder) this.first);
    }

    public void registerCallback(Callback callback) {
        try {
            RemoteDelegateBase delegate = (MapFragmentDelegate) this.second;
            MapReadyCallbackStub listener = new MapReadyCallbackStub(callback);
            // The listener binder is written into a parcel and sent as transaction code 12. A
            // RemoteException is rethrown as the unchecked RuntimeRemoteException.
            Parcel data = delegate.obtainData();
            ParcelHelper.writeStrongBinder(data, listener);
            delegate.transact(data, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        boolean z = th instanceof RequestCancelledException;
        String valueOf = String.valueOf(th);
        // Any failure other than RequestCancelledException fails the check with this message.
        // Otherwise the consumer gets result code 1 with the surface, and onSuccess sends code 0.
        CameraChecks.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + valueOf, z);
        ((ValueConsumer) this.first).accept(new SurfaceResult(1, (Surface) this.second));
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((ValueConsumer) this.first).accept(new SurfaceResult(0, (Surface) this.second));
    }

    public MultiCallbackAdapter(SupportMapFragment supportMapFragment, MapFragmentDelegate delegate) {
        this.second = delegate;
        Guard.notNull(supportMapFragment);
        this.first = supportMapFragment;
    }
}
