/*
 * Immutable row data for the information screens: an icon id, a required message, and an optional
 * second message and action icon.
 */
package com.velveza.aidata.plus.offline.information.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringKey;

public class LocalFileInformationItem {
    public static final int $stable = 0;
    @StringKey("icon")
    private final int icon;
    @StringKey("message")
    private final String message;
    @StringKey("secondMessage")
    private final String secondMessage;
    @StringKey("actionIcon")
    private final Integer actionIcon;

    public LocalFileInformationItem(int icon, String message, String secondMessage, Integer actionIcon) {
        // Construction throws if message is null; the other reference fields may be null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.icon = icon;
        this.message = message;
        this.secondMessage = secondMessage;
        this.actionIcon = actionIcon;
    }

    /**
     * Bits of defaultsMask replace arguments with null: bit 4 clears secondMessage and bit 8
     * clears actionIcon, so a mask of 12 keeps only icon and message.
     */
    public LocalFileInformationItem(int icon, String message, String secondMessage, Integer actionIcon, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(icon, message, (defaultsMask & 4) != 0 ? null : secondMessage, (defaultsMask & 8) != 0 ? null : actionIcon);
    }

    public final Integer getActionIcon() {
        return this.actionIcon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getSecondMessage() {
        return this.secondMessage;
    }
}
