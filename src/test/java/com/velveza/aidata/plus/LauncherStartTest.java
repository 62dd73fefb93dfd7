package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velveza.aidata.plus.settings.instruction.InstructionActivity;
import com.velveza.ui.GdprActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app as Android starts it (Global, then the launcher activity): with no Play services the Block
 * Store restore is skipped; a fresh install asks GDPR consent, then shows the instruction screen, then
 * opens the main screen and the launcher closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void gdprThenInstructionThenMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);

        Intent gdpr = shadow.getNextStartedActivityForResult().intent;
        assertEquals(GdprActivity.class.getName(), gdpr.getComponent().getClassName());
        shadow.receiveResult(gdpr, Activity.RESULT_OK, null);

        Intent instruction = shadow.getNextStartedActivityForResult().intent;
        assertEquals(InstructionActivity.class.getName(), instruction.getComponent().getClassName());
        shadow.receiveResult(instruction, Activity.RESULT_OK, null);

        // The login-info sync step answers on the main thread from its own thread; the started
        // activities so far (the two screens above) come first in the queue.
        String main = null;
        long deadline = System.currentTimeMillis() + 5000;
        while (!MainActivity.class.getName().equals(main) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.getNextStartedActivity();
            if (next != null) {
                main = next.getComponent().getClassName();
            }
        }
        assertEquals(MainActivity.class.getName(), main);
        assertEquals(true, launcher.isFinishing());
    }
}
