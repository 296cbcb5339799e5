/*
 * Builds platform Notifications from legacy Notification fields plus display options, applying
 * every option straight to a Notification.Builder in the constructor. That includes category,
 * color, visibility, public version, reply history, people and custom views. Actions are converted
 * one by one through addCompatAction, and applyMessagingStyle attaches a MessagingStyle built from
 * parallel lists to the same live builder. buildNotification then builds and, depending on the
 * group alert behavior, mutes sound and vibration, so styles and actions must be applied before
 * that call.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

class NotificationMessagingHelper {

    /**
     * Writes the allowGeneratedReplies flag both into a copied extras bundle under the
     * "android.support.allowGeneratedReplies" key and through the action builder's own setter; the
     * action's original extras bundle is not written to.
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
        actionBuilder.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
        actionBuilder.addExtras(extras);
        builder.addAction(actionBuilder.build());
    }


    /**
     * Index i of messages, timestamps and senders describes one message, so the other lists must
     * be at least as long as messages. Data is attached only when the mime type at that index is
     * non-null. Example: dataMimeTypes [null, "image/png"] attaches dataUris[1] to the second
     * message only. An empty messages list yields a style with just the title and conversation
     * title.
     */
    public static void applyMessagingStyle(NotificationFactory2 builder, CharSequence title, CharSequence conversationTitle, List<CharSequence> messages, List<Long> timestamps, List<CharSequence> senders, List<String> dataMimeTypes, List<Uri> dataUris){
        Notification.MessagingStyle messageStyle = new Notification.MessagingStyle(title).setConversationTitle(conversationTitle);
        for(int i = 0; i < messages.size(); i++) {
            Notification.MessagingStyle.Message msg = new Notification.MessagingStyle.Message(messages.get(i), timestamps.get(i), senders.get(i));
            if(dataMimeTypes.get(i) != null) {
                msg.setData(dataMimeTypes.get(i), dataUris.get(i));
            }
            messageStyle.addMessage(msg);
        }
        // setBuilder ties the style to the live builder returned by createNotificationBuilder, so
        // it takes effect at the next buildNotification.
        messageStyle.setBuilder(builder.createNotificationBuilder());
    }

    public static class NotificationBuilderCompat implements NotificationFactory2, ActionsAdder {

        private Notification.Builder builder;
        private int groupAlertBehavior;

        public NotificationBuilderCompat(Context context, Notification n,
                                         CharSequence contentTitle, CharSequence contentText,
                                         CharSequence contentInfo, RemoteViews tickerView, int number,
                                         PendingIntent contentIntent,
                                         PendingIntent fullScreenIntent, Bitmap largeIcon,
                                         int progressMax, int progress, boolean progressIndeterminate,
                                         boolean showWhen, boolean useChronometer, int priority,
                                         CharSequence subText, boolean localOnly, String category,
                                         java.util.ArrayList<String> people, Bundle extras, int color,
                                         int visibility, Notification publicVersion, String group,
                                         boolean groupSummary, String sortKey, CharSequence[] remoteInputHistory,
                                         RemoteViews contentView, RemoteViews bigContentView, RemoteViews headContentView,
                                         int groupAlertBehavior) {
            // Flag bits map to boolean setters, for example FLAG_AUTO_CANCEL giving
            // setAutoCancel(true); the caller's extras bundle is passed straight to setExtras.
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
                    .setExtras(extras)
                    .setGroup(group)
                    .setGroupSummary(groupSummary)
                    .setSortKey(sortKey)
                    .setCategory(category)
                    .setColor(color)
                    .setVisibility(visibility)
                    .setPublicVersion(publicVersion)
                    .setRemoteInputHistory(remoteInputHistory);
            // Null views are skipped so the builder keeps its standard layouts.
            if(contentView != null) {
                builder.setCustomContentView(contentView);
            }
            if(bigContentView != null) {
                builder.setCustomBigContentView(bigContentView);
            }
            if(headContentView != null) {
                builder.setCustomHeadsUpContentView(headContentView);
            }
            // people is iterated without a null check, so callers must pass a list, possibly
            // empty.
            for(String person: people) {
                builder.addPerson(person);
            }
            // Kept for buildNotification, where the values 0, 1 and 2 are explained.
            this.groupAlertBehavior = groupAlertBehavior;
        }

        @Override
        public void addAction(NotificationActions.NotificationAction action) {
            addCompatAction(builder, action);
        }

        /**
         * Returns the live builder, not a copy.
         */
        @Override
        public Notification.Builder createNotificationBuilder() {
            return builder;
        }

        @Override
        public Notification buildNotification() {
            // Extras, views and people were already set in the constructor, so building needs no
            // further steps.
            Notification notification = builder.build();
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
         * Both the explicit sound and vibration and their default bits are cleared, so neither
         * comes back through the defaults.
         */
        private void clearSoundAndVibration(Notification notification) {
            notification.sound = null;
            notification.vibrate = null;
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
        }
    }
}
