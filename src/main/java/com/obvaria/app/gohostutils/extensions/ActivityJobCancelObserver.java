/*
 * Ties a Job to a lifecycle: on ON_DESTROY the observer detaches itself from the stored owner and
 * then cancels the job.
 */
package com.obvaria.app.gohostutils.extensions;

import com.evernote.android.job.Job;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;


public final class ActivityJobCancelObserver implements GenericLifecycleObserver {
    private Job job;
    private LifecycleOwner owner;
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            // Detaching first means no later event reaches this observer once the job is
            // cancelled.
            this.owner.getLifecycle().removeObserver(this);
            job.cancel();
        }
    }

    public ActivityJobCancelObserver(Job job, LifecycleOwner owner) {
        this.job=job;
        this.owner = owner;
    }
}
