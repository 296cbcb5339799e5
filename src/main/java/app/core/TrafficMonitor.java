/*
 * Reports this app's network traffic as type 13 events. Each poll reads the uid's byte counters,
 * works out how much they grew since the last poll, subtracts any baseline set by other code, and
 * queues an event only when a counter moved.
 */
package app.core;

import android.net.TrafficStats;

import java.util.HashMap;
import java.util.Map;

public final class TrafficMonitor extends NetworkMonitorBase
{
    private int uid;
    private long lastRxBytes;
    private long lastTxBytes;
    // Bytes still to be left out of the next reported deltas
    public long rxBaseline;
    public long txBaseline;

    public TrafficMonitor(EventQueue eventqueue)
    {
        super(eventqueue);
        lastRxBytes = -1L;
        lastTxBytes = -1L;
        rxBaseline = 0L;
        txBaseline = 0L;
        // The first reading is taken here, so the first poll reports only traffic after
        // construction.
        uid = android.os.Process.myUid();
        lastRxBytes = TrafficStats.getUidRxBytes(uid);
        lastTxBytes = TrafficStats.getUidTxBytes(uid);
    }

    @Override
    public final void poll()
    {
        long rxBytes = TrafficStats.getUidRxBytes(uid);
        long txBytes = TrafficStats.getUidTxBytes(uid);
        // When neither counter changed, no event is queued.
        if (rxBytes != lastRxBytes || txBytes != lastTxBytes)
        {
            // A counter that went down is treated as no growth, not a negative delta.
            long rxDelta = Math.max(rxBytes - lastRxBytes, 0L);
            long txDelta = Math.max(txBytes - lastTxBytes, 0L);
            // A baseline larger than the delta carries over. With a delta of 500 and a baseline of
            // 700, rx reports 0 and the baseline becomes 200. With a delta of 500 and a baseline
            // of 200, rx reports 300 and the baseline becomes 0.
            long rxReported = rxDelta - rxBaseline;
            rxBaseline = 0L;
            long txDiff;
            long txReported;
            if (rxReported < 0L)
            {
                rxBaseline = -rxReported;
                rxReported = 0L;
            }
            txDiff = txDelta - txBaseline;
            txBaseline = 0L;
            txReported = txDiff;
            if (txDiff < 0L)
            {
                txBaseline = -txDiff;
                txReported = 0L;
            }
            Map map = new HashMap(2);
            map.put("rx", Long.valueOf(rxReported));
            map.put("tx", Long.valueOf(txReported));
            Event event = new Event(13, map);
            sink.addEvent(event);
        }
        // Saved on every poll, even with no event, so the next delta starts from this reading.
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
    }
}
