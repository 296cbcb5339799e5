/*
 * Drives the PIN screens: checking an existing PIN, setting or resetting a PIN with an OTP, and
 * updating a PIN, with the flow chosen by state.modeConfig.type. Fragment callbacks arrive through
 * the PinCallbacks and OtpListener methods. Most of them post an event on eventBus, then either
 * move the view to another screen or start a request through pinRepository. Each request's
 * Subscription joins subscriptions, and its result comes back through an inline callback or
 * through SetPinCallback, ConfirmPinCallback or UpdatePinCallback, which call the view and write
 * errorMessage. pin, otp and oldPin carry values between steps, so the PIN must be stored before
 * the OTP step sends it.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.pin.network.request.GoPayPinRequest;
import com.obvaria.gopay.sdk.pin.network.request.GoPayUpdatePinRequest;
import com.obvaria.gopay.sdk.pin.network.response.GoPayPinResponse;
import com.obvaria.gopay.sdk.pin.otp.GoPayOtpFragment;
import com.obvaria.gopay.sdk.pin.set.GoPayPinFragment;

import org.greenrobot.eventbus.EventBus;

import rx.internal.operators.OnSubscribeCreate;

public final class PinFlowPresenter implements GoPayPinFragment.PinCallbacks, GoPayOtpFragment.OtpListener {
    /**
     * Set by showError to the current PIN it checks; onPinChanged sends it as the old PIN when an
     * update is submitted at step 17.
     */
    private String oldPin;

    private ContactsStore profileService;
    private PinNetworkClient pinRepository;

    final EventBus eventBus;
    public final GoPayEvents view;

    /**
     * Collects the Subscription of every request started here, so all of them can be cancelled
     * together.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * May be seeded by the constructor, is overwritten by the error callbacks with the server's
     * message and is cleared by onLoadStarted.
     */
    public String errorMessage;

    final PinScreenViewModel state;
    /**
     * onResendCode and onPinEntered send this value, so onPinChanged or onPinValidated must have
     * set it first.
     */
    public String pin;
    private String otp;

    public boolean pinUpdateFlow;

    /**
     * Moves to the first screen of the current flow type. Types 3 and 1 post a StringFlag, types 2
     * and 6 post a CodeHolder, and type 4 only calls onTimeout. Type 5 fetches the profile through
     * isEnabled, whose success sets the PIN mode and calls onStart again. Any other type does
     * nothing.
     */
    public final void onStart() {
        if (this.state.modeConfig.type == 3) {
            this.view.onBack();
            // Here the type is 3, so the flag is always true.
            this.eventBus.post(new StringFlag(this.state.sessionId, this.state.modeConfig.type != 1));
            return;
        }
        if (this.state.modeConfig.type == 1) {
            this.view.onClear();
            // Here the type is 1, so the flag is always false.
            this.eventBus.post(new StringFlag(this.state.sessionId, this.state.modeConfig.type != 1));
            return;
        }
        if (this.state.modeConfig.type == 2 || this.state.modeConfig.type == 6) {
            this.view.onFinish();
            this.eventBus.post(new CodeHolder(this.state.sessionId));
        } else if (this.state.modeConfig.type == 4) {
            this.view.onTimeout();
        } else if (this.state.modeConfig.type == 5) {
            isEnabled();
        }
    }

    /**
     * Checks an entered PIN with the server. On success, type 6 hands the PIN to
     * view.onPinValidated and every other type calls view.onClear. An unsuccessful response or an
     * error without a message calls showKeyboard, and a connection problem calls view.onStart. Any
     * other error is routed by HTTP status. Unlike the set, confirm and update callbacks, this one
     * posts no event for a failure.
     */
    private void onMessage(final String pin) {
        this.view.onAuthenticatePinStarted();
        CompositeSubscription subscriptions = this.subscriptions;
        PinNetworkClient client = this.pinRepository;
        PinNetworkClient.PinCallback callback = new PinNetworkClient.PinCallback() {
            @Override
            public final void onSuccess(Object response) {
                GoPayPinResponse pinResponse = (GoPayPinResponse) response;
                PinFlowPresenter.this.view.onCardRemoved();
                if (pinResponse.success) {
                    if (PinFlowPresenter.this.state.modeConfig.type == 6) {
                        PinFlowPresenter.this.view.onPinValidated(pin);
                        return;
                    } else {
                        PinFlowPresenter.this.view.onClear();
                        return;
                    }
                }
                PinFlowPresenter.this.view.showKeyboard();
            }

            @Override
            public final void onError(GoPinErrorInfo m) {
                PinFlowPresenter.this.view.onCardRemoved();
                if (m == null || m.message == null) {
                    PinFlowPresenter.this.view.showKeyboard();
                    return;
                }
                if (m.goPayNetworkError.isDueToFlakyNetworkConnection()) {
                    PinFlowPresenter.this.view.onStart();
                    return;
                }
                // For example "429" gives 429 and shows onPinResult with the title and message;
                // status 465 goes to onLoadStarted, and every other status goes to onResult.
                int statusCode = Integer.parseInt(m.goPayNetworkError.getHttpErrorCode());
                PinFlowPresenter.this.errorMessage = m.message;
                if (statusCode == 465) {
                    PinFlowPresenter.this.view.onLoadStarted();
                } else if (statusCode == 429) {
                    PinFlowPresenter.this.view.onPinResult(m.messageTitle, m.message);
                } else {
                    PinFlowPresenter.this.view.onResult(m.messageTitle, m.message);
                }
            }
        };
        // Result is delivered on the main thread; subscription and unsubscription run on the background scheduler.
        rx.Observable observable = client.service.authenticatePin(new GoPayPinRequest(pin)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        rx.Observable subscribedOn = observable.subscribeOn(rx.schedulers.Schedulers.io());
        rx.Scheduler scheduler = rx.schedulers.Schedulers.io();
        // The Subscription returned by subscribe joins subscriptions, so this check is cancelled
        // along with the other requests.
        subscriptions.add(subscribedOn.lift(new rx.internal.operators.OperatorUnsubscribeOn(scheduler)).subscribe(new AuthenticatePinSubscriber(client, callback)));
    }

    /**
     * subscriptions starts as an empty CompositeSubscription for each presenter, and pin, otp and
     * oldPin start as null.
     */
    public PinFlowPresenter(PinNetworkClient pinNetworkClient, GoPayEvents goPayEvents, PinScreenViewModel pinScreenViewModel, EventBus eventBus, String errorMessage, ContactsStore contactsStore, boolean pinUpdateFlow) {
        this.profileService = contactsStore;
        this.errorMessage = errorMessage;
        this.pinRepository = pinNetworkClient;
        this.view = goPayEvents;
        this.state = pinScreenViewModel;
        this.eventBus = eventBus;
        this.pinUpdateFlow = pinUpdateFlow;
    }

    /**
     * Sends the PIN without an OTP, passing null in its place: type 1 calls setPin, and every
     * other type calls resetPin. The reply goes to SetPinCallback.
     */
    private void setPin(String pin) {
        this.view.onReset();
        final SetPinCallback setPinCallback = new SetPinCallback(this);
        if (this.state.modeConfig.type == 1) {
            this.subscriptions.add(this.pinRepository.setPin(new GoPayPinRequest(pin), null, setPinCallback));
        } else {
            this.subscriptions.add(this.pinRepository.resetPin(new GoPayPinRequest(pin), null, setPinCallback));
        }
    }

    /**
     * Maps the back key to a view call by screen mode. Mode 15 is ignored while view.isEnabled()
     * is true, and modes 14 and 15 otherwise skip. Type 2 on mode 12 or 16 resets through
     * onLoadStarted, mode 13 clears, and any other mode hides. Mode 11 exits the flow unless
     * onNext matches the sessionId. In that matched case type 3 calls onBack and type 1 does
     * nothing.
     */
    public final void onBackPressed() {
        int screen = this.state.modeConfig.mode;
        // So mode 15 reaches onSkip only while view.isEnabled() is false.
        if (screen != 15 || !this.view.isEnabled()) {
            if (screen != 14 && screen != 15) {
                if (this.state.modeConfig.type == 2 && screen == 12 || this.state.modeConfig.type == 2 && screen == 16) {
                    onLoadStarted();
                } else if (screen == 11) {
                    if (!onNext()) {
                        this.view.exitFlow();
                    } else if (this.state.modeConfig.type == 3) {
                        this.view.onBack();
                    }
                } else if (screen == 13) {
                    this.view.onClear();
                } else {
                    this.view.onHide();
                }
            } else {
                this.view.onSkip();
            }
        }
    }

    /**
     * True when sessionId equals either of the two names, ignoring case; sessionId must not be
     * null.
     */
    private boolean onNext() {
        if (this.state.sessionId.equalsIgnoreCase("GoPay.Home") || this.state.sessionId.equalsIgnoreCase("GoPay.Settings")) {
            return true;
        }
        return false;
    }

    /**
     * Fetches the profile to choose the PIN mode. state.pinMode becomes 2 when the response has no
     * data or pinSetup is true, and 1 otherwise. After that, state.configure() runs and onStart
     * restarts the flow. An unsuccessful response calls showKeyboard, and a request error goes to
     * view.showProfileError.
     */
    public final void isEnabled() {
        this.view.onOtpVerified();
        this.subscriptions.add(this.profileService.fetchProfile(0L, new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                DetailedProfileResponse detailedProfileResponse = (DetailedProfileResponse) response;
                PinFlowPresenter.this.view.onCardAdded();
                if (detailedProfileResponse.success) {
                    PinFlowPresenter.access$2500(PinFlowPresenter.this);
                    if (detailedProfileResponse.data == null || detailedProfileResponse.data.pinSetup) {
                        PinFlowPresenter.this.state.pinMode = 2;
                    } else {
                        PinFlowPresenter.this.state.pinMode = 1;
                    }
                    PinFlowPresenter.this.state.configure();
                    PinFlowPresenter.this.onStart();
                    return;
                }
                PinFlowPresenter.this.view.showKeyboard();
            }

            @Override
            public final boolean onError(GoPayError goPayError) {
                PinFlowPresenter.this.view.onCardAdded();
                PinFlowPresenter.this.view.showProfileError(goPayError);
                return false;
            }
        }));
    }

    /**
     * Posts a ValueFlag and repeats the OTP-less set or reset with the stored pin, so pin must
     * already be set.
     */
    @Override
    public final void onResendCode() {
        this.eventBus.post(new ValueFlag(this.state.sessionId, this.state.modeConfig.type != 1));
        setPin(this.pin);
    }

    /**
     * Stores the new PIN. For type 3 at step 17 it sends an update that carries the oldPin kept by
     * showError, and type 3 at any step other than 17 or 18 does nothing more. Type 3 at step 18
     * and every other type show the set-success view and send the PIN without an OTP through
     * setPin.
     */
    @Override
    public final void onPinChanged(String pin) {
        this.pin = pin;
        this.eventBus.post(new TextWithFlag(this.state.sessionId, this.state.modeConfig.type != 1));
        if (this.state.modeConfig.type == 3 && this.state.modeConfig.step != 18) {
            if (this.state.modeConfig.step == 17) {
                String oldPin = this.oldPin;
                this.view.onDismiss();
                CompositeSubscription subscriptions = this.subscriptions;
                PinNetworkClient client = this.pinRepository;
                GoPayUpdatePinRequest request = new GoPayUpdatePinRequest(pin);
                UpdatePinCallback callback = new UpdatePinCallback(this, pin);
                subscriptions.add(client.updatePin(request, oldPin, callback));
                return;
            }
            return;
        }
        this.view.onPinSetSuccess();
        setPin(pin);
    }

    /**
     * For type 3 this moves to step 18, so the next onPinChanged takes the set-success and
     * resetPin path instead of updatePin; every type then calls view.onTimeout.
     */
    @Override
    public final void onCancel() {
        this.eventBus.post(new LabelHolder(this.state.sessionId));
        if (this.state.modeConfig.type == 3) {
            if (this.state.modeConfig.type == 3) {
                this.state.modeConfig.step = 18;
            }
            this.view.onTimeout();
            return;
        }
        this.view.onTimeout();
    }

    @Override
    public final void onPinEntered(String otp) {
        // otp is the OTP. It is sent with the PIN stored earlier to finish the set or reset.
        this.otp = otp;
        this.eventBus.post(new FlagHolder(this.state.modeConfig.type != 1));
        String pin = this.pin;
        this.view.onRefresh();
        // pin is read into a local before the request starts, so the callback reports the PIN that
        // was actually sent.
        final ConfirmPinCallback confirmPinCallback = new ConfirmPinCallback(this, pin);
        // The same type split as setPin, except that the OTP is passed instead of null.
        if (this.state.modeConfig.type == 1) {
            this.subscriptions.add(this.pinRepository.setPin(new GoPayPinRequest(pin), otp, confirmPinCallback));
        } else {
            this.subscriptions.add(this.pinRepository.resetPin(new GoPayPinRequest(pin), otp, confirmPinCallback));
        }
    }

    /**
     * Starts the server check of the entered current PIN, then keeps it as oldPin. For type 3,
     * step 17 makes the next onPinChanged send an update with it.
     */
    @Override
    public final void showError(String oldPin) {
        this.eventBus.post(new TextHolder(this.state.sessionId));
        onMessage(oldPin);
        this.oldPin = oldPin;
        if (this.state.modeConfig.type == 3) {
            this.state.modeConfig.step = 17;
        }
    }

    @Override
    public final void showKeyboard() {
        this.view.onRetry();
    }

    /**
     * Clears pin, otp and errorMessage, then returns the view to the flow's starting screen by
     * type; type 5 and unknown types only clear.
     */
    public final void onLoadStarted() {
        this.pin = null;
        this.otp = null;
        this.errorMessage = null;
        switch (this.state.modeConfig.type) {
            case 1:
                this.view.onClear();
                return;
            case 2:
            case 6:
                this.view.onFinish();
                return;
            case 3:
                this.view.onBack();
                return;
            case 4:
                this.view.onTimeout();
                return;
            default:
                return;
        }
    }

    /**
     * For type 6 the text is checked as a PIN through onMessage; every other type passes it to
     * view.showError.
     */
    @Override
    public final void onPinSubmitted(String message) {
        this.eventBus.post(new TokenHolder(this.state.sessionId));
        if (this.state.modeConfig.type == 6) {
            onMessage(message);
        } else {
            this.view.showError(message);
        }
    }

    /**
     * Stores the PIN for the following steps, advances the view with onValidate and posts a
     * NamedFlag.
     */
    @Override
    public final void onPinValidated(String pin) {
        this.pin = pin;
        this.view.onValidate();
        this.eventBus.post(new NamedFlag(this.state.sessionId, this.state.modeConfig.type != 1));
    }

    /**
     * Posts the failure event with the flag, sessionId, status string and message;
     * ConfirmPinCallback and UpdatePinCallback call it after routing an error.
     */
    static void access$2400(PinFlowPresenter pinFlowPresenter, String str, String str2) {
        pinFlowPresenter.eventBus.post(new FlagWithStrings(pinFlowPresenter.state.modeConfig.type != 1, pinFlowPresenter.state.sessionId, str, str2));
    }

    /**
     * Posts the success event with the customer id from the session cache, sessionId and the flag.
     * Every object in the field chain must be non-null.
     */
    static void access$2500(PinFlowPresenter pinFlowPresenter) {
        pinFlowPresenter.eventBus.post(new TwoTextsWithFlag(pinFlowPresenter.state.sdk.userService.localeStore.getSessionCache().getCustomerId(), pinFlowPresenter.state.sessionId, pinFlowPresenter.state.modeConfig.type != 1));
    }
}
