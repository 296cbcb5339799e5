/*
 * Registers a PhoneStateListener on the given TelephonyManager in the constructor and turns two
 * kinds of callback into events on the queue passed to the superclass, read as sink. Call-state
 * changes become type 12 events followed by a flush request, and changed signal strengths become
 * type 8 events that are only queued. The other callbacks just defer to the superclass, and poll
 * does nothing because data arrives only through callbacks. The anonymous listener reaches the
 * sampler's fields through self.
 */
package app.core;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public final class TelephonySampler extends NetworkMonitorBase
{
    /**
     * String form of the last reported SignalStrength; null until the first report, so the first
     * signal callback always produces an event.
     */
    String lastSignalStrength;
    private PhoneStateListener listener;
    /**
     * True until the first call-state callback, which is swallowed; the platform delivers the
     * current state right after listen registers, which is not a change.
     */
    boolean firstCallPending;

    public TelephonySampler(EventQueue eventqueue, TelephonyManager telephonymanager)
    {
        super(eventqueue);
        lastSignalStrength = null;
        firstCallPending = true;
        final TelephonySampler self = this;
        listener = new PhoneStateListener(){
            @Override
            public final void onCallStateChanged(int i, String s)
            {
                super.onCallStateChanged(i, s);
                // the first call-state callback is not reported
                if(self.firstCallPending)
                {
                    self.firstCallPending = false;
                    return;
                }
                try
                {
                    Map hashmap = new HashMap(1);
                    hashmap.put("state", Integer.valueOf(i));
                    // The map holds only the raw call-state int under state; after queuing, a
                    // flush is requested if an uploader is attached, so call changes are sent
                    // promptly.
                    Event event = new Event(12, hashmap);
                    self.sink.addEvent(event);
                    EventQueue eventqueue = self.sink;
                    if(eventqueue.uploader != null)
                    {
                        eventqueue.uploader.requestFlush();
                    }
                }
                catch(Exception exception) { }
            }

            @Override
            public final void onDataConnectionStateChanged(int i)
            {
                super.onDataConnectionStateChanged(i);
            }

            @Override
            public final void onDataConnectionStateChanged(int i, int j)
            {
                super.onDataConnectionStateChanged(i, j);
            }

            @Override
            public final void onServiceStateChanged(ServiceState servicestate)
            {
                super.onServiceStateChanged(servicestate);
            }

            @Override
            public final void onSignalStrengthsChanged(SignalStrength signalstrength)
            {
                super.onSignalStrengthsChanged(signalstrength);
                // Compares the whole toString text rather than single fields, so identical
                // readings produce no event and any difference in the text counts as a change.
                if(self.lastSignalStrength == null || !self.lastSignalStrength.equals(signalstrength.toString()))
                {
                    // Updated before the event is built, so if building or queuing throws, the
                    // same reading is not retried on the next callback.
                    self.lastSignalStrength = signalstrength.toString();
                    try
                    {
                        Map hashmap = new HashMap(16);
                        hashmap.put("gsmSignalStrength", Integer.valueOf(signalstrength.getGsmSignalStrength()));
                        hashmap.put("gsmBitErrorRate", Integer.valueOf(signalstrength.getGsmBitErrorRate()));
                        hashmap.put("cdmaDbm", Integer.valueOf(signalstrength.getCdmaDbm()));
                        hashmap.put("cdmaEcio", Integer.valueOf(signalstrength.getCdmaEcio()));
                        hashmap.put("evdoDbm", Integer.valueOf(signalstrength.getEvdoDbm()));
                        hashmap.put("evdoEcio", Integer.valueOf(signalstrength.getEvdoEcio()));
                        hashmap.put("evdoSnr", Integer.valueOf(signalstrength.getEvdoSnr()));
                        // Stored as 1 or 0 so that every value in the map is an Integer.
                        hashmap.put("isGsm", Integer.valueOf(signalstrength.isGsm() ? 1 : 0));
                        Event event = new Event(8, hashmap);
                        self.sink.addEvent(event);
                    }
                    catch(Throwable throwable) { }
                }
            }
        };
        // service state, call state, data connection state and signal strengths
        telephonymanager.listen(listener, 353);
    }

    /**
     * Nothing to sample here; the listener registered in the constructor pushes its events
     * instead.
     */
    @Override
    public final void poll()
    {
    }


}
