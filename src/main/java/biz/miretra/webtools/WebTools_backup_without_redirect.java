/*
 * Sends HTTP GET and POST requests to one host set through setUrl, and keeps the last response and
 * its body for callers to read. A caller builds the object, calls setUrl, then calls one of the
 * act methods; these return a WebStatus and fill mResponse and mHttpResponse. The POST paths share
 * one HttpContext, so cookies from one response are sent with later POSTs, while actGet runs
 * without that context. Static helpers check whether a URL opens as an HTTP connection, open a GET
 * stream, and replace the default SSL socket factory for HttpsURLConnection.
 */
package biz.miretra.webtools;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import biz.miretra.webtools.WebUtils.ContentType;
import biz.miretra.webtools.WebUtils.WebStatus;

/**
 * Each instance holds mutable per-request state (host, last response, cookie context), so one
 * instance should not run two requests at once.
 */
public class WebTools_backup_without_redirect {
    /**
     * Log tag used by actGet for its request and response traces.
     */
    public static String TAG = "Nova's Web Tool";
    // for web
    private HttpParams mHttpParams;
    private String mHostName = "";
    /**
     * Body of the last response, decoded as UTF-8; it keeps the previous body when a request
     * fails.
     */
    private String mResponse;
    /**
     * Last response object, read by close and getResponseStatus; it stays null until a request
     * completes.
     */
    private HttpResponse mHttpResponse;
    /**
     * Holds the cookie store under ClientContext.COOKIE_STORE; webInvoke and webInvokeExtract pass
     * it to execute, so cookies persist across POSTs on this instance.
     */
    private HttpContext mHttpContext;
    /**
     * Consumes any unread entity of the last response so its connection can be released; does
     * nothing before the first request.
     */
    public void close() {
        if (mHttpResponse != null) {
            HttpEntity entity = mHttpResponse.getEntity();
            if (entity != null) {
                try {
                    entity.consumeContent();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the whole cookie store used by later POSTs; passing null makes getCookie return
     * null and clearCookie throw a NullPointerException.
     */
    public WebTools_backup_without_redirect setCookie(BasicCookieStore cookie) {
        mHttpContext.setAttribute(ClientContext.COOKIE_STORE, cookie);
        return this;
    }
    /**
     * The cast holds because the store is only ever set from a BasicCookieStore, by the
     * constructors or setCookie.
     */
    public BasicCookieStore getCookie() {
        return (BasicCookieStore) mHttpContext.getAttribute(ClientContext.COOKIE_STORE);
    }
    public void clearCookie() {
        ((BasicCookieStore)mHttpContext.getAttribute(ClientContext.COOKIE_STORE)).clear();
    }

    /**
     * Only used to read error message strings from resources.
     */
    public Context mContext;
    // 初始化 連線、取得資料的 timeout 時間 為 default
    public WebTools_backup_without_redirect(Context context) {
        mContext = context;
        mHttpContext = new BasicHttpContext();
        // A fresh empty store per instance, so separate instances never share cookies.
        mHttpContext.setAttribute(ClientContext.COOKIE_STORE,new BasicCookieStore());
        mHttpParams = new BasicHttpParams();
        // Cookie parsing follows RFC 2109 for every client built from these params.
        mHttpParams.setParameter(ClientPNames.COOKIE_POLICY,CookiePolicy.RFC_2109);
        // The timeout values are in milliseconds, as HttpConnectionParams expects.
        HttpConnectionParams.setConnectionTimeout(mHttpParams, WebUtils.CONNECT_TIME);// 連線時間
        HttpConnectionParams.setSoTimeout(mHttpParams, WebUtils.SOCKET_TIME);// 取得資料時間
    }

    // 初始化 連線、取得資料的 timeout 時間 為 傳入的 timeout
    public WebTools_backup_without_redirect(Context context, int timeout) {
        mContext = context;
        mHttpContext = new BasicHttpContext();
        mHttpContext.setAttribute(ClientContext.COOKIE_STORE,new BasicCookieStore());
        mHttpParams = new BasicHttpParams();
        mHttpParams.setParameter(ClientPNames.COOKIE_POLICY,CookiePolicy.RFC_2109);
        // The same timeout, in milliseconds, limits both connecting and each wait for data.
        HttpConnectionParams.setConnectionTimeout(mHttpParams, timeout);// 連線時間
        HttpConnectionParams.setSoTimeout(mHttpParams, timeout);// 取得資料時間
    }

    /**
     * The parts are joined without separators: setUrl("host", "/a", "/b") gives "host/a/b", so
     * callers must include the slashes themselves.
     */
    public WebTools_backup_without_redirect setUrl(String hostName, String ... part) {
        mHostName = hostName;
        if (part != null )
            for (String s : part)
                mHostName += s;
        return this;
    }

    public String getResponse(){
        return mResponse;
    }
    /**
     * Throws ExceptionInInitializerError with a resource message if no request has completed yet.
     */
    public int getResponseStatus(){
        if (mHttpResponse == null)
            throw new ExceptionInInitializerError(mContext.getString(R.string.exce_after_connect));
        return mHttpResponse.getStatusLine().getStatusCode();
    }

    /**
     * Called first by every request method so a request never goes out without a host.
     */
    private void checkHostNameNotNull(){
        if (mHostName == null || mHostName.equals(""))
            throw new ExceptionInInitializerError(mContext.getString(R.string.exce_init_set_url));
    }


    public WebStatus actGet(String search) {
        checkHostNameNotNull();
        Log.i(TAG, "mHostName : " + mHostName);
        Log.i(TAG, "queryString : " + search);
        // 在 mHostName 前加上 http:// 字眼
        String server = "http://" + mHostName;
        if (!search.equals("")) {
            server += "?" + search.replace(" ", "%20");
        }
        WebStatus web_status = WebStatus.GetFail;
        // Returns ConnectFail early when the URL cannot even be opened as an HTTP connection,
        // before any client is built.
        WebStatus web_status_temp = checkConnection(server);
        if (web_status_temp.equals(WebStatus.ConnectFail)){
            Log.i(TAG, "WebStatus ConnectFail");
            return web_status_temp;
        }
        Log.i(TAG, "" + server);

        HttpGet httpget = new HttpGet(server);
        // A new client per call, and execute runs without mHttpContext, so the shared cookie store
        // is neither sent nor updated here.
        HttpClient httpclient = new DefaultHttpClient(mHttpParams);

        try {
            // Any ClientProtocolException or IOException, including a timeout, turns into GetFail;
            // a non-200 status still counts as GetSuccess.
            mHttpResponse = httpclient.execute(httpget);
            if (mHttpResponse != null) {
                Log.i(TAG, "getEntity : " + mHttpResponse.getEntity());
                // 取得的資料賦給 mResponse
                mResponse = EntityUtils.toString(mHttpResponse.getEntity(),
                        HTTP.UTF_8);
                Log.i(TAG, "mResponse : " + mResponse);
                web_status_temp = WebStatus.GetSuccess;
            }

        } catch (ClientProtocolException e) {
            web_status_temp = WebStatus.GetFail;
        } catch (IOException e) {
            web_status_temp = WebStatus.GetFail;
        }
        return web_status_temp;
    }

    /**
     * Defaults to a JSON content type over plain http with no query string.
     */
    public WebStatus actPost(String postData){
        return actPost(ContentType.Json, postData);
    }
    public WebStatus actPost(ContentType contentType, String postData){
        return actHttp(contentType, postData, "");
    }
    /**
     * Sends the body as a UTF-8 string entity with the Encode content type over plain http.
     */
    public WebStatus actHttp(String postData, String query) {
        return webInvoke(false, ContentType.Encode, postData, query);
    }
    /**
     * Wraps the whole content as a form field named "file" instead of sending it raw.
     */
    public WebStatus actHttpExtract(String postData_fileWholeContent, String query){
        return webInvokeExtract(false, ContentType.Encode, postData_fileWholeContent, query);
    }
    public WebStatus actHttp(ContentType contentType, String postData, String query) {
        return webInvoke(false, contentType, postData, query);
    }
    public WebStatus actHttps(String postData){
        return actHttps(postData, "");
    }
    /**
     * Same as actHttp but over https through the client from WebSSLFactory.
     */
    public WebStatus actHttps(String postData, String query) {
        return webInvoke(true, ContentType.Encode, postData, query);
    }
    public WebStatus actHttpsExtract(String postData_fileWholeContent, String query){
        return webInvokeExtract(true, ContentType.Encode, postData_fileWholeContent, query);
    }

    /**
     * Shared body of the raw-string POST methods: the flag picks the scheme and client, the query
     * is appended as in actGet, and the status moves from ConnectFail or GetFail to GetSuccess
     * only once a response is read.
     */
    private WebStatus webInvoke(boolean httpsOrhttp, final ContentType contentType, String postData, String query){
        checkHostNameNotNull();

        WebStatus web_status = WebStatus.GetFail;
        try {
            String server = (httpsOrhttp) ? "https://" : "http://";
            server += mHostName;
            if (!query.equals(""))
                server += "?" + query.replace(" ", "%20");
            web_status = checkConnection(server);
            if (web_status.equals(WebStatus.ConnectFail)) {
                return web_status;
            }
            // setup httpPost header
            HttpPost httpPost = new HttpPost(server);
            httpPost.setHeader("Accept", WebUtils.HEADER_ACCEPT);
            httpPost.setHeader(HTTP.CONTENT_TYPE, contentType.toString());
            // setup httpPost postData
            StringEntity se = null;
            try {
                // UTF-8 is always supported, so the RuntimeException branch is not expected to
                // run.
                se = new StringEntity(postData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("" + e.toString());
            }
            // httpPost把postData放到StringEntity然後再放到httpPost
            httpPost.setEntity(se);

            HttpClient httpclient = null;
            httpclient = (httpsOrhttp) ? WebSSLFactory.getHttpClient(mHttpParams) : new DefaultHttpClient(mHttpParams);
            // Passing mHttpContext lets the cookie store send stored cookies and record new ones
            // from this response.
            mHttpResponse = httpclient.execute(httpPost, mHttpContext);
            if (mHttpResponse != null) {
                mResponse = EntityUtils.toString(mHttpResponse.getEntity(),
                        HTTP.UTF_8);
                web_status = WebStatus.GetSuccess;
            }

        } catch (ClientProtocolException e) {
            web_status = WebStatus.GetFail;
        } catch (IOException e) {
            web_status = WebStatus.GetFail;
        }
        return web_status;
    }
    /**
     * Differs from webInvoke only in the body: a form-encoded entity with one "file" field holding
     * the content.
     */
    private WebStatus webInvokeExtract(boolean httpsOrhttp, final ContentType contentType, String postData_fileWholeContent, String query){
        checkHostNameNotNull();

        WebStatus web_status = WebStatus.GetFail;
        try {
            String server = (httpsOrhttp) ? "https://" : "http://";
            server += mHostName;
            if (!query.equals(""))
                server += "?" + query.replace(" ", "%20");
            web_status = checkConnection(server);
            if (web_status.equals(WebStatus.ConnectFail)) {
                return web_status;
            }
            // setup httpPost header
            HttpPost httpPost = new HttpPost(server);
            httpPost.setHeader("Accept", WebUtils.HEADER_ACCEPT);
            httpPost.setHeader(HTTP.CONTENT_TYPE, contentType.toString());

            // setup httpPost postData
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("file", postData_fileWholeContent));
            // The content is URL-encoded in the body, so spaces and symbols in the file are
            // escaped, unlike the query string.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(data);
            httpPost.setEntity(entity);

            HttpClient httpclient = null;
            httpclient = (httpsOrhttp) ? WebSSLFactory.getHttpClient(mHttpParams) : new DefaultHttpClient(mHttpParams);
            mHttpResponse = httpclient.execute(httpPost, mHttpContext);
            if (mHttpResponse != null) {
                mResponse = EntityUtils.toString(mHttpResponse.getEntity(),
                        HTTP.UTF_8);
                web_status = WebStatus.GetSuccess;
            }

        } catch (ClientProtocolException e) {
            web_status = WebStatus.GetFail;
        } catch (IOException e) {
            web_status = WebStatus.GetFail;
        }
        return web_status;
    }


    // 只檢查 URL 能否開成 HttpURLConnection，不實際連線
    public static WebStatus checkConnection(String server) {
        // openConnection does not contact the server, so success means only that the URL parses
        // and its scheme yields an HttpURLConnection; https passes because HttpsURLConnection
        // extends it, while a malformed URL or another scheme gives ConnectFail.
        WebStatus status = WebStatus.ConnectSuccess;
        try {
            URL url = new URL(server);
            URLConnection uconn = url.openConnection();

            if (!(uconn instanceof HttpURLConnection)) {
                status = WebStatus.ConnectFail;
            }
        } catch (Throwable t) {
            status = WebStatus.ConnectFail;
        }
        return status;
    }
    /**
     * Returns an open body stream only for status 200; any other status or any IOException,
     * including the non-HTTP check below, yields null, and the caller owns closing the stream.
     */
    public static final InputStream getInputStream(String url) {
        InputStream in = null;
        int response = -1;

        try {
            URL urlx = new URL(url);
            URLConnection conn = urlx.openConnection();

            if (!(conn instanceof HttpURLConnection))
                throw new IOException("This URL Can't Connect!");

            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            // Redirects are followed here, so a 302 ending at a 200 page still returns its stream.
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            response = httpConn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        } catch (IOException e) {
        }

        return in;
    }

    /**
     * Sets the process-wide default SSL socket factory for all later HttpsURLConnection instances,
     * not just this object's requests; failures are only printed.
     */
    public void trustAllHosts() {
        // Install the custom trust manager as the default for HttpsURLConnection
        try {
            TrustManager[] tmx = new TrustManager[] { new VelvezaX509TrustManager(null) };
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered, and the single
            // trust manager decides which server certificates are accepted.
            sc.init(null, tmx, new SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
