package app.core;

import android.arch.lifecycle.MediatorLiveData;

/**
 * One stream fed by several sources: each source added with addSource forwards its values here
 * through its observer, so observers of this object see the updates of all of them.
 */
public class MergedLiveData<T> extends MediatorLiveData<T> {
}
