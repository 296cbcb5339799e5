package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class CompatService
{
	private Context      context;
	private int          smallIcon;

	public CompatService(Context context, int notificationId)
	{
		this.context = context;
		// Runs on every construction, before any channel setup.
		NotificationClearer.clear(context);
		// drawable resource id of the small icon
		smallIcon = 2131231795;
		// NotificationChannel exists only from API 26 (O), so older versions skip channel setup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			try
			{
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				CharSequence channelName = "Northwind";
				String description = "";
				int importance = NotificationManager.IMPORTANCE_HIGH;
				NotificationChannel mChannel = new NotificationChannel("gojek_notification_channel", channelName, importance);
				mChannel.setDescription(description);
				// Creating a channel whose id already exists does not create a second one, so
				// repeating this per instance is harmless.
				notificationManager.createNotificationChannel(mChannel);
			}
			catch (Exception e)
			{
				// A failure is logged, not thrown, so construction still completes.
				Logger.error(e);
			}

		}
	}

	/**
	 * Builds a high-priority, auto-cancelling notification that opens the given intent.
	 *
	 * @param title
	 *            title of notification
	 * @param body
	 *            body text of notification
	 * @param notificationId
	 *            request code for {@link PendingIntent}
	 * @param intent
	 *            activity intent started when the notification is tapped
	 * @return the configured notification builder
	 */
	public final NotificationCompat.Builder buildNotification(String title, String body, int notificationId, Intent intent)
	{
		// This channel id must match the one registered in the constructor, or the notification
		// has no channel on API 26 and above.
		NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "gojek_notification_channel");
		try
		{
			notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		}
		catch (RuntimeException e)
		{
			// Without a default sound the notification is still built and returned.
			Logger.error(e);
		}
		// Android reads the pattern as delay then vibrate: wait 1000 ms, then vibrate for 1000 ms.
		notification.setVibrate(new long[] { 1000L, 1000L });
		// FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and
		// intent, replacing its extras.
		PendingIntent _pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return notification.setSmallIcon(smallIcon)
		                   .setContentTitle(title)
		                   .setContentText(body)
		                   .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
		                   .setTicker((body))
		                   .setPriority(Notification.PRIORITY_MAX)
		                   .setWhen(0L)
		                   .setAutoCancel(true)
		                   .setContentIntent(_pendingIntent);
	}

}
