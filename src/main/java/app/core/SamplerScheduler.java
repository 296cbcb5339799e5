package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.TimerTask;

/**
 * Timer task that polls every registered NetworkMonitorBase on each run, unless cancelled is set.
 */
public final class SamplerScheduler extends TimerTask
{
    public boolean cancelled = false;
    /**
     * Synchronized wrapper only guards single calls; the iteration in run locks on the list, so adding
     * listeners during a run waits until the run is done.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());
    public SamplerScheduler(){}

    @Override
    public final void run()
    {
        if(!cancelled)
        {
            NetworkMonitorBase networkmonitorbase;
            // Each listener is cast and then polled in the loop update step; a
            // non-NetworkMonitorBase entry throws ClassCastException and ends the run.
            synchronized(listeners)
            {
                for(ListIterator iterator = listeners.listIterator(); iterator.hasNext(); networkmonitorbase.poll())
                    networkmonitorbase = (NetworkMonitorBase)iterator.next();
            }

        }
    }
}
