/*
 * Inserts one login through DatabaseSharer and reads it back two ways. DatabaseController.query,
 * asked for this app's package, must return exactly that login with its host. ShareDatabaseTool's
 * flag string for the login must have "1" as its second comma-separated field.
 */
package com.velveza.libraryasustorlogin.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A saved login shared through the app's login provider (PACKAGE.login.provider) reads back with
 * its address and this app's slot of the show flag held.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseSharerTest {
    @Test
    public void sharedLoginReadsBackFromTheProvider() {
        Context context = ApplicationProvider.getApplicationContext();
        LoginInfoEntity login = new LoginInfoEntity();
        login.setHost("127.0.0.1");
        login.setPort("8080");
        login.setAccount("admin");
        login.setHostId("nas1");

        new DatabaseSharer().insertData(context, login);

        // Exactly one entry under the app's package name shows that the insert was neither lost
        // nor duplicated.
        ArrayList<LoginInfoEntity> shared = DatabaseController.query(context, context.getPackageName());
        assertNotNull(shared);
        assertEquals(1, shared.size());
        assertEquals("127.0.0.1", shared.get(0).getHost());
        assertEquals("1", ShareDatabaseTool.getFlagFromContentProvider(context, login).split(",")[1]);
    }
}
