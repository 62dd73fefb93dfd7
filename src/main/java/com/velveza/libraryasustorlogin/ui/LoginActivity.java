/*
 * Implements a base Android login screen that gathers host, account, password, port, HTTPS choice
 * and description, then runs a LoginTask with those values. The form is filled from one of four
 * sources: a "server" intent extra, the last row in LoginDatabase, a result from the server-list
 * screen, or services found by network service discovery. onCreate sets things up in a fixed
 * order: Wi-Fi watch and discovery first, then views, listeners and init, and restoring saved
 * input last. The shared loginInfo entity is the value the text watchers compare edits against. A
 * "serverId/account" record in the "stay_sign_in" preference links successful logins, automatic
 * login and logout.
 */
package com.velveza.libraryasustorlogin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import unnamed.DialogHelper;
import unnamed.DrawableRes;
import unnamed.ErrorMessages;
import unnamed.ImportHelper;
import unnamed.IdRes;
import unnamed.KeyboardUtils;
import unnamed.LayoutRes;
import unnamed.LoginInfoStore;
import unnamed.LoginTask;
import unnamed.Logger;
import unnamed.PasswordCrypto;
import unnamed.ServerIpDialog;
import unnamed.ServiceDiscovery;
import unnamed.SessionManager;
import unnamed.StringRes;

/**
 * Subclasses supply the toolbar title and the listener that receives login results. They may also
 * fill the public fields helpClass, serverListClass and scanInitService to change which screens
 * open and which service types are scanned.
 */
public abstract class LoginActivity extends AppCompatActivity implements View.OnClickListener
{
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Tags the server-list request, so onActivityResult can tell that screen's result apart from
     * other results.
     */
    public final int requestCode = 8425;
    /**
     * Created lazily by wifiNetworkCallback on the first Wi-Fi connection, and released in onLost
     * and onDestroy.
     */
    public WifiManager.MulticastLock multicastLock;
    public TextInputEditText hostEdit;
    public TextInputEditText accountEdit;
    public TextInputEditText passwordEdit;
    public TextInputEditText portEdit;
    public TextInputEditText descriptionEdit;
    public SwitchCompat httpsSwitch;
    public TextInputLayout hostLayout;
    public TextInputLayout accountLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout portLayout;
    public ConstraintLayout advancedLayout;
    public Button loginButton;
    public WifiManager wifiManager;
    /**
     * When left null, the toolbar icon opens HelpActivity and the host field's end icon opens
     * ServerListActivity.
     */
    public Class<?> helpClass;
    public Class<?> serverListClass;

    /**
     * Tracks whether the advanced section is shown; onClick flips it each time the advanced layout
     * is clicked.
     */
    public boolean advancedExpanded = false;
    /**
     * Set only in loadFromDatabase, when the sign-in record matches a stored row; it then triggers
     * a login click.
     */
    public boolean autoLogin = false;
    /**
     * Read each time setServiceDiscovery runs, so the INIT service type is started in onCreate
     * only if this is already true at that point.
     */
    public boolean scanInitService = false;

    /**
     * The entity being edited or logged in with. It can come from the intent, the database, a scan
     * or server-list result, or be built on a login click; the host, account and password watchers
     * compare typed text against it.
     */
    public LoginInfoEntity loginInfo;
    public SharedPreferences prefs;
    public Dialog progressDialog;

    public LoginTask loginTask;
    public LoginTask.LoginCallback loginListener;
    /**
     * onCreate restores saved input only while this is false; init does not change it.
     */
    public boolean initialized = false;
    /**
     * Set in onActivityResult for the server-list request and cleared in onPause, so
     * restoreOnStart skips restoring right after that screen returns.
     */
    public boolean returningFromScan = false;
    public ConnectivityManager connectivityManager;

    /**
     * Gets toolbar title.
     * @return title
     */
    public abstract String getToolbarTitle();

    /**
     * Create login listener
     * @return login listener
     */
    public abstract LoginTask.LoginCallback createLoginListener();

    /**
     * Handles a scanned device found through the init service
     * @param scanInfo scan res info
     */
    public void onScanInfoSelected(AutoScanInfo scanInfo)
    {
    }

    /**
     * Restore login info
     */
    public final void restoreLoginInfo()
    {
        // An intent carrying a server takes priority; the database is consulted only when
        // fillFromIntent reports it found none.
        if(!fillFromIntent())
        {
            loadFromDatabase();
        }
    }

    /**
     * Fills the fields from the server passed in the intent and logs in.
     * @return whether the intent carried a server
     */
    public final boolean fillFromIntent()
    {
        // Returns true only when the extras hold a non-null "server" entity. In that case it
        // copies the entity into the fields and starts a login at once.
        if(getIntent().getExtras() != null)
        {
            LoginInfoEntity serverInfo = getIntent().getExtras().getParcelable("server");
            // loginInfo takes the extra's value even when it is null, so extras without "server"
            // clear any earlier entity here.
            loginInfo = serverInfo;
            if(serverInfo != null)
            {
                if(loginInfo.getHost() != null)
                {
                    hostEdit.setText(loginInfo.getHost());
                }
                if(loginInfo.getAccount() != null)
                {
                    accountEdit.setText(loginInfo.getAccount());
                }
                if(loginInfo.getPort() != null)
                {
                    portEdit.setText(loginInfo.getPort());
                }
                httpsSwitch.setChecked(loginInfo.isHttps());
                // The stored password goes through PasswordCrypto.decrypt before display, and
                // setPasswordText picks the end icon to match the result.
                setPasswordText(PasswordCrypto.decrypt(getApplicationContext(), loginInfo.getPassword()));
                descriptionEdit.setText(loginInfo.getDescription());
                // Runs the login branch of onClick, which checks hasRequiredFields before starting
                // the task.
                loginButton.performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Restores login info unless returning from the server list.
     */
    public void restoreOnStart()
    {
        // Is skipped when the activity is coming back from the server list, so the fields that
        // result filled are not overwritten by the intent or database values.
        if(!returningFromScan)
        {
            checkImportAndRestore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The views are found before setListeners and init use them, and init creates prefs before
        // restoreOnStart reads the sign-in record through loadFromDatabase.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_login);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The network callback and the connectivity manager handed to ServiceDiscovery are set up
        // before discovery starts on the next line.
        initWifi();
        setServiceDiscovery(true);
        setupToolbar();
        initViews();
        setListeners();
        init();
        if(!initialized)
        {
            restoreOnStart();
        }
    }

    @Override
    public void onDestroy()
    {
        // Tears down in reverse of onCreate: discovery is released, the Wi-Fi callback is
        // unregistered, and the multicast lock is released only if it is still held.
        ServiceDiscovery.getInstance().release();
        if(connectivityManager != null)
        {
            connectivityManager.unregisterNetworkCallback(wifiNetworkCallback);
        }

        if(multicastLock != null)
        {
            if(multicastLock.isHeld())
            {
                multicastLock.release();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Clears the flag so that later restores behave normally once the screen leaves the
        // foreground.
        returningFromScan = false;
        super.onPause();
    }

    /**
     * Validate fields
     */
    public final void validateFields()
    {
        // Each of the four required fields gets its own error or has its error cleared, so every
        // empty field is marked at once rather than only the first. Description is not checked.
        if(hostEdit.length() == 0)
        {
            hostLayout.setError(getString(StringRes.this_field_cannot_be_empty));
        }
        else
        {
            hostLayout.setError(null);
        }
        if(passwordEdit.length() == 0)
        {
            passwordLayout.setError(getString(StringRes.this_field_cannot_be_empty));
        }
        else
        {
            passwordLayout.setError(null);
        }
        if(accountEdit.length() == 0)
        {
            accountLayout.setError(getString(StringRes.this_field_cannot_be_empty));
        }
        else
        {
            accountLayout.setError(null);
        }
        if(portEdit.length() == 0)
        {
            portLayout.setError(getString(StringRes.this_field_cannot_be_empty));
        }
        else
        {
            portLayout.setError(null);
        }
    }

    /**
     * Check if import is set and restore login info
     */
    public final void checkImportAndRestore()
    {
        // The toast, shown when there is imported info, only reports it; restoring still follows
        // the usual intent-then-database order.
        if(ImportHelper.getInstance().hasImportedInfo())
        {
            showImportedToast();
        }
        restoreLoginInfo();
    }

    /**
     * Load login info from database. Do service scan if database doesn't have login info
     */
    public final void loadFromDatabase()
    {
        // With no stored row, the else branch falls back to discovered services after a short
        // delay.
        loginInfo = LoginDatabase.getInstance(this).loginInfoDao().getLastLoginInfo();

        if(loginInfo != null)
        {
            // The stored values are copied only when the required fields are not all filled.
            // hasRequiredFields may also expand the advanced section when the port is empty.
            if(!hasRequiredFields())
            {
                if(loginInfo.getHost() != null)
                {
                    hostEdit.setText(loginInfo.getHost());
                }
                if(loginInfo.getAccount() != null)
                {
                    accountEdit.setText(loginInfo.getAccount());
                }
                setPasswordText(PasswordCrypto.decrypt(getApplicationContext(), loginInfo.getPassword()));
                if(loginInfo.getPort() != null)
                {
                    portEdit.setText(loginInfo.getPort());
                }

                httpsSwitch.setChecked(loginInfo.isHttps());

                if(loginInfo.getDescription() != null)
                {
                    descriptionEdit.setText(loginInfo.getDescription());
                }

                // onLoginSuccess writes this preference as serverId + "/" + account, and init
                // empties it on logout. An empty value has no "/", so no automatic login happens.
                String signIn = prefs.getString("stay_sign_in", "");
                if(signIn != null)
                {
                    if(signIn.contains("/"))
                    {
                        // For example, "12/admin" splits into "12" and "admin", which are passed
                        // to find as server id and account.
                        String[] info = signIn.split("/");
                        LoginInfoEntity savedLogin = LoginDatabase.getInstance(getApplicationContext())
                                .loginInfoDao()
                                .find(info[0], info[1]);
                        if(savedLogin != null)
                        {
                            autoLogin = true;
                        }
                    }
                }
                // autoLogin stays true once set, so later calls in the same activity also click
                // login.
                if(autoLogin)
                {
                    loginButton.performClick();
                }
            }
        }
        else
        {
            // Waits one second after the discovery started in onCreate before reading what it has
            // found.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run(){fillFromScan();
                }
            }, 1000);
        }
    }

    public final void fillFromScan()
    {
        // Reads the services gathered so far for both types. ADM results take precedence over INIT
        // results, and only the first entry of a list is used.
        ArrayList<NsdServiceInfo> nsdServiceInitInfos = ServiceDiscovery.getInstance()
                .getServices("_VELVEZA_INIT._tcp.");
        ArrayList<NsdServiceInfo> nsdServiceAdmInfos = ServiceDiscovery.getInstance()
                .getServices("_VELVEZA_ADM._tcp.");
        if(nsdServiceAdmInfos != null && nsdServiceAdmInfos.size() != 0)
        {
            AutoScanInfo scanInfo = ServiceDiscovery.getInstance().toAutoScanInfo(nsdServiceAdmInfos.get(0));
            if(!hasRequiredFields())
            {
                hostEdit.setText(scanInfo.getIpAddress());
                // The port follows the scanned HTTPS flag, with a fallback. For example, with
                // HTTPS on, an empty HTTPS port and a port of "9000", the field gets "9000"; when
                // both are missing, it is left empty.
                String port = scanInfo.isHttps() ? scanInfo.getHttpsPort() : scanInfo.getHttpPort();
                if(port.equals(""))
                {
                    port = scanInfo.getPort() == null ? "" : scanInfo.getPort();
                }
                portEdit.setText(port);
                httpsSwitch.setChecked(scanInfo.isHttps());
            }
        }
        else if(nsdServiceInitInfos != null && nsdServiceInitInfos.size() != 0)
        {
            // INIT entries are not written into the form here; they go to the onScanInfoSelected
            // hook, which does nothing unless a subclass overrides it.
            if(!hasRequiredFields())
            {
                AutoScanInfo scanInfo = ServiceDiscovery.getInstance().toAutoScanInfo(nsdServiceInitInfos.get(0));
                onScanInfoSelected(scanInfo);
            }
        }
    }

    /**
     * Initializing view
     */
    public final void initViews()
    {
        // Must run before setListeners, init and any restore method, since all of them use these
        // fields.
        loginButton = (Button) findViewById(IdRes.btn_login);
        accountEdit = (TextInputEditText) findViewById(IdRes.editText_account);
        passwordEdit = (TextInputEditText) findViewById(IdRes.editText_password);
        portEdit = (TextInputEditText) findViewById(IdRes.editText_port);
        hostEdit = (TextInputEditText) findViewById(IdRes.editText_host);
        descriptionEdit = (TextInputEditText) findViewById(IdRes.editText_description);
        httpsSwitch = (SwitchCompat) findViewById(IdRes.switch_https);
        hostLayout = (TextInputLayout) findViewById(IdRes.textLayout_host);
        accountLayout = (TextInputLayout) findViewById(IdRes.textLayout_account);
        passwordLayout = (TextInputLayout) findViewById(IdRes.textLayout_password);
        portLayout = (TextInputLayout) findViewById(IdRes.textLayout_port);
        advancedLayout = (ConstraintLayout) findViewById(IdRes.advanced_layout);
    }

    /**
     * Setting up listeners
     */
    public final void setListeners()
    {
        advancedLayout.setOnClickListener(this);
        // Opens the server list for a result tagged with requestCode; onActivityResult then fills
        // the form from the chosen entry.
        hostLayout.setEndIconOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent;
                if(serverListClass == null)
                {
                    intent = new Intent(LoginActivity.this, ServerListActivity.class);
                }
                else
                {
                    intent = new Intent(LoginActivity.this, serverListClass);
                }
                startActivityForResult(intent, requestCode);
            }
        });
        loginButton.setOnClickListener(this);
        httpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                String portStr;
                if(portEdit.getText() == null)
                {
                    return;
                }
                portStr = portEdit.getText().toString();
                // The swap happens only while no loginInfo is loaded, and only when the port is
                // exactly 8000 or 8001. For example, "8000" becomes "8001" when the switch is
                // checked; other ports are left alone.
                if(loginInfo == null)
                {
                    if(portStr.equalsIgnoreCase("8000") || portStr.equalsIgnoreCase("8001"))
                    {
                        portStr = isChecked ? "8001" : "8000";
                        portEdit.setText(portStr);
                    }
                }
            }
        });
        // Each watcher is bound to the layout of its own field, which lets the shared watcher code
        // tell the fields apart by comparing layouts.
        hostEdit.addTextChangedListener(createValidationWatcher(hostLayout));
        passwordEdit.addTextChangedListener(createValidationWatcher(passwordLayout));
        accountEdit.addTextChangedListener(createValidationWatcher(accountLayout));
        portEdit.addTextChangedListener(createValidationWatcher(portLayout));
    }

    /**
     * Setting up toolbar
     */
    public final void setupToolbar()
    {
        TextView titleText = (TextView) findViewById(IdRes.toolbar_title);
        ImageView helpImg = (ImageView) findViewById(IdRes.toolbar_settings);
        // Calls the subclass's getToolbarTitle during onCreate, so the title must be available
        // before views are set up.
        String title = getToolbarTitle();
        titleText.setText(title);
        helpImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent;
                if(helpClass == null)
                {
                    intent = new Intent(LoginActivity.this, HelpActivity.class);
                }
                else
                {
                    intent = new Intent(LoginActivity.this, helpClass);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Initialize
     */
    public final void init()
    {
        // Toggles the switch once, which fires the checked-change listener. loginInfo is still
        // null at this point, so a port of 8000 or 8001 is swapped. An empty port is then set to
        // "8001".
        httpsSwitch.performClick();
        if(portEdit.getText() != null)
        {
            if(portEdit.getText().toString().equals(""))
            {
                portEdit.setText("8001");
            }
        }

        // Logout is requested with a "user_logout" boolean extra; without extras it stays false.
        boolean logout = false;
        if(getIntent().getExtras() != null)
        {
            logout = getIntent().getExtras().getBoolean("user_logout", false);
        }
        prefs = getSharedPreferences("LoginLibrary", Context.MODE_PRIVATE);

        // On logout, the stored password for the recorded server and account is set to an empty
        // string and the record is emptied. Neither loadFromDatabase nor automatic login can then
        // reuse that password.
        if(logout)
        {
            String signIn = prefs.getString("stay_sign_in", "");
            if(signIn != null)
            {
                if(signIn.contains("/"))
                {
                    String[] info = signIn.split("/");
                    LoginDatabase.getInstance(getApplicationContext())
                            .loginInfoDao()
                            .updatePassword(info[0], info[1], "");
                }
            }
            prefs.edit().putString("stay_sign_in", "").apply();
        }

        // Shows the visibility toggle only when the password field is empty; a filled field gets
        // no end icon.
        if(passwordEdit.length() == 0)
        {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }
        else
        {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
    }

    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data)
    {
        super.onActivityResult(request, result, data);
        // Results of other requests clear the scan flag and are otherwise ignored. The server-list
        // result sets the flag even when it is cancelled or has no data.
        if(request != requestCode)
        {
            returningFromScan = false;
            return;
        }
        returningFromScan = true;
        if(result == Activity.RESULT_OK)
        {
            if(data == null)
            {
                return;
            }
            // Fields are cleared only after a non-null result arrives, so the form is reset before
            // one of the two extras fills it.
            clearFields();
            AutoScanInfo scanInfo = data.getParcelableExtra("nasInfo");
            LoginInfoEntity serverInfo = data.getParcelableExtra("server");
            if(scanInfo != null)
            {
                // The service type is compared ignoring case. INIT devices go to the subclass
                // hook; any other type is treated as a server the user can log in to.
                if(scanInfo.getServiceType().equalsIgnoreCase("_VELVEZA_INIT._tcp."))
                {
                    onScanInfoSelected(scanInfo);
                }
                else
                {
                    // Builds a new entity from the scan so that the later login carries the
                    // scanned name, ports, model, MAC address and version, not only what the form
                    // shows.
                    loginInfo = new LoginInfoEntity();
                    loginInfo.setHost(
                            scanInfo.getIpAddress());
                    loginInfo.setIpAddress(scanInfo.getIpAddress());
                    loginInfo.setServerName(
                            scanInfo.getServerName());
                    loginInfo.setHttpPort(scanInfo.getHttpPort());
                    loginInfo.setHttpsPort(scanInfo.getHttpsPort());
                    loginInfo.setHttps(
                            scanInfo.isHttps());
                    loginInfo.setPort(scanInfo.getPort());
                    loginInfo.setModel(scanInfo.getModel());
                    loginInfo.setMacAddress(scanInfo.getMacAddress());
                    loginInfo.setVersion(scanInfo.getVersion());
                    hostEdit.setText(scanInfo.getIpAddress());
                    String port = scanInfo.isHttps() ? scanInfo.getHttpsPort() : scanInfo.getHttpPort();
                    if(port.equals(""))
                    {
                        port = scanInfo.getPort() == null ? "" : scanInfo.getPort();
                    }
                    portEdit.setText(port);
                    httpsSwitch.setChecked(scanInfo.isHttps());
                }
            }
            else if(serverInfo != null)
            {
                // A saved server replaces loginInfo, and its decrypted password is filled in. A
                // login then starts at once, as in fillFromIntent.
                loginInfo = serverInfo;
                hostEdit.setText(loginInfo.getHost());
                portEdit.setText(loginInfo.getPort());
                httpsSwitch.setChecked(loginInfo.isHttps());
                accountEdit.setText(loginInfo.getAccount());
                setPasswordText(PasswordCrypto.decrypt(getApplicationContext(), loginInfo.getPassword()));
                descriptionEdit.setText(loginInfo.getDescription());
                loginButton.performClick();
            }
        }
    }

    /**
     * Checking fields are all filled
     * @return whether fields are filled
     */
    public final boolean hasRequiredFields()
    {
        // All four of account, host, password and port must be non-empty. Description is optional.
        boolean hasRequired = accountEdit.length() != 0
                && hostEdit.length() != 0
                && passwordEdit.length() != 0
                && portEdit.length() != 0;
        // This is a side effect of a check: an empty port hides the keyboard and clicks the
        // advanced layout to expand it, because the port field is reached through that section.
        if(portEdit.length() == 0)
        {
            if(!advancedExpanded)
            {
                KeyboardUtils.hideKeyboard(this);
                advancedLayout.performClick();
            }
        }
        return hasRequired;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Each click flips the advanced section's visibility and swaps the arrow icon to match.
        if(id == IdRes.advanced_layout)
        {
            if(!advancedExpanded)
            {
                advancedExpanded = true;
                findViewById(IdRes.advanced_detail_layout).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(IdRes.arrow_advanced)).setImageResource(DrawableRes.ic_login_arrow_u);
            }
            else
            {
                advancedExpanded = false;
                findViewById(IdRes.advanced_detail_layout).setVisibility(View.GONE);
                ((ImageView) findViewById(IdRes.arrow_advanced)).setImageResource(DrawableRes.ic_login_arrow_d);
            }
        }
        else if(id == IdRes.btn_login)
        {
            KeyboardUtils.hideKeyboard(this);
            // The host is trimmed but the password is not, so spaces are kept as part of the
            // password.
            String password = passwordEdit.getText().toString();
            String host = hostEdit.getText().toString().trim();

            if(hasRequiredFields())
            {
                //Check if login info needs to create
                if(loginInfo == null || !loginInfo.getHost().equals(host))
                {
                    loginInfo = new LoginInfoEntity();
                    // The IP address is recorded only for a new entity, and only when
                    // KeyboardUtils.isIpAddress accepts the host; a host name leaves it unset.
                    if(KeyboardUtils.isIpAddress(host))
                    {
                        loginInfo.setIpAddress(host);
                    }
                }
                // The form values overwrite the entity each time. A scanned or saved entity keeps
                // its other details, such as model and ports, as long as the host is unchanged.
                loginInfo.setHost(host);
                loginInfo.setAccount(accountEdit.getText().toString().trim());
                loginInfo.setPassword(password);
                loginInfo.setDescription(descriptionEdit.getText().toString());
                loginInfo.setPort(portEdit.getText().toString());
                loginInfo.setHttps(httpsSwitch.isChecked());

                // A new task and a new subclass listener are created for each attempt;
                // showProgressAndLogin reuses this task and this dialog when it retries.
                loginTask = new LoginTask();
                loginListener = createLoginListener();
                progressDialog = DialogHelper.createProgressDialog(this,
                        getString(StringRes.LOGIN_PROGRESSING),
                        getString(StringRes.cancel),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                loginTask.cancel();
                            }
                        });
                progressDialog.show();
                // Results go to the internal loginCallback, which manages the dialog and the
                // preferences before passing them on to loginListener.
                loginTask.login(getApplicationContext(), loginInfo, true, loginCallback);
            }
            else
            {
                validateFields();
            }
        }
    }

    /**
     * TextWatcher for fields
     * @param textInputLayout text change trigger layout
     * @return text watcher
     */
    public final TextWatcher createValidationWatcher(final TextInputLayout textInputLayout)
    {
        // One watcher class serves all four required fields. It marks empty text with an error and
        // then runs the rule for whichever field the layout identifies.
        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                TextInputLayout currentLayout = textInputLayout;
                if(s.length() == 0)
                {
                    currentLayout.setError(getString(StringRes.this_field_cannot_be_empty));
                }
                else
                {
                    currentLayout.setError(null);
                    if(currentLayout == passwordLayout)
                    {
                        // The password rule applies only when the entity holds a non-empty stored
                        // password; otherwise typing is left as it is.
                        if(loginInfo == null || loginInfo.getPassword() == null || loginInfo.getPassword().length() == 0)
                        {
                            return;
                        }
                        // A change in length from the decrypted stored password means the user is
                        // editing it. For example, with "abcd" shown, typing "e" gives length 5
                        // instead of 4, and the field is reset.
                        if(s.length() != PasswordCrypto.decrypt(getApplicationContext(), loginInfo.getPassword()).length())
                        {
                            // The stored password is cleared first, so the nested text changes
                            // made by the next calls hit the early return above instead of
                            // repeating this rule.
                            loginInfo.setPassword("");
                            setPasswordText("");
                            // On an insertion, only the typed character is kept, with the toggle
                            // forced on and the cursor moved to the end. On a deletion, the field
                            // is left empty.
                            if(before <= 0)
                            {
                                setPasswordWithIcon(String.valueOf(s.charAt(start)), true);
                                if(passwordEdit.getText() != null)
                                {
                                    int length = passwordEdit.getText().toString().length();
                                    passwordEdit.setSelection(length);
                                }
                            }
                        }
                    }
                    else if(currentLayout == accountLayout)
                    {
                        // When the account text differs from the stored account, the password and
                        // description are blanked.
                        if(loginInfo == null || loginInfo.getHost() == null)
                        {
                            return;
                        }
                        // The account text is compared with the stored account, so password and
                        // description are cleared whenever they differ.
                        if(!s.toString()
                                .equals(loginInfo.getAccount()))
                        {
                            setPasswordText("");
                            descriptionEdit.setText("");
                        }
                    }
                    else if(currentLayout == hostLayout)
                    {
                        // Because && binds tighter than ||, this returns when nothing was inserted
                        // or removed, or when there is no entity or stored host.
                        if(count <= 0 && before <= 0 || loginInfo == null || loginInfo.getHost() == null)
                        {
                            return;
                        }
                        // Editing the host away from the stored one resets the form to its
                        // defaults and drops loginInfo. loginInfo is nulled last, so the switch
                        // listener sees the old entity and does not swap the port.
                        if(!loginInfo.getHost()
                                .equals(s.toString()))
                        {
                            accountEdit.setText("");
                            setPasswordText("");
                            descriptionEdit.setText("");
                            portEdit.setText("8001");
                            httpsSwitch.setChecked(true);
                            loginInfo = null;
                        }
                    }
                    else if(currentLayout == portLayout)
                    {
                        int port = 0;
                        // Only values of five or more digits are checked. Digits too many to parse
                        // count as too large; other text that fails to parse stays 0 and is left
                        // alone; values above 65535 are clamped, for example 70000 becomes 65535.
                        if(s.length() < 5)
                        {
                            return;
                        }
                        String portStr = s.toString();
                        try
                        {
                            port = Integer.parseInt(portStr);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                            if(portStr.matches("\\d+"))
                            {
                                port = Integer.MAX_VALUE;
                            }
                        }
                        // A negative value that parses, such as "-1234", clears the field.
                        if(port < 0)
                        {
                            portEdit.setText("");
                        }
                        else
                        {
                            // Writing "65535" runs this watcher again with five digits that parse
                            // to exactly 65535, so the clamp does not repeat.
                            if(port > 65535)
                            {
                                portStr = String.valueOf(65535);
                                portEdit.setText(portStr);
                                portEdit.setSelection(portStr.length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        };
    }

    /**
     * Set the password text with the icon chosen by its content
     */
    public final void setPasswordText(String password)
    {
        // A null or empty password shows the visibility toggle; any other value hides the end
        // icon.
        setPasswordWithIcon(password, false);
    }

    /**
     * Set the view for password and password icon
     * @param password password of edit box
     * @param force show the password toggle even if the password is not empty
     */
    public final void setPasswordWithIcon(String password, boolean force)
    {
        // force lets a non-empty value still show the toggle, as the password watcher needs after
        // the user starts retyping.
        if(password == null || password.length() == 0 || force)
        {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }
        else
        {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        // A null password changes only the icon and leaves the field's text as it was.
        if(password == null)
        {
            return;
        }
        passwordEdit.setText(password);
    }


    /**
     * Listener for wifi connection
     */
    public final ConnectivityManager.NetworkCallback wifiNetworkCallback
            = new ConnectivityManager.NetworkCallback()
    {
        // Registered in initWifi for Wi-Fi transport only, so the lock is taken when a Wi-Fi
        // network becomes available.
        @Override
        public void onAvailable(@NonNull Network network)
        {
            super.onAvailable(network);
            Logger.log(TAG, "WiFi has connected. open multicast");
            if(wifiManager != null)
            {
                // One lock is created and reused; it is acquired only when not already held.
                if(multicastLock == null)
                {
                    multicastLock = wifiManager.createMulticastLock("VelvezaMulticastLock");
                    // The lock is reference counted, and the isHeld checks here and in onLost keep
                    // acquire and release paired.
                    multicastLock.setReferenceCounted(true);
                }
                if(!multicastLock.isHeld())
                {
                    multicastLock.acquire();
                }
            }
        }

        @Override
        public void onLost(@NonNull Network network)
        {
            super.onLost(network);
            // Any exception from release is caught and printed, so a lost network cannot crash the
            // activity.
            if(multicastLock != null && multicastLock.isHeld())
            {
                try
                {
                    multicastLock.release();
                    Logger.log(TAG, "WiFi has disconnected. release multicast");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Login task call back
     */
    public final LoginTask.LoginCallback loginCallback
            = new LoginTask.LoginCallback()
    {
        @Override
        public void onLoginFailed(int errorCode, final LoginInfoEntity loginInfoEntity)
        {
            // Every failure first expands the advanced section and dismisses the progress dialog.
            // Only the 5034 branch leaves the dialog to be shown again later.
            if(!advancedExpanded)
            {
                KeyboardUtils.hideKeyboard(LoginActivity.this);
                advancedLayout.performClick();
            }
            if(!isFinishing() && !isDestroyed()
                    && progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            Logger.log(TAG, "loginActivity got failed error code:" + errorCode);
            if(errorCode == 5001)
            {
                if(isFinishing() || isDestroyed())
                {
                    //Activity is finished already.
                }
                else
                {
                    // Clears the entity's resolved host before reporting this code. The activity's
                    // loginInfo is changed, not the entity passed in.
                    loginInfo.setResolvedHost("");
                    showLoginError(errorCode, loginInfoEntity);
                }
            }
            else if(errorCode == 5034)
            {
                // Does not report the failure. It asks for a key and retries through
                // showProgressAndLogin, so loginListener hears nothing for this code unless the
                // retry fails.
                final ServerIpDialog serverIpDialog = new ServerIpDialog();
                serverIpDialog.setListener(
                        key -> showProgressAndLogin(key));
                serverIpDialog.show(LoginActivity.this);
            }
            else if(errorCode == 6200)
            {
                if(isFinishing() || isDestroyed())
                {
                    //Activity is finished already.
                }
                else
                {
                    // Clears the entity's key before reporting, so the next attempt starts without
                    // it.
                    loginInfo.setKey("");
                    showLoginError(errorCode, loginInfoEntity);
                }
            }
            else
            {
                // All other codes are shown and passed to the subclass listener unchanged.
                showLoginError(errorCode, loginInfoEntity);
            }
        }

        @Override
        public void onLoginSuccess(LoginInfoEntity loginInfoEntity)
        {
            //Setting service discovery off
            setServiceDiscovery(false);
            //Record chosen server.
            String signInRecord = loginInfoEntity.getServerId() + "/" + loginInfoEntity.getAccount();
            // Records the server id and account as "serverId/account". loadFromDatabase reads this
            // for automatic login, and init uses it to clear the password on logout.
            prefs.edit().putString("stay_sign_in", signInRecord).apply();

            //Dismiss progress dialog
            if(isFinishing() || isDestroyed())
            {
                //Activity is finished already.
            }
            else
            {
                if(progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }
            // The entity is saved and the subclass listener is notified before SessionManager
            // starts a session.
            LoginInfoStore.getInstance()
                    .save(getApplicationContext(), loginInfoEntity);

            //Callback
            loginListener.onLoginSuccess(loginInfoEntity);

            SessionManager.getInstance().startSession();
        }

        @Override
        public void onProgress(int step)
        {
            // Only step 1 changes the dialog message; other steps are ignored.
            switch(step)
            {
                case 1:
                    ((TextView) progressDialog.findViewById(IdRes.dialog_progress_message))
                            .setText(getString(StringRes.LOADING));
                    break;
            }
        }

        /**
         * Login again with retrieved key
         * @param key key
         */
        private void showProgressAndLogin(String key)
        {
            // A null key becomes an empty string before it is stored on the entity.
            if(key == null)
            {
                key = "";
            }
            ((TextView) progressDialog.findViewById(IdRes.dialog_progress_message))
                    .setText(getString(StringRes.LOGIN_PROGRESSING));
            progressDialog.show();
            // The retry reuses the task and progress dialog from the last login click, resetting
            // the dialog message that onProgress may have changed.
            if(loginInfo != null)
            {
                loginInfo.setKey(key);
            }
            loginTask.login(getApplicationContext(), loginInfo, true, loginCallback);
        }
    };

    /**
     * Showing login error
     * @param errorCode error code when error occurs
     * @param loginInfoEntity login info entity
     */
    public final void showLoginError(int errorCode, LoginInfoEntity loginInfoEntity)
    {
        // Does nothing once the activity is finishing or destroyed, so no dialog is shown on a
        // dead window.
        if(isFinishing() || isDestroyed())
        {
            //Activity is finished already.
        }
        else
        {
            DialogHelper.showMessageDialog(
                    this,
                    getString(StringRes.confirm),
                    ErrorMessages.getMessage(LoginActivity.this, errorCode)
                    );
            // The subclass listener hears about the failure only after the message dialog is
            // shown.
            loginListener.onLoginFailed(errorCode, loginInfoEntity);
        }
    }

    /**
     * Showing import result
     */
    public final void showImportedToast()
    {
        Toast.makeText(
                this,
                getString(StringRes.imported_login_info),
                Toast.LENGTH_SHORT).show();
        // Clears the imported info held by ImportHelper after the toast is shown.
        ImportHelper.getInstance().clearImportedInfo();
    }

    /**
     * Start or stop searching
     * @param start to start or stop
     */
    public final void setServiceDiscovery(boolean start)
    {
        // The ADM type is always started or stopped; the INIT type follows scanInitService. That
        // field should therefore have the same value when discovery stops as when it started.
        if(start)
        {
            ServiceDiscovery.getInstance().startDiscovery((NsdManager) getApplicationContext().getSystemService(Context.NSD_SERVICE), "_VELVEZA_ADM._tcp.");
            if(scanInitService)
            {
                ServiceDiscovery.getInstance().startDiscovery((NsdManager) getApplicationContext().getSystemService(Context.NSD_SERVICE), "_VELVEZA_INIT._tcp.");
            }
        }
        else
        {
            ServiceDiscovery.getInstance().stopDiscovery("_VELVEZA_ADM._tcp.");
            if(scanInitService)
            {
                ServiceDiscovery.getInstance().stopDiscovery("_VELVEZA_INIT._tcp.");
            }
        }
    }

    /**
     * Clear fields
     */
    public final void clearFields()
    {
        // Each setText("") runs the field's watcher, so host, account, password and port are
        // marked with the empty-field error. The description field has no watcher.
        hostEdit.setText("");
        accountEdit.setText("");
        descriptionEdit.setText("");
        setPasswordText("");
        portEdit.setText("");
    }

    /**
     * Starting wifi connection
     */
    public final void initWifi()
    {
        // The Wi-Fi manager comes from the application context; the connectivity manager comes
        // from the activity.
        wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(connectivityManager != null)
        {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // The same callback instance is registered here and unregistered in onDestroy, and the
            // connectivity manager is handed to ServiceDiscovery.
            connectivityManager.registerNetworkCallback(builder.build(), wifiNetworkCallback);
            ServiceDiscovery.getInstance().setConnectivityManager(connectivityManager);
        }
    }
}
