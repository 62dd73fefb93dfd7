package com.velveza.libraryasustorlogin.ui.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Saved servers screen: it lists the stored logins; in select mode a row tap picks a server, and
 * the delete item's question, confirmed, removes it from the database and the list and ends select
 * mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerActivityTest {
    @After
    public void tearDown() {
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void save(String hostId) {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHostId(hostId);
        entity.setAccount("admin");
        entity.setHost("127.0.0.1");
        entity.setServerName(hostId);
        LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().insert(entity);
    }

    @Test
    public void selectedServerIsDeleted() throws Exception {
        save("host-1");
        save("host-2");
        ActivityController<ServerManagerActivity> controller = Robolectric.buildActivity(ServerManagerActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        ServerManagerActivity screen = controller.setup().get();
        waitFor(() -> screen.getListViewModel().getItemCount() == 2);
        RecyclerView list = screen.getBinding().recyclerView;
        assertEquals(2, screen.getListViewModel().getItemCount());

        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.select, 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        assertEquals(1, screen.selectedCount);
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.getListViewModel().getItemCount() == 1 && !screen.getListViewModel().selectMode);

        assertEquals(1, screen.getListViewModel().getItemCount());
        assertEquals("host-2", screen.getListViewModel().servers.get(0).getHostId());
        assertFalse(screen.getListViewModel().selectMode);
        assertEquals(1, LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().getAll().size());
    }
}
