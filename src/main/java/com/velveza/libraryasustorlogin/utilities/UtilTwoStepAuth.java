package com.velveza.libraryasustorlogin.utilities;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.R;

import unnamed.VerifyCodeCallback;

/**
 * Asks for the two-step verification code (the NAS answered 5034): a dialog with one number
 * field; OK hands the code to the listener, which logs in again with it.
 */
public class UtilTwoStepAuth {
    private VerifyCodeCallback listener;

    public void setOnVerifyCodeEnterListener(VerifyCodeCallback listener) {
        this.listener = listener;
    }

    public AlertDialog showVerifyDialog(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(R.string.two_step_hint_code);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.two_step_title)
                .setView(input)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .setPositiveButton(R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onVerifyCode(input.getText().toString().trim());
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
