/*
 * Runs the login screen: it hosts a LoginView whose fields mirror the view model's loginInfo, and
 * it turns a pending or saved login into a login attempt. onCreateView binds the view, registers
 * the result launchers, observes the login and error states, and adds this fragment to the shared
 * FragmentTracker list, which onDestroyView undoes. onViewCreated then calls tryAutoLogin unless
 * the tracker reports ready. A complete login goes through startLogin, which shows the single
 * progress dialog held in dialog before the view model logs in. That dialog is shared by
 * showProgress, dismissDialog and onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.velveza.libraryasustorlogin.utilities.DialogTool;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class LoginFragment extends ActivityHost implements LoginOptions, NavigationListener, HostFragment {
    /**
     * Null until onCreateView; each read checks it and throws an uninitialized-property error
     * naming mViewBinding.
     */
    public LoginFragmentBinding binding;
    public LoginSuccessListener activityLauncher;
    public ActivityLauncher loginResultLauncher;
    /**
     * launchQrScanner does nothing while this is null.
     */
    public ActivityLauncher qrScannerLauncher;
    public ActivityLauncher passwordChangeLauncher;
    public ActivityLauncher serverListLauncher;
    public ActivityLauncher permissionLauncher;
    /**
     * The one progress dialog: showProgress reuses it while it shows, and dismissDialog and
     * onDestroyView close it.
     */
    public Dialog dialog;
    /**
     * Resolved on first getValue from the owner, factory and extras built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * The view model is created lazily on first getValue(), so building it here does no work
     * until the view needs it.
     */
    public LoginFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this, 0);
        ProviderWrapper providerWrapper = new ProviderWrapper(28, ownerProvider);
        LazyMode mode = LazyMode.NONE;
        // The owner is looked up lazily, and the store accessor, the extras accessor and the
        // factory producer all read this same lazy owner, so they refer to one owner once it is
        // resolved.
        Lazy lazyOwner = Lazies.lazy(mode, providerWrapper);
        ModelClass modelClass = ClassRefs.classOf(LoginViewModel.class);
        LazyAccessor storeAccessor = new LazyAccessor(lazyOwner, 24);
        LazyAccessor extrasAccessor = new LazyAccessor(lazyOwner, 25);
        OwnerFactoryProducer factory = new OwnerFactoryProducer(this, lazyOwner, 1);
        this.viewModelLazy = new ViewModelLazy(modelClass, storeAccessor, factory, extrasAccessor);
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is built by hand: the login_view child is required, and if it is missing the
        // method stops at once with its resource name in the message.
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        LoginView loginView = (LoginView) root.findViewById(R.id.login_view);
        if (loginView == null) {
            String resourceName = root.getResources().getResourceName(R.id.login_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout;
        this.binding = new LoginFragmentBinding(layout = (ConstraintLayout) root, loginView);
        InsetsListener insetsListener = InsetsListener.create(layout, "getRoot(...)", 7);
        ViewCompat.setOnApplyWindowInsetsListener(layout, insetsListener);
        LoginFragmentBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        // This fragment fills all three parameters of bind through the interfaces it implements.
        currentBinding.loginView.bind(this, this, this);
        LoginFragmentBinding bindingForFields = this.binding;
        if (bindingForFields == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        // The fields show the view model's loginInfo, which outlives the view, so a rebuilt view
        // shows the same values.
        bindingForFields.loginView.populateFields(this.getViewModel().loginInfo);
        // Launchers are registered again on each view creation, all with the same contract kind;
        // three of them share LoginActivityResultHandler with kinds 1 to 3.
        this.passwordChangeLauncher = this.registerLauncher(new DefaultResultCallback(13), new ResultContract(3));
        this.serverListLauncher = this.registerLauncher(new LoginActivityResultHandler(this, 1), new ResultContract(3));
        this.permissionLauncher = this.registerLauncher(new LoginActivityResultHandler(this, 2), new ResultContract(3));
        this.loginResultLauncher = this.registerLauncher(new LoginActivityResultHandler(this, 3), new ResultContract(3));
        LiveData loginState = this.getViewModel().loginStateView;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        LoginActionHandler handler = new LoginActionHandler(this, 1);
        // Both states are observed with the view lifecycle owner, so the handlers stop with the
        // view and are added again with the next one.
        loginState.observe(owner, new ObserverWrapper(14, handler));
        LiveData errorState = this.getViewModel().errorStateView;
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        LoginActionHandler errorHandler = new LoginActionHandler(this, 2);
        errorState.observe(errorOwner, new ObserverWrapper(14, errorHandler));
        // The tracker is a lazily created singleton, and every method that uses it repeats this
        // create-if-null step.
        FragmentTracker tracker = FragmentTracker.instance;
        if (tracker == null) {
            tracker = new FragmentTracker();
            FragmentTracker.instance = tracker;
        }
        // Added once per view and removed in onDestroyView, so the list holds this fragment only
        // while its view exists.
        tracker.fragments.add(this);
        LoginFragmentBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        ConstraintLayout rootLayout = rootBinding.root;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing when the view goes is dismissed here, so it is not left over a
        // view that no longer exists.
        Dialog current = this.dialog;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        FragmentTracker tracker = FragmentTracker.instance;
        if (tracker == null) {
            tracker = new FragmentTracker();
            FragmentTracker.instance = tracker;
        }
        ArrayList fragments = tracker.fragments;
        // remove(Object) drops only the first match, which balances the single add in
        // onCreateView.
        if (fragments.contains(this)) {
            fragments.remove(this);
        }
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_login_toolbar_banner;
    }

    @Override
    public final NasLoginInfoEntity getLoginInfo() {
        return this.getViewModel().loginInfo;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentTracker tracker = FragmentTracker.instance;
        if (tracker == null) {
            tracker = new FragmentTracker();
            FragmentTracker.instance = tracker;
        }
        // Besides onServerSelected, this is the only place that starts tryAutoLogin.
        if (!tracker.isReady()) {
            this.tryAutoLogin();
        }
    }

    @Override
    public final String getTitle() {
        String title = this.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_login_logo;
    }

    public final void dismissDialog() {
        Activity activity = this.getActivity();
        // The dialog is touched only while the activity is alive and this fragment is attached;
        // otherwise it is left alone and the field keeps its reference.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && this.isAdded()) {
            Dialog current = this.dialog;
            if (current != null) {
                if (!current.isShowing()) {
                    current = null;
                }
                if (current != null) {
                    current.dismiss();
                }
            }
        }
    }

    public final void tryAutoLogin() {
        // A login handed over through PendingLogin takes precedence over Block Store.
        NasLoginInfoEntity pending = PendingLogin.pendingEntity;
        if (pending != null) {
            // Both pending fields are cleared before use, so a handed-over login is taken only
            // once even if tryAutoLogin runs again.
            PendingLogin.pendingEntity = null;
            PendingLogin.pendingKey = null;
            this.getViewModel().loginInfo = pending;
            LoginFragmentBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            currentBinding.loginView.populateFields(pending);
            LoginFragmentBinding checkedBinding = this.binding;
            if (checkedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            // An incomplete login only fills the fields and leaves the rest to the user.
            if (checkedBinding.loginView.allFieldsFilled()) {
                this.startLogin(pending);
            }
            return;
        }
        Context context = this.requireContext();
        LoginActionHandler launcher = new LoginActionHandler(this, 0);
        // Restore a saved login from Block Store when Google Play services is available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            BlockstoreClient client = Blockstore.getClient(context);
            // The key is the package name followed by _block_store, and the one-key list asks only
            // for that entry.
            String path = context.getPackageName().concat("_block_store");
            new ArrayList<>();
            List keys = CollectionUtils.listOf(path);
            Task retrieval = client.retrieveBytes(new RetrieveBytesRequest(keys, false));
            DirectoryDeleteTask task = new DirectoryDeleteTask(path, launcher, 2);
            DispatchingCallback successListener = new DispatchingCallback(4, task);
            // Success is delivered on the main thread to a task holding the key and the handler; a
            // failure is passed to the handler directly.
            retrieval.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            retrieval.addOnFailureListener(new DispatchingCallback(5, launcher));
            return;
        }
        launcher.invoke(null);
    }

    public final void showLoginError(int errorcode, NasLoginInfoEntity info) {
        Activity activity = this.getActivity();
        // Nothing is shown once the activity is finishing or destroyed or the fragment is
        // detached, since the dialog needs a live activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && this.isAdded()) {
            String errorMessage = LoginErrorHandleHelper.getErrorMessage(activity, errorcode);
            String titleLetter = this.getString(R.string.login_title_login_failed);
            Intrinsics.checkNotNullExpressionValue(titleLetter, "getString(...)");
            // Title and message are both formatted with the same login info.
            String avatar = LoginTextFormatter.formatTitle(info, titleLetter);
            Intrinsics.checkNotNull(errorMessage);
            DialogTool.showDialog(activity, avatar, LoginTextFormatter.formatMessage(info, errorMessage), new DismissListener(0));
        }
    }

    public final void showProgress(String message) {
        Dialog current = this.dialog;
        // A new dialog is built only when there is none or the old one no longer shows, so
        // repeated calls while it shows add nothing and keep the first message.
        if (current == null || (!current.isShowing() ? null : current) == null) {
            FragmentActivity activity = this.getActivity();
            // With no activity nothing is shown and the field keeps its old value.
            if (activity != null) {
                (this.dialog = DialogTool.buildCancelProgressDialog(activity, message, this.getString(R.string.cancel), new LoginDialogListener(this, 2))).show();
            }
        }
    }

    public final void showPasswordExpiryDialog(int daysRemaining, boolean canChangePassword, Function0 onRemindLater) {
        FragmentActivity activity = this.getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && this.isAdded()) {
            // A negative daysRemaining shows no dialog; with daysRemaining 3 the message is the
            // expiry string filled with "3".
            if (daysRemaining >= 0) {
                // When the password can be changed, a three-button dialog offers change, continue
                // with the current password, and remind later, whose listener holds onRemindLater.
                if (canChangePassword) {
                    String dialogMessage = this.getString(R.string.lib_velveza_login_error_password_expired_in_days_pls_update, String.valueOf(daysRemaining));
                    Intrinsics.checkNotNullExpressionValue(dialogMessage, "getString(...)");
                    AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(activity, R.style.DialogStyle);
                    dlgBuilder.setTitle(R.string.lib_velveza_login_dialog_title_password_about_to_expire);
                    dlgBuilder.setMessage(dialogMessage);
                    dlgBuilder.setPositiveButton(R.string.lib_velveza_login_action_change_passsword, new PasswordChangeClickListener(this, activity, 0));
                    LoginDialogListener continueListener = new LoginDialogListener(this, 1);
                    dlgBuilder.setNegativeButton(R.string.lib_velveza_login_action_continue_current_password, continueListener);
                    dlgBuilder.setNeutralButton(R.string.lib_velveza_login_action_remind_me_later, new LoginDialogListener(onRemindLater, 8));
                    dlgBuilder.show();
                    return;
                }
                // Otherwise a two-button dialog offers only remind later and change password, each
                // with its own listener, and no continue option.
                DialogTool.showDialog(activity, this.getString(R.string.lib_velveza_login_dialog_title_password_about_to_expire), false,
                        this.getString(R.string.lib_velveza_login_error_password_expired_in_days_pls_update, String.valueOf(daysRemaining)),
                        this.getString(R.string.lib_velveza_login_action_remind_me_later),
                        this.getString(R.string.lib_velveza_login_action_change_passsword), new LoginDialogListener(onRemindLater, 9), new PasswordChangeClickListener(this, activity, 1));
            }
        }
    }

    public final void startLogin(NasLoginInfoEntity entity) {
        String message = this.getString(R.string.LOGIN_PROGRESSING);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The progress dialog is up before the view model starts the login, and its cancel button
        // is wired to this fragment.
        this.showProgress(message);
        this.getViewModel().login(entity, false);
    }

    /**
     * A saved login or a scanned box was chosen in the server list (ServerListActivity): it was
     * handed over as the pending login, which is filled in, and logged in when complete, the same
     * way as one restored at start.
     */
    public final void onServerSelected() {
        this.tryAutoLogin();
    }

    public final void launchQrScanner() {
        ActivityLauncher adapter = this.qrScannerLauncher;
        if (adapter != null) {
            // The scanner is started by its class name in its library package, with no launch
            // options.
            adapter.launch(new Intent().setClassName(this.requireContext(), "com.velveza.libraryasustorqrscanner.ui.VelvezaQrScannerActivity"), null);
        }
    }
}
