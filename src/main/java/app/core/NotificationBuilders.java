/*
 * Builds a platform Notification from a legacy Notification plus separately supplied fields.
 * BuilderImpl copies everything into one Notification.Builder in its constructor, addActions
 * appends actions to that same builder, and buildNotification produces the result, so actions must
 * be added before building to appear in it.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

class NotificationBuilders {

  public static class BuilderImpl implements NotificationFactory2, ActionsAdder {

    /**
     * The single builder every method works on; it is created once and never replaced.
     */
    private Notification.Builder builder;

    BuilderImpl(Context context, Notification n, CharSequence contentTitle, CharSequence contentText, CharSequence contentInfo,
        RemoteViews tickerView, int number, PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon,
        int progressMax, int progress, boolean progressIndeterminate, boolean showWhen, boolean useChronometer, int priority,
        CharSequence subText, boolean localOnly, String category, ArrayList<String> people, Bundle extras, int color,
        int visibility, Notification publicVersion, String groupKey, boolean groupSummary, String sortKey,
        CharSequence[] remoteInputHistory, RemoteViews contentView, RemoteViews bigContentView, RemoteViews headsUpContentView,
        String channelId, int badgeIcon, String shortcutId, long timeoutAfter, boolean isColorized, boolean colorizedSet,
        int groupAlertBehavior) {
      // Ongoing, alert-once, auto-cancel and the full-screen high-priority flag are read from the
      // bits of n.flags, so a flags value holding only FLAG_AUTO_CANCEL gives an auto-cancelling,
      // non-ongoing notification. The channel id is given both to the constructor and to
      // setChannelId.
      this.builder = new Notification.Builder(context, channelId)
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
          .setGroup(groupKey)
          .setGroupSummary(groupSummary)
          .setSortKey(sortKey)
          .setCategory(category)
          .setColor(color)
          .setVisibility(visibility)
          .setPublicVersion(publicVersion)
          .setRemoteInputHistory(remoteInputHistory)
          .setChannelId(channelId)
          .setBadgeIconType(badgeIcon)
          .setShortcutId(shortcutId)
          .setTimeoutAfter(timeoutAfter)
          .setGroupAlertBehavior(groupAlertBehavior);
      // Colorization is applied only when colorizedSet asks for it, leaving the builder's default
      // otherwise.
      if (colorizedSet) {
        builder.setColorized(isColorized);
      }
      // Each custom view is set only when supplied, so null leaves the builder's standard layout
      // in place.
      if (contentView != null) {
        builder.setCustomContentView(contentView);
      }
      if (bigContentView != null) {
        builder.setCustomBigContentView(bigContentView);
      }
      if (headsUpContentView != null) {
        builder.setCustomHeadsUpContentView(headsUpContentView);
      }
      // people must not be null; an empty list adds nobody.
      for (String person : people) {
        builder.addPerson(person);
      }
    }

    @Override
    public void addActions(NotificationActions.NotificationAction actionCompat) {
      // NotificationMessagingHelper converts the action and adds it to the shared builder.
      NotificationMessagingHelper.addCompatAction(builder, actionCompat);
    }

    /**
     * Returns the live builder, so changes made through it appear in later buildNotification
     * calls.
     */
    @Override
    public Notification.Builder createNotificationBuilder() {
      return builder;
    }

    /**
     * Each call builds a new Notification from the builder's current state.
     */
    @Override
    public Notification buildNotification() {
      return builder.build();
    }
  }
}
