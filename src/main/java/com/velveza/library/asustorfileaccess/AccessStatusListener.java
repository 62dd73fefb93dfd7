/*
 * Receives the start, stop, finish, error and retry-limit events of a whole upload run.
 */
package com.velveza.library.asustorfileaccess;

public interface AccessStatusListener {

    void onStart();

    void onStop(boolean success);

    void onFinish();

    void onError(int error, String message);

    void onRetryStop();

}
