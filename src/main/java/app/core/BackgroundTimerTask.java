/*
 * Runs once on a timer thread after the background delay: it passes code 17 to trackType if the
 * session is still active, then calls onBackgroundTimeout, then stops the timer.
 */
package app.core;

import java.util.TimerTask;

final class BackgroundTimerTask extends TimerTask
{
    private SessionLifecycleListener owner;

    BackgroundTimerTask(SessionLifecycleListener sessionlifecyclelistener)
    {
        owner = sessionlifecyclelistener;
    }

    @Override
    public final void run()
    {
        if (owner.sessionController.environment.isSessionActive())
        {
            owner.sessionController.eventQueue.trackType(17);
        }
        SessionController.onBackgroundTimeout(owner.sessionController);
        if (owner.sessionController.timer != null)
        {
            // Cancels whatever timer the controller holds at run time; cancelling from inside the
            // task lets the timer's thread end after this run.
            owner.sessionController.timer.cancel();
        }
    }
}
