/*
 * Data-binding state for a paged voucher list: loading, error, empty and has-more flags with their
 * messages, plus the next page url, API version choice and auth token used to request vouchers.
 * Setters for displayed state call notifyChange so bound views refresh. The url, version and token
 * setters do not call it.
 */
package app.core;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.obvaria.app.kilatrewrite.AppTypeGettersKt;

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
  private boolean refreshOnResume;
  VoucherListView2 voucherApi;
  public VoucherListViewModel(Context context) {
    this.context = context;
    searchQuery = "";
  }

  /**
   * With no stored next page, the first page of ten comes from the v3 or v1 path according to
   * useV3Api; for example, useV3Api true gives /gopoints/v3/wallet/vouchers?limit=10&page=1. A
   * non-empty nextPageUrl is returned unchanged, whatever the API flag says.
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
    // True only when the app type's name equals the fixed string; a null name throws.
    return AppTypeGettersKt.getAppType(context).appName.equals("GojekSingapore");
  }

  public final void setVoucherApi(VoucherListView2 voucherApi) {
    this.voucherApi = voucherApi;
  }

  public final String getAuthToken() {
    return authToken;
  }

  public final void setAuthToken(String authToken) {
    this.authToken = authToken;
  }

  // Each setter below changes state the bound layouts show, so it rebinds them.
  public final void setLoading(boolean loading) {
    this.isLoading = loading;
    notifyChange();
  }

  public final void setHasVouchers(boolean hasVouchers) {
    this.hasVouchers = hasVouchers;
    notifyChange();
  }

  public final void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
    notifyChange();
  }

  public final void setIsEmpty(boolean isEmpty) {
    this.isEmpty = isEmpty;
    notifyChange();
  }

  public final void setEmptyMessage(String emptyMessage) {
    this.emptyMessage = emptyMessage;
    notifyChange();
  }

  public final void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    notifyChange();
  }

  public final boolean getUseV3Api() {
    return useV3Api;
  }

  /**
   * Does not call notifyChange; the flag only takes effect at the next buildVouchersUrl call that
   * has no stored next page.
   */
  public final void setUseV3Api(boolean useV3Api) {
    this.useV3Api = useV3Api;
  }

  public final boolean isGojekSingapore() {
    return isSingapore();
  }

  /** An empty url makes buildVouchersUrl start again from the first page. */
  public final void setNextPageUrl(String nextPageUrl) {
    this.nextPageUrl = nextPageUrl;
  }

  public final boolean isRefreshOnResume() {
    return refreshOnResume;
  }

  /**
   * A plain flag with no rebinding, read back through isRefreshOnResume.
   */
  public final void setRefreshOnResume(boolean refreshOnResume) {
    this.refreshOnResume = refreshOnResume;
  }
}
