/*
 * Reads the WifiManager connection info on each poll and queues a type 19 event with the RSSI and
 * SSID whenever either differs from the last reported pair.
 */
package app.core;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.HashMap;
import java.util.Map;

public final class WifiSampler extends NetworkMonitorBase
{
    private int lastRssi;
    private String lastSsid;
    private WifiManager wifiManager;
    public WifiSampler(EventQueue eventqueue, WifiManager wifimanager)
    {
        super(eventqueue);
        // Integer.MAX_VALUE here, together with a null lastSsid that no normalized SSID equals,
        // makes the first successful poll always report.
        lastRssi = 0x7fffffff;
        lastSsid = null;
        wifiManager = wifimanager;
    }

    @Override
    public final void poll()
    {
        try
        {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            int i = wifiinfo.getRssi();
            String s = wifiinfo.getSSID();
            // A null SSID becomes the empty string, so neither the comparison nor the event ever
            // holds null.
            String s1 = "";
            if(s != null)
                s1 = s;
            // report only when signal level or network changed
            if(i != lastRssi || !s1.equals(lastSsid))
            {
                Map hashmap = new HashMap(2);
                hashmap.put("rssi", Integer.valueOf(i));
                hashmap.put("ssid", s1);
                Event event = new Event(19, hashmap);
                sink.addEvent(event);
                // Remembered only after the event is queued; any exception, such as null
                // connection info, is swallowed and the next poll compares against the old pair.
                lastRssi = i;
                lastSsid = s1;
            }
        }
        catch(Exception exception) { }
    }
}
