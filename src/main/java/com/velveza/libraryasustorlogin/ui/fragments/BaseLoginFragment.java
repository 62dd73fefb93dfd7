/*
 * Runs an abstract login screen. It fills a form (host, port, HTTPS switch, account, password,
 * description) from launch arguments, the last saved login, a server picked from a list, or
 * network service discovery, and then starts a login through LoginManager. Startup happens in
 * onViewCreated: the Wi-Fi network callback and discovery start first, then views, listeners and
 * arguments are set up, and auto sign-in runs through passAppLock unless the app lock is enabled.
 * mLoginInfoEntity is the shared record of the current server, and the text watchers clear
 * dependent fields when typed values move away from it. Login results go through an internal
 * listener that handles dialogs, retries and errors before passing them on to the listener the
 * subclass supplies.
 */
package com.velveza.libraryasustorlogin.ui.fragments;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.autoScan.AutoScanHelper;
import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.nasstatus.NasStatusManager;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.HelpActivity;
import com.velveza.libraryasustorlogin.ui.ServerListActivity;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.velveza.libraryasustorlogin.utilities.UtilTwoStepAuth;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Subclasses supply the toolbar title and login listener and may override toInitializePage.
 * Setters such as setUseAppLock and setShowUnInitialServer are read during onViewCreated, so they
 * take effect only when called before the view is created.
 */
public abstract class BaseLoginFragment extends Fragment implements View
        .OnClickListener {
    private static final String TAG = "BaseLoginFragment";
    /**
     * Name of the private preferences file that holds the stay-signed-in entry.
     */
    public static final String SHARED_PREFERENCE_NAME_LOGIN = "LoginLibrary";
    /**
     * Boolean argument. When true, init empties the stay-signed-in entry and the matching stored
     * passport before auto sign-in reads them.
     */
    public static final String KEY_IS_USER_LOGOUT = "user_logout";
    /**
     * Preference key whose value has the form "hostId/account" and is written on each successful
     * login. For host id H1 and account admin it holds "H1/admin".
     */
    public static final String KEY_STAY_SIGN_IN = "stay_sign_in";
    /**
     * Server-list result extra carrying a discovered service. The result callback checks it before
     * KEY_SERVER.
     */
    public static final String KEY_NAS_INFO = "nasInfo";
    /**
     * Used both as a launch argument and as a server-list result extra carrying a saved
     * LoginInfoEntity. Either path fills the form and clicks login.
     */
    public static final String KEY_SERVER = "server";
    /**
     * Port the HTTPS switch writes when turned off, but only if the field holds one of the two
     * default ports.
     */
    public static final String DEFAULT_HTTP_PORT = "8000";
    public static final String DEFAULT_HTTPS_PORT = "8001";
    /**
     * Upper bound the port watcher clamps typed values to.
     */
    public static final int MAXIMUM_PORT = 65535;
    /**
     * Set in onAttach. initAutoScan, which runs from onViewCreated, depends on it already being
     * set.
     */
    private Activity mActivity;
    /**
     * Root of the inflated layout. onClick looks up the advanced detail section and its arrow
     * through it.
     */
    private View mRootView;
    /**
     * Assigned in init, so the stay-signed-in reads in checkLastLoginServer and the write in
     * onSuccess need init to have run.
     */
    private SharedPreferences mPref;
    protected ConstraintLayout mAdvancedLayout;
    /**
     * Tracks whether the advanced details are expanded. onClick flips it; isAllEditTextNotEmpty
     * and onFailed check it so they only ever expand the section, never collapse it.
     */
    private boolean isAdvancedShow = false;
    protected Button mButtonLogin;
    private WifiManager mWifiManager;
    private ConnectivityManager mConnectivityManager;
    /**
     * Replaced on each Wi-Fi onAvailable and released in onLost or onDetach.
     */
    private WifiManager.MulticastLock mMulticastLock;
    private final int mRequestCodeLoginList = 8425;
    private ActivityResultLauncher<Intent> mLoginListResultLauncher;
    /**
     * Progress dialog created on each login click. The two-step retry and onStatusChange reuse it,
     * so they rely on a click having happened first.
     */
    private Dialog mLoadingDialog;
    /**
     * Server record behind the form. Login reuses it while the host is unchanged, which keeps
     * fields such as host id and serial that came from a scan or a saved row.
     */
    private LoginInfoEntity mLoginInfoEntity;
    /**
     * Set true only by checkLastLoginServer when the stored "hostId/account" pair matches a saved
     * row, which then clicks login automatically. Logout sets it false.
     */
    private boolean isStaySignIn = false;
    /**
     * Read by triggerAutoScan to decide whether uninitialized servers are also discovered and
     * stopped.
     */
    private boolean isShowUnInitialServer = false;
    /**
     * When true, onViewCreated skips passAppLock, and auto sign-in waits until the subclass calls
     * it.
     */
    private boolean isUseAppLock = false;
    /**
     * Set when the server list returns a result and cleared in onPause. While set, passAppLock
     * does not run auto sign-in over the server just picked.
     */
    private boolean isFromServerList = false;
    /**
     * A new instance is made on each login click. The cancel button and the two-step retry act on
     * the latest one.
     */
    private LoginManager mLoginManager;
    //*Callback function of Login result when a login event made.*//
    private LoginManager.LoginStatusListener mOnLoginListener;
    protected TextInputEditText mEditTextAccount;
    protected TextInputEditText mEditTextDescription;
    protected TextInputEditText mEditTextHost;
    protected TextInputEditText mEditTextPassword;
    protected TextInputEditText mEditTextPort;
    protected TextInputLayout mTextInputLayoutAccount;
    protected TextInputLayout mTextInputLayoutHost;
    protected TextInputLayout mTextInputLayoutPassword;
    protected TextInputLayout mTextInputLayoutPort;
    protected SwitchCompat mSwitchHttps;
    /**
     * When null, the help icon opens the library's HelpActivity.
     */
    protected Class<?> mHelpActivity;
    /**
     * When null, the host field's end icon opens the library's ServerListActivity.
     */
    protected Class<?> mServerListActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // The root is kept in a field so onViewCreated and onClick can look up views through it.
        mRootView = inflater.inflate(R.layout.activity_login, null);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Wi-Fi callback and discovery start before the views exist, so results can build up
        // during the one-second wait in checkLastLoginServer.
        initAutoScan();
        triggerAutoScan(true);
        // Order matters from here on. findView must fill the view fields before setListener and
        // init touch them, and init must set mArguments and mPref before passAppLock reads them
        // during auto sign-in.
        setToolbar(mRootView);
        findView(mRootView);
        setListener();
        init();
        if (!isUseAppLock) {
            passAppLock();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached for calls that need an Activity, such as hiding the keyboard, building dialogs
        // and reading preferences.
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tears down what initAutoScan and init set up: both network callbacks, any held multicast
        // lock, and the server-list launcher.
        AutoScanHelper.getInstance().unregisterNetworkCallback();
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        }
        if (mMulticastLock != null && mMulticastLock.isHeld()) {
            mMulticastLock.release();
        }
        mLoginListResultLauncher.unregister();
    }

    @Override
    public void onPause() {
        // Cleared on pause, so a server-list result blocks passAppLock only until the fragment
        // next pauses.
        isFromServerList = false;
        super.onPause();
    }

    private void initAutoScan() {
        mWifiManager = (WifiManager) mActivity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mActivity.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Without a connectivity service no callback is registered; the field stays null, so
        // onDetach skips unregistering it.
        if (mConnectivityManager == null) {
            return;
        }
        // Only Wi-Fi networks reach mNetworkCallback, which ties the multicast lock to Wi-Fi
        // availability.
        NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType
                (NetworkCapabilities.TRANSPORT_WIFI).build();
        try {
            mConnectivityManager.registerNetworkCallback(networkRequest, mNetworkCallback);
            AutoScanHelper.getInstance().registerNetworkCallback(mConnectivityManager);
        } catch (IllegalArgumentException e) {
            // Already registered while the fragment stays attached.
            LogTool.e(TAG, "network callback already registered");
        }
    }

    private void setPasswordText(String password) {
        setPasswordText(password, false);
    }

    /**
     * The visibility toggle appears only when the password is empty or being typed by the user; a
     * password filled in from a saved record gets no end icon. A null password changes only the
     * icon and leaves the text as it is.
     */
    private void setPasswordText(String password, boolean isUserTyping) {
        if (password == null || password.length() == 0 || isUserTyping) {
            mTextInputLayoutPassword.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            mTextInputLayoutPassword.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        if(password != null) {
            mEditTextPassword.setText(password);
        }
    }

    /**
     * Each setText here fires that field's watcher with empty text, which only sets the "cannot be
     * empty" error, so no reset chain starts.
     */
    private void resetContent() {
        mEditTextHost.setText("");
        mEditTextAccount.setText("");
        mEditTextDescription.setText("");
        setPasswordText("");
        mEditTextPort.setText("");
    }

    /**
     * @param isUse The switch of the applock.
     * <p>true: The applock in running.
     * <p>false: The applock disabled.
     */
    protected void setUseAppLock(boolean isUse) {
        isUseAppLock = isUse;
    }

    /**
     * Entrance of login.
     */
    protected void passAppLock() {
        // A server-list result has already filled the form and may have started login, so auto
        // sign-in is skipped in that case.
        if (!isFromServerList) {
            checkImportedLoginInfo();
        }
    }

    /**
     * @param isShow The switch of displaying servers which haven't been initialized.
     * <p> true: Show servers with initial status on serverPickupList
     * <p> false: Hide servers with initial status on serverPickupList
     */
    protected void setShowUnInitialServer(boolean isShow) {
        isShowUnInitialServer = isShow;
    }

    /**
     * @param helpActivity The help page developers implemented.
     * <p> eg. setHelpActivity(SampleHelpActivity.class)
     * <p>
     * Default is {@link HelpActivity}.
     */
    protected void setHelpActivity(Class<?> helpActivity) {
        mHelpActivity = helpActivity;
    }

    /**
     * Set the serverPickListActivity implemented by developers.
     * <p>
     * Default is {@link ServerListActivity}
     *
     * @param serverListActivity The server list activity to open.
     */
    protected void setServerListActivity(Class<?> serverListActivity) {
        mServerListActivity = serverListActivity;
    }

    /**
     * Set the title of the login screen.
     *
     * @return The text of the title.
     */
    abstract protected String setToolbarTitle();

    /**
     * Set the toolbar of help menu and title.
     */
    protected void setToolbar(View view) {
        TextView title = view.findViewById(R.id.toolbar_title);
        ImageView help = view.findViewById(R.id.toolbar_settings);
        // The title comes from the subclass through setToolbarTitle.
        title.setText(setToolbarTitle());
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (mHelpActivity == null) {
                    intent = new Intent(requireContext(), HelpActivity.class);
                } else {
                    intent = new Intent(requireContext(), mHelpActivity);
                }
                startActivity(intent);
            }
        });
    }

    private void findView(View view) {
        mButtonLogin = view.findViewById(R.id.btn_login);
        mEditTextAccount = view.findViewById(R.id.editText_account);
        mEditTextPassword = view.findViewById(R.id.editText_password);
        mEditTextPort = view.findViewById(R.id.editText_port);
        mEditTextHost = view.findViewById(R.id.editText_host);
        mEditTextDescription = view.findViewById(R.id.editText_description);
        mSwitchHttps = view.findViewById(R.id.switch_https);
        mTextInputLayoutHost = view.findViewById(R.id.textLayout_host);
        mTextInputLayoutAccount = view.findViewById(R.id.textLayout_account);
        mTextInputLayoutPassword = view.findViewById(R.id.textLayout_password);
        mTextInputLayoutPort = view.findViewById(R.id.textLayout_port);
        mAdvancedLayout = view.findViewById(R.id.advanced_layout);
    }

    private void setListener() {
        mAdvancedLayout.setOnClickListener(this);
        // The host field's end icon opens the server list through the launcher that init
        // registers; its result callback fills the form.
        mTextInputLayoutHost.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (mServerListActivity == null) {
                    intent = new Intent(requireContext(), ServerListActivity.class);
                } else {
                    intent = new Intent(requireContext(), mServerListActivity);
                }
                mLoginListResultLauncher.launch(intent);
            }
        });
        mButtonLogin.setOnClickListener(this);
        //**Default the current of the port number will change from port 8001 to 8000
        // if the Https S/W is turned off.**//
        mSwitchHttps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mEditTextPort.getText() == null) {
                    return;
                }
                String port = mEditTextPort.getText().toString();
                // Ports are swapped only when no server record is loaded, and only between the two
                // defaults. With "8001" in the field, turning HTTPS off gives "8000"; a custom
                // port such as "9000" stays.
                if (mLoginInfoEntity == null) {
                    if (port.equalsIgnoreCase(DEFAULT_HTTP_PORT) ||
                            port.equalsIgnoreCase(DEFAULT_HTTPS_PORT)) {
                        mEditTextPort.setText(isChecked ? DEFAULT_HTTPS_PORT : DEFAULT_HTTP_PORT);
                    }
                }
            }
        });
        // Each field gets its own watcher bound to its layout, so onTextChanged can tell which
        // field changed by comparing layout references.
        mEditTextHost.addTextChangedListener(getTextWatcher(mTextInputLayoutHost));
        mEditTextPassword.addTextChangedListener(getTextWatcher(mTextInputLayoutPassword));
        mEditTextAccount.addTextChangedListener(getTextWatcher(mTextInputLayoutAccount));
        mEditTextPort.addTextChangedListener(getTextWatcher(mTextInputLayoutPort));
    }

    /**
     * Launch arguments, read once in init and again in checkAssignServer.
     */
    private Bundle mArguments;
    private void init() {
        mArguments = getArguments();
        // performClick toggles the switch and fires its listener. With an empty port and no
        // record, the listener changes nothing, and the next lines then fill in 8001.
        mSwitchHttps.performClick();
        if (mEditTextPort.getText() != null && mEditTextPort.getText().toString().equals("")) {
            mEditTextPort.setText(DEFAULT_HTTPS_PORT);
        }
        boolean isLogout = mArguments != null && mArguments.getBoolean(KEY_IS_USER_LOGOUT, false);
        mPref = mActivity.getSharedPreferences(SHARED_PREFERENCE_NAME_LOGIN, Context.MODE_PRIVATE);
        // On logout, the stored "hostId/account" pair picks the saved row whose passport is
        // overwritten with an empty value, and then the preference is emptied.
        // checkLastLoginServer therefore finds no match and does not auto-click login.
        if (isLogout) {
            isStaySignIn = false;
            String iniSceret = "";
            String staySignInInfo = mPref.getString(KEY_STAY_SIGN_IN, "");
            // For "H1/admin" the split gives host id "H1" at index 0 and account "admin" at index
            // 1.
            if (staySignInInfo != null && staySignInInfo.contains("/")) {
                String[] staySignInInfos = staySignInInfo.split("/");
                LoginDatabase
                        .getInstance(mActivity.getApplicationContext())
                        .LoginDao()
                        .updatePassport(staySignInInfos[0], staySignInInfos[1], iniSceret);
            }
            mPref.edit().putString(KEY_STAY_SIGN_IN, "").apply();
        }
        // Applies the same icon rule as setPasswordText to whatever the password field holds at
        // this point.
        if (mEditTextPassword.length() == 0) {
            mTextInputLayoutPassword.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            mTextInputLayoutPassword.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        // Registers the server-list launcher; onDetach unregisters it.
        mLoginListResultLauncher = registerForActivityResult(new ActivityResultContracts
                .StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result other than RESULT_OK leaves the form and isFromServerList untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    isFromServerList = true;
                    Intent data = result.getData();
                    if (data != null) {
                        // The form is emptied while mLoginInfoEntity still holds the old record.
                        // The empty values only raise field errors in the watchers.
                        resetContent();
                        AutoScanInfo autoScanInfo = data.getParcelableExtra(KEY_NAS_INFO);
                        LoginInfoEntity server = data.getParcelableExtra(KEY_SERVER);
                        if (autoScanInfo != null) {
                            // A service of the uninitialized type goes to toInitializePage instead
                            // of filling the form.
                            if (autoScanInfo.getServiceType().equalsIgnoreCase
                                    ("_VELVEZA_INIT._tcp.")) {
                                toInitializePage(autoScanInfo);
                            } else {
                                // A fresh record is built from the scan and assigned before the
                                // host field is filled, so the host watcher sees an unchanged host
                                // and does not wipe the form.
                                mLoginInfoEntity = new LoginInfoEntity();
                                mLoginInfoEntity.setHost(autoScanInfo.getHost());
                                mLoginInfoEntity.setCloudId(autoScanInfo.getHost());
                                mLoginInfoEntity.setServerName(autoScanInfo.getServiceName());
                                mLoginInfoEntity.setPortHttp(autoScanInfo.getHttpPort());
                                mLoginInfoEntity.setPortHttps(autoScanInfo.getHttpsPort());
                                mLoginInfoEntity.setUseHttps(autoScanInfo.isHttpsEnabled());
                                mLoginInfoEntity.setPort(autoScanInfo.getPort());
                                mLoginInfoEntity.setSerial(autoScanInfo.getSerialNumber());
                                mLoginInfoEntity.setHostId(autoScanInfo.getHostId());
                                mLoginInfoEntity.setModel(autoScanInfo.getModel());
                                mEditTextHost.setText(autoScanInfo.getHost());
                                // The port is the HTTPS or HTTP port according to the scan's HTTPS
                                // flag. It falls back to the generic port when that is empty, and
                                // to empty text when the generic port is null. For example, HTTPS
                                // on, an empty HTTPS port and a generic port "9000" give "9000".
                                String port = autoScanInfo.isHttpsEnabled() ? autoScanInfo
                                        .getHttpsPort() :
                                        autoScanInfo.getHttpPort();
                                if (port.equals("")) {
                                    port = autoScanInfo.getPort();
                                    if (port == null) {
                                        port = "";
                                    }
                                }
                                mEditTextPort.setText(port);
                                mSwitchHttps.setChecked(autoScanInfo.isHttpsEnabled());
                            }
                        } else if (server != null) {
                            // The saved record is assigned before any field is filled, so the
                            // watchers compare against it and keep account, password and
                            // description. Login is then clicked automatically.
                            mLoginInfoEntity = server;
                            mEditTextHost.setText(server.getHost());
                            mEditTextPort.setText(server.getPort());
                            mSwitchHttps.setChecked(server.isUseHttps());
                            mEditTextAccount.setText(server.getAccount());
                            // The stored password is decoded before display. Its length matches
                            // the record's decoded password, so the password watcher keeps it.
                            String password = ParsingTool.decodePasswordByAES(mActivity
                                            .getApplicationContext(),
                                    server.getPassword());
                            setPasswordText(password);
                            mEditTextDescription.setText(server.getDescription());
                            mButtonLogin.performClick();
                        }
                    }
                }
            }
        });
    }

    private void checkImportedLoginInfo() {
        // A toast reports imported login info, then the count is cleared so the toast does not
        // repeat.
        if (ShareDatabaseHelper.getInstance().isImportedLoginInfo()) {
            showMergeDoneMessage();
        }
        autoSignIn();
    }

    private void showMergeDoneMessage() {
        Toast.makeText(requireContext(), getString(R.string.imported_login_info), Toast
                .LENGTH_SHORT).show();
        ShareDatabaseHelper.getInstance().clearImportedLoginInfoCount();
    }

    private void autoSignIn() {
        // A server passed in the arguments takes priority; the last saved login is tried only when
        // there is none.
        if (checkAssignServer()) {
            return;
        }
        checkLastLoginServer();
    }

    /**
     * @return true stands for there is specific host details.
     */
    private boolean checkAssignServer() {
        if (mArguments != null) {
            // mLoginInfoEntity is overwritten even when the argument is missing, leaving it null
            // until checkLastLoginServer assigns it.
            mLoginInfoEntity = mArguments.getParcelable(KEY_SERVER);
            // The record is assigned before the fields are filled, so the watchers treat the
            // filled values as unchanged.
            if (mLoginInfoEntity != null) {
                if (mLoginInfoEntity.getHost() != null) {
                    mEditTextHost.setText(mLoginInfoEntity.getHost());
                }
                if (mLoginInfoEntity.getAccount() != null) {
                    mEditTextAccount.setText(mLoginInfoEntity.getAccount());
                }
                if (mLoginInfoEntity.getPort() != null) {
                    mEditTextPort.setText(mLoginInfoEntity.getPort());
                }
                mSwitchHttps.setChecked(mLoginInfoEntity.isUseHttps());
                String password = ParsingTool.decodePasswordByAES(mActivity
                                .getApplicationContext(),
                        mLoginInfoEntity.getPassword());
                setPasswordText(password);
                mEditTextDescription.setText(mLoginInfoEntity.getDescription());
                // Login is clicked even if some fields stayed empty; onClick then shows the field
                // errors instead of logging in.
                mButtonLogin.performClick();
                return true;
            }
        }
        return false;
    }

    private void checkLastLoginServer() {
        // The last login row replaces mLoginInfoEntity. If there is none, discovery results are
        // checked after a delay.
        mLoginInfoEntity = LoginDatabase.getInstance
                (requireContext()).LoginDao().getLastLoginInfo();
        if (mLoginInfoEntity != null) {
            // Fields are filled only when at least one is empty, so a form the user already
            // completed is kept. This check also expands the advanced section when the port is
            // empty.
            if (!isAllEditTextNotEmpty()) {
                if (mLoginInfoEntity.getHost() != null) {
                    mEditTextHost.setText(mLoginInfoEntity.getHost());
                }
                if (mLoginInfoEntity.getAccount() != null) {
                    mEditTextAccount.setText(mLoginInfoEntity.getAccount());
                }
                // Like the other paths, the password is decoded before display, and its matching
                // length keeps the password watcher from clearing it.
                String password = ParsingTool.decodePasswordByAES(mActivity
                                .getApplicationContext(),
                        mLoginInfoEntity.getPassword());
                setPasswordText(password);
                if (mLoginInfoEntity.getPort() != null) {
                    mEditTextPort.setText(mLoginInfoEntity.getPort());
                }
                mSwitchHttps.setChecked(mLoginInfoEntity.isUseHttps());
                if (mLoginInfoEntity.getDescription() != null) {
                    mEditTextDescription.setText(mLoginInfoEntity.getDescription());
                }
                // Auto login happens only when the stored "hostId/account" pair still matches a
                // saved row. After a logout the preference is empty, so this is skipped.
                String staySignInInfo = mPref.getString(KEY_STAY_SIGN_IN, "");
                if (staySignInInfo != null && staySignInInfo.contains("/")) {
                    String[] staySignInInfos = staySignInInfo.split("/");
                    LoginInfoEntity infoEntity = LoginDatabase
                            .getInstance(mActivity.getApplicationContext())
                            .LoginDao()
                            .getLoginInfo(staySignInInfos[0], staySignInInfos[1]);
                    if (infoEntity != null) {
                        isStaySignIn = true;
                    }
                }
                if (isStaySignIn) {
                    mButtonLogin.performClick();
                }
            }

        } else {
            // The delay gives the discovery started in onViewCreated a second to resolve services
            // before checkAutoScanServer reads them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAutoScanServer();
                }
            }, 1000);
        }
    }

    private void checkAutoScanServer() {
        ArrayList<NsdServiceInfo> setUpServices = AutoScanHelper.getInstance()
                .getResolvedDeviceList("_VELVEZA_INIT._tcp.");
        ArrayList<NsdServiceInfo> readyUseServices = AutoScanHelper.getInstance()
                .getResolvedDeviceList("_VELVEZA_ADM._tcp.");
        // Ready servers are preferred. Only when none has resolved is the first uninitialized one
        // sent to toInitializePage, and only when some field is empty. Only the first entry of
        // either list is used.
        if (readyUseServices == null || readyUseServices.size() == 0) {
            if (setUpServices != null && setUpServices.size() != 0) {
                if (!isAllEditTextNotEmpty()) {
                    AutoScanInfo info = AutoScanHelper.getInstance().convertToAutoScanInfo
                            (setUpServices.get(0));
                    toInitializePage(info);
                }
            }
        } else {
            AutoScanInfo info = AutoScanHelper.getInstance().convertToAutoScanInfo
                    (readyUseServices.get(0));
            // Fills host, port and switch but not account or password, which the user still has to
            // enter.
            if (!isAllEditTextNotEmpty()) {
                mEditTextHost.setText(info.getHost());
                // Uses the same port fallback as the server-list result: HTTPS or HTTP port, then
                // the generic port, with null becoming empty text.
                String port = info.isHttpsEnabled() ? info.getHttpsPort() : info.getHttpPort();
                if (port.equals("")) {
                    port = info.getPort();
                    if (port == null) {
                        port = "";
                    }
                }
                mEditTextPort.setText(port);
                mSwitchHttps.setChecked(info.isHttpsEnabled());
            }
        }
    }

    /**
     * @param isOpen True stands for open.
     *               <p>False stands for close.
     */
    private void triggerAutoScan(boolean isOpen) {
        // Discovery of ready servers always starts or stops. The uninitialized type follows
        // isShowUnInitialServer as it stands at the time of each call.
        if (isOpen) {
            AutoScanHelper.getInstance()
                    .startDiscoverNas((NsdManager) mActivity.getApplicationContext()
                            .getSystemService(Context.NSD_SERVICE), "_VELVEZA_ADM._tcp.");
            if (isShowUnInitialServer) {
                AutoScanHelper.getInstance()
                        .startDiscoverNas((NsdManager) mActivity.getApplicationContext()
                                .getSystemService(Context.NSD_SERVICE), "_VELVEZA_INIT._tcp.");
            }
        } else {
            AutoScanHelper.getInstance().stopDiscoverNas("_VELVEZA_ADM._tcp.");
            if (isShowUnInitialServer) {
                AutoScanHelper.getInstance().stopDiscoverNas("_VELVEZA_INIT._tcp.");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Two views route here: the advanced header toggles its detail section and arrow, and the
        // login button validates the fields and starts login.
        int id = v.getId();
        if (id == R.id.advanced_layout) {
            if (!isAdvancedShow) {
                isAdvancedShow = true;
                mRootView.findViewById(R.id.advanced_detail_layout).setVisibility
                        (View.VISIBLE);
                ((ImageView) mRootView.findViewById(R.id.arrow_advanced)).setImageResource
                        (R.drawable.ic_content_arrow_u);
            } else {
                isAdvancedShow = false;
                mRootView.findViewById(R.id.advanced_detail_layout).setVisibility(View.GONE);
                ((ImageView) mRootView.findViewById(R.id.arrow_advanced)).setImageResource
                        (R.drawable.ic_content_arrow_d);
            }
        } else if (id == R.id.btn_login) {
            // If any field is empty, no attempt is made and checkEditTextValue marks each empty
            // field.
            UtilTool.hideKeyboard(mActivity);
            String password = mEditTextPassword.getText().toString();
            String host = mEditTextHost.getText().toString();
            if (isAllEditTextNotEmpty()) {
                // A new record is made when none exists or the host changed, which drops the old
                // record's scan or saved details. The host is stored as cloud id only when
                // UtilTool.checkCloudId accepts it. A kept record keeps fields such as host id,
                // serial and passport.
                if (mLoginInfoEntity == null || !mLoginInfoEntity.getHost().equals(host)) {
                    mLoginInfoEntity = new LoginInfoEntity();
                    if (UtilTool.checkCloudId(host)) {
                        mLoginInfoEntity.setCloudId(host);
                    }
                }
                mLoginInfoEntity.setHost(host);
                mLoginInfoEntity.setAccount(mEditTextAccount.getText().toString());
                // The password field's text is stored as is, whereas saved records are decoded
                // before they reach the field.
                mLoginInfoEntity.setPassword(password);
                mLoginInfoEntity.setDescription(mEditTextDescription.getText().toString());
                mLoginInfoEntity.setPort(mEditTextPort.getText().toString());
                mLoginInfoEntity.setUseHttps(mSwitchHttps.isChecked());
                // A fresh manager and the subclass listener are taken on each click. Results
                // arrive at mLoginStatusListener, which forwards them to the subclass listener.
                mLoginManager = new LoginManager();
                mOnLoginListener = setOnLoginListener();
                // The dialog's cancel button stops this click's manager.
                mLoadingDialog = DialogTool.buildCancelProgressDialog(mActivity,
                        getString(R.string.LOGIN_PROGRESSING), getString(R.string.cancel), new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mLoginManager.stopLogin();
                                    }
                                });
                mLoadingDialog.show();
                mLoginManager.startLogin(mActivity.getApplicationContext(), mLoginInfoEntity,
                        true, mLoginStatusListener);

            } else {
                checkEditTextValue();
            }
        }
    }

    private void showErrorMessage(int errorCode, LoginInfoEntity loginInfoEntity) {
        // When the activity is finishing or destroyed, neither the dialog is shown nor is the
        // subclass told of the failure.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        DialogTool.showCheckDialog(mActivity, getString(R.string.confirm),
                LoginErrorHandleHelper.getErrorMessage(requireContext(), errorCode));
        mOnLoginListener.onFailed(errorCode, loginInfoEntity);
    }

    private boolean isAllEditTextNotEmpty() {
        // Besides testing all four fields, this opens the advanced section when the port is empty.
        // It does so through performClick so onClick's toggle state stays in step, and it happens
        // on every call, including from checkLastLoginServer and checkAutoScanServer.
        boolean result = mEditTextAccount.length() != 0 &&
                mEditTextHost.length() != 0 &&
                mEditTextPassword.length() != 0 &&
                mEditTextPort.length() != 0;
        if (mEditTextPort.length() == 0) {
            if (!isAdvancedShow) {
                UtilTool.hideKeyboard(mActivity);
                mAdvancedLayout.performClick();
            }
        }
        return result;
    }

    private void checkEditTextValue() {
        // Each field's error is set or cleared on its own, so fields that are now filled lose
        // their error.
        if (mEditTextHost.length() == 0) {
            mTextInputLayoutHost.setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            mTextInputLayoutHost.setError(null);
        }
        if (mEditTextPassword.length() == 0) {
            mTextInputLayoutPassword.setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            mTextInputLayoutPassword.setError(null);
        }
        if (mEditTextAccount.length() == 0) {
            mTextInputLayoutAccount.setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            mTextInputLayoutAccount.setError(null);
        }
        if (mEditTextPort.length() == 0) {
            mTextInputLayoutPort.setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            mTextInputLayoutPort.setError(null);
        }
    }

    //*Watch the EditText changes, add warning messages while string length is 0.*//
    private TextWatcher getTextWatcher(final TextInputLayout textInputLayout) {
        // All logic runs in onTextChanged. Empty text shows an error, and non-empty text runs a
        // check specific to the field this watcher belongs to.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    textInputLayout.setError(getString(R.string.this_field_cannot_be_empty));
                } else {
                    textInputLayout.setError(null);
                    if (textInputLayout == mTextInputLayoutPassword) {
                        // Password: when a saved password exists and the typed length differs from
                        // its decoded length, the saved password is dropped. For example, with
                        // "secret" saved (6 characters), appending "x" gives 7, so the record and
                        // field are cleared and the field is then set to "x" with the toggle shown
                        // and the cursor at the end.
                        if (mLoginInfoEntity != null &&
                                mLoginInfoEntity.getPassword() != null &&
                                mLoginInfoEntity.getPassword().length() != 0 &&
                                s.length() != ParsingTool.decodePasswordByAES(mActivity
                                        .getApplicationContext(),
                                        mLoginInfoEntity.getPassword()).length()) {
                            /*Handling the situation of changing password editText value but not
                            change the text to null.*/
                            mLoginInfoEntity.setPassword("");
                            // The record's password is cleared first, so the nested watcher calls
                            // that setPasswordText triggers find no saved password and skip this
                            // branch.
                            setPasswordText("");
                            // before <= 0 means the change inserted text without removing any, so
                            // only the character typed at start is kept. A deletion leaves the
                            // field empty.
                            if (before <= 0) {
                                setPasswordText(String.valueOf(s.charAt(start)), true);
                                if (mEditTextPassword.getText() != null) {
                                    int offset = (mEditTextPassword.getText().toString()).length();
                                    mEditTextPassword.setSelection(offset);
                                }
                            }
                        }
                    } else if (textInputLayout == mTextInputLayoutAccount) {
                        // Compares the typed account with the saved account.
                        // Any difference clears the password and description.
                        if (mLoginInfoEntity != null &&
                                mLoginInfoEntity.getAccount() != null &&
                                !mLoginInfoEntity.getAccount().equals(s.toString())) {
                            // Setting empty text here re-enters the password and description
                            // watchers with length 0, which only show their errors.
                            setPasswordText("");
                            mEditTextDescription.setText("");
                        }
                    } else if (textInputLayout == mTextInputLayoutHost) {
                        //Checking the changes of the host when user change it by his/her own.//
                        if ((count > 0 || before > 0) &&
                                mLoginInfoEntity != null &&
                                mLoginInfoEntity.getHost() != null &&
                                !mLoginInfoEntity.getHost().equals(s.toString())) {
                            //User key in NAS host while hosting the editText.
                            mEditTextAccount.setText("");
                            setPasswordText("");
                            mEditTextDescription.setText("");
                            // Only an actual change of the host away from the saved one resets the
                            // form to a new-server state: port 8001 with HTTPS on. The switch
                            // listener still sees the record at this point and leaves the port as
                            // set. The record is nulled last, so the next login builds a fresh
                            // LoginInfoEntity.
                            mEditTextPort.setText(DEFAULT_HTTPS_PORT);
                            mSwitchHttps.setChecked(true);
                            mLoginInfoEntity = null;
                        }
                    } else if(textInputLayout == mTextInputLayoutPort) {
                        // Texts shorter than five characters are left alone, so a short negative
                        // such as "-12" stays. Five characters is the first length that can exceed
                        // 65535.
                        if(s.length() < 5) {
                            return;
                        }
                        // Digits too many to parse count as too large; other text that does not
                        // parse leaves port at 0, which neither branch below changes. Values above
                        // 65535 are clamped to 65535 with the cursor at the end. For example,
                        // 70000 becomes 65535.
                        int port = 0;
                        String portStr = s.toString();
                        try {
                            // "70000" parses and is clamped below. "99999999999" overflows,
                            // matches the digit pattern and becomes Integer.MAX_VALUE, so it is
                            // clamped too. "12ab5" stays 0 and is left as typed.
                            port = Integer.parseInt(portStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (portStr.matches("\\d+")) {
                                port = Integer.MAX_VALUE;
                            }
                        }
                        if(port < 0) {
                            // A negative value such as "-1234" empties the field. This re-enters
                            // the watcher with empty text, which only shows the error.
                            mEditTextPort.setText("");
                        } else if(port > MAXIMUM_PORT) {
                            portStr = String.valueOf(MAXIMUM_PORT);
                            // Setting the text re-enters the watcher with "65535", which is within
                            // range, so the clamping stops after one round.
                            mEditTextPort.setText(portStr);
                            mEditTextPort.setSelection(portStr.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Called when a server that has not been initialized is picked.
     *
     * @param autoScanInfo The device information which is not able to get for login action
     *                     but allow for initialize action.
     */
    protected void toInitializePage(AutoScanInfo autoScanInfo) {
    }

    /**
     * Setting the callback function while setting listener of login while finished executing
     * login flow.
     *
     * @return return an onLoginListener.
     */
    abstract protected LoginManager.LoginStatusListener setOnLoginListener();

    /**
     * Receives LoginManager results for every attempt started in onClick or by the two-step retry,
     * and forwards success and most failures to mOnLoginListener.
     */
    private final LoginManager.LoginStatusListener mLoginStatusListener = new LoginManager
            .LoginStatusListener() {
        @Override
        public void onSuccess(LoginInfoEntity loginInfoEntity) {
            //*stop the discover thread.*//
            triggerAutoScan(false);
            // Saving "hostId/account" lets checkLastLoginServer auto-login on a later launch.
            String staySignIn = loginInfoEntity.getHostId() + "/" + loginInfoEntity.getAccount();
            mPref.edit().putString(KEY_STAY_SIGN_IN, staySignIn).apply();
            // The dialog is dismissed only while the activity is alive.
            if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
            // If the fragment is detached, the login is still saved to preferences, but the
            // provider, status monitor and subclass are not informed.
            if (getContext() != null) {
                LoginInfoProvider.getInstance().initCurrentLoginInfo(getContext(), loginInfoEntity);
                NasStatusManager.getInstance().startStatusMonitor();
                mOnLoginListener.onSuccess(loginInfoEntity);
            }
        }

        @Override
        public void onStatusChange(int statusCode) {
            // Status 1 switches the progress text to the loading string; other codes are ignored.
            // This reads mLoadingDialog from the click that started the attempt.
            if (statusCode == 1) {
                TextView textView = mLoadingDialog.findViewById(R.id.dialog_progress_message);
                textView.setText(getString(R.string.LOADING));
            }
        }

        @Override
        public void onFailed(int errorCode, @Nullable LoginInfoEntity loginInfoEntity) {
            // Any failure expands the advanced section if it is collapsed.
            if (!isAdvancedShow) {
                UtilTool.hideKeyboard(mActivity);
                mAdvancedLayout.performClick();
            }
            if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
            LogTool.e(TAG, "loginActivity got failed error code:" + errorCode);
            // For 5034 the subclass is not notified. A verify-code dialog collects a code, and the
            // same manager retries with it on mLoginInfoEntity through this listener, so another
            // 5034 prompts again.
            if (errorCode == 5034) {
                UtilTwoStepAuth auth = new UtilTwoStepAuth();
                auth.setOnVerifyCodeEnterListener(verifyCode -> {
                    // A dismissed or empty entry is sent as empty text rather than null.
                    if (verifyCode == null) {
                        verifyCode = "";
                    }
                    TextView textView = mLoadingDialog
                            .findViewById(R.id.dialog_progress_message);
                    textView.setText(getString(R.string.LOGIN_PROGRESSING));
                    mLoadingDialog.show();
                    if (mLoginInfoEntity != null) {
                        mLoginInfoEntity.setVerifyCode(verifyCode);
                    }
                    mLoginManager.startLogin(mActivity.getApplicationContext(),
                            mLoginInfoEntity, true, mLoginStatusListener);
                });
                auth.showVerifyDialog(getActivity());
            } else if (errorCode == 6200) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // For 6200 the record's verify code is cleared before the error dialog, so the
                    // next attempt does not reuse it.
                    mLoginInfoEntity.setVerifyCode("");
                    showErrorMessage(errorCode, loginInfoEntity);
                }
            } else if (errorCode == 5001) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // For 5001 the record's passport is cleared before the error dialog.
                    mLoginInfoEntity.setPassport("");
                    showErrorMessage(errorCode, loginInfoEntity);
                }
            } else {
                // All other codes go straight to the error dialog and then the subclass.
                showErrorMessage(errorCode, loginInfoEntity);
            }
        }
    };

    /**
     * Registered in initAutoScan for Wi-Fi networks and unregistered in onDetach. It holds a
     * multicast lock while Wi-Fi is available.
     */
    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager
            .NetworkCallback() {

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            LogTool.e(TAG, "WiFi has connected. open multicast");
            if (mWifiManager != null) {
                // Each onAvailable releases any earlier held lock before creating a new one, so
                // only one lock is held at a time.
                if (mMulticastLock != null && mMulticastLock.isHeld()) {
                    mMulticastLock.release();
                }
                mMulticastLock = mWifiManager.createMulticastLock("VelvezaMulticastLock");
                // Reference counted with a single acquire per lock object, so one release frees
                // it.
                mMulticastLock.setReferenceCounted(true);
                mMulticastLock.acquire();
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            // Errors from release are caught and printed so a lost network does not break the
            // callback.
            if (mMulticastLock != null && mMulticastLock.isHeld()) {
                try {
                    mMulticastLock.release();
                    LogTool.e(TAG, "WiFi has disconnected. release multicast");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
