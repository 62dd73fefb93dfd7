/*
 * Runs one of thirty small suspend bodies picked by switchId: predicates over API results, retry
 * outcomes and connection states, wrapping a stream, loading library and license metadata from a
 * raw resource, and turning server JSON responses into files, folder contents, settings, progress,
 * task ids or error codes. invoke asks create for a fresh instance that stores the call's first
 * argument, then drives that copy's invokeSuspend with Unit, so argument is always set before a
 * body reads it. The switchId carries over to the copy, which ties invoke's cast, create's copy
 * and invokeSuspend's body to the same case. Every throwable from a body leaves through rethrow
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.velveza.aidata.plus.ezsync.data.EmptyRecycleBinProgress;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent;
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Each instance holds one body selected by switchId. The instance callers invoke acts as a
 * template: every create builds a new one with arity 2 and the same id, except that ids above 28
 * become 29.
 */
public final class ApiCallLambda extends SuspendLambda implements Function2 {
    /**
     * Set only by create, right after construction. invokeSuspend casts it to the type its branch
     * expects: ApiResult for ids 0, 1 and 4, ConnectionState for 3, RetryOutcome for 5,
     * InputStream for 6, Context for 7, and JSONObject for 2 and for 8 upward. On an instance
     * built directly with the constructor it stays null.
     */
    public Object argument;
    /**
     * Selects the body in invoke, create and invokeSuspend. Ids 0 to 28 have their own cases, and
     * every other value falls to the default branches.
     */
    public final int switchId;

    /**
     * Arity goes to SuspendLambda unchanged and argument is left null, so bodies that dereference
     * argument fail on an instance that did not come from create.
     */
    public ApiCallLambda(int arity, Continuation continuation, int switchId) {
        super(arity, continuation);
        this.switchId = switchId;
    }

    /**
     * Casts p0 to the type the selected body expects, so a wrong type fails with
     * ClassCastException before any work is done. It then runs a fresh copy from create with Unit
     * as the resume value and returns that copy's result. The receiver's own argument is never
     * touched, so the same instance can be invoked again.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switchId) {
            case 0: {
                // The cast only checks the type; create itself accepts any Object.
                ApiCallLambda apiCallLambda = (ApiCallLambda) create((ApiResult) p0, (Continuation) p1);
                return apiCallLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ApiCallLambda apiCallLambda2 = (ApiCallLambda) create((ApiResult) p0, (Continuation) p1);
                return apiCallLambda2.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ApiCallLambda apiCallLambda3 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda3.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                ApiCallLambda apiCallLambda4 = (ApiCallLambda) create((ConnectionState) p0, (Continuation) p1);
                return apiCallLambda4.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                ApiCallLambda apiCallLambda5 = (ApiCallLambda) create((ApiResult) p0, (Continuation) p1);
                return apiCallLambda5.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                ApiCallLambda apiCallLambda6 = (ApiCallLambda) create((RetryOutcome) p0, (Continuation) p1);
                return apiCallLambda6.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                ApiCallLambda apiCallLambda7 = (ApiCallLambda) create((InputStream) p0, (Continuation) p1);
                return apiCallLambda7.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                ApiCallLambda apiCallLambda8 = (ApiCallLambda) create((Context) p0, (Continuation) p1);
                return apiCallLambda8.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                ApiCallLambda apiCallLambda9 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda9.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                ApiCallLambda apiCallLambda10 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda10.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                ApiCallLambda apiCallLambda11 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda11.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                ApiCallLambda apiCallLambda12 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda12.invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                ApiCallLambda apiCallLambda13 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda13.invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                ApiCallLambda apiCallLambda14 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda14.invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                ApiCallLambda apiCallLambda15 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda15.invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                ApiCallLambda apiCallLambda16 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda16.invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                ApiCallLambda apiCallLambda17 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda17.invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                ApiCallLambda apiCallLambda18 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda18.invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                ApiCallLambda apiCallLambda19 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda19.invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                ApiCallLambda apiCallLambda20 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda20.invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                ApiCallLambda apiCallLambda21 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda21.invokeSuspend(Unit.INSTANCE);
            }
            case 21: {
                ApiCallLambda apiCallLambda22 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda22.invokeSuspend(Unit.INSTANCE);
            }
            case 22: {
                ApiCallLambda apiCallLambda23 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda23.invokeSuspend(Unit.INSTANCE);
            }
            case 23: {
                ApiCallLambda apiCallLambda24 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda24.invokeSuspend(Unit.INSTANCE);
            }
            case 24: {
                ApiCallLambda apiCallLambda25 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda25.invokeSuspend(Unit.INSTANCE);
            }
            case 25: {
                ApiCallLambda apiCallLambda26 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda26.invokeSuspend(Unit.INSTANCE);
            }
            case 26: {
                ApiCallLambda apiCallLambda27 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda27.invokeSuspend(Unit.INSTANCE);
            }
            case 27: {
                ApiCallLambda apiCallLambda28 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda28.invokeSuspend(Unit.INSTANCE);
            }
            case 28: {
                ApiCallLambda apiCallLambda29 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda29.invokeSuspend(Unit.INSTANCE);
            }
            // Covers id 29 and any other unlisted id, treating p0 as a JSONObject.
            default: {
                ApiCallLambda apiCallLambda30 = (ApiCallLambda) create((JSONObject) p0, (Continuation) p1);
                return apiCallLambda30.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Builds the copy that invoke runs: same switchId, arity 2, the given continuation, and p0
     * stored as argument. p0 is not type-checked here; the cast comes in invokeSuspend.
     */
    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        switch (this.switchId) {
            case 0: {
                ApiCallLambda apiCallLambda = new ApiCallLambda(2, continuation, 0);
                apiCallLambda.argument = p0;
                return apiCallLambda;
            }
            case 1: {
                ApiCallLambda apiCallLambda2 = new ApiCallLambda(2, continuation, 1);
                apiCallLambda2.argument = p0;
                return apiCallLambda2;
            }
            case 2: {
                ApiCallLambda apiCallLambda3 = new ApiCallLambda(2, continuation, 2);
                apiCallLambda3.argument = p0;
                return apiCallLambda3;
            }
            case 3: {
                ApiCallLambda apiCallLambda4 = new ApiCallLambda(2, continuation, 3);
                apiCallLambda4.argument = p0;
                return apiCallLambda4;
            }
            case 4: {
                ApiCallLambda apiCallLambda5 = new ApiCallLambda(2, continuation, 4);
                apiCallLambda5.argument = p0;
                return apiCallLambda5;
            }
            case 5: {
                ApiCallLambda apiCallLambda6 = new ApiCallLambda(2, continuation, 5);
                apiCallLambda6.argument = p0;
                return apiCallLambda6;
            }
            case 6: {
                ApiCallLambda apiCallLambda7 = new ApiCallLambda(2, continuation, 6);
                apiCallLambda7.argument = p0;
                return apiCallLambda7;
            }
            case 7: {
                ApiCallLambda apiCallLambda8 = new ApiCallLambda(2, continuation, 7);
                apiCallLambda8.argument = p0;
                return apiCallLambda8;
            }
            case 8: {
                ApiCallLambda apiCallLambda9 = new ApiCallLambda(2, continuation, 8);
                apiCallLambda9.argument = p0;
                return apiCallLambda9;
            }
            case 9: {
                ApiCallLambda apiCallLambda10 = new ApiCallLambda(2, continuation, 9);
                apiCallLambda10.argument = p0;
                return apiCallLambda10;
            }
            case 10: {
                ApiCallLambda apiCallLambda11 = new ApiCallLambda(2, continuation, 10);
                apiCallLambda11.argument = p0;
                return apiCallLambda11;
            }
            case 11: {
                ApiCallLambda apiCallLambda12 = new ApiCallLambda(2, continuation, 11);
                apiCallLambda12.argument = p0;
                return apiCallLambda12;
            }
            case 12: {
                ApiCallLambda apiCallLambda13 = new ApiCallLambda(2, continuation, 12);
                apiCallLambda13.argument = p0;
                return apiCallLambda13;
            }
            case 13: {
                ApiCallLambda apiCallLambda14 = new ApiCallLambda(2, continuation, 13);
                apiCallLambda14.argument = p0;
                return apiCallLambda14;
            }
            case 14: {
                ApiCallLambda apiCallLambda15 = new ApiCallLambda(2, continuation, 14);
                apiCallLambda15.argument = p0;
                return apiCallLambda15;
            }
            case 15: {
                ApiCallLambda apiCallLambda16 = new ApiCallLambda(2, continuation, 15);
                apiCallLambda16.argument = p0;
                return apiCallLambda16;
            }
            case 16: {
                ApiCallLambda apiCallLambda17 = new ApiCallLambda(2, continuation, 16);
                apiCallLambda17.argument = p0;
                return apiCallLambda17;
            }
            case 17: {
                ApiCallLambda apiCallLambda18 = new ApiCallLambda(2, continuation, 17);
                apiCallLambda18.argument = p0;
                return apiCallLambda18;
            }
            case 18: {
                ApiCallLambda apiCallLambda19 = new ApiCallLambda(2, continuation, 18);
                apiCallLambda19.argument = p0;
                return apiCallLambda19;
            }
            case 19: {
                ApiCallLambda apiCallLambda20 = new ApiCallLambda(2, continuation, 19);
                apiCallLambda20.argument = p0;
                return apiCallLambda20;
            }
            case 20: {
                ApiCallLambda apiCallLambda21 = new ApiCallLambda(2, continuation, 20);
                apiCallLambda21.argument = p0;
                return apiCallLambda21;
            }
            case 21: {
                ApiCallLambda apiCallLambda22 = new ApiCallLambda(2, continuation, 21);
                apiCallLambda22.argument = p0;
                return apiCallLambda22;
            }
            case 22: {
                ApiCallLambda apiCallLambda23 = new ApiCallLambda(2, continuation, 22);
                apiCallLambda23.argument = p0;
                return apiCallLambda23;
            }
            case 23: {
                ApiCallLambda apiCallLambda24 = new ApiCallLambda(2, continuation, 23);
                apiCallLambda24.argument = p0;
                return apiCallLambda24;
            }
            case 24: {
                ApiCallLambda apiCallLambda25 = new ApiCallLambda(2, continuation, 24);
                apiCallLambda25.argument = p0;
                return apiCallLambda25;
            }
            case 25: {
                ApiCallLambda apiCallLambda26 = new ApiCallLambda(2, continuation, 25);
                apiCallLambda26.argument = p0;
                return apiCallLambda26;
            }
            case 26: {
                ApiCallLambda apiCallLambda27 = new ApiCallLambda(2, continuation, 26);
                apiCallLambda27.argument = p0;
                return apiCallLambda27;
            }
            case 27: {
                ApiCallLambda apiCallLambda28 = new ApiCallLambda(2, continuation, 27);
                apiCallLambda28.argument = p0;
                return apiCallLambda28;
            }
            case 28: {
                ApiCallLambda apiCallLambda29 = new ApiCallLambda(2, continuation, 28);
                apiCallLambda29.argument = p0;
                return apiCallLambda29;
            }
            // Any id above 28 yields a copy with id 29. invokeSuspend sends both values to its
            // default branch, so the behaviour is the same.
            default: {
                ApiCallLambda apiCallLambda30 = new ApiCallLambda(2, continuation, 29);
                apiCallLambda30.argument = p0;
                return apiCallLambda30;
            }
        }
    }

    /**
     * Branches that call ResultKt.throwOnFailure first rethrow the failure carried by a failed
     * resume value; the Unit passed by invoke goes through. Branches 9, 12 to 14, 18, 21 and 23 to
     * 26 skip that call and instead hand p0 to ApiServiceFactory.resolveType.
     */
    @Override
    public final Object invokeSuspend(Object p0) {
        try {
            Boolean boolValueOf;
            switch (this.switchId) {
                case 0:
                    ResultKt.throwOnFailure(p0);
                    ApiResult it = (ApiResult) this.argument;
                    // True for ApiSuccess or ApiError2; false for every other ApiResult and for a
                    // null argument.
                    boolValueOf = Boolean.valueOf(it instanceof ApiSuccess || it instanceof ApiError2);
                    return boolValueOf;
                case 1:
                    ResultKt.throwOnFailure(p0);
                    ApiResult it2 = (ApiResult) this.argument;
                    // True only for ApiError2, so an ApiSuccess yields false here, unlike case 0.
                    boolValueOf = Boolean.valueOf(it2 instanceof ApiError2);
                    return boolValueOf;
                case 2:
                    JSONObject json = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // optBoolean gives false when "success" is missing or not a boolean. org.json
                    // also accepts the strings "true" and "false", so {"success":"true"} yields
                    // true and {} yields false.
                    return Boolean.valueOf(json.optBoolean("success"));
                case 3:
                    ResultKt.throwOnFailure(p0);
                    // True for any non-null ConnectionState, whatever its value.
                    boolValueOf = Boolean.valueOf(((ConnectionState) this.argument) != null);
                    return boolValueOf;
                case 4:
                    ResultKt.throwOnFailure(p0);
                    // False only for ApiEmpty. A null argument is not an instance of any type, so
                    // it gives true.
                    boolValueOf = Boolean.valueOf(!(((ApiResult) this.argument) instanceof ApiEmpty));
                    return boolValueOf;
                case 5:
                    ResultKt.throwOnFailure(p0);
                    // False only for SyncActive; every other outcome, and null, gives true.
                    boolValueOf = Boolean.valueOf(!(((RetryOutcome) this.argument) instanceof SyncActive));
                    return boolValueOf;
                case 6:
                    InputStream stream = (InputStream) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // This branch neither reads nor closes the stream; it is handed on inside
                    // ActionSuccess as it is.
                    return new ActionSuccess(stream);
                case 7:
                    ResultKt.throwOnFailure(p0);
                    Context ctx = (Context) this.argument;
                    // Fails at once on a null context, before any resource lookup.
                    Intrinsics.checkNotNullParameter(ctx, "ctx");
                    // Looks up the raw resource by name in the app's own package. getIdentifier
                    // returns 0 when no such resource exists, openRawResource(0) then throws, and
                    // the catch below turns that into a null str.
                    int identifier = ctx.getResources().getIdentifier("aboutlibraries", "raw", ctx.getPackageName());
                    String str;
                    try {
                        InputStream inputStreamOpenRawResource = ctx.getResources().openRawResource(identifier);
                        Intrinsics.checkNotNullExpressionValue(inputStreamOpenRawResource, "openRawResource(...)");
                        // Decodes the resource as UTF-8. Each read appends exactly the count it
                        // returned, in chunks of up to 8192 chars, until read reports -1 at the
                        // end of the stream.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStreamOpenRawResource, Charsets.UTF_8), 8192);
                        try {
                            StringWriter writer = new StringWriter();
                            char[] buffer = new char[8192];
                            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                                writer.write(buffer, 0, read);
                            }
                            str = writer.toString();
                            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                        } catch (Throwable e) {
                            // On a read failure the reader goes to CloseableKt.closeFinally
                            // together with the failure, and e is then rethrown to the outer
                            // catch.
                            CloseableKt.closeFinally(reader, e);
                            throw e;
                        }
                        // Closes the reader on the success path. If close throws, the outer catch
                        // discards the text already read and str becomes null.
                        reader.close();
                    } catch (Throwable e) {
                        Log.e("AboutLibraries", "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ");
                        System.out.println((Object) "Could not retrieve libraries");
                        str = null;
                    }
                    if (str == null) {
                        // A null str means the resource could not be read. This
                        // IllegalStateException leaves through rethrow, so a missing file is an
                        // error, while a malformed one is handled below without throwing.
                        throw new IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
                    }
                    ResourceHolder2 holder;
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        // Reads the "licenses" object into license entries with LicenseMapper.
                        // getJSONObject throws if the key is missing, and the catch below absorbs
                        // that.
                        Iterable licenses = UiJsonUtils.parseJsonObject(jSONObject.getJSONObject("licenses"), new LicenseMapper(0));
                        int capacity = MapsKt.mapCapacity(IterableSizes.collectionSizeOrDefault(licenses, 10));
                        // The capacity is MapsKt.mapCapacity applied to a size for licenses, with
                        // 10 passed as the default, raised to at least 16; a computed 4, for
                        // example, becomes 16.
                        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        // licenses keyed by their identifier, in parse order
                        for (Object license : licenses) {
                            // A duplicate key replaces the earlier entry's value but keeps that
                            // key's first position, as LinkedHashMap does on re-insertion.
                            map.put(((LicenseEntry) license).key, license);
                        }
                        // LibraryMapper receives the finished map, so the licenses must be parsed
                        // and keyed before the libraries.
                        List list = UiJsonUtils.parseJsonArray(jSONObject.getJSONArray("libraries"), new LibraryMapper(2, map));
                        // The licenses go in as the parsed Iterable, not the keyed map, so an
                        // entry replaced in the map by a duplicate key is still present here.
                        holder = new ResourceHolder2(26, list, licenses);
                    } catch (Throwable e2) {
                        Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + e2);
                        EmptyList emptyList = EmptyList.INSTANCE;
                        holder = new ResourceHolder2(26, emptyList, emptyList);
                    }
                    Object libraries = holder.primary;
                    Object licenseList = holder.secondary;
                    // Libraries are mapped through ItemMapper(17) into an immutable list, and the
                    // licenses from holder.secondary become an immutable set.
                    return new LibraryResult(ListUtils.toImmutableList(CollectionOps.transform((Iterable) libraries, new ItemMapper(17))), ListUtils.toImmutableSet((Iterable) licenseList));
                case 8:
                    JSONObject json2 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // error_code falls back to 9999 when missing or not numeric; {"error_code":0}
                    // gives 0, and {} gives 9999. The default message is computed from that code
                    // before optString runs, even when error_msg is present.
                    int customCode = json2.optInt("error_code", 9999);
                    String customMsg = json2.optString("error_msg", ErrorMessages.errorMessage(customCode));
                    // Deserializes the whole response object, not a nested field, into EzSyncFile
                    // with a fresh Gson. A null result fails at checkNotNull rather than reaching
                    // EzSyncFileResponse.
                    Object object = ApiServiceFactory.fromJson(EzSyncFile.class, new Gson(), json2.toString());
                    Intrinsics.checkNotNull(object);
                    return new EzSyncFileResponse(customCode, (EzSyncFile) object, customMsg);
                case 9:
                    Class cls = EzSyncFile.class;
                    JSONObject json3 = (JSONObject) this.argument;
                    // There is no throwOnFailure here. p0 goes to resolveType, filling the slot
                    // where other branches pass a fresh Gson, and the whole JSON object is read as
                    // EzSyncFile.
                    return ApiServiceFactory.fromJson(cls, ApiServiceFactory.resolveType(p0), json3.toString());
                case 10:
                    JSONObject json4 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // optJSONObject returns null when "file" is missing or is not an object. That
                    // case is reported as a JSONException instead of a null result.
                    JSONObject optJSONObject = json4.optJSONObject("file");
                    if (optJSONObject == null) {
                        throw new JSONException("response json error!");
                    }
                    return ApiServiceFactory.fromJson(EzSyncFile.class, new Gson(), optJSONObject.toString());
                case 11:
                    JSONObject json5 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // getJSONArray throws JSONException when "data" is missing or not an array.
                    // The array is turned back into text and read by Gson with FileListType's
                    // type, which fixes the element type.
                    return new Gson().fromJson(json5.getJSONArray("data").toString(), new FileListType().type);
                case 12:
                    Class cls2 = EzSyncFolderContent.class;
                    JSONObject json6 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls2, ApiServiceFactory.resolveType(p0), json6.toString());
                // Cases 13 and 14 repeat case 12, reading the whole object as EzSyncFolderContent
                // through resolveType.
                case 13:
                    Class cls3 = EzSyncFolderContent.class;
                    JSONObject json7 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls3, ApiServiceFactory.resolveType(p0), json7.toString());
                case 14:
                    Class cls4 = EzSyncFolderContent.class;
                    JSONObject json8 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls4, ApiServiceFactory.resolveType(p0), json8.toString());
                case 15:
                    JSONObject json9 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // The first element is always TRUE. The second is error_code, or -1 when it is
                    // missing or not numeric.
                    return new ResultPair(Boolean.TRUE, new Integer(json9.optInt("error_code", -1)));
                case 16:
                    JSONObject json10 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // Same rule as case 10: a response without a "file" object fails with
                    // JSONException.
                    JSONObject optJSONObject2 = json10.optJSONObject("file");
                    if (optJSONObject2 == null) {
                        throw new JSONException("response json error!");
                    }
                    return ApiServiceFactory.fromJson(EzSyncFile.class, new Gson(), optJSONObject2.toString());
                // Repeats case 8: when the fields are absent, the code is 9999 and the message is
                // the one derived from it.
                case 17:
                    JSONObject json11 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    int customCode2 = json11.optInt("error_code", 9999);
                    String customMsg2 = json11.optString("error_msg", ErrorMessages.errorMessage(customCode2));
                    Object object2 = ApiServiceFactory.fromJson(EzSyncFile.class, new Gson(), json11.toString());
                    Intrinsics.checkNotNull(object2);
                    return new EzSyncFileResponse(customCode2, (EzSyncFile) object2, customMsg2);
                // Like case 9, this reads the whole object as EzSyncFile through the resolveType
                // path.
                case 18:
                    Class cls5 = EzSyncFile.class;
                    JSONObject json12 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls5, ApiServiceFactory.resolveType(p0), json12.toString());
                case 19:
                    JSONObject json13 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // Same rule as case 10 for the nested "file" object.
                    JSONObject optJSONObject3 = json13.optJSONObject("file");
                    if (optJSONObject3 == null) {
                        throw new JSONException("response json error!");
                    }
                    return ApiServiceFactory.fromJson(EzSyncFile.class, new Gson(), optJSONObject3.toString());
                case 20:
                    JSONObject json14 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // task_id defaults to -1, so a missing, non-numeric or negative id fails with
                    // code 9321. {"task_id":0} passes and returns 0.
                    int iOptInt = json14.optInt("task_id", -1);
                    if (iOptInt < 0) {
                        throw new VelvezaConnectionException(9321, "empty recycle bin failed!");
                    }
                    return new Integer(iOptInt);
                case 21:
                    // Reads the whole object as EmptyRecycleBinProgress through the same
                    // resolveType path as case 9.
                    Class cls6 = EmptyRecycleBinProgress.class;
                    JSONObject json15 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls6, ApiServiceFactory.resolveType(p0), json15.toString());
                case 22:
                    JSONObject json16 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // Same shape as case 11, with TaskListType's type deciding the element type.
                    return new Gson().fromJson(json16.getJSONArray("data").toString(), new TaskListType().type);
                // Cases 23 to 25 repeat case 12 for EzSyncFolderContent.
                case 23:
                    Class cls7 = EzSyncFolderContent.class;
                    JSONObject json17 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls7, ApiServiceFactory.resolveType(p0), json17.toString());
                case 24:
                    Class cls8 = EzSyncFolderContent.class;
                    JSONObject json18 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls8, ApiServiceFactory.resolveType(p0), json18.toString());
                case 25:
                    Class cls9 = EzSyncFolderContent.class;
                    JSONObject json19 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls9, ApiServiceFactory.resolveType(p0), json19.toString());
                case 26:
                    // The whole object is read as EzSyncSettings through the resolveType path.
                    Class cls10 = EzSyncSettings.class;
                    JSONObject json20 = (JSONObject) this.argument;
                    return ApiServiceFactory.fromJson(cls10, ApiServiceFactory.resolveType(p0), json20.toString());
                case 27:
                    JSONObject json21 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // Repeats case 15: always TRUE, paired with error_code or -1.
                    return new ResultPair(Boolean.TRUE, new Integer(json21.optInt("error_code", -1)));
                case 28:
                    JSONObject json22 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // Repeats case 10: a missing "file" object fails with JSONException.
                    JSONObject optJSONObject4 = json22.optJSONObject("file");
                    if (optJSONObject4 == null) {
                        throw new JSONException("response json error!");
                    }
                    return ApiServiceFactory.fromJson(EzSyncFile.class, new Gson(), optJSONObject4.toString());
                default:
                    JSONObject json23 = (JSONObject) this.argument;
                    ResultKt.throwOnFailure(p0);
                    // Serves id 29. pid is read as a long that defaults to -1, so a missing or
                    // negative pid fails with code 9347, while {"pid":12} returns 12L.
                    long jOptLong = json23.optLong("pid", -1L);
                    if (jOptLong < 0) {
                        throw new VelvezaConnectionException(9347, "export to Share Folder failed!");
                    }
                    return new Long(jOptLong);
            }
        } catch (Throwable thrown) {
            // Every branch's exception, including the JSONException, IllegalStateException and
            // connection exceptions above, leaves unwrapped. rethrow never returns; its
            // RuntimeException return type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin does.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
