package com.obvaria.voucherbundles.ui;

import android.arch.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class CoroutineViewModel extends ViewModel {
    private Job job = JobKt.Job(null);
    protected CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);

    /**
     * Cancels the job when the ViewModel is cleared, which cancels every coroutine launched in
     * scope.
     */
    public void onCleared() {
        super.onCleared();
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }
}
