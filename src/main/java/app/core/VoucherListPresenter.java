/*
 * Drives the voucher list screen. It loads the first page through RefreshSubscriber, loads later
 * pages using the path stored in VoucherListViewModel, and assigns a voucher before opening its
 * detail. Every request's Subscription goes into one CompositeSubscription, so a single
 * unsubscribe() cancels them all. The assign request is also kept on its own, so that a new
 * assignment or unsubscribeVoucherAssignListener() can cancel it independently. Callbacks write
 * their results into the view model and call the view directly.
 */
package app.core;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.obvaria.app.network.NetworkError;
import com.obvaria.rewards.batch.VoucherBatchResponse;
import com.obvaria.rewards.batch.VoucherResponse;
import com.obvaria.rewards.core.RewardsErrorBody;
import com.obvaria.rewards.unassigned.CreatePromoVoucherData;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VoucherListPresenter {

    private VoucherRepository repository;
    public VoucherListView2 view;
    /**
     * Holds every request started here; unsubscribe() cancels them together.
     */
    public CompositeSubscription subscriptions;
    /**
     * Only the most recent assign request; refresh and page loads are never kept here.
     */
    public Subscription voucherSubscription;
    public VoucherListViewModel state;

    public VoucherListPresenter(VoucherRepository voucherRepository, VoucherListView2 voucherListView, VoucherListViewModel state) {
        this.repository = voucherRepository;
        this.view = voucherListView;
        this.state = state;
        // Links the view model to the view before any request can run.
        state.setVoucherApi(voucherListView);
        this.subscriptions = new CompositeSubscription();
    }

    // Sets the redeemable flag of each batch from the code of its service type (0 when none matches).
    static void updateRedeemableFlags(VoucherListPresenter presenter, List<VoucherBatchResponse> batches) {
        for (VoucherBatchResponse voucherBatchResponse : batches) {
            String serviceType = CurrencyFormatter3.INSTANCE.getServiceType(voucherBatchResponse.configs);
            Map<Integer, String> serviceTypes = ServiceTypes.getServiceTypeNames();
            // Matching compares names ignoring case, and a null name matches a null service type.
            // The first key, in the order getServiceTypeNames iterates, wins. For example, entries
            // 1 -> "ride" and 2 -> "RIDE" with the type "Ride" give code 1.
            Map<Integer, String> matching = new LinkedHashMap<>();
            for (Map.Entry<Integer, String> entry : serviceTypes.entrySet()) {
                String value = entry.getValue();
                if (value == null ? serviceType == null : value.equalsIgnoreCase(serviceType)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator<Integer> codes = matching.keySet().iterator();
            Integer code = codes.hasNext() ? codes.next() : null;
            int serviceTypeCode = code != null ? code : 0;
            voucherBatchResponse.flag = presenter.view.canRedeem(serviceTypeCode);
        }
    }

    public final void refresh() {
        view.clearList();
        state.setLoading(true);
        state.setHasVouchers(false);
        // The first page is requested from a URL that the view model builds; later pages use the
        // path that RefreshSubscriber stores.
        String vouchersUrl = state.buildVouchersUrl();
        RefreshSubscriber subscriber = new RefreshSubscriber(this);
        Subscription voucherSubscription = repository.getVouchers(vouchersUrl).subscribe(subscriber);
        // Added to the composite so that unsubscribe() also cancels a refresh still in flight.
        subscriptions.add(voucherSubscription);
    }

    public final void assignVoucher(String voucherId) {
        // Cancels an earlier assignment that is still running, so that only one assign result can
        // reach the view.
        if (voucherSubscription != null && !voucherSubscription.isUnsubscribed()) {
            voucherSubscription.unsubscribe();
        }
        voucherSubscription = repository.assignVoucher(voucherId)
                .subscribe(new SingleSubscriber<CreatePromoVoucherData>() {
                    @Override
                    public void onSuccess(CreatePromoVoucherData result) {
                        // A failure is any null result, an unsuccessful result, or a result
                        // without data. The server's first error is shown only when the result is
                        // unsuccessful and its error list has a non-null first entry.
                        if (result == null || !result.success || result.data == null) {
                            if (result != null && !result.success && result.errors != null && !result.errors.isEmpty() && result.errors.get(0) != null) {
                                    RewardsErrorBody error = result.errors.get(0);
                                    view.showErrorDialog(error.messageTitle, error.message);
                            } else {
                                // Generic error dialog, using a title and a description looked up
                                // from string resources through the view.
                                view.showErrorDialog(view.getString(2131888256), view.getString(2131888255));
                            }
                        } else {
                            view.dismissLoading();
                            // On success, the detail screen is opened from the created voucher's
                            // service type and id, tagged with the source "UNASSIGNED".
                            view.openVoucherDetail(CurrencyFormatter3.INSTANCE.getServiceType(result.data.configs), result.data.id, "UNASSIGNED");
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        NetworkError networkError = new NetworkError(throwable);
                        // NetworkError wraps the throwable. An IOException underneath is shown as
                        // a no-network dialog, and any other failure gets the generic dialog.
                        if (networkError.getError() != null && networkError.getError() instanceof IOException) {
                            view.showErrorDialog(view.getString(com.obvaria.asphalt.R.string.asphalt_dialog_no_network_title),
                                    view.getString(com.obvaria.asphalt.R.string.asphalt_dialog_no_network_description));
                        } else {
                            view.showErrorDialog(view.getString(2131888256), view.getString(2131888255));
                        }
                    }
                });
        subscriptions.add(voucherSubscription);
    }

    public final void loadNextPage() {
        view.showRefreshing();
        // The request path is the one stored by the previous page's response, for example
        // "/gopoints/p2".
        Subscription voucherSubscription = repository.getVouchers(state.getAuthToken()).subscribe(new SingleSubscriber<VoucherResponse>() {
            @Override
            public void onSuccess(VoucherResponse voucherResponse) {
                if (voucherResponse.voucherBatches != null) {
                    // As in refresh, flags are set before the batches are added, but here this
                    // happens even when success is false.
                    updateRedeemableFlags(VoucherListPresenter.this, voucherResponse.voucherBatches);
                }

                view.hideLoading();
                // The pending flag is reset on both success and error, so isEmptyData() returns
                // false once any page result arrives.
                state.setIsEmpty(false);
                if (voucherResponse.success && voucherResponse.voucherBatches != null) {
                    view.addVouchers(voucherResponse.voucherBatches);
                }
                // Only null ends paging here; the stored path becomes null and the view shows the
                // end of the list.
                if (voucherResponse.nextPage != null) {
                    state.setAuthToken("/gopoints/" + voucherResponse.nextPage);
                } else {
                    view.showEndOfList();
                    state.setAuthToken(null);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showLoadError();
                state.setIsEmpty(false);
            }
        });
        subscriptions.add(voucherSubscription);
    }

    /** Request path of the next page; empty or null when there is none. */
    public final String getAuthToken() {
        return state.getAuthToken();
    }

    /** True while a next-page load is pending; loadNextPage clears it when the page arrives. */
    public final boolean isEmptyData() {
        return state.isEmpty;
    }

    public final void setEmptyData(boolean pending) {
        // Stores the pending-page flag that isEmptyData() reads.
        state.setIsEmpty(pending);
    }

    /**
     * Cancels only the assign request; list loads keep running.
     */
    public final void unsubscribeVoucherAssignListener() {
        if (voucherSubscription != null && !voucherSubscription.isUnsubscribed()) {
            voucherSubscription.unsubscribe();
        }
    }

    public final void unsubscribe() {
        // clear() unsubscribes every request added so far and leaves the composite usable for
        // later calls.
        subscriptions.clear();
    }
}
