package app.core;

import android.arch.lifecycle.Observer;

/**
 * Observes a {@link TaskResult} and dispatches it by state: pending to onStart, success to
 * onSuccess with the value, failure to onError with the exception; cancelled results are ignored.
 */
public abstract class ResultCallback2<ResultT> implements Observer<TaskResult<ResultT>> {

  @Override
  public void onChanged(TaskResult<ResultT> taskResult) {
    onResult(taskResult);
  }

  public void onResult(TaskResult<ResultT> taskResult) {
    if (taskResult == null) {
      return;
    }
    switch (taskResult.state) {
      case 0:
        onSuccess(taskResult.value);
        break;
      case 1:
        onStart();
        break;
      case 2:
        onError(taskResult.exception);
        break;
      default:
        break;
    }
  }

  public void onStart() {}

  public void onSuccess(ResultT result) {}

  public void onError(Exception error) {}
}
