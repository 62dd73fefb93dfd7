/*
 * Runs the app's first screen, which keeps the splash screen up and reads a Block Store entry when
 * Google Play services are available. Each step is an activity (GDPR consent, then instructions)
 * started through a result launcher registered in onCreate. Its result goes to a numbered
 * LauncherResultCallback. showGdprIfNeeded and showInstructionOrContinue use saved flags to decide
 * whether to show their step or move past it. When the instructions are skipped, the flow ends in
 * login-info sync followed by LaunchLoginCallbacks.onReady.
 */
package com.velveza.aidata.plus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.velveza.aidata.plus.settings.instruction.InstructionActivity;
import com.velveza.library.PermissionHelperActivity;
import com.velveza.ui.GdprActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;

import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import unnamed.LaunchLoginCallbacks;
import unnamed.SettingsHolder;
import unnamed.LibraryMapper;
import unnamed.DirectoryDeleteTask;
import unnamed.DispatchingCallback;
import unnamed.StartActivityContract;
import unnamed.Intrinsics;
import unnamed.LauncherResultCallback;
import unnamed.ActivityResultLauncher;
import unnamed.KeepOnScreenCallback;
import unnamed.CollectionUtils;

public final class LauncherActivity extends PermissionHelperActivity {

    public static final int DEFAULT_CODE = 0;

    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher gdprLauncher;
    public ActivityResultLauncher instructionLauncher;
    public SplashScreen splashScreen;

    /**
     * ShouldShow defaults to true, so GdprActivity is shown until the flag is stored as false. If
     * gdprLauncher is still null, nothing is launched and the flow stops here.
     */
    public final void showGdprIfNeeded() {
        boolean shouldShow = this.getSharedPreferences("GDPR", Context.MODE_PRIVATE)
                .getBoolean("ShouldShow", true);

        if (shouldShow) {
            Intent intent = new Intent(this, GdprActivity.class);
            if (this.gdprLauncher != null) {
                this.gdprLauncher.launch(intent, null);
            }
        } else {
            this.showInstructionOrContinue();
        }
    }

    public final void showInstructionOrContinue() {
        SharedPreferences prefs = SettingsHolder.Companion.getInstance(this).preferences;
        // The flag is true when unset and also when preferences is null, so, for example, a
        // missing preferences object still shows the instruction screen.
        boolean showInstruction = prefs != null ? prefs.getBoolean("KEY_INSTRUCTION", true) : true;

        if (showInstruction) {
            Intent intent = new Intent(this, InstructionActivity.class);
            if (this.instructionLauncher != null) {
                this.instructionLauncher.launch(intent, null);
            }
        } else {
            ShareDatabaseHelper shareHelper = ShareDatabaseHelper.getInstance();
            LaunchLoginCallbacks helper = new LaunchLoginCallbacks(25, this);

            Context context = this.getApplicationContext();
            // With no application context the login-info sync step is skipped and the
            // continuation runs directly.
            if (context == null) {
                helper.onReady();
                return;
            }

            // The method reference is passed to the share helper as its continuation, so onReady
            // runs from within the login-info sync call and not directly from here.
            shareHelper.handleSyncLoginInfo(this, helper::onReady);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, and the adapter is kept for the
        // keep-on-screen condition set further down.
        SplashScreen adapter = SplashScreen.installSplashScreen(this);
        this.splashScreen = adapter;
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        this.setContentView(R.layout.activity_launcher);

        // The three launchers share one contract type and differ only in their callback number;
        // registering them in onCreate means they exist before either show method tries to launch
        // a step.
        StartActivityContract contract1 = new StartActivityContract(3);
        LauncherResultCallback callback1 = new LauncherResultCallback(this, 1);
        ActivityResultLauncher launcher1 = this.registerForResult(callback1, contract1);
        this.permissionLauncher = launcher1;

        StartActivityContract contract2 = new StartActivityContract(3);
        LauncherResultCallback callback2 = new LauncherResultCallback(this, 2);
        ActivityResultLauncher launcher2 = this.registerForResult(callback2, contract2);
        this.gdprLauncher = launcher2;

        StartActivityContract contract3 = new StartActivityContract(3);
        LauncherResultCallback callback3 = new LauncherResultCallback(this, 3);
        ActivityResultLauncher launcher3 = this.registerForResult(callback3, contract3);
        this.instructionLauncher = launcher3;

        // The keep-on-screen condition is set only on Android 12 (API 31) and later; a null
        // adapter there throws an uninitialized-property exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen identifiedAdapter = this.splashScreen;
            if (identifiedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSplashScreen");
                throw null;
            }

            KeepOnScreenCallback callback = new KeepOnScreenCallback(7);
            identifiedAdapter.setKeepOnScreenCondition(callback);
        }

        LibraryMapper dirDeleteTask = new LibraryMapper(29, this);
        // 0 equals ConnectionResult.SUCCESS, meaning Google Play services are available and usable
        // on this device.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        if (resultCode == 0) {
            BlockstoreClient blockStoreClient = Blockstore.getClient(this);

            // The Block Store key is the package name followed by _block_store, and it is the only
            // key requested.
            String sourcePath = this.getPackageName() + "_block_store";
            new ArrayList<>();
            List keys = CollectionUtils.listOf(sourcePath);
            RetrieveBytesRequest request = new RetrieveBytesRequest(keys, false);

            // On success, the result goes on the main thread to innerTask, which holds the key and
            // the same continuation; on failure, the continuation is called directly.
            Task task = blockStoreClient.retrieveBytes(request);
            DirectoryDeleteTask innerTask = new DirectoryDeleteTask(sourcePath, dirDeleteTask, 1);

            DispatchingCallback successCallback = new DispatchingCallback(2, innerTask);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successCallback);

            DispatchingCallback failureCallback = new DispatchingCallback(3, dirDeleteTask);
            task.addOnFailureListener(failureCallback);
        } else {
            // Without Google Play services, no Block Store request is made and the same
            // continuation receives false right away.
            dirDeleteTask.invoke(Boolean.FALSE);
        }
    }
}
