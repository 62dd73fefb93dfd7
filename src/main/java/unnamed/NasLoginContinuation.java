/*
 * Saved state for LoginManager.requestLogin. v stores the resumed result, sets the sign bit of
 * label, and calls requestLogin again with null arguments and this object, while label and
 * loginInfo carry state between calls.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class NasLoginContinuation extends hv0 {
   public Object result;
   public int label;
   public NasLoginInfoEntity loginInfo;
   public final LoginManager owner;

   public NasLoginContinuation(LoginManager owner, hv0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object v(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return LoginManager.requestLogin(this.owner, null, null, this);
   }
}
