/*
 * Two static helpers: one turns saved-state bundles into a request holder, the other asks the map
 * service over a binder for a camera update at a position. newLatLngZoom depends on the static
 * connection being assigned first; createRequestHolder uses no shared state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.LinkedHashMap;

public abstract class MapCameraHelper {
    /**
     * Must be assigned before newLatLngZoom runs, or its not-initialized check fails.
     */
    public static BinderConnection connection;

    public static RequestHolder2 createRequestHolder(Bundle bundleListIfConfigChange, Bundle bundleListIfFirstCreate) {
        Bundle bundleList;

        // The config-change bundle wins when both are given; with neither, the holder wraps
        // DebugStringBuilder.EMPTY instead of copied values.
        if (bundleListIfConfigChange == null) {
            if (bundleListIfFirstCreate == null) {
                RequestHolder2 emptyHolder = new RequestHolder2();
                new LinkedHashMap<>();
                emptyHolder.impl = new ViewModelLazy(DebugStringBuilder.EMPTY);
                return emptyHolder;
            }
            bundleList = bundleListIfFirstCreate;
        } else {
            bundleList = bundleListIfConfigChange;
        }

        ClassLoader classLoader = RequestHolder2.class.getClassLoader();
        Intrinsics.c(classLoader);
        // Setting the class loader before keySet and get lets parcelable values in the bundle
        // unmarshal with this app's classes.
        bundleList.setClassLoader(classLoader);
        BundleMapBuilder builder = new BundleMapBuilder(bundleList.size());

        for (String element : bundleList.keySet()) {
            Intrinsics.c(element);
            builder.put(element, bundleList.get(element));
        }

        BundleMapBuilder values = builder.build();
        RequestHolder2 holder = new RequestHolder2();
        new LinkedHashMap<>();
        holder.impl = new ViewModelLazy(values);
        return holder;
    }

    public static CameraUpdateWrapper newLatLngZoom(LatLng latLng) {
        ObjectWrapper wrapper;

        try {
            BaseBinderProxy binderConnection = MapCameraHelper.connection;
            Preconditions2.checkNotNull(binderConnection, "CameraUpdateFactory is not initialized");
            Parcel parcelK = binderConnection.obtainData();
            ParcelWriter.writeParcelable(parcelK, latLng);
            // Writes the position, then the fixed float 15.0, sends both as transaction code 9,
            // and wraps the strong binder read from the reply.
            parcelK.writeFloat(15.0f);
            Parcel parcelJ = binderConnection.transact(parcelK, 9);
            wrapper = ObjectWrapperStub.asInterface(parcelJ.readStrongBinder());
            parcelJ.recycle();
            return new CameraUpdateWrapper(wrapper, 1);
        } catch (RemoteException e) {
            // Binder failures surface as the unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }
}
