/*
 * Forwards the BelvedereLogger debug, error and warning calls to android.util.Log, but drops every
 * message until setLoggable(true) is called; a new instance starts silent.
 */
package app.core;

import android.util.Log;

import com.zendesk.belvedere.BelvedereLogger;

public final class DebugLogger
    implements BelvedereLogger
{

    private boolean loggingEnabled;

    public DebugLogger()
    {
        loggingEnabled = false;
    }

    @Override
    public final void d(String s, String s1)
    {
        if(loggingEnabled)
        {
            Log.d(s, s1);
        }
    }

    @Override
    public final void e(String s, String s1)
    {
        if(loggingEnabled)
        {
            Log.e(s, s1);
        }
    }

    @Override
    public final void e(String s, String s1, Throwable throwable)
    {
        if(loggingEnabled)
        {
            Log.e(s, s1, throwable);
        }
    }

    @Override
    public final void setLoggable(boolean flag)
    {
        // Takes effect from the next log call on; messages dropped while logging was off are not
        // kept or replayed.
        loggingEnabled = flag;
    }

    @Override
    public final void w(String s, String s1)
    {
        if(loggingEnabled)
        {
            Log.w(s, s1);
        }
    }
}
