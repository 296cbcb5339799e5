/*
 * Connects the app's lifecycle to the session controller. Activity pause and resume are passed on
 * to every registered listener, and the shake and upgrade dialogs are dismissed on pause and
 * restored on resume. Going to the background starts a one-shot timer whose task ends the session
 * after backgroundTimeout ms. Coming back cancels that timer and restores the session. The dialog
 * and timer fields of SessionController are shared with the other classes that use them.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

final class SessionLifecycleListener extends SessionListener
{
    final SessionController sessionController;

    SessionLifecycleListener(SessionController sessioncontroller)
    {
        sessionController = sessioncontroller;
    }

    @Override
    public final void onActivityChanged(String s)
    {
        sessionController.setCurrentScreen(s);
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
        ArrayList arraylist = sessionController.hookRegistry.listeners;
        boolean flag;
        SessionListener sessionlistener;
        // The update clause runs after each next, so every listener is called in registration
        // order; adding one during the loop would fail the iterator.
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); sessionlistener.onActivityPaused(activity))
        {
            sessionlistener = (SessionListener)iterator.next();
        }

        if (sessionController.shakeListener != null)
        {
            ShakeListener dialogholder = sessionController.shakeListener;
            if (dialogholder.dialog != null)
            {
                // The dialog field is kept after dismissing, so onActivityResumed can see that a
                // dialog was up and bring it back.
                dialogholder.refCount = dialogholder.refCount - 1;
                if (dialogholder.dialog != null)
                {
                    // Dismissing can throw if the window is already gone; that is ignored so
                    // pausing goes on.
                    try
                    {
                        dialogholder.dialog.dismiss();
                    }
                    catch (Exception exception)
                    {
                    }
                }
            }
        }
        flag = false;
        // The upgrade dialog is dismissed only while a pending one is recorded; pendingDialog
        // stays set, so resume can recreate it on the new activity.
        if (sessionController.upgradeInfo.pendingDialog != null)
        {
            flag = true;
        }
        if (flag)
        {
            UpgradeInfo upgradeinfo = sessionController.upgradeInfo;
            if (upgradeinfo.dialog != null)
            {
                upgradeinfo.dialog.dismiss();
                upgradeinfo.dialog = null;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
        ArrayList arraylist = sessionController.hookRegistry.listeners;
        SessionListener sessionlistener;
        boolean flag;
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); sessionlistener.onActivityResumed(activity))
        {
            sessionlistener = (SessionListener)iterator.next();
        }

        if (sessionController.shakeListener != null)
        {
            ShakeListener dialogholder = sessionController.shakeListener;
            if (dialogholder.dialog != null)
            {
                // Clears the field before onDialogDismissed, so the callback sees no dialog
                // showing.
                dialogholder.dialog = null;
                dialogholder.onDialogDismissed();
            }
        }
        flag = false;
        if (sessionController.upgradeInfo.pendingDialog != null)
        {
            flag = true;
        }
        if (flag)
        {
            Log.v(Constants.TAG, "Recreating NewVersionDialog onActivityResumed");
            // Rebuilt on the resumed activity, because the dismissed dialog was bound to the old
            // window.
            sessionController.upgradeInfo.recreate(activity);
        }
    }

    @Override
    public final void onAppBackground()
    {
        sessionController.eventQueue.trackType(4);
        if (sessionController.screenRecorder != null)
        {
            sessionController.screenRecorder.paused = true;
        }
        SessionController.onEnterBackground(sessionController);
        Log.v(Constants.TAG, (new StringBuilder("backgroundTimer started ")).append(sessionController.backgroundTimeout).append(" (ms)").toString());
        // Each trip to the background makes a new Timer with its own thread; BackgroundTimerTask
        // cancels it after running, and onAppForeground cancels it earlier if the app returns in
        // time.
        sessionController.timer = new Timer("sampleco-background-timer");
        sessionController.sessionTask = new BackgroundTimerTask(this);
        // Scheduled once with no repeat. With a backgroundTimeout of 30000, the session ends 30
        // seconds after the app leaves the foreground unless it returns first.
        sessionController.timer.schedule(sessionController.sessionTask, sessionController.backgroundTimeout);
    }

    @Override
    public final void onAppForeground()
    {
        // Timers are cancelled before the session is restored, so a pending timeout cannot end the
        // session that is coming back.
        sessionController.cancelTimers();
        SessionController.onForegroundRestored(sessionController);
        if (sessionController.eventQueue != null)
        {
            sessionController.eventQueue.trackType(5);
        }
    }
}
