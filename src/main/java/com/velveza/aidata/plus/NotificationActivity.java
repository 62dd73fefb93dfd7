/*
 * Routes a notification tap to a screen and then finishes, forwarding the NOTIFICATION_TARGET
 * extra, possibly null, on every path. When logged in, TARGET_TASK goes to MainActivity and
 * TARGET_SETTINGS goes to the settings activity, both with CLEAR_TOP and SINGLE_TOP, so a running
 * instance on top receives the intent through onNewIntent. Any other target, and every case when
 * logged out, starts LauncherActivity in a new, cleared task.
 */
package com.velveza.aidata.plus;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aidata.plus.settings.AiDataSettingsActivity;

import unnamed.Checks;
import unnamed.AppConfig;

public final class NotificationActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String notificationTarget = null;
        if (intent != null) {
            notificationTarget = intent.getStringExtra("NOTIFICATION_TARGET");
        }

        boolean isLoggedIn = AppConfig.isLoggedIn();

        Intent targetIntent;
        if (isLoggedIn) {
            if (Checks.areEqual(notificationTarget, "TARGET_TASK")) {
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (Checks.areEqual(notificationTarget, "TARGET_SETTINGS")) {
                targetIntent = new Intent(this, AiDataSettingsActivity.class);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                targetIntent = new Intent(this, LauncherActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, so the
                // launcher starts on a fresh stack.
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        } else {
            targetIntent = new Intent(this, LauncherActivity.class);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        targetIntent.putExtra("NOTIFICATION_TARGET", notificationTarget);
        startActivity(targetIntent);
        // Finishing keeps this activity out of the back stack.
        finish();
    }
}
