/*
 * Immutable value pairing a notification id, a foreground service type and a Notification.
 * Equality and hashing cover all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final int mNotificationId;
    public final Notification mNotification;

    /**
     * The arguments come in the order id, service type, notification, which differs from the field
     * declaration order.
     */
    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ForegroundInfo foregroundInfo = (ForegroundInfo) obj;
        if (this.mNotificationId != foregroundInfo.mNotificationId || this.mForegroundServiceType != foregroundInfo.mForegroundServiceType) {
            return false;
        }
        // The id and type are compared first; the notification is compared last, and a null
        // notification here throws NullPointerException.
        return this.mNotification.equals(foregroundInfo.mNotification);
    }

    @Override
    public int hashCode() {
        // Example: id 2, type 1 gives (2*31+1)*31 = 1953, plus the notification's hash; a null
        // notification throws.
        return this.mNotification.hashCode() + (((this.mNotificationId * 31) + this.mForegroundServiceType) * 31);
    }

    @Override
    public String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
