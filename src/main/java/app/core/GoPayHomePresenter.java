/*
 * Decides what the home screen does for a requested action and for an incoming deep link, routing
 * every outcome to GoPayHomeView. dispatchAction maps an integer code to a view call, first
 * posting analytics events on the event bus for transfer, scan and withdraw, and sends those
 * actions through KYC gates that read the contacts store. handleDeepLink is run by the profile
 * callbacks once a profile load finishes or falls back to cached data, and ProfileRefreshCallback
 * replays the stored actionCode the same way. fetchPayeeDetails starts a repository request whose
 * subscription goes into the disposables bag, and PayeeDetailsCallback finishes the work.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.events.GPTopUpSelectedEvent;
import com.obvaria.gopay.kyc.KycUploadActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public final class GoPayHomePresenter {

    public final GoPayHomeView            view;
    public final EventBus                 eventBus;
    /**
     * Source of KYC submission state, last known KYC status and PIN status; every gate below reads
     * it at call time.
     */
    public final ContactsStore            goPaySdk;
    private final GoPayNavigation remoteConfigService;
    public final GoPayDeepLinkModel deepLinkModel;
    /**
     * Holds the KYC upload progress flags that action 1 consults.
     */
    private final KycUploadProgressStore  preference;
    /**
     * Passed unchanged to openSetPin.
     */
    private final String                  source;
    private final GoPayRepository         goPayService;
    /**
     * Code that ProfileRefreshCallback replays after a refresh; it is not final, so it can be
     * reassigned after construction.
     */
    public       int                      actionCode;
    public final String                   actionName;
    private final LanguageResolver               userService;
    /**
     * Receives the subscription from each fetchPayeeDetails call.
     */
    public final SubscriptionBag          disposables;

    /**
     * Every reference argument is null-checked before any field is assigned, so a null argument
     * throws before the presenter is built.
     */
    public GoPayHomePresenter(GoPayHomeView goPayHomeView, EventBus eventBus, ContactsStore goPaySdk, GoPayNavigation goPayRemoteConfigService, GoPayDeepLinkModel deepLinkModel, KycUploadProgressStore kycUploadProgressStore, String source, GoPayRepository goPayRepository, int actionCode, String actionName, LanguageResolver languageManager) {
        GoPayHomeView checkedView = goPayHomeView;
        Intrinsics.checkParameterIsNotNull(checkedView, "view");
        EventBus checkedEventBus = eventBus;
        Intrinsics.checkParameterIsNotNull(checkedEventBus, "eventBus");
        ContactsStore contactsStore = goPaySdk;
        Intrinsics.checkParameterIsNotNull(contactsStore, "goPaySdk");
        GoPayNavigation goPayNavigation = goPayRemoteConfigService;
        Intrinsics.checkParameterIsNotNull(goPayNavigation, "goPayRemoteConfigService");
        GoPayDeepLinkModel goPayDeepLinkModel = deepLinkModel;
        Intrinsics.checkParameterIsNotNull(goPayDeepLinkModel, "deepLinkModel");
        KycUploadProgressStore checkedPreference = kycUploadProgressStore;
        Intrinsics.checkParameterIsNotNull(checkedPreference, "preference");
        String checkedSource = source;
        Intrinsics.checkParameterIsNotNull(checkedSource, "source");
        GoPayRepository checkedService = goPayRepository;
        Intrinsics.checkParameterIsNotNull(checkedService, "goPayService");
        String checkedActionName = actionName;
        Intrinsics.checkParameterIsNotNull(checkedActionName, "actionName");
        LanguageResolver userService = languageManager;
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        this.view = checkedView;
        this.eventBus = checkedEventBus;
        this.goPaySdk = contactsStore;
        this.remoteConfigService = goPayNavigation;
        this.deepLinkModel = goPayDeepLinkModel;
        this.preference = checkedPreference;
        this.source = checkedSource;
        this.goPayService = checkedService;
        this.actionCode = actionCode;
        this.actionName = checkedActionName;
        this.userService = userService;
        this.disposables = new SubscriptionBag();
    }

    /**
     * An existing PIN yields a notice; otherwise the set-PIN screen opens with the presenter's
     * source.
     */
    private final void checkPinStatus() {
        if (this.goPaySdk.getPinStatus().pinStatus) {
            this.view.showPinAlreadySet();
        } else {
            this.view.openSetPin(this.source);
        }
    }

    /**
     * KYC gate for scanning: a never-submitted KYC blocks with showKycRequired; otherwise checkKyc
     * is forwarded unchanged, true from the action menu and false from a deep link.
     */
    private final void startScanQr(boolean checkKyc) {
        if (this.goPaySdk.isKycNotSubmitted()) {
            this.view.showKycRequired();
        } else {
            this.view.openScanQr(checkKyc);
        }
    }

    /**
     * Two-stage gate: unsubmitted KYC blocks first, then a last known status of PENDING in any
     * letter case shows the pending notice; every other status, null included, opens the
     * withdrawal.
     */
    private final void startWithdraw(boolean checkKyc) {
        boolean kycNotSubmitted = this.goPaySdk.isKycNotSubmitted();
        if (kycNotSubmitted) {
            this.view.showKycRequired();
            return;
        }
        LastKnownKycStatus kycDocument = this.goPaySdk.getLastKnownKycStatus();
        // A null status counts as not pending, e.g. null or "APPROVED" both reach openWithdraw
        // while "pending" does not.
        if (kycDocument.kycStatus != null ? kycDocument.kycStatus.equalsIgnoreCase("PENDING") : false) {
            this.view.showKycPending();
        } else {
            this.view.openWithdraw(checkKyc);
        }
    }

    /**
     * The two flags are independent; action 2 passes (true, false) and action 13 passes (false,
     * true), so from here the number-check path never queries recent transfers.
     */
    private final void startTransfer(boolean queryRecentTransfer, boolean checkNumberDialogNeeded) {
        if (this.goPaySdk.isKycNotSubmitted()) {
            this.view.showKycRequired();
        } else if (checkNumberDialogNeeded) {
            this.view.openTransferWithNumberCheck(queryRecentTransfer);
        } else {
            this.view.openTransfer(queryRecentTransfer);
        }
    }

    /**
     * Unknown codes, such as 8 or anything above 23 other than 101, fall to default and do
     * nothing. Every branch returns at once, so each dispatch makes one view call or runs one
     * gate.
     */
    public final void dispatchAction(int code) {
        switch (code) {
            case 0:
                // The event is posted before the screen opens, so listeners see the selection
                // first.
                this.eventBus.post(new GPTopUpSelectedEvent((byte) 0));
                this.view.openTopUp();
                return;
            case 1:
                // Checks run in order: the view's under-review flag, then the locally stored
                // upload progress, then the KYC status from the store.
                if (this.view.isKycUnderReview()) {
                    this.view.showKycPending();
                } else if (!this.preference.loadUploadProgressState().confirmedByUser || this.preference.loadUploadProgressState().kycUpgrageProcessFinished) {
                    String kycStatus = GoPayUiUtils.getKycStatus(this.goPaySdk);
                    // Case-insensitive check; a null status counts as not pending and opens the
                    // upgrade.
                    boolean isPendingState = kycStatus == null ? false : kycStatus.equalsIgnoreCase("PENDING");
                    if (isPendingState) {
                        this.view.showKycUpgradePending();
                    } else {
                        this.view.openKycUpgrade();
                    }
                } else {
                    this.view.showKycUpgradePending();
                }
                return;
            case 2:
                // The event records account type and KYC state before the gate runs, so it is
                // posted even when the transfer is then blocked.
                this.eventBus.post(new TransferClickedEvent("Transfer", GoPayUiUtils.getAccountType(this.goPaySdk), this.goPaySdk.isKycNotSubmitted(), this.goPaySdk.getLastKnownKycStatus().kycStatus));
                startTransfer(true, false);
                return;
            case 3:
                this.eventBus.post(new ScanQrClickedEvent("Scan QR", GoPayUiUtils.getAccountType(this.goPaySdk), this.goPaySdk.isKycNotSubmitted(), this.goPaySdk.getLastKnownKycStatus().kycStatus));
                startScanQr(true);
                return;
            case 4:
                this.view.onAction4();
                return;
            case 5:
                this.view.onAction5();
                return;
            case 6:
                // As with transfer and scan, the event is posted whether or not the withdraw gate
                // lets the user through.
                this.eventBus.post(new WithdrawClickedEvent("Withdraw", GoPayUiUtils.getAccountType(this.goPaySdk), this.goPaySdk.isKycNotSubmitted(), this.goPaySdk.getLastKnownKycStatus().kycStatus));
                startWithdraw(true);
                return;
            case 7:
                this.view.onAction7();
                return;
            case 9:
                this.view.onAction9();
                return;
            case 10:
                this.view.openNeedHelp();
                return;
            case 11:
                checkPinStatus();
                return;
            case 12:
                this.view.onAction12();
                return;
            case 13:
                // Posts no analytics event, unlike action 2, and asks for the number-check dialog
                // instead of a recent-transfer query.
                startTransfer(false, true);
                return;
            case 14:
                this.view.onAction14();
                return;
            case 15:
                this.view.onAction15();
                return;
            case 16:
                this.view.onAction16();
                return;
            case 17:
                this.view.onAction17();
                return;
            case 18:
                this.view.onAction18();
                return;
            case 19:
                this.view.onAction19();
                return;
            case 20:
                this.view.onAction20();
                return;
            case 21:
                this.view.onAction21();
                return;
            case 22:
                this.view.onAction22();
                return;
            case 23:
                this.view.onAction23();
                return;
            case 101:
                this.view.onAction101();
                return;
            default:
                return;
        }
    }

    /**
     * The QR string is read before loading shows and goes to both the request and the callback,
     * which passes it back in showPayeeDetails.
     */
    public final void fetchPayeeDetails() {
        String qrString = this.view.getQrString();
        this.view.showLoading();
        Subscription it = this.goPayService.getPayeeDetails(new PayeeDetailsCallback(this, qrString, view), qrString);
        // The subscription is stored so the in-flight request stays reachable from the presenter
        // after this method returns.
        this.disposables.add(it);
    }

    /**
     * Does nothing unless isFromDeepLink is true. A non-empty screen name takes precedence: the
     * activity name is then ignored even if the screen name matches none of the three known
     * screens, e.g. (true, "screen_x", any activity) does nothing.
     */
    public static final void handleDeepLink(GoPayHomePresenter presenter) {
        if (presenter.deepLinkModel.isFromDeepLink && presenter.deepLinkModel.targetScreenName.length() > 0) {
            String screenName = presenter.deepLinkModel.targetScreenName;
            // The switch jumps on the string's hash and each case confirms with equals, so a
            // different string with the same hash just returns.
            switch (screenName.hashCode()) {
                case -1382674121:
                    if (screenName.equals("screen_need_help")) {
                        presenter.view.openNeedHelp();
                        return;
                    }
                    return;
                case -896567514:
                    if (screenName.equals("screen_webview")) {
                        presenter.view.openWebView();
                        return;
                    }
                    return;
                case -135669915:
                    if (screenName.equals("screen_set_pin")) {
                        presenter.checkPinStatus();
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (presenter.deepLinkModel.isFromDeepLink && presenter.deepLinkModel.targetActivityName.length() > 0) {
            String activityName = presenter.deepLinkModel.targetActivityName;
            // Activity targets are matched by fully qualified class name; known ones go through
            // the same gates as the menu actions but with checkKyc false.
            if (Intrinsics.areEqual(activityName, KycUploadActivity.class.getName())) {
                String kycStatus = GoPayUiUtils.getKycStatus(presenter.goPaySdk);
                boolean isKycApproved = kycStatus == null ? false : kycStatus.equalsIgnoreCase("APPROVED");
                // Only an APPROVED status (any case) blocks the upload screen; null or any other
                // status opens it.
                if (isKycApproved) {
                    presenter.view.showKycAlreadyApproved();
                } else {
                    GoPayHomeView homeView = presenter.view;
                    String name = KycUploadActivity.class.getName();
                    Intrinsics.checkNotNull(name, "KycUploadActivity::class.java.name");
                    homeView.openActivity(name);
                }
            } else if (Intrinsics.areEqual(activityName, ScanQRActivityV2.class.getName())) {
                presenter.startScanQr(false);
            } else if (Intrinsics.areEqual(activityName, GoPayWithdrawActivity.class.getName())) {
                presenter.startWithdraw(false);
            } else if (Intrinsics.areEqual(activityName, TopUpActivity.class.getName())) {
                presenter.view.openTopUp();
            } else if (Intrinsics.areEqual(activityName, GoPayPaymentActivity.class.getName())) {
                presenter.view.openPayment();
            } else {
                // Any other class name opens directly, with no KYC gate.
                presenter.view.openActivity(activityName);
            }
        }
    }
}
