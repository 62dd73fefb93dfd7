/*
 * Reaches a NAS in two asynchronous stages: a Retrofit call to the connect server for the cloud
 * ID, then creation of a P2P tunnel from the answer. Each stage reports through
 * TunnelStatusListener. Server success is reported before the tunnel is tried, so
 * onConnectToServerSuccess can still be followed by onFailed. The isStopped flag, set by stop, is
 * checked on entry and in every callback, so answers that arrive after stop reach no listener.
 * stop also cancels the pending call and frees the tunnel under the stored sid.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.bean.P2PObject;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reaches a NAS by its cloud ID: asks the connect server (serverUrl)
 * where the NAS is, reports that answer (onConnectToServerSuccess), then opens a P2P tunnel to the
 * NAS's ADM port and reports the tunnelled port's module (onTunnelSuccess), or onFailed.
 */
public class CloudIdConnectionHelper {
    private static final String TAG = "CloudIdConnectionHelper";

    public interface TunnelStatusListener {
        void onConnectToServerSuccess(P2PObject p2PObject);

        void onTunnelSuccess(int module, LoginInfoEntity loginInfoEntity, boolean isHttps);

        void onFailed(int errorCode, String error_msg, LoginInfoEntity loginInfoEntity);
    }

    private final Context mContext;
    private final LoginInfoEntity mLoginInfoEntity;
    /**
     * This is kept so stop can cancel a request that has not answered yet.
     */
    private Call<P2PObject> mServerCall;
    /**
     * This is kept so stop frees the tunnel for the same sid that was opened.
     */
    private String mP2pSid;
    /**
     * Never reset, so an instance does nothing once stopped.
     */
    private boolean isStopped = false;

    public CloudIdConnectionHelper(Context context, LoginInfoEntity loginInfoEntity) {
        mContext = context;
        mLoginInfoEntity = loginInfoEntity;
    }

    /**
     * The connect server's address: a setting in the preferences "ez_connect" (connect_server), so
     * that a run can point it at a stand-in on this machine; LoginService.EZ_CONNECT_SERVER_URL
     * when unset.
     */
    public static String serverUrl(Context context) {
        return context.getSharedPreferences("ez_connect", Context.MODE_PRIVATE)
                .getString("connect_server", LoginService.EZ_CONNECT_SERVER_URL);
    }

    /**
     * After stop this returns at once without calling the listener.
     */
    public void connectToEzConnectServer(String cloudId, final TunnelStatusListener listener) {
        if (isStopped) {
            return;
        }
        try {
            // If the server setting cannot be used as a base URL, building the service throws
            // IllegalArgumentException. That is reported as 9211, and no request is sent.
            mServerCall = RetrofitFactory.createRetrofit(serverUrl(mContext), LoginService.class)
                    .connectToNasApiServer(cloudId);
        } catch (IllegalArgumentException e) {
            listener.onFailed(LoginErrorHandleHelper.ERROR_CODE_9211, e.getMessage(), mLoginInfoEntity);
            return;
        }
        mServerCall.enqueue(new Callback<P2PObject>() {
            @Override
            public void onResponse(Call<P2PObject> call, Response<P2PObject> response) {
                if (isStopped) {
                    return;
                }
                P2PObject p2PObject = response.body();
                // Failure covers a missing body, a success flag that is false, or an answer
                // without infos.
                if (p2PObject == null || !p2PObject.isSuccess() || p2PObject.getInfos() == null) {
                    // An error_code of 0 or a missing body gives 9207; an error_code of 5 is
                    // passed on as 5.
                    int errorCode = p2PObject == null || p2PObject.getError_code() == 0
                            ? LoginErrorHandleHelper.ERROR_CODE_9207 : p2PObject.getError_code();
                    listener.onFailed(errorCode, "connect server answered no NAS", mLoginInfoEntity);
                    return;
                }
                // Reported before the P2P check, so the caller gets the server's answer even when
                // the NAS cannot be tunnelled.
                listener.onConnectToServerSuccess(p2PObject);
                P2PObject.Infos infos = p2PObject.getInfos();
                // A tunnel needs P2P access and a non-empty sid.
                if (!infos.isP2p_access() || infos.getP2p_sid() == null || infos.getP2p_sid().length() == 0) {
                    listener.onFailed(LoginErrorHandleHelper.ERROR_CODE_9207, "NAS has no P2P access", mLoginInfoEntity);
                    return;
                }
                startTunnel(infos, listener);
            }

            @Override
            public void onFailure(Call<P2PObject> call, Throwable t) {
                // A call cancelled by stop arrives here; it is only logged and the listener is not
                // called.
                if (isStopped || call.isCanceled()) {
                    LogTool.e(TAG, "connect server call cancel.");
                    return;
                }
                listener.onFailed(LoginErrorHandleHelper.ERROR_CODE_9207, t.getMessage(), mLoginInfoEntity);
            }
        });
    }

    /** Opens the tunnel to the NAS's HTTPS port when it has one, else to its HTTP port. */
    private void startTunnel(P2PObject.Infos infos, final TunnelStatusListener listener) {
        final int httpsPort = infos.getAdm_https();
        final int httpPort = infos.getAdm_http();
        final boolean isHttps = httpsPort != 0;
        // With adm_https 8001 and adm_http 8000, module is 8001 and isHttps is true. If adm_https
        // is 0, module is 8000 over HTTP.
        final int module = isHttps ? httpsPort : httpPort;
        // Only this one port is mapped through the tunnel.
        List<Integer> ports = new ArrayList<>();
        ports.add(module);
        // The sid is stored before the tunnel is created, so stop can free it even if the ready
        // callback never arrives.
        mP2pSid = infos.getP2p_sid();
        ZenvivioP2PManager.getInstance().CreateP2PManagerFromID(mContext.getApplicationContext(), mP2pSid,
                P2PManager.P2PTYPE_SPEED_HIGH, null, ports, new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
                    @Override
                    public void onConnect(int error_code, P2PManager p2PManager) {
                        if (isStopped) {
                            return;
                        }
                        // Success needs error 0, a manager and a mapped port; a manager without a
                        // mapped port counts as failed.
                        if (error_code == 0 && p2PManager != null && p2PManager.isPortMapped()) {
                            listener.onTunnelSuccess(module, mLoginInfoEntity, isHttps);
                        } else {
                            // An error of 0 with no mapped port becomes 9207, while a non-zero
                            // library error such as -3 is passed on unchanged.
                            listener.onFailed(error_code == 0 ? LoginErrorHandleHelper.ERROR_CODE_9207 : error_code,
                                    "tunnel failed", mLoginInfoEntity);
                        }
                    }
                }, null);
    }

    /**
     * This may be called before, during or after a connect. A call or sid that was never set is
     * skipped.
     */
    public void stop() {
        isStopped = true;
        if (mServerCall != null) {
            mServerCall.cancel();
        }
        if (mP2pSid != null) {
            ZenvivioP2PManager.getInstance().freeP2PManager(mP2pSid, P2PManager.P2PTYPE_SPEED_HIGH);
        }
    }
}
