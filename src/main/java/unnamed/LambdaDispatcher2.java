/*
 * Packs three unrelated two-argument callbacks into one Combiner, picking the body by variant and
 * reading its context from captured. Variant 3 forwards a true flag to a view model's events, 12
 * reports the outcome of saving a shared file, and 16 finds the next delimiter in a char sequence.
 * Any other variant throws IllegalArgumentException when combine runs.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LambdaDispatcher2 implements Combiner {
   public final int variant;
   public final Object captured;

   public LambdaDispatcher2(int instances, int variant, Object captured) {
      this.variant = variant;
      this.captured = captured;
   }

   public LambdaDispatcher2(int variant, Object captured) {
      this.variant = variant;
      this.captured = captured;
   }

   // Runs the lambda body selected by variant on the captured value.
   @Override
   public final Object combine(Object firstArg, Object secondArg) {
      Object result = null;
      int index = 0;
      switch(this.variant) {
      case 3: {
         LockedVerifyViewModel holder = (LockedVerifyViewModel)this.captured;
         boolean enabled = (Boolean)firstArg;
         // Only true is forwarded; false leaves the events untouched, and both paths return unit.
         if (enabled) {
            holder.getEvents().setValue(Boolean.TRUE);
         }

         return UnitValue.INSTANCE;
      }
      case 12: {
         ShareLinkResultActivity activity = (ShareLinkResultActivity)this.captured;
         File file = (File)firstArg;
         int code = (Integer)secondArg;
         int marker = ShareLinkResultActivity.staticMarker;
         activity.hideProgress();
         // The inner conditional yields null for a missing file, so this branch needs a non-null
         // file that exists.
         if (file != null && (!file.exists() ? null : file) != null) {
            String message = activity.getString(R.string.share_link_msg_saved);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // A null from showSnackbar drops to the same error report used for a missing file.
            if (FileUtils.showSnackbar(activity, message) == null) {
               ErrorMessageResolver.showError(activity, code != 9006 ? 9365 : code, null);
            }
         } else {
            // Code 9006 is passed through and every other code becomes 9365, so 404 would be shown
            // as 9365.
            ErrorMessageResolver.showError(activity, code != 9006 ? 9365 : code, null);
         }

         return UnitValue.INSTANCE;
      }
      case 16: {
         char[] delimiters = (char[])this.captured;
         CharSequence sequence = (CharSequence)firstArg;
         int startIndex = (Integer)secondArg;
         Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
         // Searches from startIndex; for "a,b" with ',' and start 0 it finds 1, giving
         // ResultPair(1, 1). With no match, result stays null.
         int found = StringUtils.indexOfAny(sequence, delimiters, startIndex, false);
         if (found >= 0) {
            result = new ResultPair(found, 1);
         }

         return result;
      }
      default:
         throw new IllegalArgumentException("unknown LambdaDispatcher2 variant " + this.variant);
      }
   }
}
