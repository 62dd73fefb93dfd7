package com.velveza.aidata.phone.utility.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.velveza.aidata.phone.R;

/**
 * Wraps an AlertDialog.Builder preset with title, message and cancelable, and offers chainable
 * setters for the positive, negative and neutral buttons. Static helpers build a one-button dialog
 * whose button only dismisses, or show a short toast. Nothing here displays a dialog: callers take
 * the builder from getDialog and create or show it themselves.
 */
public class HelperDialog {
    private AlertDialog.Builder mDialog = null;
    /**
     * Kept so setOkAndCancel can read the localized ok and cancel strings.
     */
    private Context mContext = null;

    public HelperDialog(Context context, String title, String message) {
        mContext = context;
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(title);
        mDialog.setMessage(message);
        mDialog.setCancelable(true);
    }

    //simple dialog
    public static AlertDialog.Builder getSimpleDialog(Context context, String title, String message){
        AlertDialog.Builder dialog = new HelperDialog(context, title, message).getDialog();

        dialog.setPositiveButton(context.getString(R.string.ok),doNothing(dialog));

        return dialog;
    }

    public static AlertDialog.Builder getSimpleDialog(Context context, String title, String message,String buttonStr){
        AlertDialog.Builder dialog = new HelperDialog(context, title, message).getDialog();

        dialog.setPositiveButton(buttonStr,doNothing(dialog));

        return dialog;
    }

    public static DialogInterface.OnClickListener doNothing() {
        return doNothing(null);
    }

    /**
     * The returned listener dismisses the DialogInterface it receives in onClick, which is the
     * dialog whose button was clicked.
     */
    public static DialogInterface.OnClickListener doNothing(final AlertDialog.Builder dialog) {
        return new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public AlertDialog.Builder getDialog() {
        return mDialog;
    }

    /*
     * Set OnClickListener (Positive, Negative and Neutral)
     */
    public HelperDialog setButtonClickListener(String strPositive, DialogInterface.OnClickListener positive,
                                               String strNegative, DialogInterface.OnClickListener negative,
                                               String strNeutral, DialogInterface.OnClickListener neutral) {
        // A null listener skips that button entirely, even when a label is given.
        if (positive != null) setPositive(strPositive, positive);
        if (negative != null) setNegative(strNegative, negative);
        if (neutral != null) setNeutral(strNeutral, neutral);
        return this;
    }

    /*
     * Set "ok" button and "cancel" button to close dialog
     */
    public HelperDialog setOkAndCancel(DialogInterface.OnClickListener listener) {
        // Requires the context from the constructor; delegates using the localized ok label.
        setOkAndCancel(mContext.getString(R.string.ok), listener);
        return this;
    }

    public HelperDialog setOkAndCancel(String strOk, DialogInterface.OnClickListener listener) {
        setPositive(strOk, listener);
        // Cancel only dismisses; the caller's listener is attached to the positive button alone.
        setNegative(mContext.getString(R.string.cancel), doNothing());
        return this;
    }

    public HelperDialog setPositive(String strPositive, DialogInterface.OnClickListener listener) {
        // The builder keeps one button per slot, so a later call replaces the earlier label and
        // listener.
        mDialog.setPositiveButton(strPositive, listener);
        return this;
    }

    public HelperDialog setNegative(String strNegative, DialogInterface.OnClickListener listener) {
        mDialog.setNegativeButton(strNegative, listener);
        return this;
    }

    public HelperDialog setNeutral(String strNeutral, DialogInterface.OnClickListener listener) {
        mDialog.setNeutralButton(strNeutral, listener);
        return this;
    }

}
