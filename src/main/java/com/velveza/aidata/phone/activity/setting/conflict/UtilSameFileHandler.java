package com.velveza.aidata.phone.activity.setting.conflict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.velveza.aidata.phone.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Handles whether an uploaded file that already exists is overwritten or skipped.
 */
public class UtilSameFileHandler {

    public static final int TYPE_SKIP   = 0x0;
    public static final int TYPE_OVERWRITE   = 0x1;
    public static final int TYPE_ALWAYS   = 0x2;



    @Retention(RetentionPolicy.SOURCE)
    public @interface ConflictType {}


    private final String mTagConflictPref = "TAG_CONFLICT_PREF";
    private final String mTagConflictType = "TAG_CONFLICT_TYPE";

    private SharedPreferences mPref;

    public interface ActionCompleteListener{
        void onAction(@ConflictType int type);
        void onCancel();
    }

    /**
     *
     * @param context activity
     */
    private UtilSameFileHandler(Context context){
        mPref = context.getApplicationContext().getSharedPreferences(mTagConflictPref, Context.MODE_PRIVATE);
    }


    private static volatile UtilSameFileHandler instance = null;

    /**
     *
     * @param context activity
     */
    public static UtilSameFileHandler getInstance(final Context context) {
        synchronized (UtilSameFileHandler.class) {
            if(instance == null) {
                instance = new UtilSameFileHandler(context);
            }
            return instance;
        }
    }

    /**
     * When never set, the user is asked to choose for each action
     * @return the stored conflict type: always ask, overwrite or skip
     */
    @ConflictType
    public int getConflictType(){
        return mPref.getInt(mTagConflictType, TYPE_ALWAYS);
    }


    synchronized void setConflictType(@ConflictType int type) {
        mPref.edit().putInt(mTagConflictType, type).apply();
    }



    /**
     * check conflict type, if a fixed type is set, do action with it, if not, let user choose.
     * @param context
     * @param actionString
     * @param listener
     */
    public void checkConflictAlert(Context context, final String actionString, final ActionCompleteListener listener){

        if (getConflictType() != TYPE_ALWAYS){
            listener.onAction(getConflictType());
            return;
        }

        Activity activity = (Activity) context;

        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onCancel();
            return;
        }

        class AlwaysCheckItem{
            private int type;
            private boolean bNeverAsk = false;
        }

        final AlwaysCheckItem checkItem = new AlwaysCheckItem();

        final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_conflict_action, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.confirmation);
        builder.setView(dialogLayout);

        CheckBox alwaysAsk =  dialogLayout.findViewById(R.id.checkbox);
        alwaysAsk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkItem.bNeverAsk = isChecked;
            }
        });

        RadioButton btnSkip = dialogLayout.findViewById(R.id.radio_skip);
        RadioButton btnOverwrite = dialogLayout.findViewById(R.id.radio_overwrite);

        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    checkItem.type = (buttonView.getId() == btnSkip.getId())? TYPE_SKIP: TYPE_OVERWRITE;
            }
        };

        btnSkip.setOnCheckedChangeListener(checkedChangeListener);
        btnOverwrite.setOnCheckedChangeListener(checkedChangeListener);

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
        builder.setPositiveButton(actionString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                listener.onAction(checkItem.type);

                if (checkItem.bNeverAsk){
                    setConflictType(checkItem.type);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


}
