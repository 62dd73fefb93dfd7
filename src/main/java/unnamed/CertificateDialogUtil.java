/*
 * Provides two checks against SegmentLookup.CLOSED_SENTINEL and one dialog builder. unwrapSegment
 * and isEmptyMarker both compare by identity with the sentinel: the first throws on it and
 * otherwise casts to Segment, the second just reports the match. showCertificateInvalidDialog
 * inflates the untrusted-certificate layout, fills in its title, wires its two clickable labels,
 * and passes the view to DialogUtils.show with cancel and continue buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;

public abstract class CertificateDialogUtil {
    public static final Segment unwrapSegment(Object obj) {
        // Only the exact sentinel instance is rejected, because the test uses ==. Any other
        // object, null included, reaches the cast, and a null cast simply yields null.
        if (obj == SegmentLookup.CLOSED_SENTINEL) {
            throw new IllegalStateException("Does not contain segment");
        }
        return (Segment) obj;
    }

    public static final boolean isEmptyMarker(Object obj) {
        return obj == SegmentLookup.CLOSED_SENTINEL;
    }

    public static void showCertificateInvalidDialog(FragmentActivity fragmentActivity, String str, Function0 provider, final Function0 provider2) {
        // The view is inflated against the activity content view with attachToRoot false, so it is
        // not added there; it is handed to DialogUtils.show as the dialog body.
        View inflate = LayoutInflater.from(fragmentActivity).inflate(LibraryLayouts.dialog_certificate_invalid, (ViewGroup) fragmentActivity.findViewById(android.R.id.content), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        // The title is the untrusted-certificate message and str, joined with a single space by
        // UrlBuilder.joinPair.
        String title = UrlBuilder.joinPair(fragmentActivity.getString(LibraryStrings.error_msg_connection_certificate_untrusted), " ", str);

        TextView tvTitle = (TextView) inflate.findViewById(LibraryIds.text_msg_title);
        tvTitle.setText(title);
        ((TextView) inflate.findViewById(LibraryIds.text_label_check_certificate)).setOnClickListener(new DispatchClickListener(4, provider));
        ((TextView) inflate.findViewById(LibraryIds.text_label_build_trust_connection)).setOnClickListener(new DispatchClickListener(5, fragmentActivity));
        String string = fragmentActivity.getString(LibraryStrings.error_connection_not_secure);
        // provider is reached only through the check-certificate label. provider2 runs only
        // through the continue button's DialogChoiceListener, which also receives the activity.
        DialogUtils.show(fragmentActivity, string, inflate, fragmentActivity.getString(LibraryStrings.cancel), new ClickListener(8), fragmentActivity.getString(LibraryStrings.certificate_dialog_action_continue), new DialogChoiceListener(13, fragmentActivity, provider2));
    }
}
