/*
 * Relays two in-app broadcasts to the server manager screen that created it. A sync change
 * restarts the sync-setting query, and a finished merge launches a collector coroutine in the
 * activity's lifecycle scope. The activity creates and registers a fresh receiver in onResume and
 * unregisters it in onPause, so it only reacts while the screen is resumed.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

import unnamed.DispatcherType;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineDispatchers;
import unnamed.Intrinsics;
import unnamed.ServerManagerCollector;

public final class ServerManagerActivity$registerLoginInfoBroadcastReceiver$1 extends BroadcastReceiver {
    public final ServerManagerActivity activity;

    public ServerManagerActivity$registerLoginInfoBroadcastReceiver$1(ServerManagerActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        Intrinsics.f(context, "context");
        Intrinsics.f(intent, "intent");
        String action = intent.getAction();
        // A missing or empty action is ignored, and any action other than the two filtered ones
        // falls through with no effect.
        if(action != null) {
            if(action.length() == 0) {
                return;
            }

            if(action.equals("BROADCAST_ACTION_SYNC_CHANGED")) {
                int classInit = ServerManagerActivity.defaultState;
                this.activity.startSync();
            } else if(action.equals("BROADCAST_ACTION_MERGE_DONE")) {
                int classInit = ServerManagerActivity.defaultState;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
                // Runs on the main dispatcher inside the activity's lifecycle scope, so the work
                // is cancelled with the activity instead of outliving it.
                CoroutineBuildersKt.launch(scope, Dispatchers.getMain(), null, new ServerManagerCollector(this.activity, null, 0), 2);
            }
        }

    }
}
