package biz.miretra.webtools;

import android.content.Context;
import android.util.Log;

import com.velveza.libraryasustorlogin.login.VelvezaX509TrustManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The older file-explorer requests' HTTP client (phone/utility/api/files/aidata, UtilDownloadProperties).
 * The source holds only an older copy, WebTools_backup_without_redirect, on Apache HttpClient,
 * which the build does not carry; this one does the same on HttpURLConnection: setUrl gives the
 * box ("host:port") and the CGI path, an act* call sends the request (GET with a query; POST of
 * form-encoded post data, or of one "file" field for an archive's entries, with the query on the
 * URL), and getResponseStatus/getResponse give the reply. HTTPS takes the box's own certificate
 * as the login does (VelvezaX509TrustManager), and redirects are followed.
 */
public class WebTools {
    private static final String TAG = "WebTools";
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    private static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";

    public Context mContext;
    private String mHostName = "";
    private String mResponse;
    private int mResponseStatus = -1;
    private HttpURLConnection mConnection;

    public WebTools(Context context) {
        mContext = context;
    }

    public WebTools setUrl(String hostName, String... part) {
        mHostName = hostName;
        if (part != null)
            for (String s : part)
                mHostName += s;
        return this;
    }

    public String getResponse() {
        return mResponse;
    }

    /**
     * The HTTP status of the last request. Without a reply (no request made, or it failed) it
     * throws ExceptionInInitializerError, as the older copy does (AiDataShareLink catches it by name).
     */
    public int getResponseStatus() {
        if (mResponseStatus == -1)
            throw new ExceptionInInitializerError("no reply from " + mHostName);
        return mResponseStatus;
    }

    public void close() {
        if (mConnection != null) {
            mConnection.disconnect();
        }
    }

    public void actGet(String search) {
        invoke(false, null, search);
    }

    public void actHttp(String postData, String query) {
        invoke(false, postData, query);
    }

    public void actHttps(String postData, String query) {
        invoke(true, postData, query);
    }

    public void actHttpExtract(String postData_fileWholeContent, String query) {
        invoke(false, fileField(postData_fileWholeContent), query);
    }

    public void actHttpsExtract(String postData_fileWholeContent, String query) {
        invoke(true, fileField(postData_fileWholeContent), query);
    }

    private static String fileField(String content) {
        try {
            return "file=" + URLEncoder.encode(content, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void invoke(boolean https, String postData, String query) {
        mResponse = null;
        mResponseStatus = -1;
        String server = (https ? "https://" : "http://") + mHostName;
        if (query != null && !query.equals("")) {
            server += "?" + query.replace(" ", "%20");
        }
        try {
            mConnection = (HttpURLConnection) new URL(server).openConnection();
            if (https) {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, new TrustManager[]{new VelvezaX509TrustManager(null)}, new SecureRandom());
                ((HttpsURLConnection) mConnection).setSSLSocketFactory(sc.getSocketFactory());
            }
            mConnection.setConnectTimeout(CONNECT_TIMEOUT);
            mConnection.setReadTimeout(READ_TIMEOUT);
            mConnection.setInstanceFollowRedirects(true);
            mConnection.setRequestProperty("Accept", "application/json");
            if (postData != null) {
                mConnection.setRequestMethod("POST");
                mConnection.setDoOutput(true);
                mConnection.setRequestProperty("Content-Type", CONTENT_TYPE_FORM);
                try (OutputStream out = mConnection.getOutputStream()) {
                    out.write(postData.getBytes(StandardCharsets.UTF_8));
                }
            }
            mResponseStatus = mConnection.getResponseCode();
            InputStream in = mResponseStatus >= 400 ? mConnection.getErrorStream() : mConnection.getInputStream();
            if (in != null) {
                try (InputStream body = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = body.read(buffer)) != -1) {
                        bytes.write(buffer, 0, len);
                    }
                    mResponse = bytes.toString("UTF-8");
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "request to " + mHostName + " failed", e);
        }
    }
}
