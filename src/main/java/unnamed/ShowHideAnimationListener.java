/*
 * Animator callbacks for a popup's show and hide animations, where type chooses how target reaches
 * the PopupController: 0 through PopupHolder.owner, 1 directly, any other value through
 * AnimationHolder.controller. On start, types 0 and 1 make the popup view visible. On end, the
 * show types restore full alpha, while the hide type hides and resets the view and then dismisses
 * the window or re-requests insets. Every end path detaches the listener and clears the
 * controller's animation field.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ShowHideAnimationListener extends AnimatorListenerAdapter2 {
    public final int type;
    public final Object target;

    public ShowHideAnimationListener(int number, Object target) {
        this.type = number;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.type) {
            case 0: {
                PopupController controller = ((PopupHolder) this.target).owner;
                controller.popupView.setAlpha(1.0f);
                // The listener is removed before the field is nulled; the reverse order would
                // dereference null.
                controller.animation.setListener(null);
                controller.animation = null;
                return;
            }
            case 1: {
                PopupController controller2 = (PopupController) this.target;
                controller2.popupView.setAlpha(1.0f);
                controller2.animation.setListener(null);
                controller2.animation = null;
                return;
            }

            default: {
                PopupController controller3 = (PopupController) ((AnimationHolder) this.target).controller;
                // 8 is View.GONE, so the hidden popup takes no layout space.
                controller3.popupView.setVisibility(8);
                PopupWindow popupWindow = controller3.popupWindow;
                // A popup shown in a window is dismissed; one placed in the view tree instead has
                // its parent re-dispatch insets.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (controller3.popupView.getParent() instanceof View) {
                    ((View)controller3.popupView.getParent()).requestApplyInsets();
                }
                controller3.popupView.reset();
                controller3.animation.setListener(null);
                controller3.animation = null;
                View view = controller3.anchorView;
                WeakHashMap weakHashMap = ViewCompatTags.tags;
                // The anchor re-requests insets so its layout can react to the popup leaving.
                view.requestApplyInsets();

            }
        }
    }

    @Override
    public void onAnimationStart() {
        switch (this.type) {
            case 0:
                ((PopupHolder) this.target).owner.popupView.setVisibility(0);
                return;
            case 1: {
                PopupController controller = (PopupController) this.target;
                // 0 is View.VISIBLE; setting it at start makes the animation visible from its
                // first frame.
                controller.popupView.setVisibility(0);
                if (controller.popupView.getParent() instanceof View) {
                    ((View)controller.popupView.getParent()).requestApplyInsets();
                }

                return;
            }
        }
    }
}
