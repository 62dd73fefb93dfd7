package com.velveza.libraryasustorlogin.ui.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.EditingServer;

/**
 * Saved servers: a stored login opened in the edit screen, its description and port changed and
 * the screen left with the toolbar's arrow; the stored row then has the new values and keeps its
 * password, and the opener gets RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class EditServerActivityTest {
    @Before
    public void setUp() {
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        EditingServer.entity = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void editedServerIsStored() {
        NasLoginInfoEntity saved = new NasLoginInfoEntity();
        saved.setHostId("host-1");
        saved.setAccount("admin");
        saved.setHost("127.0.0.1");
        saved.setPort("8000");
        saved.setPassword("secret");
        saved.setDescription("old");
        LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().insert(saved);
        EditingServer.entity = LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().find("host-1", "admin");

        ActivityController<EditServerActivity> controller = Robolectric.buildActivity(EditServerActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        EditServerActivity activity = controller.setup().get();
        TextView description = activity.findViewById(R.id.login_description_input);
        TextView port = activity.findViewById(R.id.login_port_input);
        assertEquals("old", description.getText().toString());
        assertTrue(!activity.findViewById(R.id.login_host_input).isEnabled());
        description.setText("office");
        port.setText("8443");
        Toolbar toolbar = activity.getBinding().toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        NasLoginInfoEntity stored = LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().find("host-1", "admin");
        assertEquals("office", stored.getDescription());
        assertEquals("8443", stored.getPort());
        assertEquals("secret", stored.getPassword());
    }
}
