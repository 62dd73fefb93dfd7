/*
 * Compares the "result" string of a JSON response with the identify passport of a
 * NasLoginInfoEntity, as a two-argument suspend lambda with two variants. combine takes a
 * JSONObject and a Continuation and calls create, which builds a fresh instance of the same kind
 * with the JSONObject stored in response; combine then runs invokeSuspend on that instance at
 * once. Both variants throw VelvezaConnectionException with code 9210 when the passport and the
 * result differ. Kind 0 returns Boolean.TRUE when the check passes. Kind 1 returns UnitValue and
 * skips the check for an empty passport.
 */
package unnamed;

import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public final class NasIdentifyCheckLambda
        extends SuspendLambda
        implements Combiner {
    /**
     * Passed on to every instance create makes, so each run checks against the same entity.
     */
    public final NasLoginInfoEntity loginInfo;
    /**
     * Set only by create; an instance made directly by the constructor keeps it null, and
     * invokeSuspend then throws NullPointerException at the first optString call it reaches.
     */
    public Object response;
    /**
     * 0 selects the Boolean-returning check; create turns every nonzero kind into 1, the
     * Unit-returning check.
     */
    public final int kind;

    public NasIdentifyCheckLambda(
            NasLoginInfoEntity
                    nasLoginInfoEntity,
            Continuation
                    continuation,
            int i) {
        super(2, continuation);
        this.kind = i;
        this.loginInfo =
                nasLoginInfoEntity;
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        try {
            int kind = this.kind;
            NasLoginInfoEntity
                    loginInfo =
                            this.loginInfo;
            JSONObject json =
                    (JSONObject)
                            this.response;
            switch (kind) {
                case 0:
                    // Rethrows a failed result carried in obj before any comparison is made.
                    ResultKt.throwOnFailure(obj);
                    Boolean bool =
                            Boolean.TRUE;
                    // A missing "result" key reads as "", which mismatches any non-empty passport.
                    String result =
                            json.optString(
                                    "result", "");
                    // A null passport skips the comparison and yields TRUE; an empty one is still
                    // compared, so it passes only when the result is also "" or absent.
                    if (loginInfo
                                    .getIdentifyPassport()
                            != null) {
                        if (!Intrinsics.areEqual(
                                result,
                                loginInfo
                                        .getIdentifyPassport())) {
                            // Thrown when areEqual reports a mismatch between the result and the
                            // stored passport.
                            throw new VelvezaConnectionException(
                                    9210,
                                    "there is more than one NAS on your network segment and that they are using the same port.");
                        }
                        bool = Boolean.TRUE;
                    }
                    return bool;
                default:
                    // Kind 1 also checks the failure first, then reads the passport before
                    // touching the response.
                    ResultKt.throwOnFailure(obj);
                    CharSequence
                            identifyPassport =
                                    loginInfo
                                            .getIdentifyPassport();
                    if (identifyPassport
                            != null) {
                        // An empty passport becomes null here, so kind 1 treats "" like a missing
                        // passport and accepts any response.
                        Object passport =
                                identifyPassport
                                                .length()
                                        > 0
                                ? identifyPassport
                                : null;
                        // Example: passport "abc" with {"result":"abc"} passes; {"result":"xyz"},
                        // or no "result" key (read as ""), throws.
                        if (passport != null
                                && !passport.equals(
                                        json
                                                .optString(
                                                        "result",
                                                        ""))) {
                            throw new VelvezaConnectionException(
                                    9210,
                                    "Multiple NAS on this network segment are using the same port.");
                        }
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (
                Throwable
                        thrown) {
            // Any throwable, including the 9210 exception, propagates as the same object instead
            // of being wrapped.
            throw
                    sneakyThrow(
                            thrown);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;
        NasLoginInfoEntity nasLoginInfoEntity = this.loginInfo;
        // Each run gets a new instance holding the same entity and the given continuation, with
        // obj copied into response; kind stays 0 or becomes 1.
        switch (kind) {
            case 0 -> {
                NasIdentifyCheckLambda nasIdentifyCheckLambda = new NasIdentifyCheckLambda(nasLoginInfoEntity, continuation, 0);
                nasIdentifyCheckLambda.response = obj;
                return nasIdentifyCheckLambda;
            }
            default -> {
                NasIdentifyCheckLambda nasIdentifyCheckLambda = new NasIdentifyCheckLambda(nasLoginInfoEntity, continuation, 1);
                nasIdentifyCheckLambda.response = obj;
                return nasIdentifyCheckLambda;
            }
        }
    }

    @Override
    public final Object combine(Object jsonobject, Object obj2) {
        int i = this.kind;
        JSONObject jSONObject = (JSONObject) jsonobject;
        Continuation continuation = (Continuation) obj2;
        // The casts throw ClassCastException unless the first argument is a JSONObject and the
        // second a Continuation; kind 0 returns invokeSuspend's Boolean, and other kinds drop it
        // and return UnitValue.
        switch (i) {
            case 0:
                return ((NasIdentifyCheckLambda) create(jSONObject, continuation)).invokeSuspend(UnitValue.INSTANCE);
            default:
                NasIdentifyCheckLambda nasIdentifyCheckLambda = (NasIdentifyCheckLambda) create(jSONObject, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                nasIdentifyCheckLambda.invokeSuspend(unit);
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
