/*
 * Bound service that, on bind, builds a dependency graph for the provider id carried in the intent
 * and takes the trip manager, location source, channel manager and executor from it. Its binder
 * hands the service object itself to in-process clients, through which ConsumerApi reaches the
 * trip manager and sets the auth token factory. Destroying the service shuts down the channel
 * manager and the executor.
 */
package com.google.android.libraries.ridesharing.consumer;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.libraries.ridesharing.common.AuthTokenFactory;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import app.core.ContextService;
import app.core.DependencyGraph;
import app.core.DependencyGraphFactory;
import app.core.GrpcChannelManager;

public class ConsumerService extends Service {
  private final IBinder binder = new ConsumerService.LocalBinder();
  private ConsumerTripManager tripManager;
  private ContextService locationManager;
  GrpcChannelManager grpcClient;
  ExecutorService executorService;

  public ConsumerService() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    // provider_id is the extra that ConsumerApi.connectService puts on the bind intent.
    DependencyGraph dependencyGraph = DependencyGraphFactory.create(intent.getStringExtra("provider_id"), this).graph;
    tripManager = dependencyGraph.tripManager.get();
    locationManager = dependencyGraph.locationSource.get();
    grpcClient = dependencyGraph.dataStore.get();
    // The cast throws ClassCastException if the graph's executor is not a
    // ScheduledExecutorService.
    executorService = (ScheduledExecutorService)dependencyGraph.executor.get();
    return this.binder;
  }

  @Override
  public void onDestroy() {
    // The null checks cover a service that is destroyed without ever having been bound.
    if (grpcClient != null) {
      grpcClient.shutdown();
    }

    if (executorService != null) {
      // shutdownNow interrupts running tasks and discards queued ones.
      executorService.shutdownNow();
    }

  }

  ConsumerTripManager getTripManager() {
    return tripManager;
  }

  ContextService getLocationManager() {
    return locationManager;
  }

  /**
   * Valid only after onBind, because grpcClient is assigned there.
   */
  void setAuthTokenFactory(AuthTokenFactory authTokenFactory) {
    grpcClient.setAuthTokenFactory(authTokenFactory);
  }

  public final class LocalBinder extends Binder {
    public LocalBinder() {
    }

    // Gives in-process clients direct access to the bound service.
    ConsumerService getService() {
      return ConsumerService.this;
    }
  }
}
