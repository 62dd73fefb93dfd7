/*
 * Starts and stops a tunnel host for one sid and rendezvous server, and reports the connect result
 * to a ZenvivioP2PManager listener. StartConnectHost runs ConnectHostAsyncTask on the thread pool;
 * the task tries startConnHost with a 10 s timeout and, if that fails, once more with 6 s. The
 * result code reaches the listener on the main thread. StopConnectHost drops the listener, cancels
 * any pending task and stops the host.
 */
package com.zenvivio.m2m;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

/**
 * Zenvivio stun host manager.
 */

public class P2PHostManager {

    //region logging
    private static final boolean DEBUG = true;
    private static final String TAG = "P2PHostManager";
    //endregion

    //region invoker
    private final TunnelAPIs invoker = new TunnelAPIs();
    //endregion

    public String strSID = null;

    private String strRDZServer = null;

    /**
     * The GSN is stored as the sid used for every tunnel call.
     */
    public P2PHostManager(Context context, String strGSN, String strRDZServer) {
        Log.v(TAG, "Create P2PHostManager: " + TunnelAPIs.getM2MVersion() + ":" + strGSN);

        this.strSID = strGSN;
        this.strRDZServer = strRDZServer;
    }

    private ConnectHostAsyncTask mConnectHostAsyncTask;

    public void StartConnectHost(ZenvivioP2PManager.P2PHost_OnEventListener connectResultListener) {
        this.mConnectResultListener = connectResultListener;

        // Only one attempt runs at a time, but a second call has already replaced the listener
        // that will receive the result.
        if (mConnectHostAsyncTask != null) {
            Log.v(TAG, "StartConnectHost already in progress: " + strSID);
            return;
        }

        mConnectHostAsyncTask = new ConnectHostAsyncTask();
        mConnectHostAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    public void StopConnectHost() {
        mConnectResultListener = null;

        if (mConnectHostAsyncTask != null) {
            // cancel(false) does not interrupt a blocking startConnHost; doConnectToHost checks
            // isCancelled after the call returns and stops the host itself.
            mConnectHostAsyncTask.cancel(false);
            mConnectHostAsyncTask = null;
        }

        if (invoker == null) {
            return;
        }

        int nResult = invoker.stopConnHost(strSID);
        Log.v(TAG, "StopConnectHost: " + nResult);
        strRDZServer = null;
    }

    private class ConnectHostAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        /**
         * Stays -1 when no attempt completes, for example after a cancellation.
         */
        private int errorcode = -1;
        private boolean mCanceled = false;
        private long dtMili;

        boolean doConnectToHost() {
            Log.v(TAG, "doConnectToHost ");
            int nResult;

            if (invoker == null) {
                return false;
            }

            if (DEBUG) {
                Log.v(TAG, "#####startConnHost " + strSID + "  10000 " + strRDZServer);
            }
            nResult = invoker.startConnHost(10000, strSID, strRDZServer);
            // A stop requested during the blocking call is honoured here by stopping the host that
            // may have just started.
            if (isCancelled()) {
                invoker.stopConnHost(strSID);
                return false;
            }

            if (nResult != 0) {
                if (DEBUG) {
                    Log.v(TAG, "#####RetryHost " + strSID + "  6000 " + strRDZServer);
                }
                nResult = invoker.startConnHost(6000, strSID, strRDZServer);
            }

            if (nResult == 0) {
                Log.v(TAG, "ConnectHostAsyncTask success. " + strSID);
                errorcode = 0;

                return true;
            } else {
                errorcode = nResult;
                Log.v(TAG, "ConnectHostAsyncTask fail. #errorCode: " + nResult);

                return false;
            }
        }

        @Override
        protected void onCancelled() {
            Log.v(TAG, "User canceled.");
            mCanceled = true;

            super.onCancelled();
        }

        @Override
        protected Boolean doInBackground(Integer... p) {

            return doConnectToHost();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (mCanceled) {
                return;
            }

            // dtMili was set in onPreExecute, so this time covers both attempts.
            long dtMiliDiff = System.currentTimeMillis() - dtMili;
            Log.v(TAG, "Take " + dtMiliDiff + " to init host.");

            if (mConnectResultListener != null) {
                mConnectResultListener.onConnect(errorcode);
            }

            // Clearing the task lets a later StartConnectHost start a new attempt.
            mConnectHostAsyncTask = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dtMili = System.currentTimeMillis();
        }

        ConnectHostAsyncTask() {
            Log.v(TAG, "ConnectHostAsyncTask " + strSID + " " + strRDZServer);
        }
    }

    public ZenvivioP2PManager.P2PHost_OnEventListener mConnectResultListener = null;
}
