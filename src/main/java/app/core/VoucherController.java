/*
 * Feature-scoped coordinator for voucher selection over a shared VoucherManager store. A toggle
 * stops auto-apply, applies or clears the code, and reports the change to analytics using
 * properties built from the updated store. It then returns fresh voucher info. buildVoucherRequest
 * turns the selection into a request only while a deal still carries its code, and otherwise
 * clears the selection.
 */
package app.core;

import com.obvaria.food.analytics.properties.SourceOfVoucherToggledActions;
import com.obvaria.food.network.request.VoucherRequest;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Voucher state manager
 *
 */
@FeatureScope
public final class VoucherController {
    private final AnalyticsService analyticsService;
    public final PoiMetadataAdapter.FoodRepository repository;
    /**
     * Read and replaced by the Rx helper classes through this field.
     */
    public final VoucherManager store;

    @Inject
    public VoucherController(PoiMetadataAdapter.FoodRepository repository2, VoucherManager voucherStore, AnalyticsService analyticsService2) {
        Intrinsics.checkParameterIsNotNull(repository2, "repository");
        Intrinsics.checkParameterIsNotNull(voucherStore, "store");
        Intrinsics.checkParameterIsNotNull(analyticsService2, "analyticsService");
        this.repository = repository2;
        this.store = voucherStore;
        this.analyticsService = analyticsService2;
    }

    /**
     * Builds a new [VoucherProperties] with the latest deals list in Store.
     */
    public final VoucherProperties buildVoucherProperties() {
        // hasDeals is true for any non-empty list, so three mapped deals give (true, 3, selected
        // voucher).
        List deals = this.store.mapDeals();
        return new VoucherProperties(!deals.isEmpty(), deals.size(), this.store.getState().getSelectedVoucher());
    }

    /**
     * Toggles the currently selected voucher again when it has a non-blank code.
     */
    public final void toggleSelectedVoucher(SourceOfVoucherToggledActions sourceOfVoucherToggledActions) {
        Intrinsics.checkParameterIsNotNull(sourceOfVoucherToggledActions, "action");
        Voucher2 voucher = this.store.getState().getSelectedVoucher();
        String voucherCode = voucher != null ? voucher.code : null;
        // A null, empty or whitespace-only code does nothing, so no analytics event is sent.
        if (voucherCode != null && !StringsKt.isBlank(voucherCode)) {
            toggleVoucher(voucherCode, sourceOfVoucherToggledActions);
        }
    }

    public final VoucherRequest buildVoucherRequest() {
        Voucher2 voucher = this.store.getState().getSelectedVoucher();
        // No selection means no request.
        if (voucher == null) {
            return null;
        }
        // Example: selected code "A" with a deal "A" yields a request for "A". Without such a deal
        // the selection is cleared and null is returned, so this method can change state.
        if (this.store.findDealByCode(voucher.code) != null) {
            return new VoucherRequest(voucher.code, true);
        }
        this.store.applyVoucher(null);
        return null;
    }

    /**
     * Selects the given voucher, or unselects it when it is already selected, and reports the toggle.
     *
     * @param voucherCode code selected (or unselected) from the UI
     * @param sourceOfVoucherToggledActions optional source of the toggle action
     */
    public final VoucherInfo toggleVoucher(String voucherCode, SourceOfVoucherToggledActions sourceOfVoucherToggledActions) {
        Intrinsics.checkParameterIsNotNull(voucherCode, "voucherCode");
        VoucherManager voucherStore = this.store;
        VoucherManager.State state = voucherStore.getState();
        // Sets stopAutoApply, the fourth argument, to true before toggling; every other field is
        // copied.
        voucherStore.setState(state.copy(state.getSelectedVoucher(), state.getDeals(), state.getAutoApplyTrayIsShown(), true, state.getRestaurantUuid(), state.getSource(), state.getShouldShowFailedToRedeemVoucher()));
        // Toggling the code that is already selected clears it; any other code replaces the
        // selection.
        if (this.store.isVoucherSelected(voucherCode)) {
            this.store.applyVoucher(null);
            // A source given by the caller wins; null falls back to ACTION_REMOVED here or to
            // ACTION_ADDED below.
            SourceOfVoucherToggledActions sourceOfVoucherToggledActions2 = sourceOfVoucherToggledActions != null ? sourceOfVoucherToggledActions : SourceOfVoucherToggledActions.ACTION_REMOVED;
            // Built after applyVoucher, so analytics reports the store as it stands after the
            // toggle.
            VoucherProperties voucherState = buildVoucherProperties();
            this.analyticsService.sendVoucherToggled(sourceOfVoucherToggledActions2, this.store.getState().getSource().getValue(), this.store.getState().getRestaurantUuid(), voucherState);
        } else {
            this.store.applyVoucher(voucherCode);
            SourceOfVoucherToggledActions sourceOfVoucherToggledActions3 = sourceOfVoucherToggledActions != null ? sourceOfVoucherToggledActions : SourceOfVoucherToggledActions.ACTION_ADDED;
            VoucherProperties voucherState2 = buildVoucherProperties();
            this.analyticsService.sendVoucherToggled(sourceOfVoucherToggledActions3, this.store.getState().getSource().getValue(), this.store.getState().getRestaurantUuid(), voucherState2);
        }
        return this.store.refreshVoucherInfo(true);
    }
}
