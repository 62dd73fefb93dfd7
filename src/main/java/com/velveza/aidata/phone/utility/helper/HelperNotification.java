package com.velveza.aidata.phone.utility.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.activity.cloud.FileListActivity;
import com.velveza.aidata.phone.activity.cloud.actions.CancelNotificationReceiver;
import com.velveza.aidata.phone.enumeration.EnumMember;

/**
 * Builds and posts one ongoing notification, holding a single builder at a time. A caller first
 * creates pending intents with setPendingIntent and setCancelPendingIntent. These open
 * FileListActivity for a folder, or broadcast a cancel to CancelNotificationReceiver. The caller
 * then runs a build method, and finally setProgress and notifyNotification with an id. The builder
 * and manager are assigned only by the build methods, so progress, notify and cancel calls must
 * follow one of them.
 */
public class HelperNotification {

    private Context context;
    private Notification.Builder mBuilder;
    private NotificationChannel mNotificationChannel;
    private NotificationManager mNotifyManager;
    /**
     * Used as both the channel id and its visible name.
     */
    private final String mNotificationID = "TAG_HelperNotification";
    private PendingIntent contentIntent = null;
    private PendingIntent cancelIntent = null;
    private int mAclPrivilege;

    public HelperNotification(Context context)
    {
        this.context = context;
    }

    /**
     * Channels exist only on API 26 and up; below that the field stays null and no channel is
     * used.
     */
    private void initNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mNotificationChannel = new NotificationChannel(mNotificationID,mNotificationID,NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * Attaches the stored contentIntent and cancelIntent, so the intent setters must run first for
     * those to be present; unlike the five-argument form, no channel is set.
     */
    public void buildNotification(String title, String msg, int mIconId)
    {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(context);
        // setWhen(0) together with setShowWhen(false) hides the timestamp; setOngoing keeps the
        // user from swiping the notification away.
        mBuilder.setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(mIconId)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setWhen(0)
                .setShowWhen(false)
                .addAction(R.drawable.notification_cancel ,context.getString(R.string.CANCEL), cancelIntent );
    }


    /**
     * Uses the intents passed in rather than the fields, which stay unchanged. It registers the
     * channel before building, so on API 26+ the notification is tied to it.
     */
    public void buildNotification(String title, String msg, int mIconId, PendingIntent contentIntent, PendingIntent cancelIntent)
    {
        initNotificationChannel();
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(context);
        if (mNotificationChannel != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (mNotifyManager != null) {
                    // Repeating this on every build with the same id leaves one channel, not
                    // duplicates.
                    mNotifyManager.createNotificationChannel(mNotificationChannel);
                }
                mBuilder.setChannelId(mNotificationID);
            }
        }
        mBuilder.setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(mIconId)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setWhen(0)
                .setShowWhen(false)
                .addAction(R.drawable.notification_cancel, context.getString(R.string.CANCEL), cancelIntent );
    }

    /**
     * Same as the three-argument build, without the cancel action.
     */
    public void buildNotificationWithoutAction(String title, String msg, int mIconId)
    {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(context);
        mBuilder.setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(mIconId)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setWhen(0)
                .setShowWhen(false)
            ;
    }

    public void buildNotificationWithoutAction(String title, String msg, int mIconId, PendingIntent contentIntent)
    {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(context);
        mBuilder.setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(mIconId)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setWhen(0)
                .setShowWhen(false)
        ;
    }

    protected NotificationManager getManager() {
        return mNotifyManager;
    }

    protected Notification.Builder getBuilder() {
        return mBuilder;
    }

    public void setProgress(int maxCount, int doneCount, boolean isIndeterminate){
        // Requires a prior build call, since the builder is null until then.
        getBuilder().setProgress(maxCount, doneCount, isIndeterminate);
    }

    public PendingIntent setPendingIntent(String dstPath, String folderName, int notifyId){
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("cloud_type", EnumMember.Type.Velveza.getValue());
        // Folder name is the last path segment: "/Public/Photos" gives "Photos", and a path with
        // no slash gives the whole string.
        intent.putExtra("folder_name", dstPath.substring(dstPath.lastIndexOf("/")+1));
        intent.putExtra("folder_path", dstPath);
        intent.putExtra("parent_folder_name", folderName);
        // Reads the current mAclPrivilege, so setAclPrivilege must be called before this.
        intent.putExtra("acl_privilege",mAclPrivilege);
        // notifyId doubles as the request code, so each notification id gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same
        // id.
        contentIntent = PendingIntent.getActivity(context,notifyId,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        return contentIntent;
    }

    public PendingIntent setCancelPendingIntent(int notifyId){
        Intent intent = new Intent(context, CancelNotificationReceiver.class);
        intent.putExtra("cancel_notify_id",notifyId);
        // The broadcast carries the id under "cancel_notify_id" so the receiver knows which
        // notification to cancel.
        cancelIntent = PendingIntent.getBroadcast(context,notifyId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        return cancelIntent;
    }

    public void notifyNotification(int mId)
    {
        // Builds a fresh Notification from the current builder state, so calling again with the
        // same id updates the posted one, e.g. after setProgress.
        getManager().notify(mId, mBuilder.build());
    }


    public void cancelNotification(int mId)
    {
        getManager().cancel(mId);
    }

    public void setAclPrivilege(int acl_privilege) {
        mAclPrivilege = acl_privilege;
    }
}
