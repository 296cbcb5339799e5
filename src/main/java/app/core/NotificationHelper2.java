/*
 * Builds a platform Notification from legacy Notification fields plus separate display options,
 * for callers that use the NotificationFactory2 and ActionsAdder interfaces. The constructor
 * configures a Notification.Builder at once but holds back the extras bundle and the custom
 * content views until buildNotification. Actions are converted with addCompatAction as they are
 * added. buildNotification then applies the extras, builds, swaps in the custom views and mutes
 * sound and vibration according to the group alert behavior.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

class NotificationHelper2 {


    /**
     * Converts one action: remote inputs, when present, are converted and attached in order, and
     * the extras are copied into a new Bundle, so the allowGeneratedReplies flag is written only
     * to the copy, under the "android.support.allowGeneratedReplies" key.
     */
    public static void addCompatAction(Notification.Builder builder, NotificationActions.NotificationAction action) {
        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent());
        if (action.getRemoteInputs() != null) {
            RemoteInput[] remoteInputs = RemoteInputConverter.toRemoteInputs(action.getRemoteInputs());
            for (RemoteInput remoteInput : remoteInputs) {
                actionBuilder.addRemoteInput(remoteInput);
            }
        }
        Bundle extras;
        if (action.getExtras() != null) {
            extras = new Bundle(action.getExtras());
        } else {
            extras = new Bundle();
        }
        extras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        actionBuilder.addExtras(extras);
        builder.addAction(actionBuilder.build());
    }

    public static class CompatNotificationBuilder implements app.core.NotificationFactory2, app.core.ActionsAdder {

        private Notification.Builder builder;
        /**
         * Own copy of the caller's extras plus the people array; it reaches the builder only in
         * buildNotification.
         */
        private Bundle extras;
        private int groupAlertBehavior;
        private RemoteViews customContentView;
        private RemoteViews customBigContentView;

        public CompatNotificationBuilder(Context context, Notification n,
                                         CharSequence contentTitle, CharSequence contentText, CharSequence contentInfo,
                                         RemoteViews tickerView, int number,
                                         PendingIntent contentIntent,
                                         PendingIntent fullScreenIntent,
                                         Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
                                         boolean showWhen,
                                         boolean useChronometer,
                                         int priority,
                                         CharSequence subText, boolean localOnly,
                                         java.util.ArrayList<String> people,
                                         Bundle extras, String group, boolean groupSummary,
                                         String sortKey,
                                         RemoteViews contentView, RemoteViews bigContentView,
                                         int groupAlertBehavior) {
            // Each flag bit becomes one boolean setter; for example flags containing
            // FLAG_AUTO_CANCEL but not FLAG_ONGOING_EVENT give setAutoCancel(true) and
            // setOngoing(false), and FLAG_HIGH_PRIORITY decides whether the full-screen intent is
            // high priority.
            this.builder = new Notification.Builder(context)
                    .setWhen(n.when)
                    .setShowWhen(showWhen)
                    .setSmallIcon(n.icon, n.iconLevel)
                    .setContent(n.contentView)
                    .setTicker(n.tickerText, tickerView)
                    .setSound(n.sound, n.audioStreamType)
                    .setVibrate(n.vibrate)
                    .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                    .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                    .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setDefaults(n.defaults)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setSubText(subText)
                    .setContentInfo(contentInfo)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(n.deleteIntent)
                    .setFullScreenIntent(fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                    .setLargeIcon(largeIcon)
                    .setNumber(number)
                    .setUsesChronometer(useChronometer)
                    .setPriority(priority)
                    .setProgress(progressMax, progress, progressIndeterminate)
                    .setLocalOnly(localOnly)
                    .setGroup(group)
                    .setGroupSummary(groupSummary)
                    .setSortKey(sortKey);
            // putAll copies the caller's mappings, so later puts here leave the caller's bundle
            // unchanged; a null bundle just gives empty extras.
            this.extras = new Bundle();
            if (extras != null) {
                this.extras.putAll(extras);
            }
            // A null or empty people list adds no EXTRA_PEOPLE entry.
            if (people != null && !people.isEmpty()) {
                this.extras.putStringArray(Notification.EXTRA_PEOPLE,
                        people.toArray(new String[people.size()]));
            }
            this.customContentView = contentView;
            this.customBigContentView = bigContentView;
            this.groupAlertBehavior = groupAlertBehavior;
        }

        @Override
        public void addAction(NotificationActions.NotificationAction action) {
            addCompatAction(builder, action);
        }

        /**
         * Returns the live builder rather than a copy, so styles set through it show up in
         * buildNotification.
         */
        @Override
        public Notification.Builder createNotificationBuilder() {
            return builder;
        }

        @Override
        public Notification buildNotification() {
            // Extras are applied only now, right before build.
            builder.setExtras(extras);
            Notification notification = builder.build();
            // Non-null custom views replace the views on the built notification; null leaves
            // whatever the builder produced.
            if(customContentView != null) {
                notification.contentView = customContentView;
            }
            if(customBigContentView != null) {
                notification.bigContentView = customBigContentView;
            }
            // 0 alerts for all, 1 only for the group summary, 2 only for the children
            if (groupAlertBehavior != 0) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                        && groupAlertBehavior == 2) {
                    clearSoundAndVibration(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0
                        && groupAlertBehavior == 1) {
                    clearSoundAndVibration(notification);
                }
            }
            return notification;
        }

        /**
         * Clearing the DEFAULT_SOUND and DEFAULT_VIBRATE bits stops the defaults from bringing
         * them back; other default bits such as DEFAULT_LIGHTS remain.
         */
        private void clearSoundAndVibration(Notification notification) {
            notification.sound = null;
            notification.vibrate = null;
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
        }
    }
}
