/*
 * Handles activity results for a ShareLoginFragment, and kind picks the branch. Kind 0 shows a
 * loading dialog and starts the view model's work in a coroutine on MainDispatcher, with a
 * ShareLoginListCallback of kind 1. Every other kind deals with the result of a password prompt
 * for the fragment's loginInfo. It either logs in again with the old password, or clears the saved
 * password and asks the user to edit it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class LoginResultCallback implements ResultHandler {
  public final int kind;
  public final ShareLoginFragment fragment;

  public LoginResultCallback(ShareLoginFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object value) {
    switch (this.kind) {
      case 0:
        ActivityResult result = (ActivityResult) value;
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; a cancelled or any other result leaves the fragment as it is.
        if (result.getResultCode() == -1) {
          BaseFragment.showLoadingDialog(this.fragment);
          ShareLoginViewModel viewModel = (ShareLoginViewModel) this.fragment.viewModel.getValue();
          ShareLoginListCallback callback = new ShareLoginListCallback(this.fragment, 1);
          ViewModelScope scope = ViewModelScopes.viewModelScope(viewModel);
          DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
          CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new AppSuspendLambda(viewModel, callback, null, 26), 2);
        }

        return;
      default:
        ActivityResult activityResult = (ActivityResult) value;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        NasLoginInfoEntity loginInfo = this.fragment.loginInfo;
        // Without loginInfo or without RESULT_OK, nothing happens at all.
        if (loginInfo != null && activityResult.getResultCode() == -1) {
          Intent data = activityResult.getData();
          // A missing data intent counts as false, so the saved password is cleared rather than
          // reused.
          if (data != null && data.getBooleanExtra("KEY_KEEP_OLD_PASSWORD", false)) {
            this.fragment.startLogin(loginInfo);
          } else {
            Context ctx = this.fragment.getContext();
            // Without a context the saved password stays, but the dialog below can still appear.
            if (ctx != null) {
              LoginSessionManager.store.init(ctx);
              LoginSessionManager.clearSavedPassword(loginInfo.getHostId(), loginInfo.getAccount());
            }

            NasLoginInfoEntity mLoginInfo = this.fragment.loginInfo;
            FragmentActivity activity = this.fragment.getActivity();
            // loginInfo is read again, and the dialog appears only when there is an activity
            // and loginInfo is still set.
            if (activity != null && mLoginInfo != null) {
              // trimIndent drops the blank first and last lines and the shared indent, so the two
              // messages end up on separate lines.
              DialogUtils.showConfirmDialog(activity, null, false, kotlin.text.StringsKt.trimIndent("\n            " + this.fragment.getString(R.string.lib_velveza_login_msg_password_has_been_changed) + "\n            " + this.fragment.getString(R.string.lib_velveza_login_msg_please_enter_the_password) + "\n        "), this.fragment.getString(R.string.cancel), this.fragment.getString(R.string.edit),
                  new DialogClickListener2(22), new PasswordEditAction(this.fragment, mLoginInfo, 0));
            }
          }
        }
        return;
    }
  }
}
