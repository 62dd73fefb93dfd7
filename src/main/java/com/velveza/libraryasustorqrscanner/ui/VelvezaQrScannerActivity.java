/*
 * Hosts a Compose scanner screen in a component activity. On creation it sets Compose content
 * wrapping a ScannerContent bound to this activity. A lazily created view model held in
 * connectionManager is cast to FolderScanViewModel, and its scan is cancelled when the activity is
 * destroyed. A photo-picker contract is kept as a ready field.
 */
package com.velveza.libraryasustorqrscanner.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import unnamed.ComposableContent;
import unnamed.ComposeActivityHelper;
import unnamed.FolderScanViewModel;
import unnamed.Lazies;
import unnamed.ScannerContent;
import unnamed.ScannerViewModelInitializer;

public final class VelvezaQrScannerActivity extends ComponentActivity {

    /** The photo picker's contract ("Choose from photos": a QR code read from a picture). */
    public final ActivityResultContracts.PickVisualMedia resultLauncherState = new ActivityResultContracts.PickVisualMedia();

    /**
     * Kotlin's Lazy builds the value on the first getValue call, so onDestroy creates the view
     * model if nothing earlier did, and then cancels its scan.
     */
    public final Lazy connectionManager = Lazies.lazy(new ScannerViewModelInitializer(this, 0));
    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    // Attaches a context built from a copy of the incoming configuration.
    @Override
    public final void attachBaseContext(Context context) {
        Resources resources;
        Configuration configuration;
        if (context != null && (resources = context.getResources()) != null) {
            configuration = resources.getConfiguration();
        } else {
            configuration = null;
        }
        Configuration copy = new Configuration(configuration);
        // A null context is passed on as null instead of being given a configuration context.
        super.attachBaseContext(context != null ? context.createConfigurationContext(copy) : null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeActivityHelper.setComposeContent(this,new ComposableContent(0x21CF6B6C,
                true,
                new ScannerContent(this, 0)));
    }

    @Override
    public final void onDestroy() {
        // The parent teardown runs first, and only then is the scan cancelled.
        super.onDestroy();
        ((FolderScanViewModel)this.connectionManager.getValue()).cancelScan();
    }
}
