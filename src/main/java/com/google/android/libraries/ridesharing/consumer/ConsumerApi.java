/*
 * Exposes one process-wide consumer entry point whose readiness is a Task. initialize creates the
 * singleton and its completion source, then posts a security provider install to the main thread.
 * ProviderInstallCallback either fails the task or calls connectService, which binds
 * ConsumerService; ConsumerServiceConnection then completes the task. cleanUp and a service
 * disconnect both clear the completion source under lock, so the next call gets a fresh pending
 * task.
 */
package com.google.android.libraries.ridesharing.consumer;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.ridesharing.common.AuthTokenFactory;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripManager;

import app.core.SdkUsageLogger;

public class ConsumerApi {
  private static final String[] PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Volatile so the unlocked check in ensureInstance sees a fully built instance.
   */
  static volatile ConsumerApi instance;
  /**
   * Guards creating and clearing taskSource; ConsumerServiceConnection takes the same lock.
   */
  static Object lock = new Object();
  private final ServiceConnection serviceConnection = new ConsumerServiceConnection(this);
  /**
   * Null after cleanUp or a disconnect; ensureInstance then creates a new one, so a completed task
   * never outlives the connection it reported.
   */
  volatile TaskCompletionSource<ConsumerApi> taskSource;
  private Context context;
  ConsumerService service;
  AuthTokenFactory authTokenFactory;

  private ConsumerApi() {
  }

  /**
   * Returns the same task as getInstance; it succeeds only after both the provider install and the
   * service bind succeed, and fails with whichever error comes first.
   */
  public static Task<ConsumerApi> initialize(Context context, String isolateId, final AuthTokenFactory authTokenFactory) {
    ensureInstance();
    final String providerId = isolateId;
    // Posting runs the install on the main thread, whatever thread called initialize.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> ProviderInstaller.installIfNeededAsync(context, new ProviderInstallCallback(context, authTokenFactory, providerId)));
    SdkUsageLogger.logInitialization(context, "0.4.3.09", Build.FINGERPRINT);
    return instance.taskSource.getTask();
  }

  /**
   * Starts no connection; if initialize never runs, the returned task stays pending.
   */
  public static Task<ConsumerApi> getInstance() {
    ensureInstance();
    return instance.taskSource.getTask();
  }

  /**
   * Call only after the task has succeeded; service is null before that and after cleanUp or a
   * disconnect.
   */
  public ConsumerTripManager getTripManager() {
    return service.getTripManager();
  }

  public static String getConsumerSDKVersion() {
    return "0.4.3.09";
  }

  /**
   * An already completed task is returned as is, with no second bind.
   */
  static Task<ConsumerApi> connectService(Context context, final AuthTokenFactory authTokenFactory, String isolateId) {
    // Binding through the application context ties the connection to the app rather than to the
    // caller's component.
    final Context appContext = context.getApplicationContext();
    if (!instance.taskSource.getTask().isComplete()) {
      Intent ridesharingServiceIntent = new Intent(appContext, ConsumerService.class);
      ridesharingServiceIntent.putExtra("provider_id", isolateId);
      // A false return fails the task at once, so callers do not wait for a connection that will
      // not come.
      if (!appContext.bindService(ridesharingServiceIntent, instance.serviceConnection, 1)) {
        appContext.unbindService(instance.serviceConnection);
        instance.taskSource.setException(new AndroidRuntimeException("Could not get Consumer API."));
      }

      // onServiceConnected reads authTokenFactory, so it must be stored for that callback to pass
      // it on.
      instance.authTokenFactory = authTokenFactory;
      instance.context = appContext;
    }

    return instance.taskSource.getTask();
  }

  /**
   * The unlocked check skips locking once both objects exist; the checks repeated under the lock
   * stop two threads from creating two instances or two sources.
   */
  private static void ensureInstance() {
    if (instance == null || instance.taskSource == null) {
      synchronized(lock) {
        if (instance == null) {
          instance = new ConsumerApi();
        }

        if (instance.taskSource == null) {
          instance.taskSource = new TaskCompletionSource<>();
        }
      }
    }

  }

  /**
   * Does nothing unless a service is bound; afterwards getInstance returns a new pending task, and
   * initialize must run again to reconnect.
   */
  public void cleanUp() {
    if (service != null) {
      context.unbindService(serviceConnection);
      context = null;
      service = null;
      synchronized (lock) {
        taskSource = null;
      }
    }
  }
}
