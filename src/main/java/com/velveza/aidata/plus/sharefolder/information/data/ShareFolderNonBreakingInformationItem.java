/*
 * Extends the information item with a styled SpannableString and passes its plain text to the
 * parent as secondMessage. Callers of getSecondMessage therefore see the unstyled text, while
 * getNonBreakingMessage keeps the spans.
 */
package com.velveza.aidata.plus.sharefolder.information.data;

import android.text.SpannableString;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFolderNonBreakingInformationItem extends ShareFolderInformationItem {

    public final static int $stable = 8;
    @SerializedName("nonBreakingMessage")
    private final SpannableString nonBreakingMessage;

    public ShareFolderNonBreakingInformationItem(int icon, String message, SpannableString nonBreakingMessage, Integer actionIcon) {
        // toString runs before the null checks below, so a null nonBreakingMessage fails here,
        // inside toString.
        super(icon, message, nonBreakingMessage.toString(), actionIcon);

        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(nonBreakingMessage, "nonBreakingMessage");

        this.nonBreakingMessage = nonBreakingMessage;
    }

    public ShareFolderNonBreakingInformationItem(int icon, String message, SpannableString nonBreakingMessage, Integer actionIcon, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 8 is read, and it nulls actionIcon; nonBreakingMessage has no default and must
        // always be supplied.
        this(icon, message, nonBreakingMessage, (defaultsMask & 8) != 0 ? null : actionIcon);
    }

    public final SpannableString getNonBreakingMessage() {
        return nonBreakingMessage;
    }
}
