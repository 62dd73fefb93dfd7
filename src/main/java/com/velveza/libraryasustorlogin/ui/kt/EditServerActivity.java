package com.velveza.libraryasustorlogin.ui.kt;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import unnamed.ActivityEditServerBinding;
import unnamed.DispatchClickListener;
import unnamed.EditingServer;
import unnamed.LoginOptions;

/**
 * Edits one saved server: the form shows the login handed over in EditingServer.entity read-only
 * for host and account; leaving the screen (back or the toolbar's arrow) stores the description,
 * port and HTTPS flag typed in and answers RESULT_OK, so the opener reloads its list.
 */
public final class EditServerActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ActivityEditServerBinding binding;
    public NasLoginInfoEntity entity;

    public final ActivityEditServerBinding getBinding() {
        if (this.binding == null) {
            this.binding = ActivityEditServerBinding.inflate(getLayoutInflater());
        }
        return this.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.entity = EditingServer.entity;
        // Nothing was handed over: the editor closes with result code 0.
        if (this.entity == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(getBinding().root);
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.setNavigationOnClickListener(new DispatchClickListener(8, this));
        getBinding().serverView.bind(new ServerOptions(this.entity), null, null);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                saveServer();
            }
        });
    }

    /**
     * The password is taken from the stored row (the form's password field is not saved here), then
     * description, port and HTTPS flag from the form replace what the entity had.
     */
    public final void saveServer() {
        NasLoginInfoEntity nasLoginInfoEntity = this.entity;
        // Main-thread queries are allowed on the login database, so the lookup runs inline.
        LoginDatabaseKt loginDatabaseKt = LoginDatabaseKt.getInstance(getApplicationContext());
        String password = null;
        NasLoginInfoEntity stored = loginDatabaseKt.loginDao().find(nasLoginInfoEntity.getHostId(), nasLoginInfoEntity.getAccount());
        if (stored != null) {
            password = stored.getPassword();
        }
        nasLoginInfoEntity.setPassword(password);
        nasLoginInfoEntity.setDescription(getBinding().serverView.getMDescription());
        nasLoginInfoEntity.setPort(getBinding().serverView.getMPort());
        nasLoginInfoEntity.setUseHttps(getBinding().serverView.getMUseHttps());
        loginDatabaseKt.loginDao().insert(nasLoginInfoEntity);
        // The sibling apps' copy through the login provider takes the edit too (password in its AES form).
        LoginInfoEntity shared = nasLoginInfoEntity.migrateLoginInfoEntity();
        shared.setPassword(ParsingTool.encodePasswordByAES(this, nasLoginInfoEntity.getPassword()));
        ShareDatabaseHelper.getInstance().updateLoginInfo(this, shared);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The form's options on this screen: read-only (the editor never changes which NAS or account a
     * saved login is for) and filled with the login being edited. The header (title, icon,
     * background) shows only on a form that is not read-only.
     */
    public static final class ServerOptions implements LoginOptions {
        public final NasLoginInfoEntity loginInfo;

        public ServerOptions(NasLoginInfoEntity loginInfo) {
            this.loginInfo = loginInfo;
        }

        @Override
        public NasLoginInfoEntity getLoginInfo() {
            return this.loginInfo;
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public int getBackgroundRes() {
            return 0;
        }
    }
}
