/*
 * Turns wallet UI events into analytics records, and keeps a confirmed but unfinished KYC document
 * upload scheduled across app launches until logout. Handlers marked @Subscribe are invoked by the
 * EventBus according to their parameter type, on the posting thread by default. Handlers without
 * @Subscribe run only when other code calls them directly. The hand-built handlers fill a
 * JSONObject with fixed keys and pass it to the EventLogger's logEvent, and some also pass a
 * property map or a single key and value to shouldTrack. The track method instead serializes the
 * whole event with Gson and adds the current wallet state. The preferences inside
 * KycUploadProgressStore are shared: they are read for KYC status and wiped on logout, while the
 * job dispatcher is cancelled at logout and reset at launch when an upload is pending.
 */
package com.obvaria.gopay.analytics;

import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.gopay.events.GPAddPaymentMethod;
import com.obvaria.gopay.events.GPAdjustLimit;
import com.obvaria.gopay.events.GPAdjustLimitSuccess;
import com.obvaria.gopay.events.GPBCAOnboardingShown;
import com.obvaria.gopay.events.GPCarousalClickedEvent;
import com.obvaria.gopay.events.GPChangePaymentMethod;
import com.obvaria.gopay.events.GPConfirmBankOTP;
import com.obvaria.gopay.events.GPInfoPageShown;
import com.obvaria.gopay.events.GPKRequestFailed;
import com.obvaria.gopay.events.GPKRequestSubmitted;
import com.obvaria.gopay.events.GPKScanned;
import com.obvaria.gopay.events.GPRegisterCardSuccess;
import com.obvaria.gopay.events.GPRemoveCardSuccess;
import com.obvaria.gopay.events.GPResendBankOTP;
import com.obvaria.gopay.events.GPRetryTopUp;
import com.obvaria.gopay.events.GPTopUpConfirmPayment;
import com.obvaria.gopay.events.GPTopUpDenomination;
import com.obvaria.gopay.events.GPTopUpErrors;
import com.obvaria.gopay.events.GPTopUpProceed;
import com.obvaria.gopay.events.GPTopUpSelectedEvent;
import com.obvaria.gopay.events.GPTopUpShown;
import com.obvaria.gopay.events.GPUpdateCardName;
import com.obvaria.gopay.events.GPVerifyNewDevice;
import com.obvaria.gopay.events.GoPayBanner;
import com.obvaria.gopay.events.GoPayChatMessageClickedEvent;
import com.obvaria.gopay.events.GoPayChatMessagePostedEvent;
import com.obvaria.gopay.events.GoPayChatPayReviewEvent;
import com.obvaria.gopay.events.GoPayChatRequestConfirmedEvent;
import com.obvaria.gopay.events.GoPayChatRequestProceedEvent;
import com.obvaria.gopay.events.GoPayChatRequestReviewEvent;
import com.obvaria.gopay.events.GoPayChatRequestSentEvent;
import com.obvaria.gopay.events.GoPayChatRequestViewMoreEvent;
import com.obvaria.gopay.events.GoPayCodeExpandEvent;
import com.obvaria.gopay.events.GoPayCodeRenewEvent;
import com.obvaria.gopay.events.GoPayCodeSelectedEvent;
import com.obvaria.gopay.events.GoPayDeepLinkClicked;
import com.obvaria.gopay.events.GoPayInfoPageShownEvent;
import com.obvaria.gopay.events.GoPayInviteSent;
import com.obvaria.gopay.events.GoPayKycAllDocumentsDeleted;
import com.obvaria.gopay.events.GoPayKycAllDocumentsSubmitted;
import com.obvaria.gopay.events.GoPayKycCTAClicked;
import com.obvaria.gopay.events.GoPayKycDocumentSubmitted;
import com.obvaria.gopay.events.GoPayKycDocumentTypeChanged;
import com.obvaria.gopay.events.GoPayKycPrompted;
import com.obvaria.gopay.events.GoPayKycSelfieSubmitted;
import com.obvaria.gopay.events.GoPayKycSignatureSubmitted;
import com.obvaria.gopay.events.GoPayKycUploadStatus;
import com.obvaria.gopay.events.GoPayMerchantTransferFailed;
import com.obvaria.gopay.events.GoPayMerchantTransferReview;
import com.obvaria.gopay.events.GoPayMerchantTransferSubmitted;
import com.obvaria.gopay.events.GoPayMerchantTransferSuccessful;
import com.obvaria.gopay.events.GoPayMoreSelectedEvent;
import com.obvaria.gopay.events.GoPayNeedHelpClicked;
import com.obvaria.gopay.events.GoPayPermissionAsked;
import com.obvaria.gopay.events.GoPayPhoneNumberConfirmed;
import com.obvaria.gopay.events.GoPayPhoneNumberSelected;
import com.obvaria.gopay.events.GoPayQrScanned;
import com.obvaria.gopay.events.GoPayTopupInstructionCopyClickedEvent;
import com.obvaria.gopay.events.GoPayTopupInstructionMethodSelectedEvent;
import com.obvaria.gopay.events.GoPayTopupInstructionNotifySelectedEvent;
import com.obvaria.gopay.events.GoPayTopupInstructionOptionSelectedEvent;
import com.obvaria.gopay.events.GoPayTransactionDetailEvent;
import com.obvaria.gopay.events.GoPayTransactionFeedbackSubmittedEvent;
import com.obvaria.gopay.events.GoPayTransferFailed;
import com.obvaria.gopay.events.GoPayTransferReview;
import com.obvaria.gopay.events.GoPayTransferSubmitted;
import com.obvaria.gopay.events.GoPayTransferSuccessful;
import com.obvaria.gopay.events.PASServiceSelectedEvent;
import com.obvaria.gopay.kyc.model.KycUploadProgressState;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.core.AddContactToAddressBookEvent;
import app.core.AnalyticsEventHandler;
import app.core.AppState;
import app.core.CashbackOffer;
import app.core.ClassTimingInfo;
import app.core.EmptyBase;
import app.core.EmptyFinal;
import app.core.EmptyFinalHolder;
import app.core.ErrorResult;
import app.core.EventLogger;
import app.core.GoPayException;
import app.core.KycUploadProgressStore;
import app.core.GoPayRecord;
import app.core.GoPayUiUtils;
import app.core.ContactsStore;
import app.core.AnalyticsAppState;
import app.core.InstructionText;
import app.core.KeyValuePair;
import app.core.KeyValueTimestamp;
import app.core.KycBankDetails;
import app.core.LogoutEvent;
import app.core.Logger;
import app.core.NamedValue;
import app.core.PaymentMethodInfo;
import app.core.PaymentRecord;
import app.core.PhoneNumberNotFoundEvent;
import app.core.ReceiptEntry;
import app.core.ReceiptSharedEvent;
import app.core.RecentContactSelectedEvent;
import app.core.SessionRecord;
import app.core.SettingItem;
import app.core.SingleValueData;
import com.firebase.jobdispatcher.Job;
import app.core.TextValue;
import app.core.TimestampedText;
import app.core.ToggleState;
import app.core.TransactionIdDetailsClickedEvent;
import app.core.TripleLabelData;
import app.core.TripleStringData;
import app.core.UploadRecord;
import app.core.ValueHolder;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AnalyticsAppState given to the constructor goes only to the superclass, and this class keeps
 * no reference of its own to it.
 */
public class GoPayAnalyticsSubscriber extends AnalyticsEventHandler {
    /**
     * Used only by the debug log line in onAppLaunch.
     */
    private static final String TAG = "GPAnalyticsSubscriber";
    /**
     * Written as the ServiceType value whenever a handler takes its "Deep Link" branch.
     */
    private static final String SOURCE_GOPAY = "Go-Pay";
    /**
     * Read only by track, for the balance (through GoPayUiUtils), the wallet-blocked flag and the
     * pin status, so each tracked record reflects the wallet state at the moment of the call.
     */
    private ContactsStore goPaySdk;
    /**
     * The single sink for every record: logEvent takes an event name plus JSON, and shouldTrack
     * takes either a property map or one key and value, each with a leading first argument.
     */
    private EventLogger eventTracker;
    /**
     * Supplies the stored KYC status and the upload progress state; its preferences are cleared on
     * logout, after which getKycStatus returns its empty default.
     */
    private KycUploadProgressStore payPreferences;
    /**
     * Together with the job below, this resumes KYC submission on launch and stops it on logout;
     * neither is reassigned after construction.
     */
    private final FirebaseJobDispatcher dispatcher;
    private final Job submitKycDocumentsJob;

    /**
     * Apart from the super call, the constructor only stores the collaborators it receives and
     * calls none of them, so nothing is scheduled or logged until an event arrives.
     */
    public GoPayAnalyticsSubscriber(ContactsStore goPaySdk, AnalyticsAppState pinTracker,
                                    EventLogger eventTracker,
                                    KycUploadProgressStore payPreferences,
                                    FirebaseJobDispatcher dispatcher,
                                    Job submitKycDocumentsJob) {
        super(pinTracker);
        this.goPaySdk = goPaySdk;
        this.eventTracker = eventTracker;
        this.payPreferences = payPreferences;
        this.dispatcher = dispatcher;
        this.submitKycDocumentsJob = submitKycDocumentsJob;
    }

    /**
     * Runs on each AppState post and resumes the upload only in one case. For example,
     * confirmedByUser true with kycUpgrageProcessFinished false schedules the job. Confirmed false
     * does nothing, even when the process is unfinished, and so does finished true.
     */
    @Subscribe
    public void onAppLaunch(AppState appState) {
        Log.d(TAG, "App launch event");
        KycUploadProgressState kycUploadProgressState = payPreferences.loadUploadProgressState();
        if (kycUploadProgressState.confirmedByUser && !kycUploadProgressState.kycUpgrageProcessFinished) {
            // Resume an unfinished KYC upload that the user already confirmed
            this.dispatcher.cancelAll();
            // Scheduling comes after cancelAll, which empties every job this dispatcher holds, not
            // only the KYC one; reversing the two calls would cancel the job that was just
            // scheduled.
            dispatcher.schedule(submitKycDocumentsJob);
        }
    }

    /**
     * Logs "GP Transfer Selected" with Source taken from the event title. For example, a title of
     * "Home" gives {"Source":"Home","KycStatus":<stored status>}. It then sends a property map
     * holding balance, wallet-blocked and KYC values to shouldTrack.
     */
    @Subscribe
    public void onEvent(SessionRecord event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.title);
            // Putting the constant first makes a null title skip the branch instead of throwing;
            // only an exact, case-sensitive "Deep Link" takes it.
            if ("Deep Link".equals(event.title)) {
                eventJson.put("Ads Campaign", null);
                eventJson.put("Ads Group", null);
                eventJson.put("Ads Set", null);
                eventJson.put("Source Detail", null);
                eventJson.put("URL", null);
                eventJson.put("ServiceType", SOURCE_GOPAY);
            }
            // KYC status is read from preferences here and again for the property map, so each
            // read reflects whatever is stored at that moment.
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Transfer Selected", eventJson);

            Map<String, Object> properties = new HashMap<>();
            // The user_gopay_balance property takes the event's duration field and WalletBlocked
            // takes its enabled field, as written.
            properties.put("user_gopay_balance", event.duration);
            properties.put("WalletBlocked", event.enabled);
            properties.put("KycStatus", getKycStatus());

            // The first argument is null here, whereas other handlers pass an event field in this
            // position.
            eventTracker.shouldTrack(null, properties);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Returns the empty string when "kyc_detail_status" has never been stored or was wiped by the
     * logout handler.
     */
    private String getKycStatus() {
        return payPreferences.preferences.getString("kyc_detail_status", "");
    }

    /**
     * Same shape as the SessionRecord handler, but it logs "GP Scan QR Selected" from an
     * UploadRecord's title, duration and enabled fields.
     */
    @Subscribe
    public void onEvent(UploadRecord event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.title);
            if ("Deep Link".equals(event.title)) {
                eventJson.put("Ads Campaign", null);
                eventJson.put("Ads Group", null);
                eventJson.put("Ads Set", null);
                eventJson.put("Source Detail", null);
                eventJson.put("URL", null);
                eventJson.put("ServiceType", SOURCE_GOPAY);
            }
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Scan QR Selected", eventJson);
            Map<String, Object> properties = new HashMap<>();
            properties.put("user_gopay_balance", event.duration);
            properties.put("WalletBlocked", event.enabled);
            properties.put("KycStatus", getKycStatus());

            eventTracker.shouldTrack(null, properties);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Logs "GP Transaction History Selected" with CurrentBalance taken from the event's timestamp;
     * unlike the neighbouring handlers it adds no KYC status and makes no shouldTrack call.
     */
    @Subscribe
    public void onEvent(TimestampedText event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.text);
            if ("Deep Link".equals(event.text)) {
                eventJson.put("Ads Campaign", null);
                eventJson.put("Ads Group", null);
                eventJson.put("Ads Set", null);
                eventJson.put("Source Detail", null);
                eventJson.put("URL", null);
                eventJson.put("ServiceType", SOURCE_GOPAY);
            }
            eventJson.put("CurrentBalance", event.timestamp);
            eventTracker.logEvent("GP Transaction History Selected", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Same shape again, for "GP Withdraw Selected"; here the balance property comes from
     * durationMs.
     */
    @Subscribe
    public void onEvent(SettingItem event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.label);
            if ("Deep Link".equals(event.label)) {
                eventJson.put("Ads Campaign", null);
                eventJson.put("Ads Group", null);
                eventJson.put("Ads Set", null);
                eventJson.put("Source Detail", null);
                eventJson.put("URL", null);
                eventJson.put("ServiceType", SOURCE_GOPAY);
            }
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Withdraw Selected", eventJson);
            Map<String, Object> properties = new HashMap<>();
            properties.put("user_gopay_balance", event.durationMs);
            properties.put("WalletBlocked", event.enabled);
            properties.put("KycStatus", getKycStatus());

            eventTracker.shouldTrack(null, properties);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }


    /**
     * Logs "GP Withdraw Submitted" with title as WithdrawAmount and subtitle as BankName. It then
     * calls shouldTrack with iconUrl as the first argument and position as the
     * NumberOfBankAccounts value.
     */
    @Subscribe
    public void onEvent(InstructionText event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("CurrentBalance", event.timestamp);
            eventJson.put("WithdrawAmount", event.title);
            eventJson.put("BankName", event.subtitle);
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Withdraw Submitted", eventJson);
            eventTracker.shouldTrack(event.iconUrl, "NumberOfBankAccounts", event.position);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Logs "GP Withdraw Confirmed", mapping creationTime, displayName, maskedNumber and iconUrl to
     * balance, amount, bank and fee. The shouldTrack call pairs linkUrl with methodType under
     * NumberOfBankAccounts.
     */
    @Subscribe
    public void onEvent(PaymentMethodInfo event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("CurrentBalance", event.creationTime);
            eventJson.put("WithdrawAmount", event.displayName);
            eventJson.put("BankName", event.maskedNumber);
            eventJson.put("TransactionFee", event.iconUrl);
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Withdraw Confirmed", eventJson);
            eventTracker.shouldTrack(event.linkUrl, "NumberOfBankAccounts", event.methodType);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Logs "GP Withdraw Submission Successful" from the offer's time, title and description
     * fields. It then sends imageUrl under FirstWithdrawal, keyed by actionUrl.
     */
    @Subscribe
    public void onEvent(CashbackOffer event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("CurrentBalance", event.startTime);
            eventJson.put("WithdrawAmount", event.endTime);
            eventJson.put("BankName", event.title);
            eventJson.put("TransactionFee", event.description);
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Withdraw Submission Successful", eventJson);
            eventTracker.shouldTrack(event.actionUrl, "FirstWithdrawal", event.imageUrl);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }


    /**
     * Logs "GP Withdraw Submission Failed" with the event message as FailureReason and makes no
     * shouldTrack call.
     */
    @Subscribe
    public void onEvent(PaymentRecord event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("CurrentBalance", event.startTime);
            eventJson.put("WithdrawAmount", event.endTime);
            eventJson.put("BankName", event.status);
            eventJson.put("TransactionFee", event.reference);
            eventJson.put("FailureReason", event.message);
            eventJson.put("KycStatus", getKycStatus());

            eventTracker.logEvent("GP Withdraw Submission Failed", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Sends an empty JSON object; there is no try block because no put happens that could throw.
     */
    @Subscribe
    public void onEvent(EmptyBase event) {
        JSONObject eventJson = new JSONObject();

        eventTracker.logEvent("GP Bank Account Selected", eventJson);
    }

    /**
     * Logs "GP Bank Account Added" and then makes two shouldTrack calls with the same link
     * argument, first a map holding BankNames from iconUrl and then FirstBankAdded from
     * description. A failed put stops both calls.
     */
    @Subscribe
    public void onEvent(GoPayRecord event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.name);
            eventJson.put("BankName", event.code);
            eventJson.put("NumberOfBankAccounts", event.version);
            eventTracker.logEvent("GP Bank Account Added", eventJson);

            Map<String, Object> properties = new HashMap<>();
            properties.put("BankNames", event.iconUrl);
            eventTracker.shouldTrack(event.link, properties);
            eventTracker.shouldTrack(event.link, "FirstBankAdded", event.description);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Maps the three fields in order to Source, OldBankName and NewBankName for "GP Default Bank
     * Account Updated".
     */
    @Subscribe
    public void onEvent(TripleLabelData event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.first);
            eventJson.put("OldBankName", event.second);
            eventJson.put("NewBankName", event.third);
            eventTracker.logEvent("GP Default Bank Account Updated", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Logs the deleted bank's title, then sends subtitle as the BankNames property keyed by
     * actionUrl.
     */
    @Subscribe
    public void onEvent(TripleStringData event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("BankName", event.title);
            eventTracker.logEvent("GP Bank Account Deleted", eventJson);

            Map<String, Object> properties = new HashMap<>();
            properties.put("BankNames", event.subtitle);
            eventTracker.shouldTrack(event.actionUrl, properties);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Uses the shared helper for the deep-link keys instead of the inline block; this compiles
     * because GoPayException is accepted where a SingleValueData is expected.
     */
    @Subscribe
    public void onEvent(GoPayException event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.source);
            // The helper mutates and returns the very object it was given, so this reassignment
            // leaves eventJson pointing at the same instance.
            eventJson = updateDeepLinkProperties(event.source, event, eventJson);
            eventTracker.logEvent("GP Voucher Selected", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Records only the submitted voucher code.
     */
    @Subscribe
    public void onEvent(TextValue event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("VoucherCode", event.text);
            eventTracker.logEvent("GP Voucher Submitted", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * The key becomes VoucherCode and the value becomes FailureReason.
     */
    @Subscribe
    public void onEvent(KeyValuePair event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("VoucherCode", event.key);
            eventJson.put("FailureReason", event.value);
            eventTracker.logEvent("GP Voucher Submission Failed", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * The field mapping here is not name-for-name: timestamp becomes VoucherAmount and id becomes
     * VoucherCode.
     */
    @Subscribe
    public void onEvent(ReceiptEntry event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("VoucherName", event.title);
            eventJson.put("VoucherAmount", event.timestamp);
            eventJson.put("VoucherCode", event.id);
            eventJson.put("VoucherGroup", event.description);
            eventTracker.logEvent("GP Voucher Submission Successful", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Unlike the other deep-link branches, this one fills the Ads and URL keys from the event's
     * bank name, code, logo URL, account number and holder name. KycSubmitted comes from the event
     * rather than from preferences.
     */
    @Subscribe
    public void onEvent(KycBankDetails event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("KycSubmitted", event.kycSubmitted);
            eventJson.put("DefaultBankAccount", event.defaultBankName);
            eventJson.put("Source", event.source);
            if ("Deep Link".equals(event.source)) {
                eventJson.put("Ads Campaign", event.bankName);
                eventJson.put("Ads Group", event.bankCode);
                eventJson.put("Ads Set", event.bankLogoUrl);
                eventJson.put("Source Detail", event.accountNumber);
                eventJson.put("URL", event.accountHolderName);
                eventJson.put("ServiceType", SOURCE_GOPAY);
            }
            eventTracker.logEvent("GP Settings Selected", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Records the event's value as Source for "GP Receive Selected".
     */
    @Subscribe
    public void onEvent(NamedValue event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.value);
            eventTracker.logEvent("GP Receive Selected", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Also reached through onGoPayError, so direct calls and bus posts produce the same "Error
     * Tracking" record with code, message and context.
     */
    @Subscribe
    public void onEvent(ErrorResult event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("ErrorCode", event.errorCode);
            eventJson.put("ErrorMessage", event.message);
            eventJson.put("ScreenName", event.context);
            eventTracker.logEvent("Error Tracking", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * The timestamp feeds both CurrentBalance in the event and user_gopay_balance in the
     * properties. WalletBlocked is always false here, Source comes from value, and key is the
     * first shouldTrack argument.
     */
    @Subscribe
    public void onEvent(KeyValueTimestamp event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("CurrentBalance", event.timestamp);
            eventTracker.logEvent("GP Home", eventJson);

            Map<String, Object> properties = new HashMap<>();
            properties.put("user_gopay_balance", event.timestamp);
            properties.put("WalletBlocked", false);
            properties.put("KycStatus", getKycStatus());
            properties.put("Source", event.value);

            eventTracker.shouldTrack(event.key, properties);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Records the event's value as Source for "GP TnC Selected".
     */
    @Subscribe
    public void onEvent(ValueHolder event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.value);
            eventTracker.logEvent("GP TnC Selected", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Records the toggle's enabled flag as FlashOn.
     */
    @Subscribe
    public void onEvent(ToggleState event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("FlashOn", event.enabled);
            eventTracker.logEvent("GP Flash Toggled", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Adds the deep-link keys and SOURCE_GOPAY only when source equals "Deep Link" exactly;
     * otherwise it returns the object untouched. A JSONException propagates to the caller's catch.
     */
    private JSONObject updateDeepLinkProperties(String source, SingleValueData event, JSONObject eventJson) throws JSONException {
        if ("Deep Link".equals(source)) {
            eventJson.put("Ads Campaign", null);
            eventJson.put("Ads Group", null);
            eventJson.put("Ads Set", null);
            eventJson.put("Source Detail", null);
            eventJson.put("URL", null);
            eventJson.put("ServiceType", SOURCE_GOPAY);
        }

        return eventJson;
    }

    /**
     * Records the class name and elapsed milliseconds under the keys "Class Name" and "time spent
     * on screen".
     */
    @Subscribe
    public void onEvent(ClassTimingInfo event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Class Name", event.className);
            eventJson.put("time spent on screen", event.elapsedMillis);
            eventTracker.logEvent("GP On Back Button Pressed", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Records the contact's name, phone number and last transfer date as given.
     */
    @Subscribe
    public void onEvent(RecentContactSelectedEvent event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Name", event.name);
            eventJson.put("PhoneNumber", event.phoneNumber);
            eventJson.put("last date", event.lastTransferredDate);
            eventTracker.logEvent("Recent Contact Selected", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Records the phone number that was looked up.
     */
    @Subscribe
    public void onEvent(PhoneNumberNotFoundEvent event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("PhoneNumber", event.phoneNumber);
            eventTracker.logEvent("Phone Number Not Found event", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * Each of the next three handlers records only the event's source under Source.
     */
    @Subscribe
    public void onEvent(ReceiptSharedEvent event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.source);
            eventTracker.logEvent("Receipt Shared", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    @Subscribe
    public void onEvent(TransactionIdDetailsClickedEvent event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.source);
            eventTracker.logEvent("Transaction ID Details Clicked", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    @Subscribe
    public void onEvent(AddContactToAddressBookEvent event) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Source", event.source);
            eventTracker.logEvent("Add Contact to Address Book", eventJson);
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }
    }

    /**
     * From here, most handlers delegate to track, pairing a fixed event name with the Gson
     * serialization of the whole event plus the wallet state.
     */
    @Subscribe
    public void onGoPayKycPrompted(GoPayKycPrompted event) {
        track("KYC Prompted", event);
    }

    @Subscribe
    public void onGoPayKycCTAClicked(GoPayKycCTAClicked event) {
        track("KYC CTA Clicked", event);
    }

    @Subscribe
    public void onGoPayKycDocumentSubmitted(GoPayKycDocumentSubmitted event) {
        track("KYC Document Submitted", event);
    }

    @Subscribe
    public void onGoPayKycSelfieSubmitted(GoPayKycSelfieSubmitted event) {
        track("KYC Selfie Submitted", event);
    }

    @Subscribe
    public void onGoPayKycSignatureSubmitted(GoPayKycSignatureSubmitted event) {
        track("KYC Signature Submitted", event);
    }

    @Subscribe
    public void onGoPayKycAllDocumentsSubmitted(GoPayKycAllDocumentsSubmitted event) {
        track("KYC All Documents Submitted", event);
    }

    @Subscribe
    public void onGoPayKycAllDocumentsDeleted(GoPayKycAllDocumentsDeleted event) {
        track("KYC All Documents Deleted", event);
    }

    @Subscribe
    public void onGoPayKycDocumentTypeChanged(GoPayKycDocumentTypeChanged event) {
        track("KYC Document Type Changed", event);
    }

    @Subscribe
    public void onGoPayKycUploadStatus(GoPayKycUploadStatus event) {
        track("KYC Upload Status", event);
    }

    /**
     * Same delegation pattern; the strings passed to track are the analytics event names and can
     * differ in wording from the method names.
     */
    @Subscribe
    public void onGoPayNeedHelpClicked(GoPayNeedHelpClicked event) {
        track("GP Need Help Clicked", event);
    }

    @Subscribe
    public void onGoPayDeepLinkClicked(GoPayDeepLinkClicked event) {
        track("GP Deeplink Clicked", event);
    }

    @Subscribe
    public void onGPBCAOnboardingShown(GPBCAOnboardingShown event) {
        track("GP BCA Onboarding Shown", event);
    }

    @Subscribe
    public void onGPTopUpProceed(GPTopUpProceed event) {
        track("GP Top Up Proceed", event);
    }

    @Subscribe
    public void onGPAddPaymentMethod(GPAddPaymentMethod event) {
        track("GP Add Payment Method", event);
    }

    @Subscribe
    public void onGPTopUpErrors(GPTopUpErrors event) {
        track("GP Top Up Errors", event);
    }

    @Subscribe
    public void onGPTopUpConfirmPayment(GPTopUpConfirmPayment event) {
        track("GP Top Up Confirm Payment", event);
    }

    @Subscribe
    public void onGoPayPermissionAsked(GoPayPermissionAsked event) {
        track("GP Permission Asked", event);
    }

    @Subscribe
    public void onGPTopUpDenomination(GPTopUpDenomination event) {
        track("GP Top Up Denomination", event);
    }

    @Subscribe
    public void onGPInfoPageShown(GPInfoPageShown event) {
        track("GP Info Page Shown", event);
    }

    @Subscribe
    public void onGPRetryTopUp(GPRetryTopUp event) {
        track("GP Retry Top Up", event);
    }

    @Subscribe
    public void onGPTopUpShown(GPTopUpShown event) {
        track("GP Top Up Shown", event);
    }

    @Subscribe
    public void onGPVerifyNewDevice(GPVerifyNewDevice event) {
        track("GP Verify New Device", event);
    }

    @Subscribe
    public void onGPAdjustLimit(GPAdjustLimit event) {
        track("GP Adjust Limit", event);
    }

    @Subscribe
    public void onGPAdjustLimitSuccess(GPAdjustLimitSuccess event) {
        track("GP Adjust Limit Success", event);
    }

    @Subscribe
    public void onGPConfirmBankOTP(GPConfirmBankOTP event) {
        track("GP Confirm Bank OTP", event);
    }

    @Subscribe
    public void onGPResendBankOTP(GPResendBankOTP event) {
        track("GP Resend Bank OTP", event);
    }

    /**
     * Registered on the bus for GPChangePaymentMethod, which Subscribe resolves by parameter type
     * regardless of the method name.
     */
    @Subscribe
    public void onGPResGPChangePaymentMethod(GPChangePaymentMethod event) {
        track("GP Change Payment Method", event);
    }

    @Subscribe
    public void onGPRemoveCardSuccess(GPRemoveCardSuccess event) {
        track("GP Remove Card Success", event);
    }

    @Subscribe
    public void onGPRegisterCardSuccess(GPRegisterCardSuccess event) {
        track("GP Register Card Success", event);
    }

    @Subscribe
    public void onGPUpdateCardName(GPUpdateCardName event) {
        track("GP Update Card Name", event);
    }

    @Subscribe
    public void onGPTopUpSelectedEvent(GPTopUpSelectedEvent event) {
        track("GP Top Up Selected", event);
    }

    /**
     * Not annotated, so it runs only when called; it produces the same "GP Permission Asked"
     * record as onGoPayPermissionAsked.
     */
    public void onPermissionAsked(GoPayPermissionAsked event) {
        track("GP Permission Asked", event);
    }

    /**
     * Delegates so that a direct call yields the same "Error Tracking" record as a bus post.
     */
    public void onGoPayError(ErrorResult event) {
        onEvent(event);
    }

    /**
     * This and the following unannotated handlers take effect only through direct calls.
     */
    public void onGoPayQrScannedEvent(GoPayQrScanned event) {
        track("GP QR Scanned", event);
    }

    public void onGoPayPhoneNumberSelectedEvent(GoPayPhoneNumberSelected event) {
        track("GP Phone Number Selected", event);
    }

    public void onGoPayMerchantTransferReviewEvent(GoPayMerchantTransferReview event) {
        track("GP Merchant Transfer Review", event);
    }

    public void onGoPayPhoneNumberConfirmedEvent(GoPayPhoneNumberConfirmed event) {
        track("GP Phone Number Confirmed", event);
    }

    public void onGoPayMerchantTransferSubmittedEvent(GoPayMerchantTransferSubmitted event) {
        track("GP Merchant Transfer Submitted", event);
    }

    public void onGoPayMerchantTransferSuccessfulEvent(GoPayMerchantTransferSuccessful event) {
        track("GP Merchant Transfer Success", event);
    }

    public void onGoPayMerchantTransferFailedEvent(GoPayMerchantTransferFailed event) {
        track("GP Merchant Transfer Failed", event);
    }

    public void onGoPayTransferReviewEvent(GoPayTransferReview event) {
        track("GP Transfer Review", event);
    }

    public void onGoPayTransferSubmittedEvent(GoPayTransferSubmitted event) {
        track("GP Transfer Submitted", event);
    }

    public void onGoPayTransferSuccessfulEvent(GoPayTransferSuccessful event) {
        track("GP Transfer Successful", event);
    }

    public void onGoPayTransferFailedEvent(GoPayTransferFailed event) {
        track("GP Transfer Failed", event);
    }

    public void onGoPayInviteSentEvent(GoPayInviteSent event) {
        track("GP Invite Sent", event);
    }

    public void onGoPayBannerEvent(GoPayBanner event) {
        track("GP Banner", event);
    }

    /**
     * This onEvent overload is subscribed, so posting a GoPayMoreSelectedEvent reaches it through
     * track.
     */
    @Subscribe
    public void onEvent(GoPayMoreSelectedEvent event) {
        track("GP More Selected", event);
    }

    public void onGoPayTransactionDetailEvent(GoPayTransactionDetailEvent event) {
        track("GP Transaction Detail", event);
    }

    public void onGoPayChatMessagePosted(GoPayChatMessagePostedEvent event) {
        track("GP Chat Message Posted", event);
    }

    public void onGoPayChatMessageClicked(GoPayChatMessageClickedEvent event) {
        track("GP Chat Message Clicked", event);
    }

    /**
     * The request and pay flows below log through track under names starting with "GP Request",
     * "GP View More" and "GP Pay Review".
     */
    public void onGoPayChatRequestReview(GoPayChatRequestReviewEvent event) {
        track("GP Request Review", event);
    }

    public void onGoPayTopupInstructionMethodSelected(GoPayTopupInstructionMethodSelectedEvent event) {
        track("GP Top Up Method Selected", event);
    }

    public void onGoPayTopupInstructionOptionSelected(GoPayTopupInstructionOptionSelectedEvent event) {
        track("GP Top Up Option Selected", event);
    }

    public void onGoPayTopupInstructionNotifySelected(GoPayTopupInstructionNotifySelectedEvent event) {
        track("GP Notify Clicked", event);
    }

    public void onGoPayTopupInstructionCopySelected(GoPayTopupInstructionCopyClickedEvent event) {
        track("GP Copy Clicked", event);
    }

    public void onGoPayTransactionFeedbackSubmitted(GoPayTransactionFeedbackSubmittedEvent event) {
        track("GP Transaction Feedback Submitted", event);
    }

    /**
     * The pay-by-code handlers, including the one taking EmptyFinal, log under names starting with
     * "GP Pay by Code".
     */
    public void onPayByCodeSelected(GoPayCodeSelectedEvent event) {
        track("GP Pay by Code", event);
    }

    public void onPayByCodeRenew(GoPayCodeRenewEvent event) {
        track("GP Pay by Code Renew", event);
    }

    public void onPayByCodeExpired(EmptyFinal event) {
        track("GP Pay by Code Expired", event);
    }

    public void onPayByCodeExpand(GoPayCodeExpandEvent event) {
        track("GP Pay by Code Expand", event);
    }

    /**
     * Uses the same name as onGPInfoPageShown, so GoPayInfoPageShownEvent and GPInfoPageShown
     * records share one analytics event name and differ only in their serialized fields.
     */
    public void onInfoPageShown(GoPayInfoPageShownEvent event) {
        track("GP Info Page Shown", event);
    }

    public void onRequestProceed(GoPayChatRequestProceedEvent event) {
        track("GP Request Proceed", event);
    }

    public void onRequestConfirmed(GoPayChatRequestConfirmedEvent event) {
        track("GP Request Confirmed", event);
    }

    public void onRequestSent(GoPayChatRequestSentEvent event) {
        track("GP Request Sent", event);
    }

    public void onClickViewMore(GoPayChatRequestViewMoreEvent event) {
        track("GP View More", event);
    }

    public void onClickPayYourShare(GoPayChatPayReviewEvent event) {
        track("GP Pay Review", event);
    }

    /**
     * These three handlers log under names starting with "GPK", using the event types as given.
     */
    public void onParkingShown(GPKScanned event) {
        track("GPK Scanned", event);
    }

    public void onParkingSuccess(GPKRequestSubmitted event) {
        track("GPK Request Submitted", event);
    }

    public void onParkingFailed(GPKRequestFailed event) {
        track("GPK Request Failed", event);
    }

    /**
     * Tracks the EmptyFinalHolder event under "GP Pay Shortcut Selected".
     */
    public void onPayShortcutSelected(EmptyFinalHolder event) {
        track("GP Pay Shortcut Selected", event);
    }

    /**
     * Subscribed, unlike the nearby direct-call handlers.
     */
    @Subscribe
    public void onPASServiceSelected(PASServiceSelectedEvent event) {
        track("PAS Service Selected", event);
    }

    @Subscribe
    public void onGPCarousalClickedEvent(GPCarousalClickedEvent event) {
        track("GP Carousal Clicked", event);
    }

    /**
     * Sends an empty object without KYC or wallet state, unlike track.
     */
    public void onSelectPaymentWidgetSettings() {
        eventTracker.logEvent("GP Settings PO Clicked", new JSONObject());
    }

    /**
     * Sends Source "GoPay Settings" with the linked-account click.
     */
    public void onSelectLinkedAppsSettings() {
        JSONObject eventProperties = new JSONObject();

        try {
            eventProperties.put("Source", "GoPay Settings");
        } catch (JSONException e) {
            app.core.ErrorLogger.logError("WALLET_APP", e);
        }

        // The logEvent call sits outside the try, so the event is still sent, possibly without
        // Source, when the put fails.
        eventTracker.logEvent("GP Linked Account Clicked", eventProperties);
    }

    /**
     * Turns any event object into JSON through Gson and overlays four keys. For example, an event
     * with a field amount=5000 becomes
     * {"amount":5000,"KycStatus":...,"CurrentBalance":...,"WalletBlocked":...,"PinSet":...}. An
     * event field already named like one of the four is overwritten.
     */
    public void track(String eventName, Object event) {
        try {
            // Gson skips null fields by default, so unset event fields are absent rather than
            // null. A null event serializes to "null", which JSONObject cannot parse, so it ends
            // in the catch below.
            JSONObject eventJson = new JSONObject(new Gson().toJson(event));
            eventJson.put("KycStatus", getKycStatus());
            // Balance and wallet state are read on every call, so two events tracked back to back
            // can show different values if the wallet changes between them.
            eventJson.put("CurrentBalance", GoPayUiUtils.getBalanceForAnalytics(goPaySdk));
            eventJson.put("WalletBlocked", goPaySdk.isWalletBlocked());
            eventJson.put("PinSet", goPaySdk.getPinStatus().pinStatus);

            eventTracker.logEvent(eventName, eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "kyc_source" with an empty-string default, mirroring getKycStatus.
     */
    private String getKycSource() {
        return payPreferences.preferences.getString("kyc_source", "");
    }

    /**
     * Wipes every preference in the KYC store, including the status that getKycStatus reads. apply
     * updates memory at once and writes to disk in the background.
     */
    @Subscribe
    public void onEvent(LogoutEvent logoutEvent) {
        payPreferences.preferences.edit().clear().apply();
        // Cancelling after the wipe removes any pending KYC submission job, so none runs for the
        // logged-out session.
        dispatcher.cancelAll();
    }
}
