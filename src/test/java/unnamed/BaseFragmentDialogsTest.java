/*
 * Robolectric tests that add a bare BaseFragment to a BaseActivity and drive its dialog helpers.
 * Dialogs are read back through ShadowDialog.getLatestDialog. Permission prompts are answered by
 * hand in answer, which delivers the result to the activity and then advances the main looper so
 * the fragment's follow-up runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The dialogs every screen gets from BaseFragment: an error is shown one at a time (a second
 * error while one is open is dropped, and OK lets the next one through), and the camera prompt
 * that was refused once explains itself and asks again on "Continue".
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentDialogsTest {

    private static final String CAMERA = "android.permission.CAMERA";

    private BaseFragment start(BaseActivity activity) {
        BaseFragment fragment = new BaseFragment();
        // Added with only a tag and no container, the fragment has no view, so only its dialog and
        // permission helpers are exercised.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        return fragment;
    }

    private static void answer(BaseActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission prompt was raised", request);
        if (granted) {
            // The grant is recorded in the shadow application first, so later permission checks
            // agree with the answer delivered below.
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(CAMERA);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The result is delivered directly, so the framework never clears the flag it set when the
        // prompt was raised; left set, the next request would not raise a new prompt to answer.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void errorsAreShownOneAtATime() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BaseFragment fragment = start(activity);

        fragment.showConfirmDialog(5001, null, null);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(activity.getString(R.string.error_account_info_error), message(first));

        // A second failure while the first error is open is dropped, not stacked.
        fragment.showConfirmDialog(5025, null, null);
        // No new dialog was created, so the latest dialog is still the first.
        assertSame(first, ShadowDialog.getLatestDialog());

        // Pressing OK and idling dismisses the first dialog, which is what lets the next error
        // through.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        // OK let the next error through.
        fragment.showConfirmDialog(5025, null, null);
        AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(next != first && next.isShowing());
        assertEquals(activity.getString(R.string.error_insufficient_access_right), message(next));
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void refusedCameraIsExplainedAndAskedAgain() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BaseFragment fragment = start(activity);
        List<Object> results = new ArrayList<>();

        // The callback records each answer it gets; because the callback is a Kotlin function
        // type, it must return Unit.INSTANCE when called from Java.
        fragment.requestCameraPermission(granted -> {
            results.add(granted);
            return Unit.INSTANCE;
        });
        // The system may still show its prompt after this refusal, so a rationale is due.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(activity, false);

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(rationale);
        assertTrue(rationale.isShowing());
        // The refusal has not reached the callback; the rationale stands between the two prompts.
        assertTrue(results.isEmpty());

        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second answer grants, and the callback has received exactly one result, true, so the
        // earlier refusal was never reported to it.
        answer(activity, true);
        assertEquals(List.of(Boolean.TRUE), results);
    }
}
