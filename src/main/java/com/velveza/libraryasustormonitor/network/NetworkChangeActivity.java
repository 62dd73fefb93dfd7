package com.velveza.libraryasustormonitor.network;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.lang.ref.Reference;

import unnamed.ActionClickListener;
import unnamed.ActivityTracker;
import unnamed.BackCallback;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScopes;
import unnamed.DetectorRequest;
import unnamed.DeviceRequest;
import unnamed.DispatchersHolder;
import unnamed.Intrinsics;
import unnamed.IoContext;
import unnamed.IoDispatchers;
import unnamed.LazyInitializer;
import unnamed.LazyKt;
import unnamed.LazyMode;
import unnamed.LifecycleScope;
import unnamed.MonitorIds;
import unnamed.MonitorLayouts;
import unnamed.MonitorSdk;
import unnamed.MonitorSdkProvider;
import unnamed.NetworkStateCollector;
import unnamed.SessionState;
import unnamed.TelemetryFeatures;
import unnamed.ViewBinder;

/**
 * Screen shown when the network changes; it builds its view binding by hand and fails fast if any
 * required child view is absent.
 */
public final class NetworkChangeActivity extends AppCompatActivity implements MonitorSdkProvider {

    public Activity activity;
    public final Object connectivityObserver = LazyKt.lazy(
            LazyMode.SYNCHRONIZED,
            new LazyInitializer(this, 0)
    );
    public final Object networkCallbackHolder = LazyKt.lazy(
            LazyMode.SYNCHRONIZED,
            new LazyInitializer(this, 1)
    );

    public DetectorRequest binding;

    /**
     * Throws IllegalStateException unless TelemetryFeatures.clientInstance and its deviceRequest
     * are both set, so callers never receive null.
     */
    @Override
    public final DeviceRequest getMonitorSdk() {
        MonitorSdk companion = TelemetryFeatures.clientInstance;
        if (companion != null) {
            DeviceRequest monitorSdk = companion.deviceRequest;
            if (monitorSdk != null) {
                return monitorSdk;
            }
        }
        throw new IllegalStateException("MonitorSdk must be initialized.");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Remembers the activity that was current before this one, but only if it is still alive;
        // a cleared, finishing or destroyed one is stored as null.
        Activity activity;
        Reference currentActivityRef = ActivityTracker.currentActivity;
        if (currentActivityRef != null) {
            Activity currentActivity = (Activity) currentActivityRef.get();
            if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                activity = null;
            } else {
                activity = currentActivity;
            }
        } else {
            activity = null;
        }
        this.activity = activity;

        // The previous activity is captured before super.onCreate runs, because this activity may
        // register itself as current during creation.
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(
                MonitorLayouts.activity_status_monitor_network_change,
                null,
                false
        );

        // Each lookup overwrites id first, so when a lookup returns null the exception below names
        // exactly the missing view.
        int id = MonitorIds.button;
        TextView button = (TextView) ViewBinder.findChildViewById(inflate, id);
        if (button != null) {
            id = MonitorIds.explain;
            TextView explain = (TextView) ViewBinder.findChildViewById(inflate, id);
            if (explain != null) {
                id = MonitorIds.guideline50;
                // The guideline is only checked for presence; it is not kept in the binding.
                if (((Guideline) ViewBinder.findChildViewById(inflate, id)) != null) {
                    id = MonitorIds.image;
                    ImageView image = (ImageView) ViewBinder.findChildViewById(inflate, id);
                    if (image != null) {
                        id = MonitorIds.progress;
                        ProgressBar progress = (ProgressBar) ViewBinder.findChildViewById(inflate, id);
                        if (progress != null) {
                            id = MonitorIds.server_name;
                            TextView serverName = (TextView) ViewBinder.findChildViewById(inflate, id);
                            if (serverName != null) {
                                id = MonitorIds.title;
                                TextView title = (TextView) ViewBinder.findChildViewById(inflate, id);
                                if (title != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    this.binding = new DetectorRequest(
                                            root, button, explain, image, progress, serverName, title
                                    );
                                    setContentView(root);

                                    // The binding was just assigned, so these null checks cannot
                                    // fire here; they only guard the property access.
                                    DetectorRequest deviceRequest = this.binding;
                                    if (deviceRequest == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    TextView serverNameView = (TextView) deviceRequest.serverName;
                                    // prepare() runs before getServerName() so the name read
                                    // reflects the current session.
                                    SessionState.INSTANCE.prepare();
                                    serverNameView.setText(SessionState.getServerName());

                                    DetectorRequest deviceRequest2 = this.binding;
                                    if (deviceRequest2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) deviceRequest2.button).setOnClickListener(
                                            new ActionClickListener(6, this)
                                    );

                                    LifecycleScope scope = CoroutineScopes.getLifecycleScope(this);

                                    IoContext ioDispatcher = IoDispatchers.ioDispatcher;

                                    // Starts NetworkStateCollector on the main dispatcher within
                                    // the lifecycle scope, so collection stops when the activity
                                    // is destroyed.
                                    CoroutineBuildersKt.launch$default(
                                            scope,
                                            DispatchersHolder.main,
                                            null,
                                            new NetworkStateCollector(this, null, 1),
                                            2
                                    );

                                    this.x().a(
                                            this,
                                            new BackCallback(1, true)
                                    );
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message carries that view's
        // resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(id)
                )
        );
    }
}
