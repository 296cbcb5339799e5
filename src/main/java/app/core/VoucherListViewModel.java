package app.core;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Bindable state for the voucher list: paging, loading, error and empty flags.
 */
public final class VoucherListViewModel extends BaseObservable {
  private String searchQuery;
  public boolean isLoading;
  public boolean hasError;
  public boolean isEmpty;
  String emptyMessage;
  String errorMessage;
  public boolean hasVouchers;
  boolean hasMore;
  public String nextPageUrl;
  public boolean useV3Api;
  public Context context;
  public String authToken;
  VoucherListView voucherApi;
  public VoucherListViewModel(Context context) {
    this.context = context;
    // Starts empty rather than null.
    searchQuery = "";
  }

  /**
   * With no next page stored, builds the first-page path: 10 items, page 1, v3 or v1 by useV3Api;
   * otherwise returns nextPageUrl as is.
   */
  final String buildVouchersUrl() {
    StringBuilder stringBuilder = new StringBuilder();
    if (nextPageUrl == null || nextPageUrl.length() == 0) {
      if (useV3Api) {
        StringBuilder v3Url = stringBuilder.append("/gopoints/v3/wallet/vouchers").append("?limit=10").append("&page=1");
        return v3Url.toString();
      }
      StringBuilder v1Url = stringBuilder.append("/gopoints/v1/wallet/vouchers").append("?limit=10").append("&page=1");
      return v1Url.toString();
    }
    return nextPageUrl;
  }

  @Bindable
  public final boolean isSingapore() {
    MainApplication application = (MainApplication) context.getApplicationContext();
    return application.getAppComponent().getConfigManager().getConfig().country.name.equals("GojekSingapore");
  }
}
