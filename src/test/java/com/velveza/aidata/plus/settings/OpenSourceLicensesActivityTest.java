package com.velveza.aidata.plus.settings;

import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.Toolbar;

import com.velveza.aidata.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licences screen: its bar's back icon goes back (through the back-pressed dispatcher). */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicensesActivityTest {
    @Test
    public void backIconClosesTheScreen() {
        OpenSourceLicensesActivity activity = Robolectric.setupActivity(OpenSourceLicensesActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
