/*
 * Dagger factory that provides a VoucherSdkNetworkService by passing the Retrofit instance from
 * its provider to VoucherSdkModule on each get() call. As a Factory it is also a Provider, so it
 * can feed ApiWrapperFactory, which builds the VoucherApi from this service.
 */
package app.core;

import com.talrirel.voucher.deps.VoucherSdkModule;
import com.talrirel.voucher.network.VoucherSdkNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory3 implements Factory {
    private final VoucherSdkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public final Object get() {
        VoucherSdkNetworkService provideVoucherSdkNetworkService = this.module.provideVoucherSdkNetworkService(this.retrofitProvider.get());
        // A null from the module is rejected here because the binding is declared non-null.
        if (provideVoucherSdkNetworkService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideVoucherSdkNetworkService;
    }

    private ServiceFactory3(VoucherSdkModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<VoucherSdkNetworkService> create(VoucherSdkModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceFactory3(module, retrofitProvider);
    }
}
