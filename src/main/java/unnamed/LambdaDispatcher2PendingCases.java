/*
 * Cases of LambdaDispatcher2 waiting for their host classes to come into the build; each goes back
 * into LambdaDispatcher2's switch when its host comes in. They are Compose app pieces waiting on
 * ThemeContext and: 0 ScreenState/ScreenComposables, 6 StyleAttrs/IconButtons
 * (OpenSourceLicensesActivity's Compose top bar; it also reads OpenSourceLicensesActivity.staticMarker),
 * 7 IconButtons/Painters/LibDrawables (CancelAction's button), 8 DialogViews/CallbackLambda/Remembered,
 * 13 ContentSlot/BlockRenderer (all nowhere). Moved verbatim; not built (stays out).
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.settings.OpenSourceLicensesActivity;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

final class LambdaDispatcher2PendingCases {
   /**
    * Each case again takes its captured value from captured and the composer from firstArg; cases
    * 6, 7, 8 and 13 draw only when the composer agrees to render, and call skipGroup otherwise.
    */
   public final Object combine(Object firstArg, Object secondArg) {
      Object result = null;
      int index = 0;
      switch(this.variant) {
      case 0: {
         // Case 0 renders the screen content for the captured state with Flags.update(1).
         ScreenState state = (ScreenState)this.captured;
         ThemeContext composer = (ThemeContext)firstArg;
         ScreenComposables.content(state, composer, Flags.update(1));
         return UnitValue.INSTANCE;
      }
      case 6: {
         StyleAttrs attrs = (StyleAttrs)this.captured;
         ThemeContext composer = (ThemeContext)firstArg;
         int flags = (Integer)secondArg;
         int marker = OpenSourceLicensesActivity.staticMarker;
         // shouldRender gets bit 0 of flags, and true unless the low two bits are exactly 2.
         // Example: flags 2 passes false, flags 3 passes true.
         if (composer.shouldRender(flags & 1, (flags & 3) == 2 ^ true)) {
            // Shows the back icon as an icon button whose click runs attrs.onNavigate.
            IconButtons.show(Painters.load(R.drawable.ic_menu_back, composer, 54), null, attrs.onNavigate, composer, 48);
         } else {
            composer.skipGroup();
         }

         return UnitValue.INSTANCE;
      }
      case 7: {
         CancelAction action = (CancelAction)this.captured;
         ThemeContext composer = (ThemeContext)firstArg;
         int flags = (Integer)secondArg;
         if (composer.shouldRender(flags & 1, (flags & 3) == 2 ^ true)) {
            // Shows the cancel icon as an icon button whose click runs action.onCancel.
            IconButtons.show(Painters.load(LibDrawables.ic_nav_action_cancel, composer, 6), null, action.onCancel, composer, 48);
         } else {
            composer.skipGroup();
         }

         return UnitValue.INSTANCE;
      }
      case 8: {
         Function0 provider = (Function0)this.captured;
         ThemeContext composer = (ThemeContext)firstArg;
         int flags = (Integer)secondArg;
         if (composer.shouldRender(flags & 1, (flags & 3) == 2 ^ true)) {
            // CallbackLambda(2, provider) is built again only when the provider changed or nothing
            // is remembered yet (the EMPTY sentinel), so recompositions with the same provider
            // reuse one object.
            boolean changed = composer.changed(provider);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerSentinels.EMPTY) {
               remembered = new CallbackLambda(2, provider);
               composer.updateRememberedValue(remembered);
            }

            // The remembered callback is wrapped with Remembered.wrap and passed as the first
            // argument of DialogViews.show.
            DialogViews.show(Remembered.wrap((Function0)remembered, composer), null, null, composer, 0, 6);
         } else {
            composer.skipGroup();
         }

         return UnitValue.INSTANCE;
      }
      case 13: {
         ContentSlot slot = (ContentSlot)this.captured;
         ThemeContext composer = (ThemeContext)firstArg;
         int flags = (Integer)secondArg;
         if (composer.shouldRender(flags & 1, (flags & 3) == 2 ^ true)) {
            // BlockRenderer renders slot.content inside the slot.
            BlockRenderer.INSTANCE.render(null, 84, 4, null, slot.content, composer, 197040, 9);
         } else {
            composer.skipGroup();
         }

         return UnitValue.INSTANCE;
      }
      }
   }
}
