/*
 * Handles PackageInstaller status broadcasts and turns each one into a result for a suspended
 * caller. A pending-user-action status starts the system confirmation screen. Every other status
 * resumes the static continuation in InstallCallbacks, either with an InstalledStatus or with an
 * ErrorStatus that carries a code for that status. After any status except pending-user-action,
 * the receiver unregisters itself from the application context, so it stays registered through the
 * confirmation step.
 */
package com.velveza.aidata.plus.utilities.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import kotlin.coroutines.Continuation;
import unnamed.ErrorStatus;
import unnamed.InstallCallbacks;
import unnamed.InstalledStatus;
import kotlin.jvm.internal.Intrinsics;

public final class InstallStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // PackageInstaller.STATUS_PENDING_USER_ACTION is itself -1, so an intent with no status
        // extra takes the confirmation branch and leaves the receiver registered.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", -1);
        switch(status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                // The installer is waiting for the user to confirm
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    Intent confirmIntent = intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
                    if(confirmIntent != null) {
                        // Starting an activity from a receiver's non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, or the platform throws at startActivity.
                        confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(confirmIntent);
                        return;
                    }
                    return;
                }
                Intent extraIntent = (Intent)intent.getParcelableExtra("android.intent.extra.INTENT");
                if(extraIntent != null) {
                    extraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(extraIntent);
                }
                return;
            }
            case PackageInstaller.STATUS_SUCCESS: {
                // The continuation is a static field shared with InstallCallbacks; when it is null
                // nothing is waiting and the status is silently dropped. The status object is
                // passed to resumeWith directly as the result value.
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new InstalledStatus());
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_BLOCKED: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    // Each failure status maps to a distinct code, 9381 through 9387 in the order
                    // of these cases, so callers can tell failures apart by the number alone.
                    continuation.resumeWith(new ErrorStatus(9381));
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_ABORTED: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9382));
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_INVALID: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9383));
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_CONFLICT: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9384));
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_STORAGE: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9385));
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9386));
                }
                break;
            }
            case PackageInstaller.STATUS_FAILURE_TIMEOUT: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9387));
                }
                break;
            }
            // Catches the generic failure status and any status not listed above, all reported
            // with the single code 9380.
            default: {
                Continuation<Object> continuation = InstallCallbacks.continuation;
                if(continuation != null) {
                    continuation.resumeWith(new ErrorStatus(9380));
                }
                break;
            }
        }
        // Unregistering must wait for a final status; doing it on pending-user-action would miss
        // the broadcast that follows the user's choice.
        if(status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
            try {
                // Registration is expected on the application context; unregisterReceiver throws
                // if this receiver is not registered there, for example on a repeated final
                // broadcast, and that is caught and only printed.
                context.getApplicationContext().unregisterReceiver(this);
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
