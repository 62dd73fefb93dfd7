package com.velveza.libraryasustorlogin.login;

import android.os.AsyncTask;

/**
 * Base of the library's background tasks (log saving, the older API tasks): Android's AsyncTask,
 * whose doInBackground, cancel, getStatus and executeOnExecutor the subclasses use.
 */
public abstract class AbstractAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
