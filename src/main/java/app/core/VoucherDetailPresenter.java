/*
 * Drives a voucher detail screen: it fetches one voucher through VoucherRepository calls, turns
 * the reply into a VoucherBatchEntry and an AnalyticsDelegate.Terms, and pushes the result or
 * error to VoucherDetailView. Each request is a deferred Single whose subscription goes into
 * subscriptions, so one unsubscribe on that field cancels every request still running. loadByType,
 * or showVoucher, must run before redeemVoucher or isRedeemed can act, since both read
 * voucherDetail, which stays null until a load succeeds. All four detail loads send failures to
 * handleError, which also clears ready on a network failure. The static helpers hold no state and
 * only choose which of the passed callbacks to run.
 */
package app.core;

import com.obvaria.rewards.batch.MppVoucherDetailResponse;
import com.obvaria.rewards.batch.UserVoucherBatchResponse;
import com.obvaria.rewards.batch.VoucherBatchResponse;
import com.obvaria.rewards.batch.VoucherDetailsBatchResponse;
import com.obvaria.rewards.batch.VoucherDetailsData;
import com.obvaria.rewards.batch.WalletVouchersBatchResponse;
import com.obvaria.rewards.core.RewardsErrorBody;
import com.obvaria.rewards.core.RewardsErrorContract;
import com.obvaria.rewards.unassigned.CreatePromoVoucherData;
import com.obvaria.rewards.unassigned.CreateVoucherSuccessData;
import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class VoucherDetailPresenter {
    /**
     * Loaded voucher with balances, service type, id, online flag, type code and the raw reply. It
     * is null until a load succeeds or showVoucher runs, and each later success replaces it.
     */
    public VoucherBatchEntry voucherDetail;
    /**
     * Terms text, description plus separator, and how-to steps from the most recently loaded
     * voucher; rebuilt on each successful load.
     */
    public AnalyticsDelegate.Terms terms;
    public final VoucherRepository rewardsClient;
    private final PointsBalanceRepository rewardsApi;
    public final VoucherDetailView detailView;
    /**
     * Five newlines, appended after the description whenever terms are built.
     */
    private final String separator;
    /**
     * Collects the subscription of every request this presenter starts, so unsubscribing this one
     * field cancels all of them together.
     */
    public final CompositeSubscription subscriptions;
    /**
     * Starts true, is set false by handleError on a network failure, and is set true again when a
     * load succeeds.
     */
    public boolean ready;

    public VoucherDetailPresenter(VoucherRepository rewardsClient, PointsBalanceRepository rewardsApi, VoucherDetailView detailView) {
        // Each dependency is checked in turn; the constructor throws on the first one that is
        // null.
        Intrinsics.checkParameterIsNotNull(rewardsClient, "rewardsClient");
        Intrinsics.checkParameterIsNotNull(rewardsApi, "rewardsApi");
        Intrinsics.checkParameterIsNotNull(detailView, "detailView");
        this.subscriptions = new CompositeSubscription();
        this.rewardsClient = rewardsClient;
        this.rewardsApi = rewardsApi;
        this.detailView = detailView;
        this.separator = "\n\n\n\n\n";
        this.ready = true;
    }

    /**
     * Loads a type 1010 voucher. It shows the price shimmer, then on success stores voucherDetail
     * and terms, updates the view, sets ready and hides loading. Any error goes to handleError.
     */
    private final void loadVoucherDetails(String voucherId) {
        this.detailView.showPriceShimmer();
        VoucherRepository client = this.rewardsClient;
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        // Single.defer creates the VoucherDetailsCall request only when subscribe below runs, so
        // each call of this method starts one new request.
        Single single = Single.defer(new VoucherRepository.VoucherDetailsCall(client, voucherId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026chedulers.io())\n        }");
        Subscription detailSubscription = single.subscribe(new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object it) {
                VoucherDetailsBatchResponse voucherDetailsBatchResponse = (VoucherDetailsBatchResponse) it;
                // Balances are read when the reply arrives, not when the request starts, so the
                // entry holds the balances current at that moment.
                long pointsBalance = VoucherDetailPresenter.this.rewardsApi.getPointsBalance();
                long tokensBalance = VoucherDetailPresenter.this.rewardsApi.getTokensBalance();
                String formatConfigs = CurrencyFormatter3.INSTANCE.getServiceType(voucherDetailsBatchResponse.batchResponse.configs);
                String batchVoucherId = voucherDetailsBatchResponse.batchResponse.voucherId;
                Intrinsics.checkExpressionValueIsNotNull(batchVoucherId, "batchResponse.voucherId");
                String redemptionType = voucherDetailsBatchResponse.batchResponse.redeemptionType;
                Intrinsics.checkExpressionValueIsNotNull(redemptionType, "batchResponse.redeemptionType");
                Intrinsics.checkParameterIsNotNull(redemptionType, "redemptionType");
                // online is true only when redeemptionType equals "online" exactly. For example,
                // "Online" or an empty string gives false.
                boolean online = !(redemptionType == null || redemptionType.length() == 0)
                        && Intrinsics.areEqual(redemptionType, "online");
                // This entry keeps the batch's own voucherId and is tagged 1010, the same code
                // loadByType used to reach this method.
                VoucherDetailPresenter.this.voucherDetail = new VoucherBatchEntry(pointsBalance, tokensBalance, formatConfigs, batchVoucherId, online, 1010, voucherDetailsBatchResponse.batchResponse);
                String termsAndConditions = voucherDetailsBatchResponse.batchResponse.termsAndConditions;
                Intrinsics.checkExpressionValueIsNotNull(termsAndConditions, "batchResponse.termsAndConditions");
                // The terms text is the termsAndConditions string run through StringUtils.replace
                // with the "\r\n" and "\r\n\n" arguments. It throws above if termsAndConditions is
                // null.
                String replace = StringUtils.replace(termsAndConditions, "\r\n", "\r\n\n", false);
                StringBuilder sb = new StringBuilder();
                // StringBuilder writes a null description as the text "null". For example, the
                // description "Free ride" becomes "Free ride" followed by five newlines.
                sb.append(voucherDetailsBatchResponse.batchResponse.description).append(VoucherDetailPresenter.this.separator);
                List<String> howToSteps = voucherDetailsBatchResponse.batchResponse.howToSteps;
                VoucherDetailPresenter.this.terms = new AnalyticsDelegate.Terms(replace, sb.toString(), howToSteps);
                // updateView runs before ready is set and loading is hidden, so the view is filled
                // before the loading state ends.
                VoucherDetailPresenter.this.detailView.updateView(voucherDetailsBatchResponse.batchResponse);
                VoucherDetailPresenter.this.ready = true;
                VoucherDetailPresenter.this.detailView.hideLoading();
            }
        }, (Action1<Throwable>) new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object e) {
                // Network, HTTP and other failures are all sorted out by the shared handleError.
                handleError(VoucherDetailPresenter.this, (Throwable) e);
            }
        });
        this.subscriptions.add(detailSubscription);
    }

    // 1010: voucher details, 1020: wallet voucher, 1030: user voucher, 1040: MPP voucher
    public final void loadByType(int type, String voucherId) {
        // Throws if voucherId is null. Any type other than the four listed codes returns at once
        // without a request or view call; for example, 1050 does nothing.
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        switch (type) {
            case 1010:
                loadVoucherDetails(voucherId);
                return;
            case 1020:
                loadWalletVoucher(voucherId);
                return;
            case 1030:
                loadUserVoucher(voucherId);
                return;
            case 1040:
                loadMppVoucher(voucherId);
                return;
            default:
                return;
        }
    }

    /**
     * Same flow as loadVoucherDetails, but it reads the payload from the reply's data field and
     * tags the entry 1040.
     */
    private final void loadMppVoucher(String voucherId) { // MPP batch
        this.detailView.showPriceShimmer();
        VoucherRepository client = this.rewardsClient;
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        Single single = Single.defer(new VoucherRepository.MppVoucherDetailsCall(client, voucherId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026chedulers.io())\n        }");
        Subscription detailSubscription = single.subscribe(new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object it) {
                MppVoucherDetailResponse mppVoucherDetailResponse = (MppVoucherDetailResponse) it;
                // A null reply or null data skips the entry, terms and updateView. ready is still
                // set and loading still hidden below, so the view keeps whatever it showed before.
                if (mppVoucherDetailResponse != null) {
                    VoucherDetailsData voucherDetailResponse = mppVoucherDetailResponse.data;
                    if (voucherDetailResponse != null) {
                        long pointsBalance = VoucherDetailPresenter.this.rewardsApi.getPointsBalance();
                        long tokensBalance = VoucherDetailPresenter.this.rewardsApi.getTokensBalance();
                        String formatConfigs = CurrencyFormatter3.INSTANCE.getServiceType(voucherDetailResponse.batchResponse.configs);
                        String batchVoucherId = voucherDetailResponse.batchResponse.voucherId;
                        Intrinsics.checkExpressionValueIsNotNull(batchVoucherId, "batchResponse.voucherId");
                        String redemptionType = voucherDetailResponse.batchResponse.redeemptionType;
                        Intrinsics.checkExpressionValueIsNotNull(redemptionType, "batchResponse.redeemptionType");
                        Intrinsics.checkParameterIsNotNull(redemptionType, "redemptionType");
                        boolean online = !(redemptionType == null || redemptionType.length() == 0)
                                && Intrinsics.areEqual(redemptionType, "online");
                        VoucherDetailPresenter.this.voucherDetail = new VoucherBatchEntry(pointsBalance, tokensBalance, formatConfigs, batchVoucherId, online, 1040, voucherDetailResponse.batchResponse);
                        String termsAndConditions = voucherDetailResponse.batchResponse.termsAndConditions;
                        Intrinsics.checkExpressionValueIsNotNull(termsAndConditions, "batchResponse.termsAndConditions");
                        String replace = StringUtils.replace(termsAndConditions, "\r\n", "\r\n\n", false);
                        StringBuilder sb = new StringBuilder();
                        sb.append(voucherDetailResponse.batchResponse.description).append(VoucherDetailPresenter.this.separator);
                        List<String> howToSteps = voucherDetailResponse.batchResponse.howToSteps;
                        VoucherDetailPresenter.this.terms = new AnalyticsDelegate.Terms(replace, sb.toString(), howToSteps);
                        VoucherDetailPresenter.this.detailView.updateView(voucherDetailResponse.batchResponse);
                    }
                }
                VoucherDetailPresenter.this.ready = true;
                VoucherDetailPresenter.this.detailView.hideLoading();
            }
        }, (Action1<Throwable>) new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object e) {
                handleError(VoucherDetailPresenter.this, (Throwable) e);
            }
        });
        this.subscriptions.add(detailSubscription);
    }

    /**
     * Loads a type 1030 voucher from a reply that wraps a list of vouchers.
     */
    private final void loadUserVoucher(String voucherId) {
        this.detailView.showPriceShimmer();
        VoucherRepository client = this.rewardsClient;
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        Single single = Single.defer(new VoucherRepository.UserVoucherCall(client, voucherId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026chedulers.io())\n        }");
        Subscription detailSubscription = single.subscribe(new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object it) {
                UserVoucherBatchResponse voucherResponse = (UserVoucherBatchResponse) it;
                List<VoucherBatchResponse> vouchers = (voucherResponse == null || voucherResponse.response == null) ? null : voucherResponse.response.list;
                // A null reply, null inner response, null list or empty list calls
                // unableToLoadDetails and returns. In that case ready, voucherDetail, terms and
                // loading are all left as they were.
                if (vouchers == null || !(!voucherResponse.response.list.isEmpty())) {
                    VoucherDetailPresenter.this.detailView.unableToLoadDetails();
                    return;
                }
                // Only the first voucher in the list is shown; any others are ignored.
                VoucherBatchResponse userBatchResponse = voucherResponse.response.list.get(0);
                // Here ready is set before the entry and terms are built, whereas
                // loadVoucherDetails sets it after updateView.
                VoucherDetailPresenter.this.ready = true;
                long pointsBalance = VoucherDetailPresenter.this.rewardsApi.getPointsBalance();
                long tokensBalance = VoucherDetailPresenter.this.rewardsApi.getTokensBalance();
                String formatConfigs = CurrencyFormatter3.INSTANCE.getServiceType(userBatchResponse.configs);
                // This entry is keyed on voucherBatchId rather than voucherId, and redeemVoucher
                // later sends that id.
                String voucherBatchId = userBatchResponse.voucherBatchId;
                Intrinsics.checkExpressionValueIsNotNull(voucherBatchId, "voucherBatchId");
                String redemptionType = userBatchResponse.redeemptionType;
                Intrinsics.checkExpressionValueIsNotNull(redemptionType, "redeemptionType");
                Intrinsics.checkParameterIsNotNull(redemptionType, "redemptionType");
                boolean online = !(redemptionType == null || redemptionType.length() == 0)
                        && Intrinsics.areEqual(redemptionType, "online");
                VoucherDetailPresenter.this.voucherDetail = new VoucherBatchEntry(pointsBalance, tokensBalance, formatConfigs, voucherBatchId, online, 1030, userBatchResponse);
                String termsAndConditions = userBatchResponse.termsAndConditions;
                Intrinsics.checkExpressionValueIsNotNull(termsAndConditions, "termsAndConditions");
                String replace = StringUtils.replace(termsAndConditions, "\r\n", "\r\n\n", false);
                StringBuilder sb = new StringBuilder();
                sb.append(userBatchResponse.description).append(VoucherDetailPresenter.this.separator);
                List<String> howToSteps = userBatchResponse.howToSteps;
                VoucherDetailPresenter.this.terms = new AnalyticsDelegate.Terms(replace, sb.toString(), howToSteps);
                VoucherDetailPresenter.this.detailView.updateView(userBatchResponse);
                VoucherDetailPresenter.this.detailView.hideLoading();
            }
        }, (Action1<Throwable>) new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object e) {
                handleError(VoucherDetailPresenter.this, (Throwable) e);
            }
        });
        this.subscriptions.add(detailSubscription);
    }

    /**
     * Loads a type 1020 voucher and builds terms through buildTerms instead of inline.
     */
    private final void loadWalletVoucher(String voucherId) {
        this.detailView.showPriceShimmer();
        VoucherRepository client = this.rewardsClient;
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        Single single = Single.defer(new VoucherRepository.WalletVoucherCall(client, voucherId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026chedulers.io())\n        }");
        Subscription detailSubscription = single.subscribe(new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object it) {
                WalletVouchersBatchResponse walletVouchersBatchResponse = (WalletVouchersBatchResponse) it;
                // Goes on only when both the reply and its batchResponse are non-null; otherwise
                // it falls through to unableToLoadDetails.
                if ((walletVouchersBatchResponse != null ? walletVouchersBatchResponse.batchResponse : null) != null) {
                    VoucherBatchResponse walletBatchResponse = walletVouchersBatchResponse.batchResponse;
                    long pointsBalance = VoucherDetailPresenter.this.rewardsApi.getPointsBalance();
                    long tokensBalance = VoucherDetailPresenter.this.rewardsApi.getTokensBalance();
                    String formatConfigs = CurrencyFormatter3.INSTANCE.getServiceType(walletBatchResponse.configs);
                    // The entry keeps the voucherId passed in, not an id read from the reply.
                    String walletVoucherId = voucherId;
                    String redemptionType = walletBatchResponse.redeemptionType;
                    Intrinsics.checkExpressionValueIsNotNull(redemptionType, "redeemptionType");
                    Intrinsics.checkParameterIsNotNull(redemptionType, "redemptionType");
                    boolean online = !(redemptionType == null || redemptionType.length() == 0)
                            && Intrinsics.areEqual(redemptionType, "online");
                    VoucherDetailPresenter.this.voucherDetail = new VoucherBatchEntry(pointsBalance, tokensBalance, formatConfigs, walletVoucherId, online, 1020, walletBatchResponse);
                    // Terms are built and ready is set before updateView, then loading is hidden.
                    VoucherDetailPresenter.this.buildTerms(walletBatchResponse);
                    VoucherDetailPresenter.this.ready = true;
                    VoucherDetailPresenter.this.detailView.updateView(walletBatchResponse);
                    VoucherDetailPresenter.this.detailView.hideLoading();
                    return;
                }
                VoucherDetailPresenter.this.detailView.unableToLoadDetails();
            }
        }, (Action1<Throwable>) new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object e) {
                handleError(VoucherDetailPresenter.this, (Throwable) e);
            }
        });
        this.subscriptions.add(detailSubscription);
    }

    /**
     * Builds terms from one batch: the terms text through StringUtils.replace with the "\r\n" and
     * "\r\n\n" arguments, the description followed by separator, and the how-to steps list as
     * given. Throws if termsAndConditions is null.
     */
    private final void buildTerms(VoucherBatchResponse response) {
        String termsAndConditions = response.termsAndConditions;
        Intrinsics.checkExpressionValueIsNotNull(termsAndConditions, "termsAndConditions");
        String replace = StringUtils.replace(termsAndConditions, "\r\n", "\r\n\n", false);
        StringBuilder sb = new StringBuilder();
        sb.append(response.description).append(this.separator);
        List<String> list = response.howToSteps;
        this.terms = new AnalyticsDelegate.Terms(replace, sb.toString(), list);
    }

    /**
     * Requests a promo voucher for voucherId and reports the outcome through detailView. Unlike
     * the loads, it never touches voucherDetail, terms or ready.
     */
    public final void allocateVoucher(String voucherId) {
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        VoucherRepository client = this.rewardsClient;
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        Single single = Single.defer(new VoucherRepository.CreatePromoVoucherCall(client, voucherId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026chedulers.io())\n        }");
        Subscription promoVoucherSubscription = single.subscribe(new Action1() {
            @Override
            public final void call(Object e) {
                CreatePromoVoucherData data = (CreatePromoVoucherData) e;
                // A reply with data shows the voucher prompt, using the id, the sponsor name and
                // the service type from the data's configs.
                if ((data != null ? data.data : null) != null) {
                    CreateVoucherSuccessData body = data.data;
                    VoucherDetailPresenter.this.detailView.showVoucherPrompt(body.id, body.sponsorName, CurrencyFormatter3.INSTANCE.getServiceType(body.configs));
                } else {
                    // Without data, only the first error is shown, through showErrorBody. A reply
                    // with no data and no errors shows nothing.
                    List<RewardsErrorBody> errorBodies = data != null ? data.errors : null;
                    if (errorBodies != null && !errorBodies.isEmpty()) {
                        VoucherDetailPresenter.showErrorBody(VoucherDetailPresenter.this, errorBodies.get(0));
                    }
                }
            }
        }, (Action1<Throwable>) new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object e) {
                Throwable it = (Throwable) e;
                VoucherDetailPresenter presenter = VoucherDetailPresenter.this;
                // NullPointerException and UnknownHostException both count as no network on this
                // path.
                if ((it instanceof NullPointerException) || (it instanceof UnknownHostException)) {
                    presenter.detailView.noNetworkAllocateVoucher();
                } else if (it instanceof HttpException) {
                    RewardsErrorContract parseErrorContract = CurrencyFormatter3.INSTANCE.parseErrorContract((HttpException) it, new Gson());
                    List<RewardsErrorBody> list = parseErrorContract != null ? parseErrorContract.errors : null;
                    // An HttpException whose body gives no errors gets the same empty dialog, with
                    // "" as title and message, as any other kind of Throwable.
                    if (list == null || !(!list.isEmpty())) {
                        presenter.detailView.showVoucherDialog("", "");
                    } else {
                        VoucherDetailPresenter.showErrorBody(presenter, parseErrorContract.errors.get(0));
                    }
                } else {
                    presenter.detailView.showVoucherDialog("", "");
                }
                // refreshVouchers runs after every error branch, but never on the success path.
                presenter.detailView.refreshVouchers();
            }
        });
        this.subscriptions.add(promoVoucherSubscription);
    }

    /** Applies an opt-in (MPP) voucher; the callback gets Back while the request runs, then the result. */
    public final void applyVoucher(String voucherId, Function1<? super VoucherResult, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Back is sent synchronously on the calling thread, before the request is even built, so
        // the caller always receives it first.
        callback.invoke(VoucherResult.Back.INSTANCE);
        Single single = Single.defer(new PromoApplyVoucherCallable(this.rewardsClient, voucherId));
        // PromoApplyCallback maps a reply and VoucherErrorMapper maps a failure; both hand their
        // VoucherResult to the same callback.
        this.subscriptions.add(single.subscribe(new PromoApplyCallback(callback), new VoucherErrorMapper(callback)));
    }

    /** Redeems the loaded voucher: success refreshes the code section, failure says the code is not available. */
    public final void redeemVoucher() {
        // Does nothing, with no request and no view call, when no voucher has been loaded yet.
        VoucherBatchEntry entry = this.voucherDetail;
        if (entry == null) {
            return;
        }
        // Redeems by the id stored in the entry. That is the id passed in for wallet loads and
        // showVoucher, and an id taken from the reply for the other loads.
        Single single = Single.defer(new VoucherRedeemCallable(this.rewardsClient, entry.voucherId));
        // RedeemCallback receives three actions in this order: refresh vouchers, show that the
        // code is not available, and hide loading.
        this.subscriptions.add(single.subscribe(new RedeemCallback(new Function0<Unit>() {
            public Unit invoke() {
                detailView.refreshVouchers();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            public Unit invoke() {
                detailView.showVoucherCodeNotAvailable();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            public Unit invoke() {
                detailView.hideLoading();
                return Unit.INSTANCE;
            }
        }), new Action1<Throwable>() {
            public void call(Throwable e) {
                // On failure, loading is hidden first. NullPointerException and
                // UnknownHostException then show the no-network message; anything else shows that
                // the code is not available.
                detailView.hideLoading();
                if ((e instanceof NullPointerException) || (e instanceof UnknownHostException)) {
                    detailView.noNetworkRedeemVoucher();
                } else {
                    detailView.showVoucherCodeNotAvailable();
                }
            }
        }));
    }

    /** Runs hidePricing when the voucher has neither a points price nor a GoPay price. */
    public final void checkVoucherCost(VoucherBatchResponse response, Function0<Unit> hidePricing) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(hidePricing, "hidePricing");
        // Both tests must hold. For example, points 0 with goPayPrice -1 runs hidePricing, while
        // points 0 with goPayPrice 0, or points 500 with goPayPrice -1, leaves pricing shown.
        if (response.points == 0L && response.goPayPrice == -1L) {
            hidePricing.invoke();
        }
    }

    /**
     * Fills the presenter from a reply the caller already holds, without any network request.
     */
    public final void showVoucher(VoucherBatchResponse response, String voucherId) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        // The entry is always marked online and tagged 1020, whatever the reply's redeemptionType
        // says.
        this.voucherDetail = new VoucherBatchEntry(this.rewardsApi.getPointsBalance(), this.rewardsApi.getTokensBalance(), CurrencyFormatter3.INSTANCE.getServiceType(response.configs), voucherId, true, 1020, response);
        buildTerms(response);
        // refreshVouchers runs before ready is set and before the view is updated with the reply.
        this.detailView.refreshVouchers();
        this.ready = true;
        this.detailView.updateView(response);
    }

    /**
     * Chooses exactly one price display for a type 1010 voucher and sends every other type to
     * myVouchers, whatever the reply holds.
     */
    public static void routeByType(VoucherBatchResponse response, int voucherType, Function1<? super Long, Unit> showGoPoints, Function1<? super Long, Unit> showDeals, Function0<Unit> myVouchers, Function0<Unit> showMarketing) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(showGoPoints, "showGoPoints");
        Intrinsics.checkParameterIsNotNull(showDeals, "showDeals");
        Intrinsics.checkParameterIsNotNull(myVouchers, "myVouchers");
        Intrinsics.checkParameterIsNotNull(showMarketing, "showMarketing");
        switch (voucherType) {
            case 1010:
                // For 1010, a goPayPrice of -1 leads to showMarketing when points is 0 and to
                // showGoPoints(points) otherwise; any other goPayPrice leads to
                // showDeals(goPayPrice). For example, goPayPrice -1 with points 300 calls
                // showGoPoints(300), and goPayPrice 15000 calls showDeals(15000) whatever points
                // holds.
                if (response.goPayPrice == -1L && (response.distributedBy != 1 || response.goPayPrice == -1L)) {
                    if (response.points == 0L) {
                        showMarketing.invoke();
                    } else {
                        showGoPoints.invoke(Long.valueOf(response.points));
                    }
                } else {
                    showDeals.invoke(Long.valueOf(response.goPayPrice));
                }
                return;
            default:
                myVouchers.invoke();
                return;
        }
    }

    /**
     * Passes at most one date string to function, chosen by the order of the checks below.
     */
    public static void provideValidityDate(VoucherBatchResponse response, Function1<? super String, Unit> function) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(function, "function");
        // Only availabilityStatus 3 together with a non-empty startDate passes the start date.
        // Otherwise expiryDate takes priority over endDate.
        if (response.availabilityStatus == 3) {
            CharSequence startDate = response.startDate;
            if (!(startDate == null || startDate.length() == 0)) {
                String startDateText = response.startDate;
                Intrinsics.checkExpressionValueIsNotNull(startDateText, "response.startDate");
                function.invoke(startDateText);
                return;
            }
        }
        // These checks test only for null, so an empty expiryDate is passed as it is and endDate
        // is not tried. When both are null, function never runs.
        if (response.expiryDate != null) {
            String expiryDate = response.expiryDate;
            Intrinsics.checkExpressionValueIsNotNull(expiryDate, "response.expiryDate");
            function.invoke(expiryDate);
        } else if (response.endDate != null) {
            String endDate = response.endDate;
            Intrinsics.checkExpressionValueIsNotNull(endDate, "response.endDate");
            function.invoke(endDate);
        }
    }

    /**
     * A null status, or any value other than the two exact strings, runs neither callback. The
     * match is case sensitive, so "redeemed" does nothing.
     */
    public static void handleRedeemStatus(String status, Function0<Unit> redeemCode, Function0<Unit> reserved) {
        Intrinsics.checkParameterIsNotNull(redeemCode, "redeemCode");
        Intrinsics.checkParameterIsNotNull(reserved, "reserved");
        if (status != null) {
            if (Intrinsics.areEqual(status, "RESERVED_FOR_ALLOCATION")) {
                reserved.invoke();
            } else if (Intrinsics.areEqual(status, "REDEEMED")) {
                redeemCode.invoke();
            }
        }
    }

    /**
     * True only when a voucher is loaded and its reply's voucherStatus is exactly "REDEEMED". A
     * null or empty status, or no loaded voucher, gives false.
     */
    public final boolean isRedeemed() {
        VoucherBatchEntry voucherBatchEntry = this.voucherDetail;
        if (voucherBatchEntry != null) {
            String voucherStatus = voucherBatchEntry.response.voucherStatus;
            if (!(voucherStatus == null || voucherStatus.length() == 0)) {
                return Intrinsics.areEqual("REDEEMED", voucherBatchEntry.response.voucherStatus);
            }
        }
        return false;
    }

    /**
     * activityCallBack runs only for the exact title "My Voucher". A null title, or any other
     * title such as "My Vouchers", runs navigate.
     */
    public static void openMyVouchers(String title, Function0<Unit> activityCallBack, Function0<Unit> navigate) {
        Intrinsics.checkParameterIsNotNull(activityCallBack, "activityCallBack");
        Intrinsics.checkParameterIsNotNull(navigate, "navigate");
        if (title == null || !Intrinsics.areEqual("My Voucher", title)) {
            navigate.invoke();
        } else {
            activityCallBack.invoke();
        }
    }

    /**
     * Shared error path for the four detail loads. It picks one view call from the kind of
     * Throwable and, for an HTTP error, from the first parsed error.
     */
    public static final void handleError(VoucherDetailPresenter presenter, Throwable e) {
        if ((e instanceof NullPointerException) || (e instanceof UnknownHostException)) {
            // Only network failures clear ready; every other failure leaves it as it was.
            presenter.ready = false;
            presenter.detailView.noNetworkVoucherDetails();
        } else if (e instanceof HttpException) {
            RewardsErrorContract parseErrorContract = CurrencyFormatter3.INSTANCE.parseErrorContract((HttpException) e, new Gson());
            List<RewardsErrorBody> list = parseErrorContract != null ? parseErrorContract.errors : null;
            // An HttpException whose body gives no errors is handled like any other failure, with
            // unableToLoadDetails.
            if (list == null || !(!list.isEmpty())) {
                presenter.detailView.unableToLoadDetails();
                return;
            }
            RewardsErrorBody rewardsErrorBody = parseErrorContract.errors.get(0);
            String message = rewardsErrorBody.message;
            // hasTitle is worked out only when the message is empty, so the test below passes when
            // either field is non-empty. For example, message "" with title "Expired" calls
            // showVoucherError("", "Expired").
            boolean hasTitle = false;
            boolean hasMessage = !(message == null || message.length() == 0);
            if (!hasMessage) {
                String messageTitle = rewardsErrorBody.messageTitle;
                if (!(messageTitle == null || messageTitle.length() == 0)) {
                    hasTitle = true;
                }
            }
            if (hasMessage || hasTitle) {
                // showVoucherError takes message first and title second, the reverse of the
                // showVoucherDialog order in showErrorBody.
                presenter.detailView.showVoucherError(rewardsErrorBody.message, rewardsErrorBody.messageTitle);
                return;
            }
            presenter.detailView.unableToLoadDetails();
        } else {
            presenter.detailView.unableToLoadDetails();
        }
    }

    /**
     * Shows one error body in the voucher dialog, passing the title first and the message second.
     */
    public static final void showErrorBody(VoucherDetailPresenter presenter, RewardsErrorBody errorBody) {
        if (errorBody != null) {
            String messageTitle = errorBody.messageTitle;
            boolean hasTitle = !(messageTitle == null || messageTitle.length() == 0);
            String message = errorBody.message;
            // When either field is non-empty, both are passed as they are, so the other may arrive
            // null or empty. A null body, or both fields empty, gives the empty dialog below.
            if (hasTitle | (!(message == null || message.length() == 0))) {
                presenter.detailView.showVoucherDialog(errorBody.messageTitle, errorBody.message);
                return;
            }
        }
        presenter.detailView.showVoucherDialog("", "");
    }
}
