/*
 * Suspend lambda that turns a JSONObject into a settings data object, using the Gson instance that
 * ExportActionsLambda holds lazily. The variant picks the target type: 0 gives GeneralSettingData,
 * 1 gives WowData, and any other value gives NetworkGeneralData. combine calls create to get a
 * fresh instance bound to the JSON and the continuation, then runs invokeSuspend on it. That body
 * has no suspension point, so it returns the parsed object directly.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.kt.data.GeneralSettingData;
import com.velveza.libraryasustorlogin.login.kt.data.NetworkGeneralData;
import com.velveza.libraryasustorlogin.login.kt.data.WowData;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public final class ParseSettingsContinuation extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create only on the new instance; the instance acting as factory keeps its own value.
     * invokeSuspend reads it.
     */
    public Object json;
    public final int variant;
    public final ExportActionsLambda binding;

    public ParseSettingsContinuation(ExportActionsLambda exportActions, Continuation continuation, int variant) {
        // Arity 2 matches combine's two arguments, the JSON object and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.binding = exportActions;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The new instance carries this variant, which is what makes invokeSuspend pick
                // the matching target type.
                return ((ParseSettingsContinuation) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((ParseSettingsContinuation) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((ParseSettingsContinuation) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // Each branch copies binding and variant into a new instance, so the receiver can
                // create any number of them without its own json changing.
                ParseSettingsContinuation parse = new ParseSettingsContinuation(this.binding, continuation, 0);
                parse.json = obj;
                return parse;
            }
            case 1: {
                ParseSettingsContinuation parse = new ParseSettingsContinuation(this.binding, continuation, 1);
                parse.json = obj;
                return parse;
            }
            default: {
                ParseSettingsContinuation parse = new ParseSettingsContinuation(this.binding, continuation, 2);
                parse.json = obj;
                return parse;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                JSONObject jsonObject = (JSONObject) this.json;
                // Rethrows if the resume value is a failure result, before any parsing starts.
                ResultKt.throwOnFailure(obj);
                Gson gson = (Gson) ((Lazy) this.binding.gsonLazy).getValue();
                // The object is serialized back to text and parsed by Gson against the variant's
                // type; JSON that does not fit the type fails inside Gson.
                String jsonText = jsonObject.toString();

                return gson.fromJson(jsonText, new TypeTokenHolder<GeneralSettingData>(GeneralSettingData.class));
            }
            case 1: {
                JSONObject jsonObject = (JSONObject) this.json;
                ResultKt.throwOnFailure(obj);
                Gson gson = (Gson) ((Lazy) this.binding.gsonLazy).getValue();
                String jsonText = jsonObject.toString();

                return gson.fromJson(jsonText, new TypeTokenHolder<WowData>(WowData.class));
            }
            default: {
                // Every variant other than 0 and 1 parses NetworkGeneralData.
                JSONObject jsonObject = (JSONObject) this.json;
                ResultKt.throwOnFailure(obj);
                Gson gson = (Gson) ((Lazy) this.binding.gsonLazy).getValue();
                String jsonText = jsonObject.toString();
                return gson.fromJson(jsonText, new TypeTokenHolder<NetworkGeneralData>(NetworkGeneralData.class));
            }
        }
    }
}
