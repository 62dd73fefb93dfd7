/*
 * Base fragment that sends camera capture and camera and storage permission requests to a
 * BaseActivity host, and manages one loading dialog plus error dialogs. The permission helpers
 * answer through a Function1 callback, with FALSE when the fragment has no BaseActivity host. The
 * loadingDialog field is shared state: showLoadingDialog reuses it while it is showing, and
 * dismissLoadingDialog closes it. showConfirmDialog calls dismissLoadingDialog first, so the
 * spinner is closed before the error dialog opens.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BaseFragment extends ActivityHost {
    /**
     * Stays null until the first show, or after a show attempted with no activity. It is kept
     * after dismissal, so callers test isShowing rather than null alone.
     */
    public LoadingDialog loadingDialog;

    public final void dismissLoadingDialog() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Hands capture and the callback to the BaseActivity host. A host of any other type, or no
     * host, makes the callback receive Boolean.FALSE at once.
     */
    public final void handleCameraCapture(Function1 function1) {
        Object bashActivity = getActivity();
        if (!(bashActivity instanceof BaseActivity)) {
            bashActivity = null;
        }
        BaseActivity baseActivity = (BaseActivity) bashActivity;
        if (baseActivity != null) {
            baseActivity.startCameraCapture(function1);
        } else {
            function1.invoke(Boolean.FALSE);
        }
    }

    /**
     * Runs the callback once storage may be used (TRUE) or the user declined (FALSE), asking
     * through the BaseActivity host; without one the callback gets false at once.
     */
    public final void runWithPermission(Function1 function1) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestStoragePermission(function1);
        } else {
            function1.invoke(Boolean.FALSE);
        }
    }

    /**
     * Compares the CAMERA check against PERMISSION_GRANTED (0) and calls back TRUE directly when
     * it is held. Otherwise it asks the host and leaves the answer to PermissionPromptCallback.
     * Unlike the other helpers, a missing BaseActivity host means the callback is not invoked at
     * all.
     */
    public final void requestCameraPermission(Function1 function1) {
        Object bashActivity = getActivity();
        if (!(bashActivity instanceof BaseActivity)) {
            bashActivity = null;
        }
        BaseActivity baseActivity = (BaseActivity) bashActivity;
        if (baseActivity != null) {
            boolean isPermissionGranted = ContextCompat.checkSelfPermission(baseActivity, "android.permission.CAMERA") == 0;
            Boolean bool = Boolean.TRUE;
            if (isPermissionGranted) {
                function1.invoke(bool);
            } else {
                String[] permissions = {"android.permission.CAMERA"};
                baseActivity.requestPermissions(permissions, new PermissionPromptCallback(0, function1, baseActivity, permissions));
            }
        }
    }

    /**
     * Wi-Fi-only is on and there is no Wi-Fi: the sheet asks how the waiting transfer is to go
     * (MultiTypeHolder kind 5 runs it).
     */
    public final void confirmMobileNetwork(Function0 sessionTransferState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WifiTransferSheetDialog wifiTransferSheetDialog = new WifiTransferSheetDialog();
            wifiTransferSheetDialog.listener = new MultiTypeHolder(5, activity, sessionTransferState);
            wifiTransferSheetDialog.show(activity.getSupportFragmentManager(), getString(R.string.transfer_title_mobile_data_transfers));
        }
    }

    /**
     * Closes any loading dialog, then passes the activity, code, message and listener to the
     * shared ErrorMessageResolver. The activity is null when the fragment is not attached.
     */
    public void showConfirmDialog(int errorCode, String msg, Function0 listener) {
        dismissLoadingDialog();
        ErrorMessageResolver companion = ErrorMessageResolver.instance;
        FragmentActivity context = getActivity();
        companion.showErrorDialog(context, errorCode, msg, listener);
    }

    /**
     * Does nothing while a dialog is already showing, so repeated calls keep the first message.
     * With no activity the field is set to null.
     */
    public final void showLoadingDialog(String msg) {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        FragmentActivity context = getActivity();
        this.loadingDialog = context != null ? DialogUtils.showLoadingDialog(context, msg) : null;
    }

    /**
     * Convenience overload that shows the standard msg_loading text.
     */
    public static void showLoadingDialog(BaseFragment baseFragment) {
        String stringRes = baseFragment.getString(R.string.msg_loading);
        Intrinsics.e(stringRes, "getString(...)");
        baseFragment.showLoadingDialog(stringRes);
    }
}
