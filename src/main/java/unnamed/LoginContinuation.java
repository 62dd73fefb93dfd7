/*
 * Holds suspension state for NasSessionManager.removeSession, keeping a text value and login
 * details while suspended and re-entering that method on resume.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.login.LoginInformation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public String text;
    public LoginInformation loginInformation;
    public Object result;
    public int label;
    public final NasSessionManager owner;

    public LoginContinuation(NasSessionManager sessionManager, ContinuationImpl completion) {
        super(completion);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set just before marks this as a resume, and the null arguments mean the
        // saved fields supply the data.
        return this.owner.removeSession(null, null, this);
    }
}
