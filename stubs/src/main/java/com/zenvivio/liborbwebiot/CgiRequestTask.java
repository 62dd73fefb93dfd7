// Stand-in for the P2P SDK's CgiRequestTask, which sends a CgiRequest through the tunnel's mapped
// local port. No tunnel can be made here (see TunnelAPIs), so the request is not sent: the
// callback hears that it failed ("not connected").
package com.zenvivio.liborbwebiot;

import android.os.AsyncTask;

public class CgiRequestTask extends AsyncTask<String, Integer, String> {
    public interface CgiResponseCallback {
        void onReqComplete(boolean success, String response);
    }

    private final CgiRequest request;

    public CgiRequestTask(CgiRequest request) {
        this.request = request;
    }

    @Override
    protected String doInBackground(String... params) {
        return null;
    }

    @Override
    protected void onPostExecute(String response) {
        if (request != null && request.callback != null) {
            request.callback.onReqComplete(response != null, response);
        }
    }
}
