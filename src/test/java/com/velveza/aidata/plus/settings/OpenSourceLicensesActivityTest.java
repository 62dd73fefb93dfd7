/*
 * Checks OpenSourceLicensesActivity in two ways. A click on the toolbar's navigation button
 * finishes the screen. Its ListView shows one TextView row per library, reading as the name, a
 * newline, then the licence name.
 */
package com.velveza.aidata.plus.settings;

import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.velveza.aidata.plus.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The licences screen: the libraries of the build with their licences (the aboutlibraries raw
 * resource); its bar's back icon goes back (through the back-pressed dispatcher).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicensesActivityTest {
    @Test
    public void backIconClosesTheScreen() {
        OpenSourceLicensesActivity activity = Robolectric.setupActivity(OpenSourceLicensesActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation icon is found as an ImageButton child of the Toolbar rather than by id,
        // and each such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // isFinishing turns true once finish() has run, which is how the back action shows under
        // Robolectric.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void librariesShowWithTheirLicences() {
        OpenSourceLicensesActivity activity = Robolectric.setupActivity(OpenSourceLicensesActivity.class);
        ListView list = activity.findViewById(R.id.license_list);
        ListAdapter rows = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is expected to be a bare TextView; passing a null convertView makes the
            // adapter build a fresh row.
            texts.add(((TextView) rows.getView(i, null, list)).getText().toString());
        }
        // The list of all row texts is the failure message, so a missing library shows what the
        // list held instead.
        assertTrue(texts.toString(), texts.contains("Gson\nApache License 2.0"));
        assertTrue(texts.toString(), texts.contains("LibVLC-Android\nGNU Lesser General Public License v2.1 only"));
    }
}
