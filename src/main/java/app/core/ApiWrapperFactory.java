/*
 * Builds the VoucherApi for Dagger from a VoucherSdkModule. On each get() call it pulls a fresh
 * VoucherSdkNetworkService from the injected provider and hands it to the module. Callers go
 * through create, since the constructor is private.
 */
package app.core;

import com.talrirel.voucher.deps.VoucherSdkModule;
import com.talrirel.voucher.network.VoucherSdkNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiWrapperFactory implements Factory {
    private final VoucherSdkModule module;
    private final Provider<VoucherSdkNetworkService> serviceProvider;

    public final Object get() {
        VoucherApi provideVoucherSdk = this.module.provideVoucherSdk(this.serviceProvider.get());
        // Dagger treats this binding as non-null, so a null from the module fails here when it is
        // provided instead of later where it is used.
        if (provideVoucherSdk == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideVoucherSdk;
    }

    private ApiWrapperFactory(VoucherSdkModule module, Provider<VoucherSdkNetworkService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static Factory<VoucherApi> create(VoucherSdkModule module, Provider<VoucherSdkNetworkService> serviceProvider) {
        return new ApiWrapperFactory(module, serviceProvider);
    }
}
