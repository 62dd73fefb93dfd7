/*
 * Runs an exposed dropdown menu in a TextInputLayout over an AutoCompleteTextView.
 * handleDropDownClick flips popupShowing and opens or closes the field's list, and accessibility
 * events call it too. popupShowing, touchedDuringPopup and lastTouchTime are shared so that an
 * accessibility toggle and a click just after it count once. setUpAnimators must run before
 * setPopupShowing and before anything that reads accessibilityManager, since it creates both.
 * setEditText attaches listeners to the field and tearDown removes them.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

public final class ReloadableView extends IconDelegate {
public boolean popupShowing;
/**
 * Set after an accessibility-driven toggle so that a call to handleDropDownClick within 300 ms is
 * swallowed instead of toggling back.
 */
public boolean touchedDuringPopup;
public final DispatchClickListener clickListener;
public AccessibilityManager accessibilityManager;
public AutoCompleteTextView editText;
public final FocusChangeHandler focusChangeListener;
public final TouchExplorationHandler touchListener;
public final int showDuration;
public final int hideDuration;
public final TimeInterpolator interpolator;
public ValueAnimator showAnimator;
public ValueAnimator hideAnimator;
public boolean hasPendingPopup;
public long lastTouchTime;

@Override
public final void onEndIconClick() {
   // When touch exploration is on, EditTextChecks.isEditable passes and the end icon lacks focus,
   // the list is dismissed first; the posted runnable then runs after the current event.
   if (this.accessibilityManager.isTouchExplorationEnabled() && EditTextChecks.isEditable(this.editText) && !this.endIconView.hasFocus()) {
      this.editText.dismissDropDown();
   }

   this.editText.post(new BackTransitionRunnable(16, this));
}

@Override
public final int getEndIconContentDescription() {
   return StringIds.exposed_dropdown_menu_content_description;
}

@Override
public final int getEndIconDrawable() {
   return DrawableIds.mtrl_dropdown_arrow;
}

@Override
public final View.OnFocusChangeListener getFocusChangeListener() {
   return this.focusChangeListener;
}

@Override
public final View.OnClickListener getClickListener() {
   return this.clickListener;
}

@Override
public final AccessibilityManager.TouchExplorationStateChangeListener getTouchListener() {
   return this.touchListener;
}

@Override
public final boolean isEditTextSupported(int boxBackgroundMode) {
   boolean supported;
   // Only box background mode 0 is refused.
   if (boxBackgroundMode != 0) {
      supported = true;
   } else {
      supported = false;
   }

   return supported;
}

@Override
public final boolean isPopupShowing() {
   return this.popupShowing;
}

@Override
public final void setEditText(EditText text) {
   if (text instanceof AutoCompleteTextView) {
      this.editText = (AutoCompleteTextView)text;
      this.editText.setOnTouchListener(new DropdownTouchListener(this));
      this.editText.setOnDismissListener(new DropdownDismissListener(this));
      this.editText.setThreshold(0);
      TextInputLayout layout = this.textInputLayout;
      layout.setErrorIconDrawable(null);
      // Input type 0 is TYPE_NULL; with touch exploration on, the end icon is then hidden from
      // accessibility, since 2 is IMPORTANT_FOR_ACCESSIBILITY_NO.
      if (text.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
         this.endIconView.setImportantForAccessibility(2);
      }

      layout.setEndIconVisible(true);
   } else {
      throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
   }
}

@Override
public final void onInitializeNodeInfo(AccessibilityNodeInfoCompat infoCompat) {
   AccessibilityNodeInfo nodeInfo = infoCompat.nodeInfo;
   // A field that fails isEditable is announced as a Spinner, and any hint being shown is cleared.
   if (!EditTextChecks.isEditable(this.editText)) {
      infoCompat.setClassName(Spinner.class.getName());
   }

   if (nodeInfo.isShowingHintText()) {
      nodeInfo.setHintText(null);
   }
}

@Override
public final void onAccessibilityEvent(AccessibilityEvent event) {
   if (this.accessibilityManager.isEnabled() && !EditTextChecks.isEditable(this.editText)) {
      boolean shouldToggle;
      // Event type 1 is a click, 8 is view focus and 32768 is accessibility focus. A focus event
      // toggles only when popupShowing says open but the field's list is actually closed, which
      // brings the two back in step.
      if (event.getEventType() != 32768 && event.getEventType() != 8 || !this.popupShowing || this.editText.isPopupShowing()) {
         shouldToggle = false;
      } else {
         shouldToggle = true;
      }

      if (event.getEventType() == 1 || shouldToggle) {
         this.handleDropDownClick();
         this.touchedDuringPopup = true;
         this.lastTouchTime = SystemClock.uptimeMillis();
      }
   }
}

@Override
public final void setUpAnimators() {
   // Show runs 0 to 1 over showDuration and hide runs 1 to 0 over hideDuration, both with the same
   // easing; only the hide animator gets the extra listener.
   ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
   TimeInterpolator easing = this.interpolator;
   animator.setInterpolator(easing);
   animator.setDuration((long)this.showDuration);
   animator.addUpdateListener(new AnimatorUpdateHandler(0, this));
   this.showAnimator = animator;
   animator = ValueAnimator.ofFloat(1.0F, 0.0F);
   animator.setInterpolator(easing);
   animator.setDuration((long)this.hideDuration);
   animator.addUpdateListener(new AnimatorUpdateHandler(0, this));
   this.hideAnimator = animator;
   animator.addListener(new AnimatorListenerAdapter2(3, this));
   this.accessibilityManager = (AccessibilityManager)this.context.getSystemService("accessibility");
}

@Override
public final void tearDown() {
   View view = this.editText;
   if (view != null) {
      view.setOnTouchListener(null);
      this.editText.setOnDismissListener(null);
   }

}

public final void setPopupShowing(boolean showing) {
   // Acts only on a real change; opening and closing both cancel showAnimator and start
   // hideAnimator.
   if (this.popupShowing != showing) {
      this.popupShowing = showing;
      this.showAnimator.cancel();
      this.hideAnimator.start();
   }

}

public final void handleDropDownClick() {
   if (this.editText == null) {
      return;
   }

   long elapsed = SystemClock.uptimeMillis() - this.lastTouchTime;
   // a touch older than 300 ms no longer counts as part of the current popup interaction
   if (elapsed < 0L || elapsed > 300L) {
      this.touchedDuringPopup = false;
   }

   // Example: a touch handled at 1000 ms and this call at 1200 ms give an elapsed time of 200, so
   // the flag survives, is cleared here, and nothing toggles.
   if (this.touchedDuringPopup) {
      this.touchedDuringPopup = false;
   } else {
      this.setPopupShowing(this.popupShowing ^ true);
      if (this.popupShowing) {
         this.editText.requestFocus();
         this.editText.showDropDown();
      } else {
         this.editText.dismissDropDown();
      }
   }

}

public ReloadableView(IconLayout layout) {
   super(layout);
   this.clickListener = new DispatchClickListener(7, this);
   this.focusChangeListener = new FocusChangeHandler(3, this);
   this.touchListener = new TouchExplorationHandler(1, this);
   // With lastTouchTime at Long.MAX_VALUE, uptimeMillis minus it is negative, so the first check
   // always clears touchedDuringPopup.
   this.lastTouchTime = Long.MAX_VALUE;
   // Show and hide durations resolve the same motion token and differ only in the last argument,
   // 67 against 50.
   int duration = MotionUtils.resolveDuration(layout.getContext(), MotionTokens.motionDurationShort3, 67);
   this.showDuration = duration;
   duration = MotionUtils.resolveDuration(layout.getContext(), MotionTokens.motionDurationShort3, 50);
   this.hideDuration = duration;
   this.interpolator = MotionUtils.resolveEasing(layout.getContext(), MotionTokens.motionEasingLinearInterpolator, LinearInterpolator.INSTANCE);
}
}
