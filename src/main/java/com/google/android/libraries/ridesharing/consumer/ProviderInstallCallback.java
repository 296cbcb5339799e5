/*
 * Links the asynchronous security provider install to the service bind. On success it passes the
 * arguments given to ConsumerApi.initialize on to connectService. On failure it fails the shared
 * initialization task with a message carrying the install error code.
 */
package com.google.android.libraries.ridesharing.consumer;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.ridesharing.common.AuthTokenFactory;

final class ProviderInstallCallback implements ProviderInstaller.ProviderInstallListener {
  private final Context context;
  private final AuthTokenFactory authTokenFactory;
  private final String providerId;

  ProviderInstallCallback(Context context, AuthTokenFactory authTokenFactory, String providerId) {
    this.context = context;
    this.authTokenFactory = authTokenFactory;
    this.providerId = providerId;
  }

  @Override
  public final void onProviderInstalled() {
    ConsumerApi.connectService(context, authTokenFactory, providerId);
  }

  @Override
  public final void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    // 54 is only the starting capacity; a longer message still grows the builder.
    StringBuilder errorMessage = new StringBuilder(54);
    errorMessage.append("Security provider install failed with code ").append(errorCode);
    // setException throws if the task has already completed, unlike trySetException.
    ConsumerApi.instance.taskSource.setException(new Exception(errorMessage.toString()));
  }
}
