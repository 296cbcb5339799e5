package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.plume.RegexUtil;
import com.obvaria.gopay.sdk.widget.network.response.Metadata;
import com.obvaria.gopay.sdk.widget.network.response.PaymentMethod;
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.AddNewCardModel;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.LinkPayLahModel;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel;
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PaymentModelFactory {
    private RemoteConfigService remoteConfigService;

    private PaymentModelFactory() {
    }

    /**
     * An amount of -1 means no amount is known; PAY_LATER is then offered when the user has it
     * available, otherwise only when eligible for that amount.
     */
    public final List<PaymentModelType> getPaymentOptionModels(List<PaymentOption> paymentOptions, PayLaterHomeTilePresenter payLaterSdk, int amount) {
        Intrinsics.checkParameterIsNotNull(paymentOptions, "paymentOptions");
        Intrinsics.checkParameterIsNotNull(payLaterSdk, "payLaterSdk");
        Intrinsics.checkParameterIsNotNull(paymentOptions, "$this$toMutableList");
        // Sorting works on a copy, so the caller's list keeps its order.
        List<PaymentOption> sortedOptions = new ArrayList<>(paymentOptions);
        if (sortedOptions.size() > 1) {
            Comparator comparator = new PaymentOptionPriorityComparator<>();
            Intrinsics.checkParameterIsNotNull(sortedOptions, "$this$sortWith");
            Intrinsics.checkParameterIsNotNull(comparator, "comparator");
            if (sortedOptions.size() > 1) {
                Collections.sort(sortedOptions, comparator);
            }
        }
        List<PaymentModelType> models = new ArrayList<>();
        Collection<PaymentOption> supportedOptions = new ArrayList<>();
        for (PaymentOption option : sortedOptions) {
            // Options whose type is not in the supported payment types are dropped before the
            // feature-flag check, so an unknown type never reaches the switch.
            if (PaymentOptionsKt.getPaymentTypes().contains(option.type)) {
                supportedOptions.add(option);
            }
        }
        // Output order follows the priority sort; each supported, enabled option yields at
        // most one model.
        for (PaymentOption option : supportedOptions) {
            if (isPaymentMethodEnabled(option.type)) {
                switch (option.type) {
                    case "PAYLAH":
                        models.add(new PayLahModel(option));
                        break;
                    case "PAY_LATER":
                        // && binds tighter than ||, so the eligibility check alone is enough
                        // even when amount is not -1.
                        if (amount == -1 && PaymentWidgetUtils.Companion.isPayLaterAvailableForUser(payLaterSdk) || PaymentWidgetUtils.Companion.isPayLaterEligible(payLaterSdk, amount)) {
                            models.add(new PayLaterModel(option));
                        }
                        break;
                    case "CARD": {
                        Metadata metadata = option.metadata;
                        // The copy keeps the option's other fields and replaces only the
                        // credential number, passed through RegexUtil.listingIconForCardNumber; a missing metadata
                        // object passes null into that call.
                        PaymentOption cardOption = PaymentOption.copy$default(option, 0, false, null, null, null, null, RegexUtil.listingIconForCardNumber(metadata != null ? metadata.credential_number : null), 63);
                        models.add(new CardTypeModel(cardOption));
                        break;
                    }
                    case "GOPAY_WALLET":
                        models.add(new GoPayWalletModel(option));
                        break;
                    default:
                        break;
                }
            }
        }
        return models;
    }

    /**
     * Builds the "add" entries from payment methods; paymentOptions is only read for PAYLAH
     * and may be null.
     */
    public final List<PaymentModelType> getPaymentMethodModels(List<PaymentMethod> paymentMethods, List<PaymentOption> paymentOptions) {
        Intrinsics.checkParameterIsNotNull(paymentMethods, "paymentMethods");
        Intrinsics.checkParameterIsNotNull(paymentMethods, "$this$toMutableList");
        List<PaymentMethod> sortedMethods = new ArrayList<>(paymentMethods);
        if (sortedMethods.size() > 1) {
            Comparator comparator = new PaymentMethodPriorityComparator<>();
            Intrinsics.checkParameterIsNotNull(sortedMethods, "$this$sortWith");
            Intrinsics.checkParameterIsNotNull(comparator, "comparator");
            if (sortedMethods.size() > 1) {
                Collections.sort(sortedMethods, comparator);
            }
        }
        List<PaymentModelType> models = new ArrayList<>();
        Collection<PaymentMethod> supportedMethods = new ArrayList<>();
        for (PaymentMethod paymentMethod : sortedMethods) {
            if (PaymentOptionsKt.getPaymentTypes().contains(paymentMethod.name)) {
                supportedMethods.add(paymentMethod);
            }
        }
        for (PaymentMethod paymentMethod : supportedMethods) {
            if (isPaymentMethodEnabled(paymentMethod.name)) {
                PaymentModelType model;
                switch (paymentMethod.name) {
                    case "PAYLAH":
                        model = null;
                        // With a null options list no link model is added, so PAYLAH stays
                        // hidden rather than offered.
                        if (paymentOptions != null) {
                            // Linking PayLah is offered only while no PAYLAH option exists yet.
                            boolean hasPayLahOption = false;
                            for (PaymentOption option : paymentOptions) {
                                if (Intrinsics.areEqual(option.type, "PAYLAH")) {
                                    hasPayLahOption = true;
                                    break;
                                }
                            }
                            if (!hasPayLahOption) {
                                model = new LinkPayLahModel();
                            }
                        }
                        break;
                    case "CARD":
                        model = new AddNewCardModel();
                        break;
                    default:
                        model = null;
                        break;
                }
                // Methods with no matching case, and PAYLAH when already linked, add nothing.
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    public PaymentModelFactory(RemoteConfigService remoteConfigService) {
        Intrinsics.checkParameterIsNotNull(remoteConfigService, "remoteConfigService");
        this.remoteConfigService = remoteConfigService;
    }

    // Each payment method is switched on by a remote config flag prefixed with "feature_pay_pw_".
    public final boolean isPaymentMethodEnabled(String methodName) {
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        RemoteConfigService service = this.remoteConfigService;
        Intrinsics.checkParameterIsNotNull(methodName, "paymentMethod");
        LocalizedStringProvider configProvider = service.firebaseConfig;
        // For "CARD" the key is "feature_pay_pw_CARD"; a missing key reads as false, so
        // methods stay off until the flag is set.
        String key = "feature_pay_pw_".concat(String.valueOf(methodName));
        return configProvider.provider.getBoolean(key, false);
    }
}
