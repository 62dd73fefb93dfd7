/*
 * Robolectric tests that run the login fragment's QR flow end to end. startScannerFromLogin hosts
 * LoginFragment in a plain activity and captures the scanner request it makes; each test builds
 * the scanner from that request and hands the scanner's result back to the login activity with
 * receiveResult. CameraScene supplies the picture the scanner's camera sees, and qrPicture draws a
 * code for it. Because some of this work completes asynchronously, idleUntil polls and drains the
 * main looper until a condition holds. Errors thrown outside the test's own calls are collected,
 * and the list must be empty after each test.
 */
package com.velveza.libraryasustorqrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velveza.aidata.plus.R;

import camerastub.CameraScene;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LoginFragment;

/**
 * The login screen's QR scan: the login tab starts the scanner for a result, the scanner's camera
 * (the stand-in, shown a NAS's QR code) feeds its analyzer, the decoded text comes back as the
 * "qr" extra, and the login screen takes it (a web address opens outside the app); without the
 * camera the scanner closes and the login screen asks for camera access. None of it may crash the
 * app (an error thrown on the main thread, such as a library class missing from the build).
 */
@RunWith(RobolectricTestRunner.class)
public class VelvezaQrScannerActivityTest {
    private static final String CODE = "https://example.com/nas-setup";

    /** What was thrown outside the test's own calls (a coroutine's error): on a phone it ends the app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler mainHandler;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void catchCrashes() {
        // The handlers are replaced both for the test thread and as the process default, so an
        // error thrown on either lands in crashes; the originals are kept for restoring afterward.
        mainHandler = Thread.currentThread().getUncaughtExceptionHandler();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
    }

    @After
    public void takeThePictureAway() {
        Thread.currentThread().setUncaughtExceptionHandler(mainHandler);
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        // The camera picture is cleared so the next test starts without one, and the crash check
        // runs last so the handlers are already restored if it fails.
        CameraScene.show(null);
        // Comparing the list's text rather than its size puts every caught error into the failure
        // message.
        assertEquals("[]", crashes.toString());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds of wall time, draining the main looper each
        // round; on timeout it returns quietly, so callers assert the condition again afterward.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A QR code in the middle of a white picture, as the camera would see it. */
    private static Bitmap qrPicture() throws Exception {
        // The 200 by 200 code is copied pixel by pixel into the middle of a 400 by 400 white
        // bitmap, leaving a white margin of 100 pixels on every side.
        BitMatrix matrix = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.WHITE);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                picture.setPixel(100 + x, 100 + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    private AppCompatActivity login;
    private LoginFragment fragment;

    /** The login tab starts the scanner; the request it made. */
    private ShadowActivity.IntentForResult startScannerFromLogin() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        login = controller.setup().get();
        fragment = new LoginFragment();
        // commitNow attaches the fragment synchronously, so launchQrScanner can use its host
        // activity right away.
        login.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.launchQrScanner();
        // The scanner is not started by this; the captured intent is reused later to build it, so
        // the scanner gets the same extras the login screen sent.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(VelvezaQrScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    @Test
    public void scannedCodeGoesBackToTheLoginScreen() throws Exception {
        ShadowActivity.IntentForResult request = startScannerFromLogin();

        CameraScene.show(qrPicture());
        // Camera permission is granted before setup, so the scanner goes to the camera instead of
        // asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VelvezaQrScannerActivity scanner = Robolectric.buildActivity(VelvezaQrScannerActivity.class, request.intent).setup().get();
        // Decoding ends with the scanner finishing itself, so that is the condition to wait for.
        idleUntil(scanner::isFinishing);

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(CODE, result.getStringExtra("qr"));

        // Delivering the result shows a dialog on the login fragment; once it closes, the decoded
        // web address has been opened with ACTION_VIEW.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertNotNull(fragment.dialog);
        idleUntil(() -> !fragment.dialog.isShowing());
        assertFalse(fragment.dialog.isShowing());
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(CODE), started.getData());
    }

    @Test
    public void refusedCameraClosesTheScannerAndTheLoginScreenAsksForIt() throws Exception {
        ShadowActivity.IntentForResult request = startScannerFromLogin();
        // Without a grant the scanner asks for the camera during setup, and that request is
        // answered below as refused.
        VelvezaQrScannerActivity scanner = Robolectric.buildActivity(VelvezaQrScannerActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        // The canceled result leads the login screen to show a dialog whose message asks for
        // camera access.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, shadowOf(scanner).getResultIntent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(login.getString(R.string.lib_velveza_qr_scanner_title_allow_camera_access_description), message.getText().toString());
    }

    @Test
    public void photoChosenInsteadGoesBackAsTheResultData() throws Exception {
        ShadowActivity.IntentForResult request = startScannerFromLogin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VelvezaQrScannerActivity scanner = Robolectric.buildActivity(VelvezaQrScannerActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The button is reached by its label, so the scanner's root view under the content frame
        // is searched for the choose-from-photos text.
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, scanner.getString(R.string.lib_velveza_qr_scanner_action_choose_from_photos), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the picker request it finds while polling.
        idleUntil(() -> (picker[0] = shadowOf(scanner).getNextStartedActivityForResult()) != null);

        // Any content URI works here: the check is that the picked photo's URI goes back unchanged
        // as the result data and that the scanner finishes.
        Uri photo = Uri.parse("content://media/picker/0/1");
        shadowOf(scanner).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(scanner.isFinishing());
        assertEquals(photo, shadowOf(scanner).getResultIntent().getData());
    }
}
