/*
 * One Robolectric test of `ensureWritable` on a minimal `BaseLocalFileActivity` whose conflict
 * mode is set to ask. The first call shows a dialog; the test picks overwrite, ticks the checkbox
 * and confirms. The callback then receives mode 1 and the setting becomes 1. A second call answers
 * at once with the stored mode and shows no dialog.
 */
package com.velveza.aidata.plus.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileListViewModel;
import unnamed.SettingsHolder;

/**
 * The overwrite question before phone files go to the NAS (conflict mode 2, ask): the choice made
 * reaches the upload, and with "don't ask again" it becomes the stored mode, so the next upload
 * goes ahead without asking.
 */
@RunWith(RobolectricTestRunner.class)
public class OverwriteQuestionTest {
    /**
     * Gives the base activity a view model; each call builds a new `FileListViewModel` on the
     * application.
     */
    public static class Screen extends BaseLocalFileActivity {
        @Override
        public FileListViewModel getViewModel() {
            return new FileListViewModel(getApplication());
        }
    }

    @Test
    public void theChosenModeGoesToTheUploadAndIsRememberedWhenAsked() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        controller.get().setTheme(R.style.AppTheme);
        Screen screen = controller.create().get();
        // Mode 2 is the value for which `ensureWritable` asks before calling back.
        SettingsHolder.getInstance(screen).setConflictMode(2);
        List<Object> modes = new ArrayList<>();

        screen.ensureWritable(mode -> modes.add(mode));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.overwrite_radio)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The overwrite radio maps to mode 1, and the list shows the callback ran exactly once for
        // the dialog.
        assertEquals(List.of(1), modes);
        assertEquals(1, SettingsHolder.getInstance(screen).getConflictMode());

        // Clearing the recorded dialogs means a null latest dialog below proves the second call
        // showed none.
        ShadowDialog.reset();
        screen.ensureWritable(mode -> modes.add(mode));
        assertNull(ShadowDialog.getLatestDialog());
        // No looper idle comes between the call and this check, so the stored mode reached the
        // callback straight away.
        assertEquals(List.of(1, 1), modes);
    }
}
