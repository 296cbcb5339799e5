package app.core;

import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.obvaria.food.deps.GfUtilityModule;
import com.obvaria.rewards.core.RewardsErrorBody;

import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

public final class RewardsPurchaseModels {

    public static final class BottomSheetViewData {
        final String title;
        final String body;
        final String ctaText;

        public BottomSheetViewData(@NotNull String title, @NotNull String body, @NotNull String ctaText) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(body, "body");
            Intrinsics.checkParameterIsNotNull(ctaText, "ctaText");
            this.title = title;
            this.body = body;
            this.ctaText = ctaText;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BottomSheetViewData) {
                    BottomSheetViewData viewData = (BottomSheetViewData)other;
                    if (Intrinsics.areEqual(title, viewData.title) && Intrinsics.areEqual(body, viewData.body) && Intrinsics.areEqual(ctaText, viewData.ctaText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String text = title;
            int hash = (text != null ? text.hashCode() : 0) * 31;
            text = body;
            hash = ((text != null ? text.hashCode() : 0) + hash) * 31;
            return hash + (ctaText != null ? ctaText.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder("BottomSheetViewData(title=").append(title).append(", body=").append(body).append(", ctaText=").append(ctaText).append(")").toString();
        }
    }

    public static final class PurchaseRequest {
        public final long costPoints;
        public final boolean payWithPoints;
        public final boolean payWithGoPay;
        public final boolean payWithCash;
        final String voucherId;
        public final String voucherTitle;

        final String voucherSponsor;
        public final int position;

        public PurchaseRequest(long costPoints, boolean payWithPoints, boolean payWithGoPay, boolean payWithCash, int position, @NotNull String voucherId, @NotNull String voucherTitle, @NotNull String voucherSponsor) {
            Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
            Intrinsics.checkParameterIsNotNull(voucherTitle, "voucherTitle");
            Intrinsics.checkParameterIsNotNull(voucherSponsor, "voucherSponsor");
            this.costPoints = costPoints;
            this.payWithPoints = payWithPoints;
            this.payWithGoPay = payWithGoPay;
            this.payWithCash = payWithCash;
            this.position = position;
            this.voucherId = voucherId;
            this.voucherTitle = voucherTitle;
            this.voucherSponsor = voucherSponsor;
        }
    }

    public abstract static class BalanceState {
        private BalanceState() {
        }

        public BalanceState(byte marker) {
            this();
        }

        public static final class BalanceCached extends BalanceState {
            public final long balance;

            public BalanceCached(long balance) {
                super((byte)0);
                this.balance = balance;
            }
        }

        public static final class BalanceChecking extends BalanceState {
            public final long balance;
            public final long amount;

            public BalanceChecking(long balance, long amount) {
                super((byte)0);
                this.balance = balance;
                this.amount = amount;
            }
        }

        public static final class InsufficientBalance extends BalanceState {
            public final long requiredAmount;
            public final long availableAmount;

            public InsufficientBalance(long requiredAmount, long availableAmount) {
                super((byte)0);
                this.requiredAmount = requiredAmount;
                this.availableAmount = availableAmount;
            }
        }

        public static final class PendingBalance extends BalanceState {
            public final long availableAmount;
            public final long requiredAmount;

            public PendingBalance(long availableAmount, long requiredAmount) {
                super((byte)0);
                this.availableAmount = availableAmount;
                this.requiredAmount = requiredAmount;
            }
        }

        public static final class SufficientBalance extends BalanceState {
            public final long requiredAmount;

            public SufficientBalance(long requiredAmount) {
                super((byte)0);
                this.requiredAmount = requiredAmount;
            }
        }
    }

    /** What the purchase success text depends on: a deals (GoPay) purchase, and whether the code is ready. */
    public static final class SuccessRequest {
        public final boolean isDeals;
        public final boolean voucherCodeReady;

        public SuccessRequest(boolean isDeals, boolean voucherCodeReady) {
            this.isDeals = isDeals;
            this.voucherCodeReady = voucherCodeReady;
        }
    }

    public static final class PurchaseCredentials {
        final String gopayPin;

        public PurchaseCredentials(String gopayPin) {
            this.gopayPin = gopayPin;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PurchaseCredentials) {
                    PurchaseCredentials credentials = (PurchaseCredentials)other;
                    if (Intrinsics.areEqual(gopayPin, credentials.gopayPin)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String pin = gopayPin;
            return pin != null ? pin.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("PurchaseCredentials(gopayPin=").append(gopayPin).append(")").toString();
        }
    }

    public static final class TransactionCompleteModel {
        final int drawableRes;
        final String title;
        final String body;
        final String ctaText;

        private TransactionCompleteModel(String title, String body, String ctaText) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(body, "body");
            Intrinsics.checkParameterIsNotNull(ctaText, "ctaText");
            this.title = title;
            this.body = body;
            drawableRes = 2131232500;
            this.ctaText = ctaText;
        }

        public TransactionCompleteModel(String title, String body, String ctaText, byte marker) {
            this(title, body, ctaText);
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TransactionCompleteModel) {
                    TransactionCompleteModel model = (TransactionCompleteModel)other;
                    if (Intrinsics.areEqual(title, model.title) && Intrinsics.areEqual(body, model.body) && Intrinsics.areEqual(ctaText, model.ctaText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String text = title;
            int hash = (text != null ? text.hashCode() : 0) * 31;
            text = body;
            return (((text != null ? text.hashCode() : 0) + hash) * 31 + drawableRes) * 31 + (ctaText != null ? ctaText.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder("TransactionCompleteModel(title=").append(title).append(", body=").append(body).append(", drawableRes=").append(drawableRes).append(", ctaText=").append(ctaText).append(")").toString();
        }
    }

    public static final class UserBalanceModel {
        final Long goPayBalance;
        final BalanceSnapshot model;

        public UserBalanceModel(Long goPayBalance, BalanceSnapshot model) {
            this.goPayBalance = goPayBalance;
            this.model = model;
        }

        // Bits of fl reset the balance (1) and the model (2) to null.
        public UserBalanceModel(Long defaultBalance, BalanceSnapshot defaultModel, int fl) {
            this((fl & 1) != 0 ? null : defaultBalance, (fl & 2) != 0 ? null : defaultModel);
        }

        public UserBalanceModel() {
            this(null, null, 3);
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UserBalanceModel) {
                    UserBalanceModel userBalanceModel = (UserBalanceModel)other;
                    if (Intrinsics.areEqual(goPayBalance, userBalanceModel.goPayBalance) && Intrinsics.areEqual(model, userBalanceModel.model)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Long l = goPayBalance;
            int hash = (l != null ? l.hashCode() : 0) * 31;
            BalanceSnapshot model = this.model;
            return hash + (model != null ? model.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder("UserBalanceModel(goPayBalance=").append(goPayBalance).append(", model=").append(model).append(")").toString();
        }
    }

    public abstract static class PurchaseErrorView {
        final int drawableRes;
        final String description;
        final String title;

        private PurchaseErrorView(String title, String description, int port) {
            this.title = title;
            this.description = description;
            drawableRes = port;
        }

        // Bits of defaultsMask replace the title (1) and the description (2) with empty strings; no drawable is set.
        PurchaseErrorView(String title, String description, int defaultsMask, byte marker) {
            this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : description, 0);
        }

        public PurchaseErrorView(String title, String description, int port, char _ign) {
            this(title, description, port);
        }

        public static final class AccountBlockedErrorView extends PurchaseErrorView {
            private final String code;

            public AccountBlockedErrorView(@NotNull String code, @NotNull String title, @NotNull String description) {
                super(title, description, com.obvaria.app.initgps.R.drawable.common_dialog_illustration_account_blocked, '\u0000');
                Intrinsics.checkParameterIsNotNull(code, "code");
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(description, "description");

                this.code = code;
            }
        }

        public static final class EmptyErrorView extends PurchaseErrorView {
            public static final EmptyErrorView INSTANCE = new EmptyErrorView();

            private EmptyErrorView() {
                super(null, null, 7, (byte)0);
            }
        }

        public static final class GenericErrorView extends PurchaseErrorView {
            public GenericErrorView(@NotNull String title, String description) {
                super(title, description, 2131232987, '\u0000');
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(description, "description");
            }
        }

        public static final class MessageErrorView extends PurchaseErrorView {
            public MessageErrorView(@NotNull String title) {
                super(title, null, 6, (byte)0);
                Intrinsics.checkParameterIsNotNull(title, "title");
            }
        }

        public static final class NetworkErrorView extends PurchaseErrorView {
            public static final NetworkErrorView INSTANCE = new NetworkErrorView();

            private NetworkErrorView() {
                super(null, null, 7, (byte)0);
            }
        }

        public static final class PromoErrorView extends PurchaseErrorView {
            public PromoErrorView(@NotNull String title, @NotNull String description) {
                super(title, description, 2131232983, '\u0000');
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(description, "description");
            }
        }

        public static final class RateLimitErrorView extends PurchaseErrorView {
            public RateLimitErrorView(@NotNull String title, @NotNull String description) {
                super(title, description, com.obvaria.app.kilatrewrite.R.drawable.server_error_rate_limit_reached, '\u0000');
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(description, "description");
            }
        }

        public static final class ServerErrorView extends PurchaseErrorView {
            private final String code;

            public ServerErrorView(@NotNull String code, @NotNull String title, @NotNull String description) {
                super(title, description, com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration, '\u0000');
                Intrinsics.checkParameterIsNotNull(code, "code");
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(description, "description");

                this.code = code;
            }
        }

        public static final class UnknownErrorView extends PurchaseErrorView {
            public static final UnknownErrorView INSTANCE = new UnknownErrorView();

            private UnknownErrorView() {
                super(null, null, 7, (byte)0);
            }
        }
    }

    public abstract static class PurchaseFailure {
        private PurchaseFailure() {
        }

        public PurchaseFailure(byte marker) {
            this();
        }

        public static final class ServerFailure extends PurchaseFailure {
            public static final ServerFailure INSTANCE = new ServerFailure();

            private ServerFailure() {
                super((byte)0);
            }
        }

        public static final class UnknownFailure extends PurchaseFailure {
            public static final UnknownFailure INSTANCE = new UnknownFailure();

            private UnknownFailure() {
                super((byte)0);
            }
        }
    }

    public abstract static class PurchasePresenter {
        final PurchaseRequest purchaseRequest;
        final String title;
        final CompositeSubscription subscriptions;
        final PointsBalanceRepository rewardsApi;
        private final VoucherAnalytics eventTrack;
        final int quantity;

        @NotNull
        public abstract String getPaymentMethodName();

        public abstract void fetchBalance(@NotNull Function1<? super UserBalanceModel, Unit> onSuccess, @NotNull Function1<? super PurchaseFailure, Unit> onError);

        public abstract void renderBalance(@NotNull UserBalanceModel balanceModel, int quantity, @NotNull Function1<? super BalanceState, Unit> render);

        public abstract void checkMultiPurchaseEnabled(@NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onError);

        public abstract void purchase(@NotNull PurchaseCredentials credentials, int quantity, @NotNull Function1<? super String, Unit> onSuccess, @NotNull Function1<? super PurchaseErrorView, Unit> onError, @NotNull Function0<Unit> onSubmitSuccess);

        public PurchasePresenter(@NotNull PointsBalanceRepository rewardsApi, @NotNull PurchaseRequest purchaseRequest, @NotNull LocalizedStringProvider firebaseRemoteConfigService, @NotNull VoucherAnalytics eventTrack, String title, int quantity) {
            Intrinsics.checkParameterIsNotNull(rewardsApi, "rewardsApi");
            Intrinsics.checkParameterIsNotNull(purchaseRequest, "purchaseRequest");
            Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
            Intrinsics.checkParameterIsNotNull(eventTrack, "eventTrack");
            
            this.rewardsApi = rewardsApi;
            this.purchaseRequest = purchaseRequest;
            this.eventTrack = eventTrack;
            this.title = title;
            this.quantity = quantity;
            subscriptions = new CompositeSubscription();
        }

        @NotNull
        public final PurchaseErrorView mapError(@NotNull Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            PurchaseErrorView errorView;
            if (throwable instanceof UnknownHostException) {
                errorView = PurchaseErrorView.NetworkErrorView.INSTANCE;
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException)throwable;
                GsonProvider provider = GsonProvider.INSTANCE;
                RewardsErrorBody errorBody = CurrencyFormatter3.INSTANCE.parseErrorBody(httpException, GsonProvider.getGson());
                if (errorBody != null) {
                    if (purchaseRequest.payWithPoints) {
                        int quantity = this.quantity;
                        long pointsBalance = rewardsApi.getPointsBalance();
                        String voucherSponsorName = purchaseRequest.voucherSponsor;
                        String source = purchaseRequest.voucherSponsor;
                        long costPointsValue = purchaseRequest.costPoints;
                        String voucherId = purchaseRequest.voucherId;
                        String error = errorBody.message;
                        String errorCode = errorBody.code;
                        // 1 = paid with points, 2 = paid in cash, 0 = otherwise
                        int payMethod = purchaseRequest.payWithPoints ? 1 : (purchaseRequest.payWithCash ? 2 : 0);
                        GfUtilityModule.VoucherEvent confirmScreenVoucherEvent = new GfUtilityModule.VoucherEvent(quantity, pointsBalance, "", voucherSponsorName, source, 0L, costPointsValue, voucherId, error, errorCode, payMethod);
                        eventTrack.trackVoucherPurchaseFailure(confirmScreenVoucherEvent);
                    } else {
                        int quantity = this.quantity;
                        long pointsBalance = rewardsApi.getPointsBalance();
                        String voucherSponsorName = purchaseRequest.voucherSponsor;
                        String source = purchaseRequest.voucherSponsor;
                        long costPayValue = purchaseRequest.costPoints;
                        String voucherId = purchaseRequest.voucherId;
                        String error = errorBody.message;
                        String errorCode = errorBody.code;
                        int payMethod = purchaseRequest.payWithPoints ? 1 : (purchaseRequest.payWithCash ? 2 : 0);
                        GfUtilityModule.VoucherEvent confirmScreenVoucherEvent = new GfUtilityModule.VoucherEvent(quantity, pointsBalance, "", voucherSponsorName, source, costPayValue, 0L, voucherId, error, errorCode, payMethod);
                        eventTrack.trackVoucherPurchaseFailure(confirmScreenVoucherEvent);
                    }
                    String errorCode = errorBody.code;
                    switch (errorCode.hashCode()) {
                        case -481231274:
                        case 1555071883:
                            // Both codes mean the customer's account is blocked.
                            if (errorCode.equals("GoPay-CO:CUST:blacklisted") || errorCode.equals("GoPay-1120")) {
                                String code = errorBody.code;
                                String messageTitle = errorBody.messageTitle;
                                String message = errorBody.message;
                                return new PurchaseErrorView.AccountBlockedErrorView(code, messageTitle, message);
                            }
                            break;
                        case 1555072785:
                            if (errorCode.equals("GoPay-1203")) {
                                String messageTitle = errorBody.messageTitle;
                                String message = errorBody.message;
                                return new PurchaseErrorView.RateLimitErrorView(messageTitle, message);
                            }
                            break;
                        case 1574184268:
                            if (errorCode.equals("GoPay-119")) {
                                String message = errorBody.message;
                                return new PurchaseErrorView.MessageErrorView(message);
                            }
                            break;
                        case 1574189065:
                            if (errorCode.equals("GoPay-611")) {
                                String messageTitle = errorBody.messageTitle;
                                String message = errorBody.message;
                                return new PurchaseErrorView.GenericErrorView(messageTitle, message);
                            }
                            break;
                        case 1574189069:
                            if (errorCode.equals("GoPay-615")) {
                                String messageTitle = errorBody.messageTitle;
                                String message = errorBody.message;
                                return new PurchaseErrorView.PromoErrorView(messageTitle, message);
                            }
                            break;
                        default:
                            break;
                    }

                    int hasMessage = ((CharSequence)errorBody.message).length() > 0 ? 1 : 0;
                    if (((((CharSequence)errorBody.messageTitle).length() > 0 ? 1 : 0) | hasMessage) != 0) {
                        String code = errorBody.code;
                        String errorTitle = errorBody.messageTitle;
                        String errorMessage = errorBody.message;

                        errorView = new PurchaseErrorView.ServerErrorView(code, errorTitle, errorMessage);
                    } else {
                        errorView = PurchaseErrorView.EmptyErrorView.INSTANCE;
                    }
                } else {
                    errorView = PurchaseErrorView.EmptyErrorView.INSTANCE;
                }
            } else {
                errorView = PurchaseErrorView.EmptyErrorView.INSTANCE;
            }

            return errorView;
        }

        public final void trackPurchaseSuccess(@NotNull PaymentRepository.VoucherDetails voucherDetails) {
            Intrinsics.checkParameterIsNotNull(voucherDetails, "event");
            VoucherAnalytics eventTracker = eventTrack;
            Intrinsics.checkParameterIsNotNull(voucherDetails, "event");

            EventTracker successTracker = eventTracker.eventTracker;
            Map map = new LinkedHashMap();
            String source = voucherDetails.source;
            map.put("Source", source == null ? "" : source);
            String voucherMerchant = voucherDetails.voucherMerchant;
            map.put("VoucherMerchant", voucherMerchant == null ? "" : voucherMerchant);
            map.put("VoucherCostPay", voucherDetails.amountMinor);
            map.put("VoucherCostPoints", voucherDetails.discountAmount);
            String voucherId = voucherDetails.voucherId;
            map.put("VoucherID", voucherId == null ? "" : voucherId);
            map.put("VoucherPosition", voucherDetails.voucherType);
            String voucherName = voucherDetails.voucherName;
            map.put("VoucherName", voucherName == null ? "" : voucherName);
            map.put("LoadingTimeInSeconds", voucherDetails.status);
            map.put("InvoiceNumber", voucherDetails.invoiceNumber);
            map.put("VoucherType", "Deals");
            map.put("voucher_count", voucherDetails.kind);
            successTracker.track(new AnalyticsEvent2("GDLS: Voucher Purchased Successfully", map));

            EventTracker balanceTracker = eventTracker.eventTracker;
            Map associativeArrayList = new LinkedHashMap();
            associativeArrayList.put(
                    "Current Go-Points Balance",
                    voucherDetails.startTime);

            associativeArrayList.put(
                    "user_gopay_balance",
                    voucherDetails.endTime);
            balanceTracker.track(new MapTrackerEvent(associativeArrayList));
        }
    }
}
