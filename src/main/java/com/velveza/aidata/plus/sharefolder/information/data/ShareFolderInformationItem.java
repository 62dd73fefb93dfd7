/*
 * Holds one Gson-serialisable information row: an icon resource id, a required message, and an
 * optional second message and action icon, all fixed at construction. The second constructor
 * follows Kotlin's default-argument pattern, where bits of a mask replace the optional arguments
 * with null.
 */
package com.velveza.aidata.plus.sharefolder.information.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class ShareFolderInformationItem {

    public final static int $stable = 0;
    @SerializedName("icon")
    private final int icon;

    @SerializedName("message")
    private final String message;

    @SerializedName("secondMessage")
    private final String secondMessage;

    @SerializedName("actionIcon")
    private final Integer actionIcon;

    public ShareFolderInformationItem(int icon, String message, String secondMessage, Integer actionIcon) {
        // Throws NullPointerException when message is null; the other reference fields may be
        // null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.icon = icon;
        this.message = message;
        this.secondMessage = secondMessage;
        this.actionIcon = actionIcon;
    }

    public ShareFolderInformationItem(int icon, String message, String secondMessage, Integer actionIcon, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read. For example, mask 12 nulls both secondMessage and
        // actionIcon, and mask 4 nulls only secondMessage and keeps actionIcon.
        this(icon, message, (defaultsMask & 4) != 0 ? null : secondMessage, (defaultsMask & 8) != 0 ? null : actionIcon);
    }

    public final Integer getActionIcon() {
        return actionIcon;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getMessage() {
        return message;
    }

    public final String getSecondMessage() {
        return secondMessage;
    }
}
