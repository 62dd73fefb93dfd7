/*
 * One accessibility delegate class covering several Material widgets, chosen by the kind passed
 * with the target object. c adjusts sent events, d fills node info, and g handles performed
 * actions; each first narrows target to the type its kind expects, so a kind paired with the wrong
 * target type fails with ClassCastException. Kind 0 and 1 nodes offer the dismiss action, kind 2
 * mirrors a checkable button's state, kind 3 reports a button's position in its toggle group, kind
 * 4 labels a date-picker toggle, and any other kind is treated as a navigation menu item.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class MaterialAccessibilityDelegate extends o1 {
    /**
     * Fixed at construction; it picks the branch in c, d and g and therefore the type target is
     * cast to.
     */
    public final int kind;
    public final Object target;

    public MaterialAccessibilityDelegate(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 2:
                super.c(host, event);
                // The event carries the button's checked state from b0, the same flag d copies
                // into node info for kind 2.
                event.setChecked(((CheckableImageButton) this.target).b0);
                return;
            default:
                super.c(host, event);
                return;
        }
    }

    @Override
    public final void d(View host, f2 NodeInfo) {
        View.AccessibilityDelegate delegate = this.a;
        switch (this.kind) {
            case 0:
                delegate.onInitializeAccessibilityNodeInfo(host, NodeInfo.a);
                // 1048576 is the platform's AccessibilityNodeInfo.ACTION_DISMISS id, the same
                // value g intercepts for kinds 0 and 1.
                NodeInfo.a(1048576);
                NodeInfo.a.setDismissable(true);
                return;
            case 1:
                delegate.onInitializeAccessibilityNodeInfo(host, NodeInfo.a);
                // Kind 1 offers dismiss only while the dialog's f0 flag is set, matching g, which
                // cancels only under the same flag.
                if (((p20) this.target).f0) {
                    NodeInfo.a(1048576);
                    NodeInfo.a.setDismissable(true);
                    return;
                }
                NodeInfo.a.setDismissable(false);
                return;
            case 2:
                delegate.onInitializeAccessibilityNodeInfo(host, NodeInfo.a);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                NodeInfo.a.setCheckable(checkableImageButton.c0);
                NodeInfo.a.setChecked(checkableImageButton.b0);
                return;
            case 3:
                delegate.onInitializeAccessibilityNodeInfo(host, NodeInfo.a);
                ViewGroup group = (MaterialButtonToggleGroup) this.target;
                int groupValue = MaterialButtonToggleGroup.z0;
                // Stays -1 when host is not a MaterialButton or is never found among the group's
                // children.
                int position = -1;
                if (host instanceof MaterialButton) {
                    int index = 0;
                    int visibleIndex = 0;
                    while (true) {
                        if (index >= group.getChildCount()) {
                            break;
                        }
                        if (group.getChildAt(index) == host) {
                            position = visibleIndex;
                            break;
                        }
                        // Only visible buttons advance the index (8 is View.GONE), so children [A,
                        // gone B, host] give position 1, not 2.
                        if ((group.getChildAt(index) instanceof MaterialButton) && group.getChildAt(index).getVisibility() != 8) {
                            visibleIndex++;
                        }
                        index++;
                    }
                }
                // Passes the computed position as the third of the five values given to e2.a, with
                // t0 read from the host button.
                NodeInfo.j(e2.a(((MaterialButton) host).t0, 0, 1, position, 1));
                return;
            case 4:
                delegate.onInitializeAccessibilityNodeInfo(host, NodeInfo.a);
                com.google.android.material.datepicker.k picker = (com.google.android.material.datepicker.k) this.target;
                // The label depends on whether g1 is visible (0 is View.VISIBLE); 16 is the
                // platform's click action id.
                String label = picker.g1.getVisibility() == 0 ? picker.G(ke4.mtrl_picker_toggle_to_year_selection) : picker.G(ke4.mtrl_picker_toggle_to_day_selection);
                NodeInfo.b(new y1(16, label));
                return;
            default:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) this.target;
                delegate.onInitializeAccessibilityNodeInfo(host, NodeInfo.a);
                NodeInfo.a.setCheckable(navigationMenuItemView.v0);
                String string = navigationMenuItemView.getResources().getString(ke4.item_view_role_description);
                // Stores the role description under the extras key that accessibility services
                // read for a custom role.
                NodeInfo.a.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                return;
        }
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        switch (this.kind) {
            case 0:
                // Consumes the dismiss action by calling a(3) on the target; every other action
                // falls through to the superclass.
                if (action == 1048576) {
                    ((se5) (bz) this.target).a(3);
                    return true;
                }
                return super.g(host, action, args);
            case 1:
                // Returns true only when f0 allows cancelling; otherwise the dismiss request is
                // left to the superclass.
                if (action == 1048576) {
                    p20 bottomSheetDialog = (p20) this.target;
                    if (bottomSheetDialog.f0) {
                        bottomSheetDialog.cancel();
                        return true;
                    }
                }
                return super.g(host, action, args);
            default:
                return super.g(host, action, args);
        }
    }
}
