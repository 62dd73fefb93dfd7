/*
 * Runs one of four login-screen callbacks, picked by the branch fixed at construction, and returns
 * the shared Unit value unless a step throws. Branch 0 takes a login entity or null. An entity has
 * its password saved and auto-login attempted. Null loads the last stored login into the form,
 * then clears sign-in state after a user logout, or starts a login when the stay_sign_in
 * preference equals host/account, or schedules a retry when no login or context exists. Branch 1
 * handles a success event (preference write, Block Store backup, password-expiry check, success
 * listener) or a failure event by error code. Branch 2 shows a dialog for an action result, and
 * any other branch opens a URL.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDao;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.UtilTwoStepAuth;
import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.nio.charset.StandardCharsets;

/**
 * Each instance runs only the case for its branch, and param must be of the type that case casts
 * to, or invoke throws ClassCastException.
 */
public final class LoginActionHandler implements Function1 {
    /**
     * 0, 1 and 2 select their own cases; any other value, negative ones included, runs the URL
     * case.
     */
    public final int branch;
    /**
     * Supplies the context, view model, binding, dialogs and launchers that every case works on.
     */
    public final LoginFragment presenter;

    public LoginActionHandler(LoginFragment presenter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object param) {
        int i = this.branch;

        // Stays empty unless branch 0 reads a stored stay_sign_in value. Branch 1 uses it as the
        // IP_URL fallback, where it is always still empty.
        String str = "";
        LoginSessionManager contextUtil = LoginSessionManager.contextUtil;
        // Set only when the progress dialog is showing, so dismiss is called only on a visible
        // dialog.
        Dialog dialogToDismiss = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        LoginFragment fragment = presenter;
        // Day count passed for expiry state 3. It stays 0 when expiryDays is null or not an
        // integer, so "ten" gives 0.
        int expiredVal = 0;

        switch (i) {
            case 0: {
                NasLoginInfoEntity loginEntity = (NasLoginInfoEntity) param;
                if (loginEntity != null) {
                    // The password store gets the fragment context before savePassword here, and
                    // again in branch 1 before getPassword.
                    contextUtil.init(fragment.requireContext());
                    LoginSessionManager.savePassword(loginEntity.getHostId(), loginEntity.getAccount(), loginEntity.getPassword());
                    // The entity is kept in a static field that outlives this call, and
                    // tryAutoLogin runs right after.
                    PendingLogin.pendingEntity = loginEntity;
                    fragment.tryAutoLogin();
                } else {
                    // The application context is used for the database, so the lookup does not
                    // depend on the fragment staying attached.
                    Context context = fragment.getViewModel().getApplication();
                    // The shared Room database, built once with all three migrations; the logout
                    // path below uses the same instance.
                    LoginDatabaseKt room = LoginDatabaseKt.getInstance(context);

                    // Null when no last login is stored; that case skips straight to the delayed
                    // retry below.
                    NasLoginInfoEntity entity = room.loginDao().getLastLoginInfo();
                    if (entity != null) {
                        // Branch 1 later clears the passport or the verify code on this same view
                        // model field after some failure codes.
                        fragment.getViewModel().loginInfo = entity;
                        LoginFragmentBinding binding = fragment.binding;
                        // A null binding ends the call: if the helper returns, throw null raises a
                        // NullPointerException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                        LoginView loginView = binding.loginView;
                        loginView.populateFields(entity);

                        // No arguments, or a missing or false user_logout flag, leads to the
                        // stay_sign_in check instead.
                        BaseBundle args = fragment.getArguments();
                        UnitValue handled;
                        // After a user logout the passport and the stay_sign_in value are
                        // cleared in both databases, so no auto-login happens; the rows stay.
                        if (args != null && args.getBoolean("user_logout", false)) {
                            // Cleared on the in-memory entity first; this is the same object now
                            // held by the view model.
                            entity.setPassport("");
                            // With no activity or application context, only the in-memory passport
                            // is cleared. The call still counts as handled, so no retry is queued.
                            Context activity = fragment.getActivity();
                            if (activity != null) {
                                Context appCtx = activity.getApplicationContext();
                                if (appCtx != null) {
                                    // If preferences are null, the stay_sign_in reset is skipped,
                                    // but both database updates still run.
                                    SharedPreferences prefs = SettingsHolder.getInstance(appCtx).preferences;
                                    if (prefs != null) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString("stay_sign_in", "");
                                        // commit writes synchronously, so the cleared value is
                                        // stored before the passports are cleared.
                                        editor.commit();
                                    }

                                    // Clears the passport for this host and account in the first
                                    // login database, keeping the row.
                                    LoginDao loginDao = LoginDatabase.getInstance(appCtx).LoginDao();
                                    String hostId = entity.getHostId();
                                    String account = entity.getAccount();
                                    loginDao.updatePassport(hostId, account, "");

                                    // The same host and account go to the second database through
                                    // SqliteConnection.performBlocking with the flags false and
                                    // true and DatabaseOperation code 12.
                                    LoginDatabaseKt room2 = LoginDatabaseKt.getInstance(appCtx);
                                    LoginInfoDao infoDao = room2.loginDao();
                                    String hostId2 = entity.getHostId();
                                    String account2 = entity.getAccount();
                                    SqliteConnection.performBlocking(infoDao.database, false, true, new DatabaseOperation(hostId2, account2, 12));
                                }
                            }
                            handled = unitValue;
                        } else {
                            Context ctx = fragment.getContext();
                            if (ctx == null) {
                                // A detached fragment leaves handled null, so the code falls
                                // through to the delayed retry.
                                handled = null;
                            } else {
                                SharedPreferences prefs = SettingsHolder.getInstance(ctx).preferences;
                                if (prefs != null) {
                                    // The stored value has the host/account form written by branch
                                    // 1. The empty default can never match, because the compared
                                    // string always contains a slash.
                                    String stored = prefs.getString("stay_sign_in", "");
                                    if (stored != null) {
                                        str = stored;
                                    }
                                }
                                // For example, host id "h1" and account "admin" match only a
                                // stored "h1/admin". Any other value skips startLogin but still
                                // returns without a retry.
                                if (str.equals(entity.getHostId() + "/" + entity.getAccount())) {
                                    fragment.startLogin(entity);
                                }
                                handled = unitValue;
                            }
                        }
                        if (handled != null) {
                            return unitValue;
                        }
                    }

                    // No stored login could be used; retry shortly on the main thread
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable runnable = new MultiTaskRunnable(17, fragment);
                    // Reached when no last login exists or the fragment has no context. The
                    // Handler on the main looper runs the runnable 1000 ms later, whichever thread
                    // invoke ran on.
                    handler.postDelayed(runnable, 1000L);
                }
                return unitValue;
            }
            case 1: {
                // Only the pair's first element, the event, is read; the second element is
                // ignored.
                Pair pair = (Pair) param;
                LoginStatusEvent event = (LoginStatusEvent) pair.getFirst();
                if (event instanceof LoginStatusEvent.LoginSuccess) {
                    LoginStatusEvent.LoginSuccess successEvent = (LoginStatusEvent.LoginSuccess) event;
                    successEvent.getLoginPriority();
                    NasLoginInfoEntity info = successEvent.getLoginInfoEntity();
                    if (info != null) {
                        info.getIpUrl();
                    }
                    // Without an activity nothing below runs: no preference write, no backup and
                    // no success listener call.
                    Activity ctxActivity = fragment.getActivity();
                    if (ctxActivity != null) {
                        NasLoginInfoEntity nasLogin = successEvent.getLoginInfoEntity();
                        String hostId = nasLogin != null ? nasLogin.getHostId() : null;
                        NasLoginInfoEntity nasLogin2 = successEvent.getLoginInfoEntity();
                        // Writes the host/account value that branch 0 compares against. When the
                        // event has no entity, string concatenation gives "null/null".
                        String combo = hostId + "/" + (nasLogin2 != null ? nasLogin2.getAccount() : null);
                        SettingsHolder settings = SettingsHolder.getInstance(ctxActivity);
                        Intrinsics.checkNotNullParameter(combo, "value");
                        SharedPreferences prefs2 = settings.preferences;
                        if (prefs2 != null) {
                            SharedPreferences.Editor editor2 = prefs2.edit();
                            editor2.putString("stay_sign_in", combo);
                            editor2.commit();
                        }

                        // The progress dialog is touched only while the activity is alive and the
                        // fragment is added.
                        if (!ctxActivity.isFinishing() && !ctxActivity.isDestroyed() && fragment.isAdded()) {
                            Dialog progressDialog = fragment.dialog;
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    dialogToDismiss = progressDialog;
                                }
                                if (dialogToDismiss != null) {
                                    dialogToDismiss.dismiss();
                                }
                            }
                        }

                        NasLoginInfoEntity loginEntity2 = successEvent.getLoginInfoEntity();
                        if (loginEntity2 != null) {
                            contextUtil.init(fragment.requireContext());
                            // The password kept by LoginSessionManager is copied onto the entity
                            // before the entity is mapped for the backup.
                            loginEntity2.setPassword(LoginSessionManager.getPassword(loginEntity2.getHostId(),
                                    loginEntity2.getAccount()));
                            Context contextUserRef = fragment.requireContext();
                            // Back up the login to the Block Store when Play services are available
                            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(contextUserRef) == 0) {
                                try {
                                    // Any exception from mapping, serialising or the store call is
                                    // printed, and the login flow carries on.
                                    LoginBackup backup = LoginBackupMapper.toBackup(loginEntity2);
                                    String json = new com.google.gson.Gson().toJson(backup);
                                    BlockstoreClient store = Blockstore.getClient(contextUserRef);
                                    // The key is the package name plus "_block_store", so "a.b"
                                    // gives "a.b_block_store". The twelve-character suffix means
                                    // the empty-key check below never fires.
                                    String key2 = contextUserRef.getPackageName() + "_block_store";
                                    Intrinsics.checkNotNull(json);
                                    byte[] data = json.getBytes(StandardCharsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
                                    if (key2.length() == 0) {
                                        throw new IllegalArgumentException("key cannot be null or empty");
                                    }
                                    StoreBytesData storeData = new StoreBytesData(data, true, key2);
                                    Task task = store.storeBytes(storeData);
                                    DirectoryDeleteTask deleteTask = new DirectoryDeleteTask(3, store, storeData);
                                    DispatchingCallback callback = new DispatchingCallback(1, deleteTask);
                                    // The follow-up runs on the main thread and only after the
                                    // bytes are stored; no failure listener is attached.
                                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }

                        // Without NAS info or NAS data, the flow goes straight to the success
                        // listener at the end.
                        NasInfoEntity nasInfo = successEvent.getNasInfoEntity();
                        if (nasInfo != null) {
                            NasData nasData = nasInfo.getNasData();
                            if (nasData != null) {
                                // An API version of 1 or lower skips the expiry check and goes to
                                // the success listener.
                                if (nasData.apiVersion > 1) {
                                    String expiryStateText = nasData.expiryState;
                                    Integer parsedState;
                                    int expiryState;
                                    // A null or non-integer expiryState counts as 0.
                                    if (expiryStateText != null && (parsedState = kotlin.text.StringsKt.toIntOrNull(expiryStateText)) != null) {
                                        expiryState = parsedState;
                                    } else {
                                        expiryState = 0;
                                    }
                                    // State 1 returns with no dialog and no success listener call.
                                    // States 2 and 3 show the expiry dialog. Any other value, such
                                    // as 0 or 4, goes to the success listener.
                                    if (expiryState != 1) {
                                        if (expiryState != 2) {
                                            if (expiryState != 3) {
                                                NasLoginInfoEntity finalLogin = successEvent.getLoginInfoEntity();
                                                if (finalLogin != null) {
                                                    LoginSuccessListener launcher = fragment.activityLauncher;
                                                    if (launcher != null) {
                                                        launcher.onLoginSuccess(finalLogin);
                                                        return unitValue;
                                                    }
                                                }
                                                return unitValue;
                                            }
                                            String expiredDesc = nasData.expiryDays;
                                            if (expiredDesc != null) {
                                                Integer intVal = kotlin.text.StringsKt.toIntOrNull(expiredDesc);
                                                if (intVal != null) {
                                                    expiredVal = intVal;
                                                }
                                            }
                                            // State 3 passes true and PasswordExpiryAction variant
                                            // 1; state 2 below passes false and variant 0, each
                                            // with its parsed day count.
                                            fragment.showPasswordExpiryDialog(expiredVal, true,
                                                    new PasswordExpiryAction(successEvent, fragment, 1));
                                            return unitValue;
                                        }
                                        String expiredDesc = nasData.expiryDays;
                                        Integer intVal;
                                        int days;
                                        // Same parsing as state 3: expiryDays "7" gives 7, while
                                        // null or "x" gives 0.
                                        if (expiredDesc != null && (intVal = kotlin.text.StringsKt.toIntOrNull(expiredDesc)) != null) {
                                            days = intVal;
                                        } else {
                                            days = 0;
                                        }
                                        fragment.showPasswordExpiryDialog(days, false,
                                                new PasswordExpiryAction(successEvent, fragment, 0));
                                    }
                                    return unitValue;
                                }
                                NasLoginInfoEntity finalLogin = successEvent.getLoginInfoEntity();
                                if (finalLogin != null) {
                                    LoginSuccessListener launcher = fragment.activityLauncher;
                                    if (launcher != null) {
                                        launcher.onLoginSuccess(finalLogin);
                                        return unitValue;
                                    }
                                }
                                return unitValue;
                            }
                        }

                        NasLoginInfoEntity finalLogin = successEvent.getLoginInfoEntity();
                        if (finalLogin != null) {
                            LoginSuccessListener launcher = fragment.activityLauncher;
                            if (launcher != null) {
                                launcher.onLoginSuccess(finalLogin);
                            }
                        }
                    }
                } else if (event instanceof LoginStatusEvent.LoginFailed) {
                    LoginStatusEvent.LoginFailed failedEvent = (LoginStatusEvent.LoginFailed) event;
                    failedEvent.getErrorCode();
                    LoginFragmentBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    }
                    LoginView loginView2 = binding2.loginView;
                    // On every failure, the login view's advanced part is made visible and the
                    // keyboard is hidden before the code is examined.
                    loginView2.ensureAdvancedVisible();
                    AppUtils.hideKeyboard(fragment.getActivity());
                    int failCode = failedEvent.getErrorCode();
                    // Codes with their own handling are tested first. Each of these branches
                    // dismisses the progress dialog before showing anything else.
                    if (failCode == 5001) {
                        fragment.dismissDialog();
                        // Clears the passport on the view model entity set in branch 0, then shows
                        // the error only if the event carries an entity.
                        fragment.getViewModel().loginInfo.setPassport("");
                        NasLoginInfoEntity loginEntity3 = failedEvent.getLoginInfoEntity();
                        if (loginEntity3 != null) {
                            fragment.showLoginError(failedEvent.getErrorCode(), loginEntity3);
                        }
                    } else if (failCode == 5034) {
                        fragment.dismissDialog();
                        UtilTwoStepAuth fmtSelect = new UtilTwoStepAuth();
                        // The verify-code listener is LoginActivityResultHandler variant 4 on the
                        // same fragment.
                        fmtSelect.setOnVerifyCodeEnterListener(new LoginActivityResultHandler(fragment, 4));
                        fmtSelect.showVerifyDialog(fragment.getActivity());
                    } else if (failCode == 6200) {
                        fragment.dismissDialog();
                        // Clears only the verify code, keeping the passport, before the error is
                        // shown.
                        fragment.getViewModel().loginInfo.setVerifyCode("");
                        NasLoginInfoEntity loginEntity4 = failedEvent.getLoginInfoEntity();
                        if (loginEntity4 != null) {
                            fragment.showLoginError(failedEvent.getErrorCode(), loginEntity4);
                        }
                    } else if (failCode == 9224) {
                        fragment.dismissDialog();
                        FragmentActivity ctx = fragment.getActivity();
                        if (ctx != null) {
                            // Opens an activity by class name through permissionLauncher. IP_URL
                            // comes from the entity, or is the empty str without one. Nothing
                            // launches if the launcher is null.
                            Intent intent2 = new Intent().setClassName(ctx, "com.velveza.libraryasustormonitor.nas.NasCertificateInvalidActivity");
                            NasLoginInfoEntity loginEntity5 = failedEvent.getLoginInfoEntity();
                            intent2.putExtra("IP_URL",
                                    loginEntity5 != null ? LoginTextFormatter.getIpUrl(loginEntity5) : str);
                            ActivityLauncher permLauncher = fragment.permissionLauncher;
                            if (permLauncher != null) {
                                permLauncher.launch(intent2, null);
                            }
                        }
                    } else if (failCode == 5620 || failCode == 5621 || failCode == 56210 || failCode == 56212) {
                        // Four codes share a title built from the entity. 5620 gets a dialog with
                        // only a dismiss listener, 56210 gets one change-password message, and
                        // 5621 and 56212 get another.
                        fragment.dismissDialog();
                        FragmentActivity activity2 = fragment.getActivity();
                        if (activity2 != null) {
                            NasLoginInfoEntity loginEntity6 = failedEvent.getLoginInfoEntity();
                            if (loginEntity6 != null) {
                                String title2 = fragment.getString(R.string.login_title_login_failed);
                                Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                                String titleText = LoginTextFormatter.formatTitle(loginEntity6, title2);
                                int code = failedEvent.getErrorCode();
                                // For example, 56212 fails both checks and gets the proceed_update
                                // message with ChangePasswordAction variant 2. 56210 gets the
                                // proceed_in_adm message with variant 1.
                                if (code != 5620) {
                                    if (code != 56210) {
                                        String typeMsg3 = fragment.getString(R.string.lib_velveza_login_error_password_expired_proceed_update);
                                        Intrinsics.checkNotNullExpressionValue(typeMsg3, "getString(...)");
                                        DialogTool.showDialog(activity2, titleText, false,
                                                LoginTextFormatter.formatMessage(loginEntity6, typeMsg3),
                                                fragment.getString(R.string.cancel),
                                                fragment.getString(R.string.lib_velveza_login_label_change_passsword),
                                                new DismissListener(10), new ChangePasswordAction(failedEvent, fragment, activity2, 2));
                                    } else {
                                        String typeMsg2 = fragment.getString(R.string.lib_velveza_login_error_password_expired_proceed_in_adm);
                                        Intrinsics.checkNotNullExpressionValue(typeMsg2, "getString(...)");
                                        DialogTool.showDialog(activity2, titleText, false,
                                                LoginTextFormatter.formatMessage(loginEntity6, typeMsg2),
                                                fragment.getString(R.string.cancel),
                                                fragment.getString(R.string.lib_velveza_login_label_change_passsword),
                                                new DismissListener(9), new ChangePasswordAction(failedEvent, fragment, activity2, 1));
                                    }
                                } else {
                                    String typeMsg = fragment.getString(R.string.lib_velveza_login_error_password_expired_console_administrator);
                                    Intrinsics.checkNotNullExpressionValue(typeMsg, "getString(...)");
                                    DialogTool.showDialog(activity2, titleText,
                                            LoginTextFormatter.formatMessage(loginEntity6, typeMsg), new DismissListener(8));
                                }
                            }
                        }
                    } else if (failCode == 56211) {
                        fragment.dismissDialog();
                        // Without an activity nothing is shown, although the progress dialog has
                        // already been dismissed.
                        FragmentActivity notFinishedDialog = fragment.getActivity();
                        if (notFinishedDialog == null) {
                            return unitValue;
                        }
                        DialogTool.showDialog(notFinishedDialog, null, false,
                                fragment.getString(R.string.lib_velveza_login_msg_first_login_please_set_new_password),
                                fragment.getString(R.string.cancel),
                                fragment.getString(R.string.lib_velveza_login_label_change_passsword),
                                new DismissListener(7), new ChangePasswordAction(failedEvent, fragment, notFinishedDialog, 0));
                        return unitValue;
                    } else {
                        // Codes 5302 and 5303 skip the switch and show the error directly below.
                        fragment.getViewModel();
                        int codeVal = failedEvent.getErrorCode();
                        if (codeVal != 5302 && codeVal != 5303) {
                            // Listed codes break out to the direct error below. Unlisted codes may
                            // first be retried against a redirect.
                            switch (codeVal) {
                                case 3001:
                                case 5006:
                                case 6200:
                                case 9225:
                                case 5620:
                                case 5621:
                                case 5000:
                                case 5001:
                                case 5002:
                                case 5003:
                                case 9000:
                                case 9001:
                                case 9002:
                                case 9202:
                                case 9203:
                                case 9204:
                                case 9205:
                                case 9208:
                                case 9209:
                                case 9210:
                                case 9211:
                                    break;
                                default:
                                    // When the view model's isRetry is set, the code breaks to the
                                    // direct error instead of trying a redirect.
                                    if (fragment.getViewModel().isRetry) {
                                        break;
                                    }
                                    NasLoginInfoEntity loginEntity7 = failedEvent.getLoginInfoEntity();
                                    // With no entity, the call returns without dismissing the
                                    // progress dialog or showing an error.
                                    if (loginEntity7 != null) {
                                        // Retry the login against a redirected address when one is known
                                        if (RedirectHelper.findRedirect(loginEntity7) != null) {
                                            String progMsg = fragment.getString(R.string.login_msg_login_redirecting_to_new_ip_or_port);
                                            Intrinsics.checkNotNullExpressionValue(progMsg, "getString(...)");
                                            Dialog progDialog = fragment.dialog;
                                            if (progDialog != null && progDialog.isShowing()) {
                                                Dialog progDialog2 = fragment.dialog;
                                                if (progDialog2 != null) {
                                                    TextView messageView = (TextView) progDialog2.findViewById(R.id.dialog_progress_message);
                                                    if (messageView != null) {
                                                        messageView.setText(progMsg);
                                                    }
                                                }
                                            }
                                            // The progress dialog stays open with its message
                                            // replaced, and login runs again with true as its
                                            // second argument. For example, an unlisted code 1234
                                            // with isRetry false and a known redirect ends here.
                                            fragment.getViewModel().login(loginEntity7, true);
                                            return unitValue;
                                        }
                                        fragment.dismissDialog();
                                        fragment.showLoginError(failedEvent.getErrorCode(), loginEntity7);
                                    }
                                    return unitValue;
                            }
                        }

                        // Reached by 5302, 5303, the listed codes, and unlisted codes while
                        // isRetry is set. Nothing is shown without an entity.
                        NasLoginInfoEntity notFound = failedEvent.getLoginInfoEntity();
                        if (notFound != null) {
                            fragment.dismissDialog();
                            fragment.showLoginError(failedEvent.getErrorCode(), notFound);
                        }
                        return unitValue;
                    }
                }
                return unitValue;
            }
            case 2: {
                ActionResult apiResp = (ActionResult) param;
                // On success, a dialog with the keep-old-password message is shown, and its action
                // is KeepPasswordAction variant 0.
                if (apiResp instanceof ActionSuccess) {
                    FragmentActivity ctxShow = fragment.getActivity();
                    if (ctxShow != null) {
                        DialogTool.showDialog(ctxShow, null, fragment.getString(R.string.lib_velveza_login_msg_keep_old_password),
                                new KeepPasswordAction(fragment, 0));
                    }
                } else {
                    // Only ActionSuccess and ErrorResult2 are expected; any other response throws.
                    if (!(apiResp instanceof ErrorResult2)) {
                        // A null param also fails both instanceof checks and lands here.
                        throw new NoWhenBranchMatchedException();
                    }
                    // The error code becomes the dialog title as text, so 5000 gives "5000", and
                    // the message is what AppUtils maps the code to.
                    int errorCode = ((ErrorResult2) apiResp).code;
                    // Built before the activity checks and wrapped by LoginDialogListener as the
                    // dialog's callback.
                    LoginStateAction state = new LoginStateAction(fragment, 0);
                    Activity activityErr = fragment.getActivity();
                    // The dialog is shown only while the activity is alive and the fragment is
                    // added; otherwise the error is dropped.
                    if (activityErr != null && !activityErr.isFinishing() && !activityErr.isDestroyed() && fragment.isAdded()) {
                        String errMsg = AppUtils.getErrorMessage(activityErr, errorCode);
                        DialogTool.showDialog(activityErr, String.valueOf(errorCode), errMsg,
                                new LoginDialogListener(state, 12));
                    }
                }
                return unitValue;
            }
            default: {
                // param must be a String URL, opened with an ACTION_VIEW intent. If no activity
                // handles it, startActivity throws ActivityNotFoundException.
                String url = (String) param;
                Intrinsics.checkNotNullParameter(url, "url");
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                fragment.startActivity(viewIntent);
                return unitValue;
            }
        }
    }
}
