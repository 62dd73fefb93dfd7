/*
 * Raises a same-name conflict under Robolectric, answers the dialog with overwrite and "don't ask
 * again", then raises a second conflict and expects the listener to have heard overwrite twice.
 */
package com.velveza.aidata.phone.activity.setting.conflict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.velveza.aidata.phone.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older generation's same-name question: overwrite chosen with "don't ask again" is handed on
 * and kept, so the next conflict is answered without asking.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilSameFileHandlerTest {
    @Test
    public void keptChoiceAnswersTheNextConflict() {
        // setup() takes the activity through create, start and resume, so it can host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilSameFileHandler handler = UtilSameFileHandler.getInstance(activity);
        List<Integer> chosen = new ArrayList<>();
        // Records each answer in order; a cancel adds -1, so a cancel would break the expected
        // list.
        UtilSameFileHandler.ActionCompleteListener listener = new UtilSameFileHandler.ActionCompleteListener() {
            @Override
            public void onAction(int type) {
                chosen.add(type);
            }

            @Override
            public void onCancel() {
                chosen.add(-1);
            }
        };

        handler.checkConflictAlert(activity, "Upload", listener);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio_overwrite).performClick();
        dialog.findViewById(R.id.checkbox).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the click before the second conflict is
        // raised.
        shadowOf(Looper.getMainLooper()).idle();

        handler.checkConflictAlert(activity, "Upload", listener);
        // The second call is not followed by an idle, so its answer must reach the listener at
        // once, from the kept choice.
        assertEquals(Arrays.asList(UtilSameFileHandler.TYPE_OVERWRITE, UtilSameFileHandler.TYPE_OVERWRITE), chosen);
    }
}
