/*
 * MediatorLiveData that carries TaskResult values of ResultT and adds nothing.
 */
package app.core;

import android.arch.lifecycle.MediatorLiveData;

public class ResultLiveData<ResultT> extends MediatorLiveData<TaskResult<ResultT>> {
}
