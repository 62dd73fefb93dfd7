/*
 * A suspend lambda that parses a JSONObject into a P2PObject and checks that remote access is
 * allowed. combine uses create to make a fresh instance holding the JSON and runs its body at
 * once. invokeSuspend parses the JSON text through ApiServiceFactory and returns the object when
 * EZ-Connect is enabled, or else when P2P access is enabled.
 */
package unnamed;

import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.libraryasustorlogin.login.bean.P2PObject;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public final class EzConnectCoroutine extends SuspendLambda implements Combiner {
    public Object json;

    public EzConnectCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object combine(Object arg1, Object arg2) {
        return ((EzConnectCoroutine)this.create(((JSONObject)arg1), ((Continuation)arg2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call makes a new instance, so one invocation's json never leaks into another.
        EzConnectCoroutine coroutine = new EzConnectCoroutine(2, continuation);
        coroutine.json = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            JSONObject jsonObject = (JSONObject)this.json;
            P2PObject p2pObject = ApiServiceFactory.parse(P2PObject.class, ApiServiceFactory.resolve(result), jsonObject.toString());
            // For example, null infos throws error 9208; ez_connect false with p2p_access true
            // returns the object; with both false it throws 9208.
            if(p2pObject.getInfos() == null || !p2pObject.getInfos().isEz_connect()) {
                P2PObject.Infos infos = p2pObject.getInfos();
                if(infos != null && infos.isP2p_access()) {
                    return p2pObject;
                }

                throw new VelvezaConnectionException(9208, "EZ-Connect is disable.");
            }

            return p2pObject;
        } catch (Throwable thrown) {
            // Checked exceptions from parsing are rethrown unchanged instead of wrapped, even
            // though invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
