package com.obvaria.voucherbundles.ui;

import android.arch.lifecycle.ViewModel;

import app.core.QF;
import app.core.Qy;

public abstract class CoroutineViewModel extends ViewModel {
    protected QF scope;
    private Qy job;

    /**
     * Ends the job through Qy.ˋॱ when the ViewModel is cleared; job is never assigned in this
     * class, so it must be set before onCleared runs.
     */
    public void onCleared() {
        super.onCleared();
        this.job.ˋॱ();
    }
}
