/*
 * Receives either the failure or the list of voucher responses from a load.
 */
package app.core;

import com.talrirel.voucher.network.response.VoucherDataResponse;

import java.util.List;

public interface VoucherDataCallback {
   void onFailure(Throwable error);
   void onResponse(List<VoucherDataResponse> vouchers);
}
