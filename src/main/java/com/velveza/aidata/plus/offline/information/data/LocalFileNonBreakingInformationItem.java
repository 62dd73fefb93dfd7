/*
 * Adds a styled SpannableString to an information item while still exposing its plain text through
 * the parent's second message.
 */
package com.velveza.aidata.plus.offline.information.data;

import android.text.SpannableString;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringKey;

public final class LocalFileNonBreakingInformationItem extends LocalFileInformationItem {
    public static final int $stable = 8;
    @StringKey("nonBreakingMessage")
    private final SpannableString nonBreakingMessage;

    public LocalFileNonBreakingInformationItem(int icon, String message, SpannableString nonBreakingMessage, Integer actionIcon) {
        // toString drops the spans, so getSecondMessage returns bare text while
        // getNonBreakingMessage keeps the styling; a null argument throws here.
        super(icon, message, nonBreakingMessage.toString(), actionIcon);
        this.nonBreakingMessage = nonBreakingMessage;
    }

    public LocalFileNonBreakingInformationItem(int icon, String message, SpannableString nonBreakingMessage, Integer actionIcon, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 8 of the mask is used, and it nulls actionIcon; nonBreakingMessage has no
        // default.
        this(icon, message, nonBreakingMessage, (defaultsMask & 8) != 0 ? null : actionIcon);
    }

    public final SpannableString getNonBreakingMessage() {
        return this.nonBreakingMessage;
    }
}
