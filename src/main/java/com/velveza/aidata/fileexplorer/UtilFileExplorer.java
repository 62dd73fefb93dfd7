/*
 * Singleton that asynchronously asks the server for the status of a delete operation, identified
 * by a process id, and passes the reply to a progress parser that reports to the caller's
 * feedback. The server address and session id are read from the login provider on each call.
 */
package com.velveza.aidata.fileexplorer;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.aidata.utilities.connection.strategy.FileExplorerProgressParserStrategy;
import com.velveza.connection.VelvezaCallback;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UtilFileExplorer {

    /**
     * Volatile so the double-checked locking below publishes a fully constructed instance.
     */
    private static volatile UtilFileExplorer instance;

    public static UtilFileExplorer getInstance() {
        if (instance == null) {
            synchronized (UtilFileExplorer.class) {
                // The second check under the lock stops two threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new UtilFileExplorer();
                }
            }
        }
        return instance;
    }

    private UtilFileExplorer() {

    }

    public void loadDeleteProgress(int pid, final FileExplorerProgressParserStrategy.ProgressFeedback feedback) {
        // With no feedback there is nothing to report to, so no request is sent.
        if (feedback == null) return;
        String rootUrl = LoginInfoProvider.getInstance().getIpUrl();
        final FileExplorerService service =
                RetrofitFactory.createRetrofit(rootUrl, FileExplorerService.class);
        Call<ResponseBody> call = service.getOperationStatus("delete_progress",
                LoginInfoProvider.getInstance().getSid(), pid);
        // The request runs asynchronously, and the feedback also goes to the callback base class.
        call.enqueue(new VelvezaCallback<ResponseBody>(feedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                parser(response, new FileExplorerProgressParserStrategy(service, feedback));
            }
        });
    }
}
