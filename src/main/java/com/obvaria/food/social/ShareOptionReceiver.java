package com.obvaria.food.social;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obvaria.food.analytics.events.InviteFriendEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Told by the invite chooser (API 22 and up) which app the user picked; the app's package is
 * reported as the share option of an "Invite Friend" event on the app's event bus.
 */
public final class ShareOptionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosen != null) {
            EventBus.getDefault().post(new InviteFriendEvent(chosen.getPackageName()));
        }
    }
}
