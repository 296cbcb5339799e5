/*
 * Completes ConsumerApi's pending task once the bound service connects, after handing the service
 * the stored auth token factory. On disconnect it fails any task still pending and clears both the
 * service and the task source, so later callers wait on a fresh task.
 */
package com.google.android.libraries.ridesharing.consumer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AndroidRuntimeException;

final class ConsumerServiceConnection implements ServiceConnection {
  private final ConsumerApi api;

  ConsumerServiceConnection(ConsumerApi api) {
    this.api = api;
  }

  @Override
  public final void onServiceConnected(ComponentName className, IBinder service) {
    // The cast holds only for a binder from ConsumerService within the same process.
    ConsumerService.LocalBinder binder = (ConsumerService.LocalBinder)service;
    api.service = binder.getService();
    api.service.setAuthTokenFactory(api.authTokenFactory);
    // The task completes last, so listeners find both service and token factory set.
    api.taskSource.setResult(api);
  }

  @Override
  public final void onServiceDisconnected(ComponentName className) {
    // trySetException does nothing if the task is already complete, which it is after a successful connect.
    api.taskSource.trySetException(new AndroidRuntimeException("Service disconnected."));
    api.service = null;
    // Same lock as ensureInstance, so the clearing does not interleave with the creation of a new
    // source.
    synchronized (ConsumerApi.lock) {
      api.taskSource = null;
    }

  }
}
