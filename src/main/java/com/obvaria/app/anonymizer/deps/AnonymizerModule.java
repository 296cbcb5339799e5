/*
 * Dagger module that builds the masking chain. The network client creates the API, the API feeds
 * the repository, and the repository plus the remote config passed at construction feed the view
 * model. Dagger takes each provider's parameter from the provider before it, so all three objects
 * come from the two values held by one module instance.
 */
package com.obvaria.app.anonymizer.deps;

import dagger.Module;
import dagger.Provides;

import com.obvaria.app.anonymizer.api.AnonymizerAPI;

import app.core.PhoneMaskingViewModel;
import app.core.AnonymizerRepository;
import app.core.RemoteConfig;
import app.core.NetworkClient;

@Module
public final class AnonymizerModule {
  private final NetworkClient networkClient;
  private final RemoteConfig config;

  public AnonymizerModule(NetworkClient networkClient, RemoteConfig config) {
    this.networkClient = networkClient;
    this.config = config;
  }

  @Provides
  public final AnonymizerAPI provideAnonymizerApi() {
    // The client builds the implementation from the annotations on AnonymizerAPI, so route changes
    // belong in that interface.
    return this.networkClient.create(AnonymizerAPI.class);
  }

  @Provides
  public final AnonymizerRepository provideAnonymizerRepository(AnonymizerAPI anonymizerAPI) {
    return new AnonymizerRepository(anonymizerAPI);
  }

  @Provides
  public final PhoneMaskingViewModel provideAnonymizerUseCase(AnonymizerRepository anonymizerRepository) {
    return new PhoneMaskingViewModel(config, anonymizerRepository);
  }
}
