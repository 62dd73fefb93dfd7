/*
 * Builds, on invoke, a value selected by the kind fixed at construction. The one case handled
 * inflates the GDPR screen's layout through the GdprActivity held as target. It then checks its
 * four required child views one after another and wraps them in a GdprBinding. A missing view
 * makes the call fail with that view's resource name instead of leaving a null field. Any other
 * kind throws.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.ui.GdprActivity;
import kotlin.jvm.functions.Function0;

/**
 * Merged value suppliers; the kind given to the constructor picks the case. (The first commit's
 * PageSizeSupplier 5 and 25 are PageLimitLambda's kinds 5 and 25, where they are built.)
 */
public final class PageSizeSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public PageSizeSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29: {
                // The GDPR screen's binding, inflated without a parent.
                View view = ((GdprActivity) this.target).getLayoutInflater().inflate(R.layout.activity_gdpr, null, false);
                // missingId is moved on just before each lookup, so when a lookup returns null it
                // names that view. For example, if content_text is found but primary_button is
                // not, the message names primary_button.
                int missingId = R.id.content_text;
                TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.content_text);
                if (contentText != null) {
                    missingId = R.id.primary_button;
                    Button primaryButton = (Button) ViewBindings.findChildViewById(view, R.id.primary_button);
                    if (primaryButton != null) {
                        missingId = R.id.secondary_button;
                        Button secondaryButton = (Button) ViewBindings.findChildViewById(view, R.id.secondary_button);
                        if (secondaryButton != null) {
                            missingId = R.id.title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                            if (titleText != null) {
                                // Reached only when all four lookups succeed. The root is cast to
                                // ConstraintLayout, so the layout's top element must be one.
                                return new GdprBinding((ConstraintLayout) view, titleText, contentText, primaryButton, secondaryButton);
                            }
                        }
                    }
                }
                // getResourceName turns the id into its full resource name for the message.
                String missingName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
            default:
                // A wrong kind is only detected here, when invoke is first called, not at
                // construction.
                throw new IllegalStateException("no case " + this.kind);
        }
    }
}
