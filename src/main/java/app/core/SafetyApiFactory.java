/*
 * A Dagger factory that builds a SafetyAPI from the module and a Retrofit instance pulled from its
 * provider on each get call.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.ridesafety.api.SafetyAPI;
import com.obvaria.app.ridesafety.deps.SafetyModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SafetyApiFactory implements Factory<SafetyAPI> {
	private static boolean assertionsDisabled = SafetyApiFactory.class.desiredAssertionStatus();
	static {
		// After this block the flag is true when assertions are off, so the constructor's null
		// checks run only with assertions enabled.
		assertionsDisabled = !SafetyApiFactory.class.desiredAssertionStatus();
	}
	private final SafetyModule module;
	private final Provider<Retrofit> retrofitProvider;
	@Override
	public SafetyAPI get() {
		// A new Retrofit is requested on every get, and a null result becomes a
		// NullPointerException.
		SafetyAPI api = module.provideSafetyApi(retrofitProvider.get());
		if (api == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return api;
	}

	private SafetyApiFactory(SafetyModule module, Provider<Retrofit> retrofitProvider) {
		if (!assertionsDisabled) {
			if (module == null) {
				throw new AssertionError();
			}
		}
		this.module = module;
		if (!assertionsDisabled) {
			if (retrofitProvider == null) {
				throw new AssertionError();
			}
		}
		this.retrofitProvider = retrofitProvider;
	}

	public static Factory<SafetyAPI> create(SafetyModule module, Provider<Retrofit> retrofitProvider) {
		return new SafetyApiFactory(module, retrofitProvider);
	}
}
