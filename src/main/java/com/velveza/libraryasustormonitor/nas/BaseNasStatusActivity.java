/*
 * Forms the shared base of the NAS status screens. On creation it sends the user to MainActivity
 * on a cleared task when AppConfig.loginInfo is null; NasCertificateInvalidActivity is the one
 * screen exempt from this check. Otherwise it registers a back-press callback tied to this
 * activity. The SDK component is built lazily, and the MonitorSdk comes from a static holder. Any
 * progress dialog is dismissed before the activity is destroyed.
 */
package com.velveza.libraryasustormonitor.nas;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aidata.plus.MainActivity;

import kotlin.Lazy;
import unnamed.AppConfig;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.MonitorSdk;
import unnamed.MonitorSdkHolder;
import unnamed.MonitorSdkProvider;
import unnamed.ReadyCallback;
import unnamed.SdkComponent;
import unnamed.SdkInitializer;

public abstract class BaseNasStatusActivity extends AppCompatActivity implements MonitorSdkProvider {
    /**
     * May be null; dismissDialog checks for that before touching it.
     */
    public AlertDialog progressDialog;
    /**
     * Typed as Object, so getSdkComponent casts it to kotlin Lazy. In SYNCHRONIZED mode the first
     * getValue call on any thread builds the component exactly once.
     */
    public final Object sdkLazy = Lazies.lazy(LazyMode.SYNCHRONIZED, new SdkInitializer(0, this));

    public final void dismissDialog() {
        AlertDialog it = this.progressDialog;
        if (it != null && it.isShowing()) {
            it.dismiss();
        }
    }

    public final SdkComponent getSdkComponent() {
        return (SdkComponent) ((Lazy) this.sdkLazy).getValue();
    }

    @Override
    public final MonitorSdk getMonitorSdk() {
        // Returns a MonitorSdk only when both the holder and its field are non-null. It never
        // returns null; otherwise it throws IllegalStateException.
        MonitorSdkHolder holder = MonitorSdkHolder.instance;
        if (holder != null) {
            MonitorSdk sdk = holder.monitorSdk;
            if (sdk != null) {
                return sdk;
            }
        }
        throw new IllegalStateException("MonitorSdk must be initialized.");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The certificate screen skips the login check so it can open while AppConfig.loginInfo is
        // still null.
        if (!(this instanceof NasCertificateInvalidActivity)) {
            if (AppConfig.loginInfo == null) {
                // forces the lazily created component to initialize
                getSdkComponent();
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // MainActivity starts on an emptied task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finish and return skip the back-callback registration below.
                finish();
                return;
            }
        }

        // Passing this as the LifecycleOwner removes the callback automatically when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ReadyCallback(0, true));
    }

    @Override
    public final void onDestroy() {
        // Dismisses the dialog before super runs; a dialog still showing when its activity is
        // destroyed leaks its window.
        this.dismissDialog();
        super.onDestroy();
    }
}
