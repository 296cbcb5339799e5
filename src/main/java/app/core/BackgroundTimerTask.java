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
        // A type 17 event is only enqueued while the environment is active; the timeout always
        // runs.
        if (owner.sessionController.environment.isActive())
        {
            owner.sessionController.eventQueue.enqueue(17);
        }
        SessionController.onBackgroundTimeout(owner.sessionController);
        // The timer is cancelled once its single task has run, which ends its thread.
        if (SessionController.getBackgroundTimer(owner.sessionController) != null)
        {
            SessionController.getBackgroundTimer(owner.sessionController).cancel();
        }
    }
}
