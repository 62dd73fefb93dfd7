/*
 * A single suspend-lambda class serving 30 JSON-handling jobs, with the variant number selecting
 * which one runs. combine casts its two arguments, makes a fresh instance with the same variant
 * through create, which stores the first argument in input, and runs that instance at once with
 * invokeSuspend. invokeSuspend turns the input JSONObject into a typed result with Gson, throws or
 * builds an error result for certain server error codes, or, in the last variant, compares a
 * replay command with START. Any throwable leaves invokeSuspend unchanged through sneakyThrow.
 */
package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCifsStateData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCreateFolderResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderImageInformationData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderVideoInformationData;
import com.velveza.aidata.plus.sharelink.data.InternetOption;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.google.gson.Gson;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

public final class ShareFolderContinuation2 extends SuspendLambda implements Combiner {
    /**
     * Selects the branch in combine, create and invokeSuspend; values 0 to 28 each have their own
     * case, and any other value takes the default case.
     */
    public final int variant;
    /**
     * Set by create: a JSONObject for variants 0 to 28 and a ReplayCacheCommand for the default
     * variant; it is read only in invokeSuspend.
     */
    public Object input;

    /**
     * The first argument goes to SuspendLambda as the arity, and create always passes 2 to match
     * combine's two parameters.
     */
    public ShareFolderContinuation2(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Variants 0 to 28 need obj to be a JSONObject; any other type throws
                // ClassCastException here, before any parsing.
                ShareFolderContinuation2 shareFolderContinuation2 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                // Unit is the resume value, so the branches below pass Unit.INSTANCE to
                // ResultChecks.throwOnFailure or ApiServiceFactory.newGson.
                return shareFolderContinuation2.invokeSuspend(Unit.INSTANCE);
            case 1:
                ShareFolderContinuation2 shareFolderContinuation22 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation22.invokeSuspend(Unit.INSTANCE);
            case 2:
                // Variant 2 ends in ShareFolderPropertyContentData parsed from the JSON.
                ShareFolderContinuation2 shareFolderContinuation23 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation23.invokeSuspend(Unit.INSTANCE);
            case 3:
                ShareFolderContinuation2 shareFolderContinuation24 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation24.invokeSuspend(Unit.INSTANCE);
            case 4:
                ShareFolderContinuation2 shareFolderContinuation25 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation25.invokeSuspend(Unit.INSTANCE);
            case 5:
                ShareFolderContinuation2 shareFolderContinuation26 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation26.invokeSuspend(Unit.INSTANCE);
            case 6:
                // Variant 6 ends in ShareFolderActionResultData, which is also produced by
                // variants 1, 4, 5, 7 and 26.
                ShareFolderContinuation2 shareFolderContinuation27 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation27.invokeSuspend(Unit.INSTANCE);
            case 7:
                ShareFolderContinuation2 shareFolderContinuation28 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation28.invokeSuspend(Unit.INSTANCE);
            case 8:
                // Variant 8 ends in ShareFolderCifsStateData, which variant 15 produces as well.
                ShareFolderContinuation2 shareFolderContinuation29 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation29.invokeSuspend(Unit.INSTANCE);
            case 9:
                ShareFolderContinuation2 shareFolderContinuation210 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation210.invokeSuspend(Unit.INSTANCE);
            case 10:
                // Variant 10 ends in an untyped result parsed against a reflected Type and not a
                // class.
                ShareFolderContinuation2 shareFolderContinuation211 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation211.invokeSuspend(Unit.INSTANCE);
            case 11:
                ShareFolderContinuation2 shareFolderContinuation212 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation212.invokeSuspend(Unit.INSTANCE);
            case 12:
                ShareFolderContinuation2 shareFolderContinuation213 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation213.invokeSuspend(Unit.INSTANCE);
            case 13:
                ShareFolderContinuation2 shareFolderContinuation214 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation214.invokeSuspend(Unit.INSTANCE);
            case 14:
                ShareFolderContinuation2 shareFolderContinuation215 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation215.invokeSuspend(Unit.INSTANCE);
            case 15:
                ShareFolderContinuation2 shareFolderContinuation216 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation216.invokeSuspend(Unit.INSTANCE);
            case 16:
                // Variant 16 always yields an ErrorResult, whatever the JSON contains.
                ShareFolderContinuation2 shareFolderContinuation217 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation217.invokeSuspend(Unit.INSTANCE);
            case 17:
                ShareFolderContinuation2 shareFolderContinuation218 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation218.invokeSuspend(Unit.INSTANCE);
            case 18:
                ShareFolderContinuation2 shareFolderContinuation219 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation219.invokeSuspend(Unit.INSTANCE);
            case 19:
                ShareFolderContinuation2 shareFolderContinuation220 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation220.invokeSuspend(Unit.INSTANCE);
            case 20:
                ShareFolderContinuation2 shareFolderContinuation221 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation221.invokeSuspend(Unit.INSTANCE);
            case 21:
                // Variant 21 parses against the Type held by ShareFolderPathsResponseType.
                ShareFolderContinuation2 shareFolderContinuation222 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation222.invokeSuspend(Unit.INSTANCE);
            case 22:
                ShareFolderContinuation2 shareFolderContinuation223 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation223.invokeSuspend(Unit.INSTANCE);
            case 23:
                ShareFolderContinuation2 shareFolderContinuation224 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation224.invokeSuspend(Unit.INSTANCE);
            case 24:
                ShareFolderContinuation2 shareFolderContinuation225 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation225.invokeSuspend(Unit.INSTANCE);
            case 25:
                ShareFolderContinuation2 shareFolderContinuation226 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation226.invokeSuspend(Unit.INSTANCE);
            case 26:
                ShareFolderContinuation2 shareFolderContinuation227 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation227.invokeSuspend(Unit.INSTANCE);
            case 27:
                ShareFolderContinuation2 shareFolderContinuation228 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation228.invokeSuspend(Unit.INSTANCE);
            case 28:
                // Variant 28 is the only one that yields InternetOption.
                ShareFolderContinuation2 shareFolderContinuation229 = (ShareFolderContinuation2) create((JSONObject) obj, (Continuation<?>) obj2);

                return shareFolderContinuation229.invokeSuspend(Unit.INSTANCE);
            default:
                // The default branch casts obj to ReplayCacheCommand, so any variant outside 0 to
                // 28 must receive a replay command rather than JSON.
                ShareFolderContinuation2 shareFolderContinuation230 = (ShareFolderContinuation2) create((ReplayCacheCommand) obj, (Continuation<?>) obj2);

                // The result is Boolean true unless the command is START.
                return shareFolderContinuation230.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                ShareFolderContinuation2 shareFolderContinuation2 = new ShareFolderContinuation2(2, continuation, 0);
                shareFolderContinuation2.input = obj;
                return shareFolderContinuation2;
            case 1:
                // Every numbered branch here differs only in the variant it passes on, and the
                // argument types are enforced by the casts in combine.
                ShareFolderContinuation2 shareFolderContinuation22 = new ShareFolderContinuation2(2, continuation, 1);
                shareFolderContinuation22.input = obj;
                return shareFolderContinuation22;
            case 2:
                ShareFolderContinuation2 shareFolderContinuation23 = new ShareFolderContinuation2(2, continuation, 2);
                shareFolderContinuation23.input = obj;
                return shareFolderContinuation23;
            case 3:
                ShareFolderContinuation2 shareFolderContinuation24 = new ShareFolderContinuation2(2, continuation, 3);
                shareFolderContinuation24.input = obj;
                return shareFolderContinuation24;
            case 4:
                ShareFolderContinuation2 shareFolderContinuation25 = new ShareFolderContinuation2(2, continuation, 4);
                shareFolderContinuation25.input = obj;
                return shareFolderContinuation25;
            case 5:
                ShareFolderContinuation2 shareFolderContinuation26 = new ShareFolderContinuation2(2, continuation, 5);
                shareFolderContinuation26.input = obj;
                return shareFolderContinuation26;
            case 6:
                ShareFolderContinuation2 shareFolderContinuation27 = new ShareFolderContinuation2(2, continuation, 6);
                shareFolderContinuation27.input = obj;
                return shareFolderContinuation27;
            case 7:
                ShareFolderContinuation2 shareFolderContinuation28 = new ShareFolderContinuation2(2, continuation, 7);
                shareFolderContinuation28.input = obj;
                return shareFolderContinuation28;
            case 8:
                ShareFolderContinuation2 shareFolderContinuation29 = new ShareFolderContinuation2(2, continuation, 8);
                shareFolderContinuation29.input = obj;
                return shareFolderContinuation29;
            case 9:
                ShareFolderContinuation2 shareFolderContinuation210 = new ShareFolderContinuation2(2, continuation, 9);
                shareFolderContinuation210.input = obj;
                return shareFolderContinuation210;
            case 10:
                ShareFolderContinuation2 shareFolderContinuation211 = new ShareFolderContinuation2(2, continuation, 10);
                shareFolderContinuation211.input = obj;
                return shareFolderContinuation211;
            case 11:
                ShareFolderContinuation2 shareFolderContinuation212 = new ShareFolderContinuation2(2, continuation, 11);
                shareFolderContinuation212.input = obj;
                return shareFolderContinuation212;
            case 12:
                ShareFolderContinuation2 shareFolderContinuation213 = new ShareFolderContinuation2(2, continuation, 12);
                shareFolderContinuation213.input = obj;
                return shareFolderContinuation213;
            case 13:
                ShareFolderContinuation2 shareFolderContinuation214 = new ShareFolderContinuation2(2, continuation, 13);
                shareFolderContinuation214.input = obj;
                return shareFolderContinuation214;
            case 14:
                ShareFolderContinuation2 shareFolderContinuation215 = new ShareFolderContinuation2(2, continuation, 14);
                shareFolderContinuation215.input = obj;
                return shareFolderContinuation215;
            case 15:
                ShareFolderContinuation2 shareFolderContinuation216 = new ShareFolderContinuation2(2, continuation, 15);
                shareFolderContinuation216.input = obj;
                return shareFolderContinuation216;
            case 16:
                // A variant 16 instance created here returns an ErrorResult from invokeSuspend.
                ShareFolderContinuation2 shareFolderContinuation217 = new ShareFolderContinuation2(2, continuation, 16);
                shareFolderContinuation217.input = obj;
                return shareFolderContinuation217;
            case 17:
                ShareFolderContinuation2 shareFolderContinuation218 = new ShareFolderContinuation2(2, continuation, 17);
                shareFolderContinuation218.input = obj;
                return shareFolderContinuation218;
            case 18:
                ShareFolderContinuation2 shareFolderContinuation219 = new ShareFolderContinuation2(2, continuation, 18);
                shareFolderContinuation219.input = obj;
                return shareFolderContinuation219;
            case 19:
                ShareFolderContinuation2 shareFolderContinuation220 = new ShareFolderContinuation2(2, continuation, 19);
                shareFolderContinuation220.input = obj;
                return shareFolderContinuation220;
            case 20:
                ShareFolderContinuation2 shareFolderContinuation221 = new ShareFolderContinuation2(2, continuation, 20);
                shareFolderContinuation221.input = obj;
                return shareFolderContinuation221;
            case 21:
                ShareFolderContinuation2 shareFolderContinuation222 = new ShareFolderContinuation2(2, continuation, 21);
                shareFolderContinuation222.input = obj;
                return shareFolderContinuation222;
            case 22:
                ShareFolderContinuation2 shareFolderContinuation223 = new ShareFolderContinuation2(2, continuation, 22);
                shareFolderContinuation223.input = obj;
                return shareFolderContinuation223;
            case 23:
                ShareFolderContinuation2 shareFolderContinuation224 = new ShareFolderContinuation2(2, continuation, 23);
                shareFolderContinuation224.input = obj;
                return shareFolderContinuation224;
            case 24:
                ShareFolderContinuation2 shareFolderContinuation225 = new ShareFolderContinuation2(2, continuation, 24);
                shareFolderContinuation225.input = obj;
                return shareFolderContinuation225;
            case 25:
                ShareFolderContinuation2 shareFolderContinuation226 = new ShareFolderContinuation2(2, continuation, 25);
                shareFolderContinuation226.input = obj;
                return shareFolderContinuation226;
            case 26:
                ShareFolderContinuation2 shareFolderContinuation227 = new ShareFolderContinuation2(2, continuation, 26);
                shareFolderContinuation227.input = obj;
                return shareFolderContinuation227;
            case 27:
                ShareFolderContinuation2 shareFolderContinuation228 = new ShareFolderContinuation2(2, continuation, 27);
                shareFolderContinuation228.input = obj;
                return shareFolderContinuation228;
            case 28:
                ShareFolderContinuation2 shareFolderContinuation229 = new ShareFolderContinuation2(2, continuation, 28);
                shareFolderContinuation229.input = obj;
                return shareFolderContinuation229;
            default:
                // The default branch hard-codes 29, so an instance made from any unmatched
                // variant, say 40, reports 29; 29 also falls into the default branches, so the
                // behavior stays the same.
                ShareFolderContinuation2 shareFolderContinuation230 = new ShareFolderContinuation2(2, continuation, 29);
                // A null input is accepted for this variant, because it compares unequal to START
                // and invokeSuspend returns true.
                shareFolderContinuation230.input = obj;
                return shareFolderContinuation230;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch either returns or throws, and the catch passes any throwable on unchanged.
        try {
            switch (variant) {
                case 0:
                    // Here the JSON comes from input, while obj is only the resume value.
                    JSONObject json = (JSONObject) this.input;
                    ResultChecks.throwOnFailure(obj);
                    // Only the key's presence decides the outcome, so an error_code of 0 still
                    // throws.
                    if (json.has("error_code")) {
                        // optInt coerces numeric strings and gives 0 for a value that is not
                        // numeric.
                        int optInt = json.optInt("error_code");
                        // Two codes are translated before throwing: 5016 becomes 50163 and 5025
                        // becomes 502510; any other code is thrown as read, so 4000 stays 4000.
                        if (optInt == 5016) {
                            optInt = 50163;
                        } else if (optInt == 5025) {
                            optInt = 502510;
                        }
                        throw new VelvezaConnectionException(optInt, "unable to get image information!");
                    }
                    // This branch builds a plain new Gson rather than calling newGson with the
                    // resume value.
                    ShareFolderImageInformationData shareFolderImageInformationData = (ShareFolderImageInformationData) ApiServiceFactory.parseJson(ShareFolderImageInformationData.class, new Gson(), json.toString());
                    return shareFolderImageInformationData;
                case 1:
                    // Most remaining branches have this shape: a Gson from
                    // ApiServiceFactory.newGson(obj), then the input's JSON text parsed into the
                    // named class, with no error_code check beforehand.
                    ShareFolderActionResultData shareFolderActionResultData = (ShareFolderActionResultData) ApiServiceFactory.parseJson(ShareFolderActionResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderActionResultData;
                case 2:
                    ShareFolderPropertyContentData shareFolderPropertyContentData = (ShareFolderPropertyContentData) ApiServiceFactory.parseJson(ShareFolderPropertyContentData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderPropertyContentData;
                case 3:
                    ShareFolderVideoInformationData shareFolderVideoInformationData = (ShareFolderVideoInformationData) ApiServiceFactory.parseJson(ShareFolderVideoInformationData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderVideoInformationData;
                case 4:
                    // Variants 1, 4, 5, 6, 7 and 26 run identical code and all produce
                    // ShareFolderActionResultData.
                    ShareFolderActionResultData shareFolderActionResultData2 = (ShareFolderActionResultData) ApiServiceFactory.parseJson(ShareFolderActionResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderActionResultData2;
                case 5:
                    ShareFolderActionResultData shareFolderActionResultData3 = (ShareFolderActionResultData) ApiServiceFactory.parseJson(ShareFolderActionResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderActionResultData3;
                case 6:
                    ShareFolderActionResultData shareFolderActionResultData4 = (ShareFolderActionResultData) ApiServiceFactory.parseJson(ShareFolderActionResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderActionResultData4;
                case 7:
                    ShareFolderActionResultData shareFolderActionResultData5 = (ShareFolderActionResultData) ApiServiceFactory.parseJson(ShareFolderActionResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderActionResultData5;
                case 8:
                    // Variants 8 and 15 parse the same CIFS state type.
                    ShareFolderCifsStateData shareFolderCifsStateData = (ShareFolderCifsStateData) ApiServiceFactory.parseJson(ShareFolderCifsStateData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderCifsStateData;
                case 9:
                    // Variants 9 and 18 parse the same favorite-content type.
                    ShareFolderFavoriteContentData shareFolderFavoriteContentData = (ShareFolderFavoriteContentData) ApiServiceFactory.parseJson(ShareFolderFavoriteContentData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderFavoriteContentData;
                case 10:
                    // Uses Gson's fromJson(String, Type) overload with the Type read from a newly
                    // built helper object, so the result is a plain Object that the caller has to
                    // cast.
                    Object parsed = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderListResponseType().type);
                    return parsed;
                case 11:
                    Object parsed2 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderItemsResponseType().type);
                    return parsed2;
                case 12:
                    Object parsed3 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderContentState().type);
                    return parsed3;
                case 13:
                    Object parsed4 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderFileLoader().type);
                    return parsed4;
                case 14:
                    // Variants 10 to 14 and 19 to 23 differ only in which helper supplies the
                    // Type.
                    Object parsed5 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderEntriesResponseType().type);
                    return parsed5;
                case 15:
                    ShareFolderCifsStateData shareFolderCifsStateData2 = (ShareFolderCifsStateData) ApiServiceFactory.parseJson(ShareFolderCifsStateData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderCifsStateData2;
                case 16:
                    // Unlike variant 0, this branch never throws for an error code and instead
                    // returns it inside an ErrorResult.
                    JSONObject json2 = (JSONObject) this.input;
                    ResultChecks.throwOnFailure(obj);
                    // A missing or non-numeric error_code yields 9999, not 0, so the JSON {} gives
                    // code 9999.
                    int errorCode = json2.optInt("error_code", 9999);
                    // Three codes are remapped: 5008 to 50082, 5019 to 50192 and 5025 to 50251;
                    // 5025 maps to a different value here than in variant 0, where it becomes
                    // 502510.
                    if (errorCode == 5008) {
                        errorCode = 50082;
                    } else if (errorCode == 5019) {
                        errorCode = 50192;
                    } else if (errorCode == 5025) {
                        errorCode = 50251;
                    }
                    // The fallback text from ProducerAwait.errorMessage is computed even when
                    // error_msg is present, because Java evaluates arguments before the call.
                    String errorMessage = json2.optString("error_msg", ProducerAwait.errorMessage(errorCode));
                    ShareFolderCreateFolderResultData shareFolderCreateFolderResultData = (ShareFolderCreateFolderResultData) ApiServiceFactory.parseJson(ShareFolderCreateFolderResultData.class, new Gson(), json2.toString());
                    Intrinsics.checkNotNull(shareFolderCreateFolderResultData);
                    // For example, {"error_code":5019} returns ErrorResult(50192,
                    // errorMessage(50192)) unless error_msg supplies the text.
                    return new ErrorResult(errorCode, errorMessage);
                case 17:
                    // Variant 17 parses the create-folder type directly, without variant 16's
                    // error-code handling.
                    ShareFolderCreateFolderResultData shareFolderCreateFolderResultData2 = (ShareFolderCreateFolderResultData) ApiServiceFactory.parseJson(ShareFolderCreateFolderResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderCreateFolderResultData2;
                case 18:
                    ShareFolderFavoriteContentData shareFolderFavoriteContentData2 = (ShareFolderFavoriteContentData) ApiServiceFactory.parseJson(ShareFolderFavoriteContentData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderFavoriteContentData2;
                case 19:
                    Object parsed6 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderQueryResponseType().type);
                    return parsed6;
                case 20:
                    Object parsed7 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderRecordsResponseType().type);
                    return parsed7;
                case 21:
                    Object parsed8 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderPathsResponseType().type);
                    return parsed8;
                case 22:
                    Object parsed9 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderNodesResponseType().type);
                    return parsed9;
                case 23:
                    Object parsed10 = ((Gson) ApiServiceFactory.newGson(obj)).fromJson(((JSONObject) this.input).toString(), new ShareFolderResultsResponseType().type);
                    return parsed10;
                case 24:
                    // Variants 24, 25 and 27 parse search results in the same way.
                    ShareFolderSearchResultContentData shareFolderSearchResultContentData = (ShareFolderSearchResultContentData) ApiServiceFactory.parseJson(ShareFolderSearchResultContentData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderSearchResultContentData;
                case 25:
                    ShareFolderSearchResultContentData shareFolderSearchResultContentData2 = (ShareFolderSearchResultContentData) ApiServiceFactory.parseJson(ShareFolderSearchResultContentData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderSearchResultContentData2;
                case 26:
                    ShareFolderActionResultData shareFolderActionResultData6 = (ShareFolderActionResultData) ApiServiceFactory.parseJson(ShareFolderActionResultData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderActionResultData6;
                case 27:
                    ShareFolderSearchResultContentData shareFolderSearchResultContentData3 = (ShareFolderSearchResultContentData) ApiServiceFactory.parseJson(ShareFolderSearchResultContentData.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return shareFolderSearchResultContentData3;
                case 28:
                    InternetOption internetOption = (InternetOption) ApiServiceFactory.parseJson(InternetOption.class, ApiServiceFactory.newGson(obj), ((JSONObject) this.input).toString());
                    return internetOption;
                default:
                    // Here input is a ReplayCacheCommand rather than JSON, and only the resume
                    // value goes to throwOnFailure.
                    ResultChecks.throwOnFailure(obj);
                    // This is a reference comparison: START gives false, and any other command, or
                    // null, gives true.
                    return Boolean.valueOf(this.input != ReplayCacheCommand.START);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, and the throw keyword only ends the catch in a
            // throw statement, so the original throwable, checked or not, reaches the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin code does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail and the throwable keeps its type
        // and stack trace.
        throw (T) thrown;
    }
}
