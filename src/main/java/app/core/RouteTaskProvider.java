package app.core;

import javax.inject.Provider;

import dagger.Provides;

import com.google.android.gms.tasks.Task;

/**
 * Both paths call SdkManager.getInitTask, so each request yields a fresh task; a null task is
 * rejected with an NPE rather than handed to the caller.
 */
public final class RouteTaskProvider implements Provider {
  public static Task<SdkManager> provideRouteTask() {
    Task<SdkManager> task = SdkManager.getInitTask();
    if (task == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
      return (Task)task;
    }
  }

  @Override
  public final Object get() {
    Task<SdkManager> task = SdkManager.getInitTask();
    if (task == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
      return (Task)task;
    }
  }

  static {
    new RouteTaskProvider();
  }
}
