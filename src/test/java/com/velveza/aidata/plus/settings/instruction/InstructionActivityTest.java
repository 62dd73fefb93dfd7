/*
 * Clicks the next button once for each entry of InstructionActivity.TITLES and checks that the
 * screen stays open until the last click. Then it must be finishing and must have stored
 * KEY_INSTRUCTION as false.
 */
package com.velveza.aidata.plus.settings.instruction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveza.aidata.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class InstructionActivityTest {

    @Test
    public void goingThroughThePagesStoresThatTheInstructionWasSeen() {
        InstructionActivity activity = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        for (int page = 0; page < InstructionActivity.TITLES.length; page++) {
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.instruction_next).performClick();
        }
        assertTrue(activity.isFinishing());
        // The default of true makes an unwritten key fail the check.
        assertFalse(SettingsHolder.Companion.getInstance(activity).preferences.getBoolean("KEY_INSTRUCTION", true));
    }
}
