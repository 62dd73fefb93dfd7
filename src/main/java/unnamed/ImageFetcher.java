/*
 * Loads an image as an InputStream for a loader task, in one of two modes fixed by the constructor
 * and recorded in kind. In kind 0, a URL's cache key and headers are built into an HTTP call that
 * is enqueued on the client. Kind 1 first rejects non-image file types. It then serves a locally
 * cached original or thumbnail when one exists, hands off to a coroutine, or falls back to an HTTP
 * call. The object is its own response callback: setCallback stores the result callback and starts
 * work, onResponse and onFailure report through it, start closes the stream and body and drops the
 * callback, and cancel stops the call and job. Several fields hold different types per kind, so
 * each cast in a method is only valid for the matching kind.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.utilities.exception.FormatNotSupportException;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.bumptech.glide.load.HttpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class ImageFetcher implements FontLoadTask, ResponseCallback {
    // 0: loads a cache-key URL through the client; 1: loads a share-folder file, using local copies when present
    public final int kind;
    /**
     * Kind 0 holds the CacheableUrl; kind 1 holds the CallFactory used to build the HTTP call.
     */
    public final Object request;
    /**
     * Kind 0 holds the client, later cast to CallFactory; kind 1 holds the Context used for cache
     * lookups and the cache directory.
     */
    public final Object origin;
    /**
     * Kind 0 holds a lazy Boolean that gates the retry paths in onResponse; kind 1 holds the
     * ShareFolderUrl describing the file and its headers.
     */
    public final Object cacheKeyLazy;
    /**
     * Kind 0 holds a lazily created job; kind 1 holds a job created at construction. Both are
     * cancelled in cancel.
     */
    public final Object job;
    /**
     * Kind 0 holds a lazy coroutine scope used for retries; kind 1 holds a scope built from the
     * job and the main dispatcher.
     */
    public final Object scopeLazy;
    /**
     * Volatile, so a call written while starting a request is visible to cancel on another thread.
     */
    public volatile HttpCall call;
    /**
     * The stream handed to the callback; start closes it.
     */
    public InputStream stream;
    public ResultCallback2 callback;
    /**
     * Kept only so start can close the body after the stream is delivered.
     */
    public ResponseBody responseBody;

    /**
     * None of the three lazy values is built until first read. A cancel before any use still
     * forces the job to be created.
     */
    public ImageFetcher(ClientHolder clientHolder, CacheableUrl request) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(clientHolder, "client");
        Intrinsics.checkNotNullParameter(request, "url");
        this.origin = clientHolder;
        this.request = request;
        this.cacheKeyLazy = Lazies.lazy(new FetcherLambda(this, 0));
        this.job = Lazies.lazy(new ProviderFactory(3));
        this.scopeLazy = Lazies.lazy(new FetcherLambda(this, 1));
    }

    /**
     * Cancelling the job in cancel affects coroutines launched in the scope built from it here.
     */
    public ImageFetcher(Context context, CallFactory callFactory, ShareFolderUrl shareFolderUrl) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareFolderUrl, "url");
        this.origin = context;
        this.request = callFactory;
        this.cacheKeyLazy = shareFolderUrl;
        this.job = JobCoordinator.createJob();
        this.scopeLazy = ScopeBuilder.createScope(
                ScopeContextFactory.create((JobContext) this.job, MainDispatcher.main)
        );
    }

    /**
     * Both kinds deliver an InputStream.
     */
    @Override // unnamed.FontLoadTask
    public final Class getTaskClass() {
        switch (this.kind) {
            case 0:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Closes the open stream and response body, ignoring close failures, then clears the callback.
     * Any response arriving later finds no callback and reports nothing.
     */
    @Override // unnamed.FontLoadTask
    public final void start() {
        switch (this.kind) {
            case 0:
                try {
                    // In kind 0, stream is only ever assigned a LengthCheckingInputStream, so the
                    // cast holds.
                    InputStream inputStream = this.stream;
                    if (inputStream != null) {
                        ((LengthCheckingInputStream) inputStream).close();
                    }
                } catch (Exception unused) { }
                try {
                    ResponseBody responseBody = this.responseBody;
                    if (responseBody != null) {
                        responseBody.close();
                    }
                } catch (Exception unused2) { }
                this.callback = null;
                break;
            default:
                try {
                    InputStream inputStream2 = this.stream;
                    if (inputStream2 != null) {
                        if (inputStream2 != null) {
                            inputStream2.close();
                        }
                    }
                } catch (Exception unused3) { }
                try {
                    ResponseBody responseBody2 = this.responseBody;
                    if (responseBody2 != null) {
                        if (responseBody2 != null) {
                            responseBody2.close();
                        }
                    }
                } catch (Exception unused4) { }
                this.callback = null;
                break;
        }
    }

    /**
     * Stores the callback and begins loading. Any throwable, including the checked exception a
     * FileInputStream may raise, escapes unchecked through rethrow.
     */
    @Override // unnamed.FontLoadTask
    public final void setCallback(TaskPriority taskPriority, ResultCallback2 resultCallback2) {
        try {
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(taskPriority, "priority");
                    this.callback = resultCallback2;
                    startRequest();
                    break;
                default:
                    Intrinsics.checkNotNullParameter(taskPriority, "priority");
                    // A non-image extension fails at once: no request is made and the callback is
                    // not stored.
                    if (!FileUtils.isImageExtension(((ShareFolderUrl) this.cacheKeyLazy).file.getExtensionType())) {
                        resultCallback2.onError(new FormatNotSupportException());
                        break;
                    } else {
                        // Animated images use only the cached original. If it is missing, control
                        // skips the thumbnail branch and reaches the network request below.
                        if (FileUtils.isAnimatedImageExtension(((ShareFolderUrl) this.cacheKeyLazy).file.getExtensionType())) {
                            ShareFolderUrl shareFolderUrl = (ShareFolderUrl) this.cacheKeyLazy;
                            Context context = (Context) this.origin;
                            shareFolderUrl.getClass();
                            Intrinsics.checkNotNullParameter(context, "context");
                            ShareFolderFile file = shareFolderUrl.file;
                            Intrinsics.checkNotNullParameter(file, "file");
                            // The lookup is repeated and the second result is null-checked before
                            // opening it.
                            if (RemoteFileApi.findCachedOriginal(context, file) != null) {
                                File cachedOriginal = RemoteFileApi.findCachedOriginal((Context) this.origin, ((ShareFolderUrl) this.cacheKeyLazy).file);
                                if (cachedOriginal != null) {
                                    this.stream = new FileInputStream(cachedOriginal);
                                    resultCallback2.onResult(this.stream);
                                    break;
                                }
                            }
                        } else {
                            ShareFolderUrl shareFolderUrl2 = (ShareFolderUrl) this.cacheKeyLazy;
                            Context context2 = (Context) this.origin;
                            shareFolderUrl2.getClass();
                            Intrinsics.checkNotNullParameter(context2, "context");
                            ShareFolderFile file2 = shareFolderUrl2.file;
                            // The index chooses which cached thumbnail of the file to look for.
                            int thumbIndex = shareFolderUrl2.index;
                            Intrinsics.checkNotNullParameter(file2, "file");
                            // A cached thumbnail is served directly, without any request.
                            if (RemoteFileApi.findCachedThumbnail(context2, file2, thumbIndex) != null) {
                                Context context3 = (Context) this.origin;
                                ShareFolderUrl url = (ShareFolderUrl) this.cacheKeyLazy;
                                File cachedThumbnail = RemoteFileApi.findCachedThumbnail(context3, url.file, url.index);
                                if (cachedThumbnail != null) {
                                    this.stream = new FileInputStream(cachedThumbnail);
                                    resultCallback2.onResult(this.stream);
                                    break;
                                }
                            }
                            ShareFolderUrl shareFolderUrl3 = (ShareFolderUrl) this.cacheKeyLazy;
                            Context context4 = (Context) this.origin;
                            shareFolderUrl3.getClass();
                            Intrinsics.checkNotNullParameter(context4, "context");
                            ShareFolderFile file3 = shareFolderUrl3.file;
                            Intrinsics.checkNotNullParameter(file3, "file");
                            // With no thumbnail but a cached original, FetchTask runs in the
                            // scope. It receives the callback as an argument, so this.callback
                            // stays unset on this path.
                            if (RemoteFileApi.findCachedOriginal(context4, file3) != null) {
                                CoroutineBuildersKt.launch$default(
                                        (LaunchScope) this.scopeLazy,
                                        null, null, new FetchTask(this, resultCallback2, null, 0), 3
                                );
                                break;
                            }
                        }
                        // Network fallback: the request URL is the share-folder URL string, and
                        // each header entry is copied onto the builder.
                        ViewModelLazy requestBuilder = new ViewModelLazy(13);
                        String stringUrl = ((ShareFolderUrl) this.cacheKeyLazy).toStringUrl();
                        Intrinsics.checkNotNullExpressionValue(stringUrl, "toStringUrl(...)");
                        requestBuilder.url(stringUrl);
                        Map headers = ((ShareFolderUrl) this.cacheKeyLazy).headers.getHeaders();
                        Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            Object key = entry.getKey();
                            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                            Object value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                            requestBuilder.addHeader((String) key, (String) value);
                        }
                        Request3 request = new Request3(requestBuilder);
                        // Stored before enqueueing so onResponse and onFailure can reach it.
                        this.callback = resultCallback2;
                        CallFactory callFactory = (CallFactory) this.request;
                        this.call = new HttpCall(callFactory, request, false);
                        HttpCall httpCall = this.call;
                        if (httpCall != null) {
                            httpCall.enqueue(this);
                        }
                    }
                    break;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Kind 0 cancels the call first, then the job; reading the lazy job creates it if it was never
     * used. Kind 1 cancels the job before the call. Failures are swallowed, except that a kind 0
     * job failure prints its stack trace.
     */
    @Override // unnamed.FontLoadTask
    public final void cancel() {
        switch (this.kind) {
            case 0:
                try {
                    HttpCall httpCall = this.call;
                    if (httpCall != null) {
                        httpCall.cancel();
                    }
                } catch (Exception unused) { }
                try {
                    JobCoordinator.cancelJob((CancellableJob) ((Lazy) this.job).getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    JobCoordinator.cancelJob((RootJob) this.job);
                } catch (Exception unused3) { }
                try {
                    HttpCall httpCall2 = this.call;
                    if (httpCall2 != null) {
                        httpCall2.cancel();
                    }
                } catch (Exception unused4) { }
                break;
        }
    }

    @Override // unnamed.FontLoadTask
    public final int getPriority() {
        switch (this.kind) {
            case 0:
                return 2;
            default:
                return 2;
        }
    }

    /**
     * Valid only for kind 0, because it casts request to CacheableUrl and origin to CallFactory.
     * The cache key serves as the request URL.
     */
    public void startRequest() {
        ViewModelLazy requestBuilder = new ViewModelLazy(13);
        String cacheKey = ((CacheableUrl) this.request).getCacheKey();
        Intrinsics.checkNotNullExpressionValue(cacheKey, "getCacheKey(...)");
        requestBuilder.url(cacheKey);
        Map headers = ((CacheableUrl) this.request).headers.getHeaders();
        Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            requestBuilder.addHeader((String) key, (String) value);
        }
        Request3 request = new Request3(requestBuilder);
        // The client stored as origin doubles as the call factory.
        CallFactory callFactory = (CallFactory) this.origin;
        this.call = new HttpCall(callFactory, request, false);
        HttpCall httpCall = this.call;
        if (httpCall != null) {
            httpCall.enqueue(this);
        }
    }

    /**
     * Reports the outcome to this.callback, which may already be null after start, in which case
     * results are dropped.
     */
    @Override // unnamed.ResponseCallback
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        String str;
        switch (this.kind) {
            case 0:
                Lazy lazy = (Lazy) this.scopeLazy;
                Lazy lazy2 = (Lazy) this.cacheKeyLazy;
                int i = httpResponse.code;
                if (httpResponse.isSuccessful) {
                    try {
                        ResponseBody responseBody = httpResponse.body;
                        // A body with a json or plain subtype is read as an error payload, never
                        // as image data.
                        Headers2 contentType = responseBody.contentType();
                        if (contentType != null) {
                            str = contentType.subtype;
                        } else {
                            str = null;
                        }
                        if (Intrinsics.areEqual(str, "json") || Intrinsics.areEqual(str, "plain")) {
                            // A missing error_code yields 9999, which always takes the failure
                            // path.
                            int optInt = new JSONObject(responseBody.string()).optInt("error_code", 9999);
                            // Error 5008 triggers a retry through ResponseTask, but only when the
                            // lazy flag is true; any other code fails with
                            // VelvezaConnectionException, which the catch below passes to the
                            // callback.
                            if (((Boolean) lazy2.getValue()).booleanValue() && optInt == 5008) {
                                CoroutineBuildersKt.launch$default(
                                        (CoroutineScope) lazy.getValue(),
                                        null, null, new ResponseTask(this, null, 0), 3
                                );
                            } else {
                                // Thrown inside the try, so the catch below delivers it through
                                // onError.
                                throw new VelvezaConnectionException(optInt, "load image failed!");
                            }
                        } else {
                            // Kept so start can close it once the caller finishes with the stream.
                            this.responseBody = responseBody;
                            InputStream byteStream = responseBody.byteStream();
                            long contentLength = responseBody.contentLength();
                            // Wraps the raw bytes with the declared content length from the body.
                            this.stream = new LengthCheckingInputStream(byteStream, contentLength);
                            ResultCallback2 resultCallback2 = this.callback;
                            if (resultCallback2 != null) {
                                resultCallback2.onResult(this.stream);
                            }
                        }
                    } catch (Exception e) {
                        ResultCallback2 resultCallback22 = this.callback;
                        if (resultCallback22 != null) {
                            resultCallback22.onError(e);
                        }
                    }
                } else if ((!((Boolean) lazy2.getValue()).booleanValue() || i != 404) && (i != 9000 || this.callback == null)) {
                    closeQuietly(httpResponse.body);
                    ResultCallback2 resultCallback23 = this.callback;
                    if (resultCallback23 != null) {
                        resultCallback23.onError(new HttpException(httpResponse.message, i, null));
                    }
                } else {
                    // The failed body is closed before the retry launches, so it is not leaked.
                    closeQuietly(httpResponse.body);
                    CoroutineBuildersKt.launch$default(
                            (CoroutineScope) lazy.getValue(),
                            null, null, new ResponseTask(this, null, 1), 3
                    );
                }
                break;
            default:
                // Kind 1 has no retry path; only a successful response produces a stream.
                if (httpResponse.isSuccessful) {
                    try {
                        ResponseBody body = httpResponse.body;
                        ArgumentChecks.requireNonNullWithMessage(body, "Argument must not be null");
                        this.responseBody = body;
                        long contentLength2 = body.contentLength();
                        // When DiskCacheUtils.isCached is true for the body length and the cache
                        // directory path, FileBackupCoroutine2 takes the body in the scope.
                        // Otherwise the body is wrapped and delivered directly.
                        if (DiskCacheUtils.isCached(
                                (Context) this.origin, contentLength2,
                                ((Context) this.origin).getCacheDir().getPath())
                        ) {
                            CoroutineBuildersKt.launch$default(
                                    (LaunchScope) this.scopeLazy,
                                    null, null, new FileBackupCoroutine2(body, contentLength2, this, null, 3), 3
                            );
                        } else {
                            InputStream byteStream2 = body.byteStream();
                            this.stream = new LengthCheckingInputStream(byteStream2, contentLength2);
                            ResultCallback2 resultCallback24 = this.callback;
                            if (resultCallback24 != null) {
                                resultCallback24.onResult(this.stream);
                            }
                        }
                    } catch (Exception e2) {
                        ResultCallback2 resultCallback25 = this.callback;
                        if (resultCallback25 != null) {
                            resultCallback25.onError(e2);
                        }
                    }
                } else {
                    // The body is closed and the status code and message are reported as an
                    // HttpException.
                    closeQuietly(httpResponse.body);
                    ResultCallback2 resultCallback26 = this.callback;
                    if (resultCallback26 != null) {
                        resultCallback26.onError(new HttpException(httpResponse.message, httpResponse.code, null));
                    }
                }
                break;
        }
    }

    @Override // unnamed.ResponseCallback
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        switch (this.kind) {
            case 0:
                ResultCallback2 resultCallback2 = this.callback;
                if (resultCallback2 != null) {
                    resultCallback2.onError(iOException);
                }
                break;
            default:
                ResultCallback2 resultCallback22 = this.callback;
                if (resultCallback22 != null) {
                    resultCallback22.onError(iOException);
                }
                break;
        }
    }

    /**
     * Null-safe close that ignores any failure, used on bodies that will not be read.
     */
    private static void closeQuietly(ResponseBody body) {
        try {
            if (body != null) {
                body.close();
            }
        } catch (Exception unused) { }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T is erased, so any throwable passes through without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(th), though it
        // never returns normally.
        throw (T) th;
    }
}
