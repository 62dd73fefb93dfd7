/*
 * Exposes the clickable children of a list item's two containers as custom accessibility actions
 * and routes those actions back to clicks. When node info is built, each direct child of d0 and
 * then of e0 that is clickable, enabled and visible and has a content description becomes an
 * action whose id is the child's view id. performAccessibilityAction looks up that id in the same
 * two containers.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.listitem.ListItemLayout;

public final class ListItemAccessibilityDelegate extends View.AccessibilityDelegate {
   public final ListItemLayout listItemLayout;

   public ListItemAccessibilityDelegate(ListItemLayout listItemLayout) {
      super();
      this.listItemLayout = listItemLayout;
   }

   public static void addClickableChildren(View view, NodeInfoWrapper nodeInfo) {
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); ++i) {
            View childView = group.getChildAt(i);
            // getVisibility() == 0 is View.VISIBLE; children without a description are skipped
            // because the action label is taken from it.
            if (childView.isClickable() && childView.getContentDescription() != null && childView.isEnabled() && childView.getVisibility() == 0) {
               nodeInfo.addAction(new ActionInfo(childView.getId(), childView.getContentDescription()));
            }
         }
      }

   }

   public static boolean performClickById(View view, int actionId) {
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); ++i) {
            View childView = group.getChildAt(i);
            if (childView.getId() == actionId) {
               return childView.performClick();
            }
         }
      }

      return false;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      NodeInfoWrapper nodeInfo = new NodeInfoWrapper(info);
      ListItemLayout layout = this.listItemLayout;
      addClickableChildren(layout.d0, nodeInfo);
      addClickableChildren(layout.e0, nodeInfo);
   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle args) {
      ListItemLayout layout = this.listItemLayout;
      // d0 is searched first, so if both containers hold a child with the id, only d0's child is
      // clicked; ids with no matching child go to the default handling.
      return performClickById(layout.d0, action) || performClickById(layout.e0, action) ? true : super.performAccessibilityAction(host, action, args);
   }
}
