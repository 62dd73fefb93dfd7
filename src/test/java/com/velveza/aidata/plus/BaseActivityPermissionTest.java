package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The permission prompt codes of BaseActivity, as the system answers its requests: granted,
 * refused once (a rationale is due), refused for good (only the settings can grant it), and the
 * way through the app's settings page back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityPermissionTest {

    private static final String CAMERA = "android.permission.CAMERA";

    private final List<Object> results = new ArrayList<>();

    private BaseActivity start() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Answers the last system prompt the activity raised. */
    private static void answer(BaseActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission prompt was raised", request);
        if (granted) {
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(CAMERA);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // As Activity.dispatchRequestPermissionsResult does: the next request may be raised.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
    }

    @Test
    public void promptCodeFollowsTheSystemAnswer() {
        BaseActivity activity = start();
        String[] camera = {CAMERA};

        activity.requestPermissions(camera, code -> { results.add(code); return Unit.INSTANCE; });
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(activity, false);

        activity.requestPermissions(camera, code -> { results.add(code); return Unit.INSTANCE; });
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        answer(activity, false);

        activity.requestPermissions(camera, code -> { results.add(code); return Unit.INSTANCE; });
        answer(activity, true);

        List<Object> expected = new ArrayList<>();
        expected.add(BaseActivity.PERMISSION_SHOW_RATIONALE);
        expected.add(BaseActivity.PERMISSION_GO_TO_SETTINGS);
        expected.add(BaseActivity.PERMISSION_GRANTED);
        assertEquals(expected, results);
    }

    @Test
    public void cameraRefusedForGoodIsGrantedThroughTheSettingsPage() {
        BaseActivity activity = start();
        activity.startCameraCapture(granted -> { results.add(granted); return Unit.INSTANCE; });
        answer(activity, false);

        // The prompt no longer shows, so the app's page in the system settings is opened.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertEquals(0, results.size());

        // The user turns the camera on there and comes back.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(CAMERA);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        List<Object> expected = new ArrayList<>();
        expected.add(Boolean.TRUE);
        assertEquals(expected, results);
    }

    @Test
    public void aSecondPromptWhileOneIsOpenIsNotTakenAsGranted() {
        BaseActivity activity = start();
        activity.requestPermissions(new String[]{CAMERA}, code -> { results.add(code); return Unit.INSTANCE; });
        // The system drops a request raised while its prompt is still open, with an empty answer.
        activity.requestPermissions(new String[]{CAMERA}, code -> { results.add(code); return Unit.INSTANCE; });

        List<Object> expected = new ArrayList<>();
        expected.add(BaseActivity.PERMISSION_DENIED);
        assertEquals(expected, results);
    }

    /** The SD card's folder picker closed without a pick: the caller is told it was refused. */
    @Test
    public void theSdCardPickerClosedWithoutAPickIsRefused() {
        BaseActivity activity = start();
        activity.mountPath("/storage/1234-5678/Download", granted -> { results.add(granted); return Unit.INSTANCE; });

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        List<Object> expected = new ArrayList<>();
        expected.add(Boolean.FALSE);
        assertEquals(expected, results);
    }
}
