/*
 * One click listener whose kind picks an action on target. Kind 0 runs a ClickAction. Kind 1 sends
 * the message bound to the dialog button that was clicked, then posts message 1 with the dialog to
 * the controller's handler. Kind 2 cancels a sheet dialog on an outside touch when its theme
 * allows it, and kind 3 swaps the calendar selector between 1 and 2. Kind 4 runs a navigation
 * item's action and may check the item, and any other kind collapses the toolbar's expanded action
 * view. The target must be of the type its branch casts to, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public final class ClickHandler2 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickHandler2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch(this.kind) {
      case 0:
         ((ClickAction)this.target).perform();
         break;
      case 1:
         DialogController controller = (DialogController)this.target;
         Message message = null;
         if (v == controller.positiveButton && controller.positiveMessage != null) {
            // A copy of the stored message is sent, so the stored one is still there for the next
            // click.
            message = Message.obtain(controller.positiveMessage);
         } else if (v == controller.negativeButton && controller.negativeMessage != null) {
            message = Message.obtain(controller.negativeMessage);
         } else if (v == controller.neutralButton && controller.neutralMessage != null) {
            message = Message.obtain(controller.neutralMessage);
         }

         if (message != null) {
            message.sendToTarget();
         }

         // This is posted on every click, even when the clicked view matches none of the three
         // buttons or its message is null.
         controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
         break;
      case 2:
         SheetDialog sheetDialog = (SheetDialog)this.target;
         if (sheetDialog.cancelable && sheetDialog.isShowing()) {
            // The theme attribute is read once and cached behind the flag, with true when the
            // theme does not set it; later clicks reuse the cached value.
            if (!sheetDialog.touchOutsideResolved) {
               TypedArray array = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
               sheetDialog.canceledOnTouchOutside = array.getBoolean(0, true);
               array.recycle();
               sheetDialog.touchOutsideResolved = true;
            }

            if (sheetDialog.canceledOnTouchOutside) {
               sheetDialog.cancel();
            }
         }
         break;
      case 3:
         com.google.android.material.datepicker.MaterialCalendar calendar = (com.google.android.material.datepicker.MaterialCalendar)this.target;
         // Any selector value other than 1 or 2 is left as it is, but the current month is still
         // set again below.
         if (calendar.calendarSelector == 2) {
            calendar.setSelector(1);
         } else if (calendar.calendarSelector == 1) {
            calendar.setSelector(2);
         }

         calendar.setCurrentMonth(calendar.current);
         break;
      case 4:
         // The clicked view itself is cast, so this kind works only as the listener of a
         // navigation item view.
         NavigationBarItemView itemView = (NavigationBarItemView)v;
         MenuItemData itemData = itemView.getItemData();
         NavigationBarMenuView menuView = (NavigationBarMenuView)this.target;
         MenuItemFlattener menu = menuView.menu;
         com.google.android.material.navigation.NavigationBarPresenter presenter = menuView.presenter;
         boolean handled = menu.menuBuilder.performItemAction(itemData, presenter, 0);
         // The item is checked unless the action was handled and left it unchecked; for example,
         // handled = true with isChecked() false skips setCheckedItem.
         if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
            menuView.setCheckedItem(itemData);
         }
         break;
      default:
         // Reached for kind 5 and for any other value not listed above.
         Toolbar toolbar = (Toolbar)this.target;
         int hasExpandedItem = 0;
         androidx.appcompat.widget.ExpandedActionViewMenuPresenter expandedPresenter = toolbar.mExpandedMenuPresenter;
         MenuItemData expandedItem;
         // With no expanded-menu presenter there is no expanded item, so nothing is collapsed.
         if (expandedPresenter == null) {
            expandedItem = null;
         } else {
            expandedItem = expandedPresenter.mCurrentExpandedItem;
         }

         if (expandedItem != null) {
            hasExpandedItem = 1;
         }

         if (hasExpandedItem != 0) {
            expandedItem.collapseActionView();
         }
      }

   }
}
