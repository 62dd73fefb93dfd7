package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

/**
 * Alert dialog whose layout is built in onCreate from the fields already set on controller, so
 * those fields must be set before the dialog is first shown.
 */
public final class LoadingDialog extends LoadingDialog2 implements DialogInterface {
    public final DialogController controller;

    public LoadingDialog(ContextThemeWrapper contextThemeWrapper, int i) {
        // The theme is resolved before super, so a value that is not a theme id still gives the
        // alert dialog theme.
        super(contextThemeWrapper, resolveDialogTheme(contextThemeWrapper, i));
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    public static int resolveDialogTheme(Context context, int i) {
        // A value with a package byte is already a theme resource id.
        if (((i >>> 24) & 255) >= 1) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AppCompatAttrs.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogController controller = this.controller;
        int layoutResource = controller.layoutResource;
        controller.dialog.setContentView(layoutResource);
        Context context = controller.context;
        Window window = controller.window;
        View parentPanel = window.findViewById(AppCompatIds.parentPanel);
        int topPanel = AppCompatIds.topPanel;
        View defaultTopPanel = parentPanel.findViewById(topPanel);
        int contentPanel = AppCompatIds.contentPanel;
        View defaultContentPanel = parentPanel.findViewById(contentPanel);
        int buttonPanel = AppCompatIds.buttonPanel;
        View defaultButtonPanel = parentPanel.findViewById(buttonPanel);
        View customPanel = (ViewGroup) parentPanel.findViewById(AppCompatIds.customPanel);
        View customView = controller.customView;
        if (customView == null) {
            customView = null;
        }
        int none = 0;
        int hasCustomView;
        if (customView != null) {
            hasCustomView = 1;
        } else {
            hasCustomView = 0;
        }
        if (hasCustomView == 0 || !DialogController.canTextInput(customView)) {
            // 131072 is FLAG_ALT_FOCUSABLE_IM. It is set unless a custom view can take text input,
            // so the keyboard is not brought up for a dialog without editable fields.
            window.setFlags(131072, 131072);
        }
        if (hasCustomView != 0) {
            FrameLayout custom = (FrameLayout) window.findViewById(AppCompatIds.custom);
            // -1 is MATCH_PARENT, so the custom view fills its frame.
            custom.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (controller.viewSpacingSpecified) {
                custom.setPadding(0, 0, 0, 0);
            }
            if (controller.listView != null) {
                ((LinearLayoutCompat.LayoutParams) customPanel.getLayoutParams()).weight = 0.0F;
            }
        } else {
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(topPanel);
        View customContentPanel = customPanel.findViewById(contentPanel);
        View customButtonPanel = customPanel.findViewById(buttonPanel);
        ViewGroup topGroup = DialogController.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentGroup = DialogController.resolvePanel(customContentPanel, defaultContentPanel);
        View buttonGroup = DialogController.resolvePanel(customButtonPanel, defaultButtonPanel);
        (controller.scrollView = (NestedScrollView) window.findViewById(AppCompatIds.scrollView)).setFocusable(false);
        controller.scrollView.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentGroup.findViewById(android.R.id.message);
        controller.messageView = messageView;
        if (messageView != null) {
            CharSequence message = controller.message;
            if (message != null) {
                messageView.setText(message);
            } else {
                // With no message, the message view is removed. A list takes the scroll view's
                // exact slot at full size; with no list, the whole content panel is hidden.
                messageView.setVisibility(8);
                controller.scrollView.removeView(controller.messageView);
                if (controller.listView != null) {
                    ViewGroup parent = (ViewGroup) controller.scrollView.getParent();
                    int indexOfChild = parent.indexOfChild(controller.scrollView);
                    parent.removeViewAt(indexOfChild);
                    parent.addView(controller.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentGroup.setVisibility(8);
                }
            }
        }
        Button positiveButton = controller.positiveButton = (Button) buttonGroup.findViewById(android.R.id.button1);
        ButtonClickHandler buttonHandler = controller.buttonHandler;
        // One handler serves all three buttons.
        positiveButton.setOnClickListener(buttonHandler);
        // Bit mask of the visible buttons: 1 positive, 2 negative, 4 neutral.
        int whichButtons;
        if (TextUtils.isEmpty(controller.positiveButtonText)) {
            controller.positiveButton.setVisibility(8);
            whichButtons = 0;
        } else {
            controller.positiveButton.setText(controller.positiveButtonText);
            controller.positiveButton.setVisibility(0);
            whichButtons = 1;
        }
        (controller.negativeButton = (Button) buttonGroup.findViewById(android.R.id.button2)).setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(controller.negativeButtonText)) {
            controller.negativeButton.setVisibility(8);
        } else {
            controller.negativeButton.setText(controller.negativeButtonText);
            controller.negativeButton.setVisibility(0);
            whichButtons |= 2;
        }
        (controller.neutralButton = (Button) buttonGroup.findViewById(android.R.id.button3)).setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(controller.neutralButtonText)) {
            controller.neutralButton.setVisibility(8);
        } else {
            controller.neutralButton.setText(controller.neutralButtonText);
            controller.neutralButton.setVisibility(0);
            whichButtons |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AppCompatAttrs.alertDialogCenterButtons, typedValue, true);
        // Buttons are centered only when the theme sets alertDialogCenterButtons and exactly one
        // button shows (mask 1, 2 or 4). Masks such as 3 or 7 keep the normal layout. Gravity 1 is
        // CENTER_HORIZONTAL.
        if (typedValue.data != 0) {
            if (whichButtons == 1) {
                View positive = controller.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positive.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                positive.setLayoutParams(layoutParams);
            } else if (whichButtons == 2) {
                View negative = controller.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negative.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                negative.setLayoutParams(layoutParams);
            } else if (whichButtons == 4) {
                View neutral = controller.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) neutral.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                neutral.setLayoutParams(layoutParams);
            }
        }
        // With no visible button, the whole button bar is hidden.
        if (whichButtons == 0) {
            buttonGroup.setVisibility(8);
        }
        // A custom title view goes in at index 0 and replaces the title template.
        if (controller.customTitleView != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
            topGroup.addView(controller.customTitleView, 0, params);
            window.findViewById(AppCompatIds.title_template).setVisibility(8);
        } else {
            controller.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The title shows only when it is non-empty and showTitle is set. Without an icon, the
            // title takes the icon's padding and the icon is hidden.
            if (!TextUtils.isEmpty(controller.title) && controller.showTitle) {
                (controller.titleView = (TextView) window.findViewById(AppCompatIds.alertTitle)).setText(controller.title);
                Drawable icon = controller.icon;
                if (icon != null) {
                    controller.iconView.setImageDrawable(icon);
                } else {
                    controller.titleView.setPadding(controller.iconView.getPaddingLeft(), controller.iconView.getPaddingTop(),
                            controller.iconView.getPaddingRight(), controller.iconView.getPaddingBottom());
                    controller.iconView.setVisibility(8);
                }
            } else {
                window.findViewById(AppCompatIds.title_template).setVisibility(8);
                controller.iconView.setVisibility(8);
                topGroup.setVisibility(8);
            }
        }
        // The panel states are read after every hide above, so this block must stay after them.
        int hasCustomPanel = customPanel.getVisibility() != 8 ? 1 : 0;
        int hasTopPanel;
        if (topGroup != null && topGroup.getVisibility() != 8) {
            hasTopPanel = 1;
        } else {
            hasTopPanel = 0;
        }
        int hasButtonPanel;
        if (buttonGroup.getVisibility() != 8) {
            hasButtonPanel = 1;
        } else {
            hasButtonPanel = 0;
        }
        // The spacers stand in for a missing button bar or title, so the content does not run to
        // the dialog's edge.
        if (hasButtonPanel == 0) {
            View spacer = contentGroup.findViewById(AppCompatIds.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        if (hasTopPanel != 0) {
            ViewGroup scrollView = controller.scrollView;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            View divider;
            // The divider under the title shows only when a message or a list follows it.
            if (controller.message == null && controller.listView == null) {
                divider = null;
            } else {
                divider = topGroup.findViewById(AppCompatIds.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(0);
            }
        } else {
            View spacer = contentGroup.findViewById(AppCompatIds.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        AlertController$RecycleListView listView = controller.listView;
        // When the title or the buttons are absent, the list's top or bottom padding is replaced
        // by listView.V or listView.W.
        if (listView != null && (hasButtonPanel == 0 || hasTopPanel == 0)) {
            listView.setPadding(listView.getPaddingLeft(), hasTopPanel != 0 ? listView.getPaddingTop() : listView.V, listView.getPaddingRight(),
                    hasButtonPanel != 0 ? listView.getPaddingBottom() : listView.W);
        }
        if (hasCustomPanel == 0) {
            View scrollingContent = controller.listView;
            if (scrollingContent == null) {
                scrollingContent = controller.scrollView;
            }
            if (scrollingContent != null) {
                // Indicator mask: 1 if a title shows, 2 if buttons show; with both, 3. The second
                // argument 3 covers both bits. The platform draws the indicators, so the layout's
                // indicator views are removed.
                int indicators = hasTopPanel | (hasButtonPanel != 0 ? 2 : none);
                View indicatorUp = window.findViewById(AppCompatIds.scrollIndicatorUp);
                View indicatorDown = window.findViewById(AppCompatIds.scrollIndicatorDown);
                WeakHashMap viewMap = ViewCompatState.viewMap;
                scrollingContent.setScrollIndicators(indicators, 3);
                if (indicatorUp != null) {
                    contentGroup.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentGroup.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView list = controller.listView;
        if (list != null) {
            ListAdapter adapter = controller.adapter;
            if (adapter != null) {
                list.setAdapter(adapter);
                int checkedItem = controller.checkedItem;
                // A checkedItem of -1 or below means nothing is preselected.
                if (checkedItem > -1) {
                    list.setItemChecked(checkedItem, true);
                    list.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        // The scroll view gets keys first because it cannot take focus itself. Unhandled keys fall
        // back to the dialog.
        return (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) || super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        return (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) || super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // The title is stored for onCreate, pushed to the title view if it already exists, and
        // copied to the window title.
        super.setTitle(title);
        this.controller.title = title;
        TextView textView = this.controller.titleView;
        if (textView != null) {
            textView.setText(title);
        }
        this.controller.window.setTitle(title);
    }
}
