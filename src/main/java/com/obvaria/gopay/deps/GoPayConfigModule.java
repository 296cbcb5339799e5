/*
 * Dagger module that turns URLs given to its constructor into three @Named URL configs, which
 * GoPayNetworkModule uses as Retrofit and client base URLs. Each provider applies its own
 * fallback: the main URL defaults to a fixed host, the balance URL to an empty string, and the
 * instruction URL has none. The no-argument constructor leaves all of them null, so only the main
 * config gets a real host.
 */
package com.obvaria.gopay.deps;

import javax.inject.Named;
import dagger.Provides;

import android.content.Context;

import app.core.AppType;
import app.core.RetryPolicy;

public class GoPayConfigModule {
    private final String goPayUrl;
    private final String goPayUserBalanceUrl;
    private final String goPayInstructionUrl;
    private final AppType extraConfig;

    public GoPayConfigModule() {
        this(null, null, null, null);
    }

    public GoPayConfigModule(String goPayUrl, String goPayUserBalanceUrl, String goPayInstructionUrl, AppType extraConfig) {
        this.goPayUrl = goPayUrl;
        this.goPayUserBalanceUrl = goPayUserBalanceUrl;
        this.goPayInstructionUrl = goPayInstructionUrl;
        this.extraConfig = extraConfig;
    }

    @Named("goPayConfig")
    @Provides
    public RetryPolicy.UrlAnimationListener createGoPayConfig(Context context) {
        return new RetryPolicy.UrlAnimationListener(goPayUrl != null ? goPayUrl : "https://api.wallet.example");
    }

    @Named("goPayUserBalanceConfig")
    @Provides
    public RetryPolicy.UrlAnimationListener createGoPayUserBalanceConfig(Context context) {
        // An empty string, not the main host, is used when no balance URL was supplied.
        return new RetryPolicy.UrlAnimationListener(goPayUserBalanceUrl != null ? goPayUserBalanceUrl : "");
    }

    @Named("goPayInstructionConfig")
    @Provides
    public RetryPolicy.UrlAnimationListener createGoPayInstructionConfig() {
        // No fallback here: a null instruction URL is passed on unchanged to
        // InstructionNetworkClient.
        return new RetryPolicy.UrlAnimationListener(goPayInstructionUrl);
    }
}
