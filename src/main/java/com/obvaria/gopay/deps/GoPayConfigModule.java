package com.obvaria.gopay.deps;

import android.content.Context;

import app.core.AppType;
import app.core.MT;
import app.core.MZ;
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

    @MT(ˏ = "goPayConfig")
    @MZ
    public RetryPolicy.BaseUrlConfig createGoPayConfig(Context context) {
        return new RetryPolicy.BaseUrlConfig(goPayUrl != null ? goPayUrl : "https://api.wallet.example");
    }

    @MT(ˏ = "goPayUserBalanceConfig")
    @MZ
    public RetryPolicy.BaseUrlConfig createGoPayUserBalanceConfig(Context context) {
        return new RetryPolicy.BaseUrlConfig(goPayUserBalanceUrl != null ? goPayUserBalanceUrl : "");
    }

    @MT(ˏ = "goPayInstructionConfig")
    @MZ
    public RetryPolicy.BaseUrlConfig createGoPayInstructionConfig() {
        return new RetryPolicy.BaseUrlConfig(goPayInstructionUrl);
    }
}
