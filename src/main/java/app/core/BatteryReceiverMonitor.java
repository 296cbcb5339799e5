/*
 * Turns battery broadcasts into type 7 events. sendSessionData registers one shared receiver on
 * the application context, and the receiver pushes each broadcast into the agent's event queue.
 * The two activity callbacks do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Collects battery broadcasts into type 7 events and registers its receiver at most once per
 * application context seen in sendSessionData.
 */
public final class BatteryReceiverMonitor extends SessionListener
{
    final ProfileData agent;
    private BroadcastReceiver receiver;
    /**
     * Keys are application contexts, held weakly, so a context that is collected drops out without
     * being unregistered here.
     */
    private WeakHashMap receivers;

    public BatteryReceiverMonitor(ProfileData profiledata)
    {
        receivers = new WeakHashMap();
        // One receiver instance is shared by every context this monitor registers on; it reads
        // agent only when a broadcast arrives, after the constructor has set it.
        receiver = new BroadcastReceiver() {

            @Override
            public final void onReceive(Context context, Intent intent)
            {
                // With no event queue the broadcast is dropped, not buffered.
                if (agent.getEventQueue() != null)
                {
                    Map hashmap = new HashMap(16);
                    // A missing int extra is recorded as 0, so a broadcast without a "level" extra
                    // reports level 0, not an absent key.
                    hashmap.put("health", intent.getIntExtra("health", 0));
                    hashmap.put("level", intent.getIntExtra("level", 0));
                    hashmap.put("plugged", intent.getIntExtra("plugged", 0));
                    hashmap.put("scale", intent.getIntExtra("scale", 0));
                    hashmap.put("status", intent.getIntExtra("status", 0));
                    hashmap.put("temperature", intent.getIntExtra("temperature", 0));
                    hashmap.put("voltage", intent.getIntExtra("voltage", 0));
                    Bundle extras = intent.getExtras();
                    // "present" and "technology" come only from the extras Bundle; a missing key
                    // gives false and null.
                    if (extras != null)
                    {
                        hashmap.put("present", extras.getBoolean("present"));
                        hashmap.put("technology", extras.getString("technology"));
                    }
                    Event event = new Event(7, hashmap);
                    agent.getEventQueue().addEvent(event);
                }
            }
        };
        agent = profiledata;
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
    }

    @Override
    public final void sendSessionData(Context context, JSONObject jsonobject)
    {
        try
        {
            // Registers the battery receiver once per application context
            if (agent.getConfig().isBatteryEnabled() && !receivers.containsKey(context.getApplicationContext()))
            {
                // BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
                // battery state right after registering.
                IntentFilter intentfilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                context.getApplicationContext().registerReceiver(receiver, intentfilter);
                receivers.put(context.getApplicationContext(), receiver);
                Log.d(Constants.TAG, (new StringBuilder("Registered battery receiver ")).append(this).append(" on ").append(context).toString());
            }
        }
        catch (Throwable throwable) { }
    }
}
