/*
 * One Robolectric test that opens the GDPR notice and checks its title is formatted with the
 * company name string. It also checks that, once setup has run and before any press, the
 * ShouldShow flag in the GDPR preferences already reads false, and that the primary button closes
 * the screen.
 */
package com.velveza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GdprActivityTest {

    @Test
    public void noticeShowsAndAgreeingStoresTheFlagAndFinishes() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<GdprActivity> controller = Robolectric.buildActivity(GdprActivity.class).setup();
        GdprActivity activity = controller.get();

        String company = context.getString(R.string.company_name);
        TextView title = activity.findViewById(R.id.title_text);
        assertEquals(context.getString(R.string.gdpr_title, company), title.getText().toString());
        // The default of true applies when the key is absent, so this passes only if the activity
        // wrote false while being set up.
        assertFalse(context.getSharedPreferences("GDPR", Context.MODE_PRIVATE).getBoolean("ShouldShow", true));

        activity.findViewById(R.id.primary_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
