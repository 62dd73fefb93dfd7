/*
 * Packs about thirty small suspendable response handlers into one class and picks one by classId.
 * o builds a fresh instance through s, which copies classId and stores the first argument in
 * input, and then runs that instance's body v with e16.a. v reads input, which is a JSONObject
 * reply in most branches, and turns it into a typed result: a parsed share-folder data class, a
 * progress or id number, a status object, a single string field, or an error wrapper. s must run
 * before v, because v casts input without checking it. Anything thrown inside v leaves it
 * unchanged through rethrow.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCopyMoveProgressResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCreateFolderResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderDeleteProgressResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractCompressProgressResultData;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus;
import com.velveza.libraryasustorlogin.monitor.data.EventStatusResponse;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * The first constructor argument goes to nn5 unchanged, and s always passes 2 for it; the third
 * argument selects the handler.
 */
public final class ResponseTransformer extends nn5 implements u12 {
    /**
     * Handler selector. Values 0 to 28 have their own branches, and any other value falls to
     * default. s writes 29 into each copy it makes from a default instance, and 29 also lands in
     * default, so the choice stays the same across copies.
     */
    public final int classId;
    /**
     * Argument stored by s for v to use; it stays null until s sets it. v casts it to JSONObject
     * in most branches, to bv3 in branch 8, to hi3 in branch 12 and to AppState in branch 13.
     */
    public Object input;

    public ResponseTransformer(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.classId = i2;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 1:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 2:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 3:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 4:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 5:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 6:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 7:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 8:
                // Branches 8 and 12 drop v's return value and return e16.a themselves; their v
                // branches also end by returning e16.a.
                ResponseTransformer responseTransformer = (ResponseTransformer) s((bv3) obj, (Continuation) obj2);
                e16 unitValue = e16.a;
                responseTransformer.v(unitValue);
                return unitValue;
            case 9:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 10:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 11:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 12:
                ResponseTransformer responseTransformer2 = (ResponseTransformer) s((hi3) obj, (Continuation) obj2);
                e16 unitValue2 = e16.a;
                responseTransformer2.v(unitValue2);
                return unitValue2;
            case 13:
                return ((ResponseTransformer) s((AppState) obj, (Continuation) obj2)).v(e16.a);
            case 14:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 15:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 16:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 17:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 18:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 19:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 20:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 21:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 22:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 23:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 24:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 25:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 26:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 27:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            case 28:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
            // Default casts to JSONObject like most branches, matching the delete-progress parse
            // in v's default.
            default:
                return ((ResponseTransformer) s((JSONObject) obj, (Continuation) obj2)).v(e16.a);
        }
    }

    @Override
    public final Continuation s(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                ResponseTransformer responseTransformer = new ResponseTransformer(2, continuation, 0);
                responseTransformer.input = obj;
                return responseTransformer;
            case 1:
                ResponseTransformer responseTransformer2 = new ResponseTransformer(2, continuation, 1);
                responseTransformer2.input = obj;
                return responseTransformer2;
            case 2:
                ResponseTransformer responseTransformer3 = new ResponseTransformer(2, continuation, 2);
                responseTransformer3.input = obj;
                return responseTransformer3;
            case 3:
                ResponseTransformer responseTransformer4 = new ResponseTransformer(2, continuation, 3);
                responseTransformer4.input = obj;
                return responseTransformer4;
            case 4:
                ResponseTransformer responseTransformer5 = new ResponseTransformer(2, continuation, 4);
                responseTransformer5.input = obj;
                return responseTransformer5;
            case 5:
                ResponseTransformer responseTransformer6 = new ResponseTransformer(2, continuation, 5);
                responseTransformer6.input = obj;
                return responseTransformer6;
            case 6:
                ResponseTransformer responseTransformer7 = new ResponseTransformer(2, continuation, 6);
                responseTransformer7.input = obj;
                return responseTransformer7;
            case 7:
                ResponseTransformer responseTransformer8 = new ResponseTransformer(2, continuation, 7);
                responseTransformer8.input = obj;
                return responseTransformer8;
            case 8:
                ResponseTransformer responseTransformer9 = new ResponseTransformer(2, continuation, 8);
                responseTransformer9.input = obj;
                return responseTransformer9;
            case 9:
                ResponseTransformer responseTransformer10 = new ResponseTransformer(2, continuation, 9);
                responseTransformer10.input = obj;
                return responseTransformer10;
            case 10:
                ResponseTransformer responseTransformer11 = new ResponseTransformer(2, continuation, 10);
                responseTransformer11.input = obj;
                return responseTransformer11;
            case 11:
                ResponseTransformer responseTransformer12 = new ResponseTransformer(2, continuation, 11);
                responseTransformer12.input = obj;
                return responseTransformer12;
            case 12:
                ResponseTransformer responseTransformer13 = new ResponseTransformer(2, continuation, 12);
                responseTransformer13.input = obj;
                return responseTransformer13;
            case 13:
                ResponseTransformer responseTransformer14 = new ResponseTransformer(2, continuation, 13);
                responseTransformer14.input = obj;
                return responseTransformer14;
            case 14:
                ResponseTransformer responseTransformer15 = new ResponseTransformer(2, continuation, 14);
                responseTransformer15.input = obj;
                return responseTransformer15;
            case 15:
                ResponseTransformer responseTransformer16 = new ResponseTransformer(2, continuation, 15);
                responseTransformer16.input = obj;
                return responseTransformer16;
            case 16:
                ResponseTransformer responseTransformer17 = new ResponseTransformer(2, continuation, 16);
                responseTransformer17.input = obj;
                return responseTransformer17;
            case 17:
                ResponseTransformer responseTransformer18 = new ResponseTransformer(2, continuation, 17);
                responseTransformer18.input = obj;
                return responseTransformer18;
            case 18:
                ResponseTransformer responseTransformer19 = new ResponseTransformer(2, continuation, 18);
                responseTransformer19.input = obj;
                return responseTransformer19;
            case 19:
                ResponseTransformer responseTransformer20 = new ResponseTransformer(2, continuation, 19);
                responseTransformer20.input = obj;
                return responseTransformer20;
            case 20:
                ResponseTransformer responseTransformer21 = new ResponseTransformer(2, continuation, 20);
                responseTransformer21.input = obj;
                return responseTransformer21;
            case 21:
                ResponseTransformer responseTransformer22 = new ResponseTransformer(2, continuation, 21);
                responseTransformer22.input = obj;
                return responseTransformer22;
            case 22:
                ResponseTransformer responseTransformer23 = new ResponseTransformer(2, continuation, 22);
                responseTransformer23.input = obj;
                return responseTransformer23;
            case 23:
                ResponseTransformer responseTransformer24 = new ResponseTransformer(2, continuation, 23);
                responseTransformer24.input = obj;
                return responseTransformer24;
            case 24:
                ResponseTransformer responseTransformer25 = new ResponseTransformer(2, continuation, 24);
                responseTransformer25.input = obj;
                return responseTransformer25;
            case 25:
                ResponseTransformer responseTransformer26 = new ResponseTransformer(2, continuation, 25);
                responseTransformer26.input = obj;
                return responseTransformer26;
            case 26:
                ResponseTransformer responseTransformer27 = new ResponseTransformer(2, continuation, 26);
                responseTransformer27.input = obj;
                return responseTransformer27;
            case 27:
                ResponseTransformer responseTransformer28 = new ResponseTransformer(2, continuation, 27);
                responseTransformer28.input = obj;
                return responseTransformer28;
            case 28:
                ResponseTransformer responseTransformer29 = new ResponseTransformer(2, continuation, 28);
                responseTransformer29.input = obj;
                return responseTransformer29;
            default:
                // Default writes 29 rather than the current classId; 29 maps back to default in o,
                // s and v.
                ResponseTransformer responseTransformer30 = new ResponseTransformer(2, continuation, 29);
                responseTransformer30.input = obj;
                return responseTransformer30;
        }
    }

    @Override
    public final Object v(Object obj) {
        try {
            switch (this.classId) {
                case 0:
                    // Parse branches turn input back into JSON text and let
                    // ApiServiceFactory.parseResponse map it onto the named data class; the
                    // JSONObject itself is not read field by field.
                    return ApiServiceFactory.parseResponse(ShareFolderCopyMoveProgressResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 1: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // A missing pid reads as -1. Any negative id, for example -1, throws code
                    // 9348, and 0 or more is returned boxed as a Long.
                    long optLong = json.optLong("pid", -1L);
                    if (optLong < 0L) {
                        throw new VelvezaConnectionException(9348, "import from Share Folder failed!");
                    }
                    return new Long(optLong);
                }
                case 2: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // org.json gives false when success is absent, so a reply without the key
                    // reads as a failure instead of throwing.
                    return json.optBoolean("success");
                }
                case 3: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // Wraps the whole reply, unread, in SuccessResult; branch 14 does the same.
                    return new SuccessResult(json);
                }
                case 4: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // A missing phase reads as 0 and a missing progress reads as NaN, and (int) of
                    // NaN/4 is 0. Phases 1 and 2 give progress/4, phase 4 adds 25, phase 5 adds
                    // 50, phase 6 adds 75, and every other phase, including 0 and 3, gives 0. For
                    // example, phase 5 with progress 60 gives 15 + 50 = 65.
                    int phase = json.optInt("phase");
                    double progress = json.optDouble("progress");
                    String requester = json.optString("requester");
                    // Each update phase covers a quarter of the overall progress.
                    int percent = phase != 1 && phase != 2
                            ? phase != 4
                            ? phase != 5 ? phase != 6 ? 0 : (int) (progress / 4) + 75
                            : (int) (progress / 4) + 50 : (int) (progress / 4) + 25 : (int) (progress / 4);
                    // optString returns an empty string when requester is missing, so the value
                    // handed to ni2.c and AdmUpdateStatus is not null.
                    ni2.c(requester);
                    return new AdmUpdateStatus(phase, progress, percent, requester);
                }
                case 5: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    JSONObject maintenance = json.optJSONObject("maintenance");
                    // function is null when there is no maintenance object. maintenance.progress,
                    // defaulting to 0, is read only when ni2.b accepts function against
                    // "remove_volume"; every other case gives -1.
                    int progress = ni2.b(maintenance != null ? maintenance.optString("function") : null, "remove_volume")
                            ? maintenance.optInt("progress", 0) : -1;
                    return new Integer(progress);
                }
                case 6: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // stamp defaults to "0", halt to "NONE" and adm_update to 0. function stays
                    // null when maintenance is absent, so EventStatusResponse must accept a null
                    // function.
                    String stamp = json.optString("stamp", "0");
                    String halt = json.optString("halt", "NONE");
                    int admUpdate = json.optInt("adm_update");
                    JSONObject maintenance = json.optJSONObject("maintenance");
                    String function = maintenance != null ? maintenance.optString("function") : null;
                    ni2.c(stamp);
                    ni2.c(halt);
                    return new EventStatusResponse(stamp, halt, admUpdate, function);
                }
                case 7: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // Any non-zero phase, for example 4, gives "ADM_UPDATE"; a missing phase or
                    // phase 0 gives "NONE".
                    return json.optInt("phase") != 0 ? "ADM_UPDATE" : "NONE";
                }
                case 8: {
                    t27.c(obj);
                    bv3 event = (bv3) this.input;
                    // Logs only when Build.ID is non-null and the Paging tag is loggable at level
                    // 2, which is Log.VERBOSE; this branch only logs and returns nothing derived
                    // from the event.
                    if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                        String message = "Sent " + event;
                        Log.v("Paging", message, null);
                    }
                    return e16.a;
                }
                case 9: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // A missing error_code reads as 9999. Code 5013 keeps the whole reply text as
                    // its message. Any other code uses error_msg, falling back to
                    // AccessExtensionsKt.errorMessage for that code; the fallback is computed even
                    // when error_msg is present.
                    int errorCode = json.optInt("error_code", 9999);
                    ErrorResult errorResult;
                    if (errorCode == 5013) {
                        String message = json.toString();
                        errorResult = new ErrorResult(errorCode, message);
                    } else {
                        String message = json.optString("error_msg", AccessExtensionsKt.errorMessage(errorCode));
                        errorResult = new ErrorResult(errorCode, message);
                    }
                    return errorResult;
                }
                case 10: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // Same rule as branch 9: 9999 default, full JSON text for 5013, error_msg or
                    // the looked-up message otherwise.
                    int errorCode = json.optInt("error_code", 9999);
                    ErrorResult errorResult;
                    if (errorCode == 5013) {
                        String message = json.toString();
                        errorResult = new ErrorResult(errorCode, message);
                    } else {
                        String message = json.optString("error_msg", AccessExtensionsKt.errorMessage(errorCode));
                        errorResult = new ErrorResult(errorCode, message);
                    }
                    return errorResult;
                }
                case 11:
                    // Same parse path as the share-folder branches, but targets ResultData.
                    return ApiServiceFactory.parseResponse(ResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 12: {
                    hi3 preferences = (hi3) this.input;
                    t27.c(obj);
                    // Hands FolderScanViewModel.FIRST_SCANNED_KEY with FALSE to preferences.c; the
                    // result is always e16.a.
                    preferences.c(FolderScanViewModel.FIRST_SCANNED_KEY, Boolean.FALSE);
                    return e16.a;
                }
                case 13:
                    t27.c(obj);
                    // True only for AppState.ShutDown; enum constants are single instances, so ==
                    // is enough here.
                    return Boolean.valueOf(((AppState) this.input) == AppState.ShutDown);
                case 14: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    return new SuccessResult(json);
                }
                case 15: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // An absent or false success throws code 9000 with a null message; otherwise
                    // cloud_id is returned, or an empty string when it is missing.
                    if (!json.optBoolean("success")) {
                        throw new VelvezaConnectionException(9000, null);
                    }
                    return json.optString("cloud_id", "");
                }
                case 16: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // Same success check as branch 15, but returns hostname, or an empty string
                    // when it is absent.
                    if (!json.optBoolean("success")) {
                        throw new VelvezaConnectionException(9000, null);
                    }
                    return json.optString("hostname", "");
                }
                case 17: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // Same success check again, returning ip, or an empty string when it is
                    // missing.
                    if (!json.optBoolean("success")) {
                        throw new VelvezaConnectionException(9000, null);
                    }
                    return json.optString("ip", "");
                }
                case 18:
                    // Branches 18 to 21 and 24 to 26 all parse into ShareFolderActionResultData
                    // the same way.
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 19:
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 20:
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 21:
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 22: {
                    JSONObject json = (JSONObject) this.input;
                    t27.c(obj);
                    // A missing error_code reads as 9999 and passes through the remapping
                    // unchanged. For example, 5019 becomes 50192, and the fallback message is then
                    // looked up for 50192, not 5019.
                    int optInt = json.optInt("error_code", 9999);
                    // Map folder-creation error codes to their specific variants.
                    if (optInt == 5008) {
                        optInt = 50082;
                    } else if (optInt == 5019) {
                        optInt = 50192;
                    } else if (optInt == 5025) {
                        optInt = 50251;
                    }
                    String optString = json.optString("error_msg", AccessExtensionsKt.errorMessage(optInt));
                    // The same reply is also parsed with a default Gson, not the options from obj,
                    // and handed to ni2.c. The branch still returns an ApiError built from the
                    // remapped code and message, not the parsed data.
                    ni2.c((ShareFolderCreateFolderResultData) ApiServiceFactory.parseResponse(ShareFolderCreateFolderResultData.class, new com.google.gson.Gson(), json.toString()));
                    return new ApiError(optInt, optString);
                }
                case 23:
                    // Success counterpart of branch 22: the same data class, parsed with the
                    // options from obj.
                    return ApiServiceFactory.parseResponse(ShareFolderCreateFolderResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 24:
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 25:
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 26:
                    return ApiServiceFactory.parseResponse(ShareFolderActionResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 27:
                    // Extract and compress progress uses its own data class; branch 28 and branch
                    // 0 both parse copy or move progress.
                    return ApiServiceFactory.parseResponse(ShareFolderExtractCompressProgressResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                case 28:
                    return ApiServiceFactory.parseResponse(ShareFolderCopyMoveProgressResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
                default:
                    // Every classId without its own branch, including 29, parses delete progress.
                    return ApiServiceFactory.parseResponse(ShareFolderDeleteProgressResultData.class, ApiServiceFactory.requestOptions(obj), ((JSONObject) this.input).toString());
            }
        } catch (Throwable th) {
            // Catches every Throwable, including VelvezaConnectionException and checked exceptions
            // from parsing, and passes it on unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets the caller write throw rethrow(th) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
