/*
 * Cases of ObjectWrapper waiting for their host classes to come into the build; each goes back
 * into ObjectWrapper when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;


import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;


// public class ObjectWrapper implements PlaneSource, InsetsListener, EngineProvider, ImageLoaderDelegate, ValueCallback, TypeHolder, FutureAdapter, IntCallback, SyncStateListener, TypefaceListener, FlowSource, ConfigProvider {
final class ObjectWrapperPendingCases {
    /**
     * This shared instance is created lazily by getInstance.
     */
    public static ObjectWrapper instance;

    public ObjectWrapper(ConstraintLayout layout, View view, int i) {
        variant = i;
        value = view;
    }

    public ObjectWrapper(VariantHolder holder) {
        variant = 18;
        // The map is copied into a new HashMap before being wrapped as unmodifiable, so later
        // changes to the holder's map do not show through this value.
        value = Collections.unmodifiableMap(new HashMap<>((HashMap) holder.value));
    }

    public ObjectWrapper(Context context) {
        variant = 21;
        ContextHelper helper = new ContextHelper(context);
        value = helper;
    }

    public ObjectWrapper(int i) {
        variant = i;
        // Only 11, 17, 23 and 27 set a value; any other number keeps the default null. Case 11's
        // Handler.createAsync posts messages that are not held back by synchronization barriers on
        // the main looper.
        switch (i) {
            case 11:
                value = Handler.createAsync(Looper.getMainLooper());
                return;
            case 17:
                value = null;
                return;
            case 23:
                value = new IntervalVector(new Interval[16]);
                return;
            case 27:
                value = new Debouncer(500L);
                return;
            default:
                return;
        }
    }

    public ObjectWrapper(TextView view) {
        variant = 14;
        value = new TextViewHelper(view);
    }

    public static synchronized ObjectWrapper getInstance() {
        if (instance == null) {
            // The method is synchronized, so concurrent first calls still create a single
            // instance. Variant 0 takes the default branch, so its value stays null.
            instance = new ObjectWrapper(0);
        }
        return instance;
    }

    // (variant 5, the EzSync tab's sort sheet, is back in ObjectWrapper as SortListener.onSortSelected)
    @Override
    public void onSelected(int i) {
        switch (variant) {
            default:
                BaseSheetFragment fragment = (BaseSheetFragment) value;
                Context context = fragment.getHostContext();
                // Without a host context nothing is saved and the sheet stays open.
                if (context != null) {
                    AppPreferences.HOLDER.with(context).setSelection(i);
                    fragment.dismissSheet();
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        ((ResultSink) value).deliver(obj);
    }

    @Override
    public void onSyncStateChanged(String state) {
        SyncManager manager = (SyncManager) value;
        // A "noDefine" state is ignored entirely. Any other state sends the broadcast when a
        // context exists, and only "enable" also starts syncing; for example, "disable" broadcasts
        // but does not start a sync.
        if (!state.equals("noDefine")) {
            Context context = manager.context;
            if (context != null) {
                context.sendBroadcast(new Intent("BROADCAST_ACTION_SYNC_CHANGED"));
            }
            if (state.equals("enable")) {
                SyncManager.startSync(manager);
            }
        }
    }
}
