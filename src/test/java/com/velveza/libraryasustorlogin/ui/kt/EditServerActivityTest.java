/*
 * Stores one login through the login DAO and opens ServerManagerActivity, waiting until its list
 * model holds that login. It lays out the list, taps the row and builds EditServerActivity from
 * the intent the tap started. The test edits two fields, presses the toolbar's arrow, and checks
 * the finish, the result code, the stored row and the manager's refreshed list. setUp and tearDown
 * reset the static database instance and EditingServer.entity, which outlive a single test.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.function.BooleanSupplier;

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
 * Saved servers: a stored login's row tapped on the saved servers screen opens the edit screen on
 * it; its description and port changed and the screen left with the toolbar's arrow, the stored
 * row has the new values and keeps its password, the opener gets RESULT_OK and lists the new
 * description.
 */
@RunWith(RobolectricTestRunner.class)
public class EditServerActivityTest {
    @Before
    public void setUp() {
        // With the singleton cleared, getInstance cannot hand back a database left over from an
        // earlier test.
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        // Both the edited entity and the database instance are static, so they are cleared, and
        // the database closed, after each test.
        EditingServer.entity = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Polls the condition every 20 ms for up to 10 s, running queued main-looper tasks each time.
     * It returns on timeout without failing, so any failure comes from the assertions that follow.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void editedServerIsStored() throws Exception {
        NasLoginInfoEntity saved = new NasLoginInfoEntity();
        saved.setHostId("host-1");
        saved.setAccount("admin");
        saved.setHost("127.0.0.1");
        saved.setPort("8000");
        // The test never edits the password, so it must survive the save unchanged.
        saved.setPassword("secret");
        saved.setDescription("old");
        // The row is inserted before the screen is built, so the screen's first load already sees
        // it.
        LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().insert(saved);
        ActivityController<ServerManagerActivity> manager = Robolectric.buildActivity(ServerManagerActivity.class);
        // The theme is set on the activity before setup creates it, so inflation uses the app
        // theme.
        manager.get().setTheme(R.style.AppTheme);
        ServerManagerActivity screen = manager.setup().get();
        waitFor(() -> screen.getListViewModel().getItemCount() == 1);
        // measure(0, 0) is UNSPECIFIED in both directions; the layout to 1000×2000 then makes the
        // RecyclerView create its row views, so getChildAt(0) exists.
        screen.getBinding().recyclerView.measure(0, 0);
        screen.getBinding().recyclerView.layout(0, 0, 1000, 2000);
        screen.getBinding().recyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditServerActivity.class.getName(), open.getComponent().getClassName());
        // The tap puts the chosen login into EditingServer.entity, which the edit screen started
        // from this intent works on.
        assertEquals("host-1", EditingServer.entity.getHostId());

        ActivityController<EditServerActivity> controller = Robolectric.buildActivity(EditServerActivity.class, open);
        controller.get().setTheme(R.style.AppTheme);
        EditServerActivity activity = controller.setup().get();
        TextView description = activity.findViewById(R.id.login_description_input);
        TextView port = activity.findViewById(R.id.login_port_input);
        assertEquals("old", description.getText().toString());
        // The host field is disabled, so only the description and the port are edited.
        assertTrue(!activity.findViewById(R.id.login_host_input).isEnabled());
        description.setText("office");
        port.setText("8443");
        Toolbar toolbar = activity.getBinding().toolbar;
        // The navigation arrow is an ImageButton child of the toolbar, and clicking every
        // ImageButton reaches it without depending on its child index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Idling runs the save and finish that the click posted, before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The row is looked up by the same host id and account it was stored under.
        NasLoginInfoEntity stored = LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().find("host-1", "admin");
        assertEquals("office", stored.getDescription());
        assertEquals("8443", stored.getPort());
        assertEquals("secret", stored.getPassword());
        // RESULT_OK is handed back to the manager as the system would; the manager then reloads,
        // which is awaited by polling for the new description.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> "office".equals(screen.getListViewModel().servers.get(0).getDescription()));
        assertEquals("office", screen.getListViewModel().servers.get(0).getDescription());
        assertEquals("office", screen.getListViewModel().servers.get(0).getDescription());
    }
}
