/*
 * Routes activity results back to LauncherActivity, with action choosing the step. Action 1 calls
 * showGdprIfNeeded and action 2 calls showInstructionOrContinue. Any other value runs the
 * login-info sync through ShareDatabaseHelper and reports completion through a
 * LaunchLoginCallbacks built with 25 and the activity. Each ActivityResult is only checked for
 * null; none of its data is read.
 */
package unnamed;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import com.velveza.aidata.plus.LauncherActivity;

public final class LauncherResultCallback implements ResultHandler {
    public final int action;
    public final LauncherActivity activity;

    public LauncherResultCallback(LauncherActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onResult(Object obj) {
        switch (this.action) {
            default:
                // An argument that is not an ActivityResult throws ClassCastException here, in
                // every branch.
                ActivityResult it = (ActivityResult) obj;

                int defaultCode = LauncherActivity.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(it, "it");
                ShareDatabaseHelper shareHelper = ShareDatabaseHelper.getInstance();

                LaunchLoginCallbacks onDone = new LaunchLoginCallbacks(25, this.activity);

                LauncherActivity context = this.activity;
                Context applicationContext = context.getApplicationContext();
                // Without an application context the sync is skipped and onReady runs at once, so
                // completion is reported on both paths.
                if (applicationContext == null) {
                    onDone.onReady();
                    return;
                }

                // onDone goes to the login-info sync step, so completion is reported from there
                // when a context exists.
                shareHelper.handleSyncLoginInfo(context, onDone::onReady);
                return;
            case 1:
                ActivityResult it1 = (ActivityResult) obj;

                int gdprCode = LauncherActivity.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(it1, "it");
                this.activity.showGdprIfNeeded();
                return;
            case 2:
                ActivityResult it2 = (ActivityResult) obj;

                int instructionCode = LauncherActivity.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(it2, "it");
                this.activity.showInstructionOrContinue();
                return;
        }
    }
}
