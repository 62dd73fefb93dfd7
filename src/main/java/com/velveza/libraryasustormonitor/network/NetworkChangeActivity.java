/*
 * Shows the network-change status screen and implements MonitorSdkProvider by handing out the
 * shared MonitorSdk. onCreate first records the tracked foreground activity if it is still alive.
 * It then inflates the layout, checks that each required view exists and bundles them into a
 * DetectorRequest binding; if any view is missing it throws a NullPointerException naming that id.
 * Finally it fills in the server name, wires the button, starts a NetworkStateCollector coroutine
 * on the main dispatcher in the lifecycle scope, and registers a back-press callback.
 */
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

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.ButtonClickListener;
import unnamed.CoroutineBuildersKt;
import unnamed.DetectorRequest;
import unnamed.Intrinsics;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.MonitorIds;
import unnamed.MonitorLayouts;
import unnamed.MonitorSdk;
import unnamed.MonitorSdkHolder;
import unnamed.MonitorSdkProvider;
import unnamed.NetworkStateCollector;
import unnamed.ReadyCallback;
import unnamed.SdkInitializer;

/**
 * Besides showing the screen, serves as the MonitorSdkProvider that getMonitorSdk answers for.
 */
public final class NetworkChangeActivity extends AppCompatActivity implements MonitorSdkProvider {

    /**
     * The activity ActivityTracker held when onCreate began, or null if there was none or it was
     * finishing or destroyed.
     */
    public Activity activity;
    /**
     * Built on first access by SdkInitializer with selector 1 under LazyMode.SYNCHRONIZED; apiLazy
     * below follows the same pattern with selector 2.
     */
    public final Object sdkLazy = Lazies.lazy(
            LazyMode.SYNCHRONIZED,
            new SdkInitializer(1, this)
    );
    public final Object apiLazy = Lazies.lazy(
            LazyMode.SYNCHRONIZED,
            new SdkInitializer(2, this)
    );

    /**
     * Holds the seven views found in onCreate and is set only after every lookup has succeeded.
     */
    public DetectorRequest binding;

    /**
     * Throws IllegalStateException unless MonitorSdkHolder.instance and its monitorSdk are both
     * set, so callers never receive null.
     */
    @Override
    public final MonitorSdk getMonitorSdk() {
        MonitorSdkHolder companion = MonitorSdkHolder.instance;
        if (companion != null) {
            MonitorSdk monitorSdk = companion.monitorSdk;
            if (monitorSdk != null) {
                return monitorSdk;
            }
        }
        throw new IllegalStateException("MonitorSdk must be initialized.");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Activity activity;
        // The tracker keeps a Reference, so the activity may already be gone; a null reference, a
        // cleared one, or a finishing or destroyed activity all leave this.activity null.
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

        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; setContentView attaches the root once all
        // views check out.
        View inflate = getLayoutInflater().inflate(
                MonitorLayouts.activity_status_monitor_network_change,
                null,
                false
        );

        // id always holds the id currently being looked up, so the exception at the end names the
        // view that failed; for example, if explain is missing, id stays MonitorIds.explain.
        int id = MonitorIds.button;
        TextView button = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (button != null) {
            id = MonitorIds.explain;
            TextView explain = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (explain != null) {
                id = MonitorIds.guideline50;
                // The guideline is only checked for presence and is not kept in the binding.
                if (((Guideline) ViewBindings.findChildViewById(inflate, id)) != null) {
                    id = MonitorIds.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(inflate, id);
                    if (image != null) {
                        id = MonitorIds.progress;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                        if (progress != null) {
                            id = MonitorIds.server_name;
                            TextView serverName = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (serverName != null) {
                                id = MonitorIds.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (title != null) {
                                    // The layout's root must be a ConstraintLayout; any other root
                                    // fails this cast.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    this.binding = new DetectorRequest(
                                            root, button, explain, image, progress, serverName, title
                                    );
                                    setContentView(root);

                                    DetectorRequest deviceRequest = this.binding;
                                    if (deviceRequest == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    TextView serverNameView = (TextView) deviceRequest.serverName;
                                    // Refreshing the config first means the server name shown is
                                    // the one current at this call.
                                    AppConfig.instance.refresh();
                                    serverNameView.setText(AppConfig.getDisplayName());

                                    DetectorRequest deviceRequest2 = this.binding;
                                    if (deviceRequest2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) deviceRequest2.button).setOnClickListener(
                                            new ButtonClickListener(6, this)
                                    );

                                    // lifecycleScope cancels the collector coroutine when the
                                    // activity is destroyed, so it cannot outlive the screen.
                                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

                                    CoroutineBuildersKt.launch(
                                            scope,
                                            Dispatchers.getMain(),
                                            null,
                                            new NetworkStateCollector(this, null, 1),
                                            2
                                    );

                                    // With this activity as the lifecycle owner, the callback is
                                    // active only while the activity is started and is removed on
                                    // destroy.
                                    getOnBackPressedDispatcher().addCallback(
                                            this,
                                            new ReadyCallback(1, true)
                                    );
                                    // This return is the only path that avoids the missing-view
                                    // exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(id)
                )
        );
    }
}
