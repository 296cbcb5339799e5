/*
 * Voucher request that fetches page 1 for a user and voucher code and keeps at most one voucher
 * from the response. VoucherFetchRequest makes the call and reports an empty result from
 * parseVouchers as not found.
 */
package app.core;

import com.talrirel.voucher.network.VoucherSdkNetworkService;
import com.talrirel.voucher.network.response.ConfigResponse;
import com.talrirel.voucher.network.response.VoucherDataResponse;
import com.talrirel.voucher.network.response.VoucherResponse;

import java.util.ArrayList;
import java.util.List;

final class VoucherApplyTask extends VoucherFetchRequest {
    private final int maxResults;

    VoucherApplyTask(String userId,
                     String voucherCode,
                     int timeoutInSeconds,
                     VoucherSdkNetworkService voucherSdkNetworkService) {
        // The int timeout widens to the long that the base class stores, and 1 is passed as the
        // page.
        super(voucherSdkNetworkService, userId, voucherCode, timeoutInSeconds, 1);

        // Cap applied at the end of parseVouchers.
        this.maxResults = 1;
    }

    @Override
    protected final List<VoucherDataResponse> parseVouchers(final VoucherResponse voucherResponse) {
        // A null response, null data or empty data yields an empty list, which the caller treats
        // as voucher not found.
        if (voucherResponse != null && voucherResponse.data != null && !voucherResponse.data.isEmpty()) {
            List<VoucherDataResponse> filteredList = new ArrayList<>();
            // no minimum spend is set, so every voucher is kept
            if (0L > 0L) {
                for (VoucherDataResponse voucherDataResponse : voucherResponse.data) {
                    double minSpendProperty = 0.0;
                    List<ConfigResponse> voucherSummaryConfigList = voucherDataResponse.configs;
                    for (ConfigResponse voucherSummaryConfig : voucherSummaryConfigList) {
                        if ("min_spend".equals(voucherSummaryConfig.key)) {
                            minSpendProperty = Double.parseDouble(voucherSummaryConfig.value);
                        }
                    }

                    if (0.0 >= minSpendProperty) {
                        filteredList.add(voucherDataResponse);
                    }
                }

            } else {
                for (VoucherDataResponse voucherDataResponse : voucherResponse.data) {
                    filteredList.add(voucherDataResponse);
                }
            }

            // Keeps the first maxResults entries: with three vouchers, min(3, 1) = 1 keeps only
            // the first. The subList view is copied into a new ArrayList.
            return new ArrayList<>(filteredList.subList(0, Math.min(filteredList.size(), maxResults)));
        } else {
            return new ArrayList<>();
        }
    }
}
