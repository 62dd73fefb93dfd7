package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Clickable span that performs an accessibility action on its node when clicked.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    /**
     * Id of the span, passed with the action
     */
    public final int spanId;
    /**
     * Node the action is performed on
     */
    public final AccessibilityNodeInfoCompat provider;
    /**
     * Action to perform
     */
    public final int actionId;

    /**
     * Constructor
     *
     * @param spanId   id of the span
     * @param provider node to act on
     * @param actionId action to perform
     */
    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat provider, int actionId) {
        this.spanId = spanId;
        this.provider = provider;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        // The span id goes with the action so the node can tell which span was clicked.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        provider.unwrap().performAction(actionId, arguments);
    }
}
