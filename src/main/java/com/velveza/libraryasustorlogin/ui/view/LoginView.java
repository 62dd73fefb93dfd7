/*
 * Shows a login form for a network storage host and turns what the user types into a
 * NasLoginInfoEntity for the hosting fragment. bind must run first: it stores the options and the
 * fragment, wires the click and switch listeners, creates the four text watchers, and fills the
 * form from the saved login info if there is any. populateFields loads a saved entity and its
 * stored password into the inputs. A login click checks the inputs, copies them into loginEntity,
 * saves the password through LoginSessionManager and hands the entity to LoginFragment.startLogin.
 * The hosting fragment is kept in two fields, navigationListener and hostFragment, and is cast
 * back to LoginFragment wherever it is used.
 */
package com.velveza.libraryasustorlogin.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import kotlin.Lazy;
import unnamed.ActivityLauncher;
import unnamed.AppUtils;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScopes;
import unnamed.HostFragment;
import unnamed.Intrinsics;
import unnamed.Lazies;
import unnamed.LazyProducer;
import unnamed.LoginActivityResultHandler;
import unnamed.LoginDrawables;
import unnamed.LoginFragment;
import unnamed.LoginOptions;
import unnamed.LoginSessionManager;
import unnamed.LoginTextWatcher;
import unnamed.LoginViewBinding;
import unnamed.LoginViewClickListener;
import unnamed.LoginViewModel;
import unnamed.NavigationListener;
import unnamed.ResultContract;
import unnamed.SecondaryStateObserver;

/**
 * The view is its own click listener for the header action, the login button and the advanced
 * toggle, and its own checked-change listener for the HTTPS switch; the scan and help buttons use
 * LoginViewClickListener instead.
 */
public final class LoginView extends FrameLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the LoginOptions given to bind, typed as Object, so every read casts it; when it is
     * null the header and the login button stay hidden.
     */
    public Object options;
    public HostFragment hostFragment;
    public NavigationListener navigationListener;
    /**
     * Entity that the next login click fills; populateFields sets it, otherwise the first login
     * click creates an empty one.
     */
    public NasLoginInfoEntity loginEntity;
    /**
     * Set by bind and used by populateFields, which throws if any of the four watchers is still
     * null, so populateFields cannot run before bind.
     */
    public LoginTextWatcher mTextHostWatcher;
    public LoginTextWatcher mTextAccountWatcher;
    public LoginTextWatcher mTextPwdWatcher;
    public LoginTextWatcher mTextPortWatcher;
    /**
     * Holds the real password while the input shows the "0123456789" placeholder; a login click
     * replaces it only when the input holds something other than the placeholder.
     */
    public String savedPassword; // stashed password for "dummy text" replacement

    public static final int DEFAULT_MODE = 0;
    /**
     * The binding is built on the first getMViewBinding call and reused after that, so every
     * accessor below sees the same views.
     */
    public final Lazy viewBindingLazy = Lazies.lazy(new LazyProducer(8, this));

    /**
     * Static access to the lazily built binding, for callers outside this class.
     */
    public static final LoginViewBinding viewBindingOf(LoginView view) {
        return view.getMViewBinding();
    }

    public LoginView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Both listener parameters are typed LoginFragment, and later code casts the stored fields
     * back to that type.
     */
    public final void bind(LoginOptions loginOptions, LoginFragment navigationListener, LoginFragment hostFragment) {
        this.options = loginOptions;
        this.navigationListener = navigationListener;
        this.hostFragment = hostFragment;

        // Read-only options hide the header and the login button; with null options both are
        // hidden as well, because each check needs non-null options that are not read-only.
        View headerRoot = this.getMViewBinding().header.root;
        Object obj = this.options;
        headerRoot.setVisibility(obj != null && !((LoginOptions) obj).isReadOnly() ? View.VISIBLE : View.GONE);
        this.getMViewBinding().header.action.setOnClickListener(this);
        // The help button is hidden here but still gets a listener, so making it visible elsewhere
        // is enough to use it.
        this.getMViewBinding().scanButton.setOnClickListener(new LoginViewClickListener(this, 0));
        this.getMViewBinding().helpButton.setVisibility(View.GONE);
        this.getMViewBinding().helpButton.setOnClickListener(new LoginViewClickListener(this, 1));
        this.getMViewBinding().toggleAdvanced.setOnClickListener(this);
        this.getMViewBinding().httpsSwitch.setOnCheckedChangeListener(this);
        View loginButton = this.getMViewBinding().loginButton;
        obj = this.options;
        loginButton.setVisibility(obj != null && !((LoginOptions) obj).isReadOnly() ? View.VISIBLE : View.GONE);
        this.getMViewBinding().loginButton.setOnClickListener(this);
        // The watchers must exist before populateFields is called at the end of this method,
        // because populateFields detaches and reattaches them.
        this.mTextHostWatcher = new LoginTextWatcher(this.getMViewBinding().hostLayout, this);
        this.mTextAccountWatcher = new LoginTextWatcher(this.getMViewBinding().accountLayout, this);
        this.mTextPwdWatcher = new LoginTextWatcher(this.getMViewBinding().pwdLayout, this);
        this.mTextPortWatcher = new LoginTextWatcher(this.getMViewBinding().portLayout, this);
        obj = this.options;
        // In read-only mode the host and account cannot be edited, and the host field loses its
        // end icon, so only the password and the advanced fields can change.
        if (obj != null && ((LoginOptions) obj).isReadOnly()) {
            this.getMViewBinding().hostInput.setEnabled(false);
            this.getMViewBinding().accountInput.setEnabled(false);
            this.getMViewBinding().hostLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }

        obj = this.options;
        if (obj != null && !((LoginOptions) obj).isReadOnly()) {
            LoginOptions headerOptions = (LoginOptions) obj;
            this.getMViewBinding().header.title.setText(headerOptions.getTitle());
            this.getMViewBinding().header.icon.setImageResource(headerOptions.getIconRes());
            this.getMViewBinding().header.root.setBackgroundResource(headerOptions.getBackgroundRes());
        }

        // A LoginViewModel observer starts in the fragment's lifecycle scope, and the fragment's
        // qrScannerLauncher is registered with a LoginActivityResultHandler; both are set up once
        // per bind.
        HostFragment host = this.hostFragment;
        if (host != null) {
            LoginFragment fragment = (LoginFragment) host;
            LoginViewModel viewModel = (LoginViewModel) fragment.viewModelLazy.getValue();
            CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(fragment), null, null,
                    new SecondaryStateObserver(fragment, viewModel, null), 3);
            ResultContract contract = new ResultContract(3);
            fragment.qrScannerLauncher = fragment.registerLauncher(
                    new LoginActivityResultHandler(fragment, 0), contract);
        }

        // With null loginOptions there is no login info, so no fields are populated.
        NasLoginInfoEntity entity = loginOptions != null ? loginOptions.getLoginInfo() : null;
        if (entity != null) {
            populateFields(entity);
        }
    }

    /**
     * Every view access goes through this accessor, so the binding is built lazily the first time
     * it is needed.
     */
    private final LoginViewBinding getMViewBinding() {
        return (LoginViewBinding) this.viewBindingLazy.getValue();
    }

    /**
     * Trims the host input and unwraps a bracketed IPv6 literal, so the entity stores the bare
     * address.
     */
    private final String getMHost() {
        String text = String.valueOf(getMViewBinding().hostInput.getText());
        int endIndex = text.length() - 1;
        int startIndex = 0;
        boolean startFound = false;

        // trims leading and trailing characters up to ' '
        while (startIndex <= endIndex) {
            // Any character at or below ' ' counts as blank, control characters included. Example:
            // "  ab " has endIndex 4; startIndex moves to 2, the first pass at 'a' only sets
            // startFound, endIndex drops to 3 on the trailing space, and "ab" is returned. An
            // all-blank or empty input gives "".
            boolean isBlank = Intrinsics.compare(text.charAt(startFound ? endIndex : startIndex), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }
                startIndex++;
                continue;
            }
            if (!isBlank) {
                break;
            }
            endIndex--;
        }

        String hostString = text.subSequence(startIndex, endIndex + 1).toString();
        // Example: " [fe80::1] " trims to "[fe80::1]"; if AppUtils.isValidIpv6 accepts "fe80::1",
        // that is returned without brackets, otherwise the bracketed text is returned unchanged.
        if (kotlin.text.StringsKt.startsWith(hostString, "[", false) && kotlin.text.StringsKt.endsWith(hostString, "]", false)) {
            String innerHost = hostString.substring(1, hostString.length() - 1);
            Intrinsics.checkNotNullExpressionValue(innerHost, "substring(...)");
            if (AppUtils.isValidIpv6(innerHost)) {
                return innerHost;
            }
        }

        return hostString;
    }

    /**
     * Trims the account the same way as the host, with no bracket handling.
     */
    private final String getMAccount() {
        CharSequence text = String.valueOf(getMViewBinding().accountInput.getText());
        int endIndex = text.length() - 1;
        int startIndex = 0;
        boolean startFound = false;

        // trims leading and trailing characters up to ' '
        while (startIndex <= endIndex) {
            boolean isBlank = Intrinsics.compare(text.charAt(startFound ? endIndex : startIndex), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }
                startIndex++;
                continue;
            }
            if (!isBlank) {
                break;
            }
            endIndex--;
        }
        // startIndex can end one past endIndex, which gives an empty string rather than an
        // exception.
        return text.subSequence(startIndex, endIndex + 1).toString();
    }

    /**
     * Unlike the host and account, the port, description and password are returned untrimmed.
     */
    public final boolean getMUseHttps() {
        return getMViewBinding().httpsSwitch.isChecked();
    }

    public final String getMPort() {
        return String.valueOf(getMViewBinding().portInput.getText());
    }

    public final String getMDescription() {
        return String.valueOf(getMViewBinding().descriptionInput.getText());
    }

    public final String getMPassword() {
        return String.valueOf(getMViewBinding().pwdInput.getText());
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");

        if (buttonView.equals(this.getMViewBinding().httpsSwitch)) {
            String.valueOf(this.getMViewBinding().portInput.getText());
        }
    }

    @Override
    public final void onClick(View v) {
        // The header action starts an activity, named by its class, through the fragment's
        // passwordChangeLauncher; nothing happens if that launcher is null.
        if (Intrinsics.areEqual(v, this.getMViewBinding().header.action)) {
            NavigationListener views = this.navigationListener;
            if (views != null) {
                LoginFragment fragment = (LoginFragment) views;
                ActivityLauncher launcher = fragment.passwordChangeLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent().setClassName(fragment.requireContext(), "com.velveza.aidata.plus.settings.AiDataMoreActivity"), null);
                }
            }
        } else if (Intrinsics.areEqual(v, this.getMViewBinding().loginButton)) {
            // Without an earlier populateFields the login builds a new entity from the inputs
            // alone.
            if (this.loginEntity == null) {
                this.loginEntity = new NasLoginInfoEntity();
            }

            // allFieldsFilled checks raw lengths, so a host of only spaces passes here even though
            // getMHost then returns "".
            if (!this.allFieldsFilled()) {
                this.showFieldErrors();
                return;
            }

            String userSubmittedHost = this.getMHost();
            NasLoginInfoEntity entity = this.loginEntity;
            if (entity != null) {
                boolean hostChanged = !Intrinsics.areEqual(entity.getHost(), userSubmittedHost);
                // a plain name without port is taken as a cloud ID
                boolean isCloudId = userSubmittedHost != null && !userSubmittedHost.isEmpty()
                        && !userSubmittedHost.contains(":")
                        && Pattern.compile("^[\\w]{1,}[\\w\\-]*[\\w]$", Pattern.CASE_INSENSITIVE).matcher(userSubmittedHost).matches();
                // The cloud ID is set only when the submitted host differs from the entity's
                // stored host, so logging in again with the same name leaves it as it was.
                if (hostChanged && isCloudId) {
                    entity.setCloudId(userSubmittedHost);
                }

                // the placeholder keeps the stored password
                if (!String.valueOf(this.getMViewBinding().pwdInput.getText()).equals("0123456789")) {
                    // With the placeholder untouched, savedPassword keeps the value that
                    // populateFields loaded, so the stored password is sent without ever being
                    // shown.
                    this.savedPassword = String.valueOf(this.getMViewBinding().pwdInput.getText());
                }

                // Every field is overwritten from the inputs, so an edit to any of them is sent
                // with the login.
                entity.setHost(this.getMHost());
                entity.setAccount(this.getMAccount());
                entity.setPassword(this.savedPassword);
                entity.setDescription(this.getMDescription());
                entity.setUseHttps(this.getMUseHttps());
                entity.setPort(this.getMPort());

                // The password is only stored for an entity with a non-empty host id.
                if (entity.getHostId().length() > 0) {
                    Context context = this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    LoginSessionManager.store.init(context);
                    // loginKey is read before savePassword runs, so it holds the password stored
                    // before this login, not the one just typed.
                    LoginSessionManager.loginKey = LoginSessionManager.getPassword(entity.getHostId(), entity.getAccount());
                    LoginSessionManager.savePassword(entity.getHostId(), entity.getAccount(), this.savedPassword);
                }

                // The keyboard is hidden first, and the entity is then passed to the fragment to
                // log in; without a navigationListener the entity is filled but no login starts.
                NavigationListener views = this.navigationListener;
                if (views != null) {
                    LoginFragment fragment = (LoginFragment) views;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AppUtils.hideKeyboard(activity);
                    }

                    fragment.startLogin(entity);
                }
            }
        } else if (Intrinsics.areEqual(v, this.getMViewBinding().toggleAdvanced)) {
            // Each click flips the detail section between VISIBLE and GONE, and the arrow follows:
            // up while the section is shown, down while it is hidden.
            boolean detailVisible = this.getMViewBinding().advancedDetailLayout.getVisibility() == View.VISIBLE;
            this.getMViewBinding().advancedDetailLayout.setVisibility(detailVisible ? View.GONE : View.VISIBLE);

            if (this.getMViewBinding().advancedDetailLayout.getVisibility() == View.VISIBLE) {
                this.getMViewBinding().toggleAdvanced.setImageResource(LoginDrawables.ic_login_arrow_u);
            } else {
                this.getMViewBinding().toggleAdvanced.setImageResource(LoginDrawables.ic_login_arrow_d);
            }
        }
    }

    /**
     * True only when the account, host, password and port all have at least one character;
     * whitespace counts as content.
     */
    public final boolean allFieldsFilled() {
        boolean isValid = getMViewBinding().accountInput.length() != 0
                && getMViewBinding().hostInput.length() != 0
                && getMViewBinding().pwdInput.length() != 0
                && getMViewBinding().portInput.length() != 0;

        // Expand the advanced section when the port is empty
        if (getMViewBinding().portInput.length() == 0 && getMViewBinding().advancedLayout.getVisibility() == View.VISIBLE) {
            // This click goes to advancedLayout, not to the toggleAdvanced button that onClick
            // handles.
            getMViewBinding().advancedLayout.performClick();
        }
        return isValid;
    }

    /**
     * Each field's error is set or cleared on its own, so a field filled since the last try loses
     * its old message.
     */
    public final void showFieldErrors() {
        if (getMViewBinding().hostInput.length() == 0) {
            getMViewBinding().hostLayout.setError(this.getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().hostLayout.setError(null);
        }
        if (getMViewBinding().pwdInput.length() == 0) {
            getMViewBinding().pwdLayout.setError(this.getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().pwdLayout.setError(null);
        }
        if (getMViewBinding().accountInput.length() == 0) {
            getMViewBinding().accountLayout.setError(this.getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().accountLayout.setError(null);
        }
        if (getMViewBinding().portInput.length() == 0) {
            getMViewBinding().portLayout.setError(this.getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().portLayout.setError(null);
        }
    }

    /**
     * A real non-empty password gets no end icon; an empty value, or one flagged as dummy text,
     * gets the show/hide password toggle.
     */
    public final void setPasswordField(String password, boolean isDummyText) {
        if (password != null && password.length() != 0 && !isDummyText) {
            getMViewBinding().pwdLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        } else {
            getMViewBinding().pwdLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }

        // A null password clears the input rather than leaving the previous text.
        if (password != null) {
            getMViewBinding().pwdInput.setText(password);
        } else {
            getMViewBinding().pwdInput.setText("");
        }
    }

    /**
     * Does nothing when the detail section is already visible; otherwise it clicks advancedLayout.
     */
    public final void ensureAdvancedVisible() {
        if (getMViewBinding().advancedDetailLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        getMViewBinding().advancedLayout.performClick();
    }

    /**
     * Populates the UI with saved login information.
     * @param entity The login entity to show.
     */
    public final void populateFields(NasLoginInfoEntity entity) {
        // Old field errors are cleared first so they do not stay next to the loaded values.
        Intrinsics.checkNotNullParameter(entity, "entity");

        this.getMViewBinding().hostLayout.setError(null);
        this.getMViewBinding().accountLayout.setError(null);
        this.getMViewBinding().pwdLayout.setError(null);
        this.getMViewBinding().portLayout.setError(null);

        // Each watcher is removed before its input is set and added back afterwards, so the
        // programmatic setText calls below do not reach the watchers; a watcher that is still null
        // throws.
        TextView input = this.getMViewBinding().hostInput;
        LoginTextWatcher watcher = this.mTextHostWatcher;
        if (watcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextHostWatcher");
            throw null;
        } else {
            input.removeTextChangedListener(watcher);
            input = this.getMViewBinding().accountInput;
            watcher = this.mTextAccountWatcher;
            if (watcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextAccountWatcher");
                throw null;
            } else {
                input.removeTextChangedListener(watcher);
                input = this.getMViewBinding().pwdInput;
                watcher = this.mTextPwdWatcher;
                if (watcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextPwdWatcher");
                    throw null;
                } else {
                    input.removeTextChangedListener(watcher);
                    input = this.getMViewBinding().portInput;
                    watcher = this.mTextPortWatcher;
                    if (watcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTextPortWatcher");
                        throw null;
                    } else {
                        input.removeTextChangedListener(watcher);
                        // The entity is kept so that the next login click updates this same
                        // object.
                        this.loginEntity = entity;
                        Context context = this.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        LoginSessionManager.store.init(context);

                        // The password is read from LoginSessionManager by host id and account and
                        // replaces whatever password the entity held.
                        entity.setPassword(LoginSessionManager.getPassword(entity.getHostId(), entity.getAccount()));
                        this.savedPassword = entity.getPassword();
                        // The host is set exactly as stored, with no brackets added back.
                        this.getMViewBinding().hostInput.setText(entity.getHost());
                        this.getMViewBinding().accountInput.setText(entity.getAccount());
                        // A null or empty stored password leaves the field empty. A non-empty
                        // value shows the placeholder, which the login click treats as
                        // "keep savedPassword".
                        if (this.savedPassword == null || this.savedPassword.length() == 0) {
                            this.setPasswordField("", false);
                        } else {
                            this.setPasswordField("0123456789", false); // placeholder shown instead of the stored password
                        }

                        this.getMViewBinding().descriptionInput.setText(entity.getDescription());
                        this.getMViewBinding().httpsSwitch.setChecked(entity.isUseHttps());
                        // A null or empty stored port is replaced with a default that depends on
                        // the HTTPS flag: 8001 when it is set, 8000 otherwise.
                        String stored = entity.getPort();
                        boolean portMissing = stored == null || stored.length() == 0;

                        if (portMissing) {
                            // Example: an entity with no port and useHttps true shows "8001" in
                            // the port input; the same entity with useHttps false shows "8000".
                            int defaultPort = entity.isUseHttps() ? 8001 : 8000;
                            this.getMViewBinding().portInput.setText(String.valueOf(defaultPort));
                        } else {
                            this.getMViewBinding().portInput.setText(entity.getPort());
                        }

                        // The watchers are reattached in the same order they were removed: host,
                        // account, password, port.
                        input = this.getMViewBinding().hostInput;
                        watcher = this.mTextHostWatcher;
                        if (watcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTextHostWatcher");
                            throw null;
                        } else {
                            input.addTextChangedListener(watcher);
                            input = this.getMViewBinding().accountInput;
                            watcher = this.mTextAccountWatcher;
                            if (watcher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTextAccountWatcher");
                                throw null;
                            } else {
                                input.addTextChangedListener(watcher);
                                input = this.getMViewBinding().pwdInput;
                                watcher = this.mTextPwdWatcher;
                                if (watcher == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTextPwdWatcher");
                                    throw null;
                                } else {
                                    input.addTextChangedListener(watcher);
                                    input = this.getMViewBinding().portInput;
                                    watcher = this.mTextPortWatcher;
                                    if (watcher == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mTextPortWatcher");
                                        throw null;
                                    } else {
                                        input.addTextChangedListener(watcher);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
