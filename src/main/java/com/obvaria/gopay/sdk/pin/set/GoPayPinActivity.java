/*
 * Drives the PIN setup, change and validation screens. onCreate reads the launch extras, builds a
 * PinScreenViewModel and a PinFlowPresenter, and starts the presenter, which then calls back
 * through the GoPayEvents methods here. Those callbacks swap the content container between
 * numbered GoPayPinFragment pages and a GoPayOtpFragment tagged with its class name, show progress
 * and message dialogs, or finish with a result. The OTP callbacks find that fragment by its tag,
 * edit its view model directly, and do nothing when it is absent.
 */
package com.obvaria.gopay.sdk.pin.set;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.pin.GoPinBaseActivity;
import com.obvaria.gopay.sdk.pin.otp.GoPayOtpFragment;

import app.core.ActivityGoPayPinBinding;
import app.core.ContactsStore;
import app.core.FingerprintAvailability;
import app.core.GoPayComponentProvider;
import app.core.GoPayEvents;
import app.core.GoPinDialogBinding;
import app.core.OtpSubmitAction;
import app.core.OtpViewModel;
import app.core.ResendTimer;
import app.core.PinFlowPresenter;
import app.core.PinMethodItem;
import app.core.PinNetworkClient;
import app.core.PinScreenViewModel;
import app.core.SetPinDialogs;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * An activity for setting up/validating/activating the GoPin
 */
public class GoPayPinActivity extends GoPinBaseActivity implements GoPayEvents {

  @Inject public EventBus eventBus;
  @Inject public PinNetworkClient goPinService;
  @Inject public SetPinDialogs goPayPinSdk;
  @Inject public ContactsStore goPaySdk;
  @Inject public FingerprintAvailability goPayUserAuthenticationUtils;

  /**
   * Both are created in onCreate only when an intent is present; pinSetupState holds the screen
   * mode and pinMode that the callbacks read and update.
   */
  private PinScreenViewModel pinSetupState;
  /**
   * Its pin and errorMessage feed each new page in showPage, and its subscriptions are
   * unsubscribed in onDestroy.
   */
  private PinFlowPresenter pinPresenter;
  private ActivityGoPayPinBinding binding;

  /**
   * Builds the launch intent. Its extra keys match those onCreate reads, where a missing
   * launch_mode falls back to 1 and a missing fingerprint flag falls back to false.
   */
  public static class GoPayPinIntent extends Intent {
    public GoPayPinIntent(Context context, String source, int launchMode, String errorMessage,
        boolean shouldTriggerFingerPrintAuthenticationAfterChangePin) {
      super(context, GoPayPinActivity.class);
      putExtra("source", source);
      putExtra("launch_mode", launchMode);
      putExtra("error_message", errorMessage);
      putExtra("shouldTriggerFingerPrintAuthenticationAfterChangePin",
          shouldTriggerFingerPrintAuthenticationAfterChangePin);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_go_pay_pin);
    // dataBinding is the base class's reference to the binding, and it is checked further down to
    // hide the soft keyboard.
    dataBinding = binding;
    ((GoPayComponentProvider) getApplicationContext()).component().inject(this);
    Toolbar toolbar = binding.root.findViewById(com.obrivia.app.R.id.tool_bar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (null != actionBar) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_go_pin_black_arrow_back);
      actionBar.setTitle("");
    }

    Intent intent = getIntent();
    if (null != intent) {
      String source = intent.getStringExtra("source");
      String errorMessage = intent.getStringExtra("error_message");
      int launchMode = intent.getIntExtra("launch_mode", 1);
      boolean shouldTriggerFingerPrintAuthenticationAfterChangePin = intent
          .getBooleanExtra("shouldTriggerFingerPrintAuthenticationAfterChangePin", false);
      // The injected services go straight into the view model and presenter, so injection must
      // already have run at this point.
      pinSetupState = new PinScreenViewModel(this, goPayPinSdk, source, launchMode);
      pinPresenter = new PinFlowPresenter(goPinService, this, pinSetupState, eventBus,
          errorMessage, goPaySdk, shouldTriggerFingerPrintAuthenticationAfterChangePin);
      pinPresenter.onStart();
      binding.setViewModel(pinSetupState);
    }
    if (null != dataBinding) {
      // Hides any system soft keyboard that is still open when the screen appears.
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
          INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(dataBinding.getRoot().getApplicationWindowToken(),
          0);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    // The toolbar's up arrow goes through the presenter's back handling, the same as the system
    // back button, and is reported as consumed.
    if (item.getItemId() == android.R.id.home) {
      pinPresenter.onBackPressed();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * super is not called, so a system back press alone does not close the screen; the presenter
   * decides what happens.
   */
  @Override public void onBackPressed() {
    pinPresenter.onBackPressed();
  }

  @Override public void showError(String error) {
    Intent goPayIntent = new Intent();
    goPayIntent.putExtra("pin_entered_by_user", error);
    this.setResult(RESULT_OK, goPayIntent);
    finish();
  }

  /**
   * An informational dialog whose button only closes it; onPinResult shows the same dialog but
   * also finishes the activity.
   */
  @Override public void onResult(String title, String message) {
    GoPinDialogBinding dialogHolder =
        createGoPinDialog(title, message, "OKAY", false);
    Dialog dialog = createDialog(true, dialogHolder.getRoot());
    dialogHolder.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Hands the validated pin back to the caller in the "pin_entered_by_user" extra with RESULT_OK,
   * then closes the screen.
   */
  @Override public void onPinValidated(String pin) {
    Intent goPayIntent = new Intent();
    goPayIntent.putExtra("pin_entered_by_user", pin);
    this.setResult(RESULT_OK, goPayIntent);
    finish();
  }

  @Override public void onPinResult(String title, String message) {
    GoPinDialogBinding dialogHolder =
        createGoPinDialog(title, message, "OKAY", false);
    Dialog dialog = createDialog(true, dialogHolder.getRoot());
    dialogHolder.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        finish();
      }
    });
    dialog.show();
  }

  /**
   * Shows an "Unable to Process" dialog whose button cancels the result and closes the screen.
   */
  @Override public void showKeyboard() {
    GoPinDialogBinding dialogHolder =
        createGoPinDialog("", "Unable to Process", "OKAY", false);
    Dialog dialog = createDialog(false, dialogHolder.getRoot());

    dialogHolder.secondView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        dialog.dismiss();
        setResult(RESULT_CANCELED);
        finish();
      }
    });
    dialog.show();
  }

  /**
   * Refreshes the session, then confirms the result. A pinMode of 1 picks the activation wording
   * and any other value picks the change wording, so pinMode 2 shows "PIN Changed Successfully".
   */
  public void onPinSaved(String pin) {
    goPaySdk.refreshSession();
    GoPinDialogBinding dialogHolder = createGoPinDialog(
        pinSetupState.pinMode == 1 ? "Your PIN is Activated" : "PIN Changed Successfully",
        pinSetupState.pinMode == 1 ? "You have successfully activated PIN for your GoPay."
            : "Your PIN has been changed successfully for GoPay.", "OKAY", false);
    Dialog dialog = createDialog(false, dialogHolder.getRoot());
    dialogHolder.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        PinFlowPresenter presenter = pinPresenter;
        // The pin is stored on the presenter before it is routed. In the update flow, with the
        // presenter's view reporting visible, it goes to view.onMessage; in every other case it
        // goes to view.showError.
        presenter.pin = pin;
        if (presenter.pinUpdateFlow && presenter.view.isVisible()) {
          presenter.view.onMessage(pin);
        } else {
          presenter.view.showError(pin);
        }
      }
    });
    dialog.show();
  }

  // GoPayEvents' generic names, mapped onto this screen's steps (as PinFlowPresenter and its
  // callbacks use them).
  @Override public void onPinEntered(String pin) { onPinSaved(pin); }

  @Override public void onRefresh() { onSettingPin(); }

  @Override public void onRetry() { onCallCustomerCare(); }

  @Override public void onError(GoPayError goPayError) { showProfileError(goPayError); }

  @Override public void onDeclined() { onNoInternet(); }

  // GoPayEvents' onStart/onPause meet the activity lifecycle's; they stay lifecycle calls.
  @Override public void onStart() { super.onStart(); }

  @Override public void onPause() { super.onPause(); }

  @Override public void onMessage(String message) {
    Intent goPayIntent = new Intent();
    goPayIntent.putExtra("pin_entered_by_user", message);
    this.setResult(RESULT_OK, goPayIntent);
    finish();
    // finish only schedules the close, so this call still runs and passes the message and the
    // session id to SetPinDialogs.startEnableFingerprint.
    SetPinDialogs.startEnableFingerprint(this, message, pinSetupState.sessionId);
  }

  @Override public void onDismiss() {
    createMaterialDialog("Please wait...", "Updating PIN\u2026");
  }

  /**
   * True only when the device has fingerprint hardware, at least one fingerprint is enrolled and a
   * cached user exists; the checks short-circuit in that order.
   */
  @Override public boolean isVisible() {
    Context applicationContext = getApplicationContext();
    return goPayUserAuthenticationUtils.isFingerprintHardwareAvailable(applicationContext)
        && goPayUserAuthenticationUtils.hasFingerprintEnrolled(applicationContext)
        && goPayUserAuthenticationUtils.preferences.hasCachedUser();
  }

  /**
   * Returns true only when the OTP fragment is attached and its keyboard container was visible,
   * and it hides that container as a side effect. It returns false when there is no OTP fragment
   * or the keyboard is already hidden.
   */
  @Override public boolean isEnabled() {
    GoPayOtpFragment fragment = (GoPayOtpFragment) (getSupportFragmentManager()
        .findFragmentByTag(GoPayOtpFragment.class.getName()));
    Boolean isActive = false;

    if (null != fragment) {
      LinearLayout view = (LinearLayout) fragment.binding.pinKeyboard
          .findViewCached(com.obrivia.app.R.id.keyboard_root_container);
      Intrinsics.checkExpressionValueIsNotNull(view, "keyboard_root_container");
      Boolean isVisible = view.getVisibility() == View.VISIBLE;
      if (isVisible) {
        LinearLayout param = (LinearLayout) fragment.binding.pinKeyboard
            .findViewCached(com.obrivia.app.R.id.keyboard_root_container);
        Intrinsics.checkExpressionValueIsNotNull(param, "keyboard_root_container");
        param.setVisibility(View.GONE);
        isActive = true;
      }
    }
    return isActive;
  }

  /**
   * onClear and onCancel open the same page number, and onLoadStarted, onOtpSent and onBack share
   * another.
   */
  @Override public void onClear() {
    showPage(10);
  }

  @Override public void onValidate() {
    showPage(13);
  }

  /**
   * Switches to the OTP step: mode 15 and its title are set, and the OTP fragment replaces the
   * container under its class-name tag, which the OTP callbacks use to find it.
   */
  @Override public void onPinSetSuccess() {
    pinSetupState.modeConfig.mode = 15;
    pinSetupState.updateTitle(15);
    GoPayOtpFragment newPaymentsFragment = GoPayOtpFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
        .replace(com.obrivia.app.R.id.layout_pin_container, newPaymentsFragment,
            GoPayOtpFragment.class.getName())
        .commit();
    // commit runs the transaction later, so the fragment's onViewCreated has not run yet and this
    // listener is already in place when it builds its presenter. For the same reason presenter is
    // normally still null here, which is why it is checked.
    newPaymentsFragment.listener = pinPresenter;
    if (newPaymentsFragment.presenter != null) {
      newPaymentsFragment.presenter.listener = pinPresenter;
    }
  }

  /**
   * Asks whether to leave the screen. Both buttons close the dialog, and secondView also calls the
   * presenter's onLoadStarted. Each field change is followed by notifyPropertyChanged so the bound
   * layout shows the new text.
   */
  @Override public void onSkip() {
    GoPinDialogBinding dialogLayout =
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_go_pin, null, false);
    PinMethodItem viewModel = new PinMethodItem(this, "Leave This Page?",
        "Are you sure you want to go back?", true);
    viewModel.title = "Leave";
    viewModel.notifyPropertyChanged(1);
    viewModel.description = "No";
    viewModel.notifyPropertyChanged(3);
    dialogLayout.setModel(viewModel);
    Dialog dialog = createDialog(false, dialogLayout.getRoot());
    dialogLayout.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        pinPresenter.onLoadStarted();
      }
    });
    dialogLayout.firstView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  @Override public void onCancel() {
    showPage(10);
  }

  @Override public void onAuthenticatePinStarted() {
    createMaterialDialog("Please wait...", "Verifying PIN...");
  }

  public void onSettingPin() {
    createMaterialDialog("Please wait...", "Setting PIN\u2026");
  }

  /**
   * Error dialog titled from the GoPayError. secondView retries through pinPresenter.isEnabled,
   * and firstView is relabelled CANCEL and cancels the result before closing the screen.
   */
  @Override public void showProfileError(GoPayError error) {
    GoPinDialogBinding dialogHolder =
        createGoPinDialog(error.getMessageTitle(), error.getMessage(), "Retry", true);
    Dialog dialog = createDialog(false, dialogHolder.getRoot());
    dialogHolder.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        pinPresenter.isEnabled();
      }
    });
    dialogHolder.firstView.setText("CANCEL");
    dialogHolder.firstView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        setResult(RESULT_CANCELED);
        finish();
      }
    });
    dialog.show();
  }

  public void onCallCustomerCare() {
    GoPinDialogBinding dialogLayout =
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_go_pin, null, false);
    PinMethodItem viewModel = new PinMethodItem(this, "Call Customer Care", "", true);
    viewModel.title = "Call Us";
    viewModel.notifyPropertyChanged(1);
    viewModel.description = "Dismiss";
    viewModel.notifyPropertyChanged(3);
    dialogLayout.setModel(viewModel);
    Dialog dialog = createDialog(false, dialogLayout.getRoot());
    dialogLayout.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call itself,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0000000000"));
        startActivity(intent);
      }
    });
    dialogLayout.firstView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  @Override public void onCardAdded() {
    // Closes the progress dialog held in materialDialog if it is showing, and clears the reference
    // so a repeated call does nothing; onCardRemoved does the same.
    if (null != materialDialog && materialDialog.isShowing()) {
      materialDialog.dismiss();
      materialDialog = null;
    }
  }

  @Override public void onCardRemoved() {
    if (null != materialDialog && materialDialog.isShowing()) {
      materialDialog.dismiss();
      materialDialog = null;
    }
  }

  /**
   * When the OTP fragment is attached, this clears the entered code, shows the message as an
   * error, sets hasError and notifies the binding, then turns off submit mode; otherwise it does
   * nothing. onPinSubmitted runs the same steps.
   */
  @Override public void onPinChanged(String message) {
    Fragment newPaymentsFragment = getSupportFragmentManager().findFragmentByTag(GoPayOtpFragment.class.getName());
    if (null != newPaymentsFragment) {
      OtpSubmitAction otpSubmitAction = ((GoPayOtpFragment) newPaymentsFragment).presenter;
      OtpViewModel otpViewModel = otpSubmitAction.viewModel;
      otpViewModel.pinInput.reset();
      otpViewModel.showError(message);
      otpViewModel.hasError = true;
      otpViewModel.notifyPropertyChanged(14);
      otpViewModel.setSubmitMode(false);
    }
  }

  /**
   * Clears the code and restarts the resend countdown: the label becomes "Resend code in 00:30",
   * and canResend is set to false and announced to the binding.
   */
  @Override public void onResendCode() {
    Fragment newPaymentsFragment = getSupportFragmentManager().findFragmentByTag(GoPayOtpFragment.class.getName());
    if (null != newPaymentsFragment) {
      OtpViewModel otpViewModel = ((GoPayOtpFragment) newPaymentsFragment).presenter.viewModel;
      otpViewModel.pinInput.reset();
      otpViewModel.timerText = new StringBuilder("Resend code in 00:").append(30).toString();
      otpViewModel.notifyPropertyChanged(8);
      otpViewModel.canResend = false;
      otpViewModel.notifyPropertyChanged(18);
      // Any running countdown is cancelled before resendTimer is replaced, so the old timer stops
      // instead of going on.
      if (otpViewModel.resendTimer != null) {
        otpViewModel.resendTimer.cancel();
      }
      // restart the countdown before the code can be requested again
      otpViewModel.resendTimer = new ResendTimer(otpViewModel);
      otpViewModel.resendTimer.start();
    }
  }

  @Override public void onTimeout() {
    showPage(11);
  }

  @Override
  public void onDestroy() {
    // Stops the presenter's subscriptions when the screen is destroyed, and skips this when there
    // are none or they are already unsubscribed.
    if(pinPresenter.subscriptions != null && !pinPresenter.subscriptions.isUnsubscribed()){
      pinPresenter.subscriptions.unsubscribe();
    }
    super.onDestroy();
  }

  @Override public void exitFlow() {
    finish();
  }

  /**
   * Replaces the container with a GoPayPinFragment for the page number, passing the presenter's
   * current pin and error message. pinCallbacks can be set after commit because the transaction
   * runs later. This fragment gets no tag, so once it replaces the OTP fragment the OTP lookups
   * find nothing.
   */
  private void showPage(int page) {
    GoPayPinFragment newPaymentsFragment =
        GoPayPinFragment.newInstance(page, pinPresenter.pin, pinPresenter.errorMessage);
    getSupportFragmentManager().beginTransaction()
        .replace(com.obrivia.app.R.id.layout_pin_container, newPaymentsFragment)
        .commit();
    newPaymentsFragment.pinCallbacks = pinPresenter;
    pinSetupState.modeConfig.mode = page;
    // The mode and the title follow the page number, so showPage(12) sets modeConfig.mode to 12
    // and updates the title for 12.
    pinSetupState.updateTitle(pinSetupState.modeConfig.mode);
    // Cleared after being handed over so the message appears on this page only; a following
    // showPage call passes an empty message.
    pinPresenter.errorMessage = "";
  }

  @Override public void onPinSubmitted(String message) {
    Fragment newPaymentsFragment = getSupportFragmentManager().findFragmentByTag(GoPayOtpFragment.class.getName());
    if (null != newPaymentsFragment) {
      OtpSubmitAction otpSubmitAction = ((GoPayOtpFragment) newPaymentsFragment).presenter;
      OtpViewModel otpViewModel = otpSubmitAction.viewModel;
      otpViewModel.pinInput.reset();
      otpViewModel.showError(message);
      otpViewModel.hasError = true;
      otpViewModel.notifyPropertyChanged(14);
      otpViewModel.setSubmitMode(false);
    }
  }

  @Override public void onFinish() {
    showPage(16);
  }

  @Override public void onLoadStarted() {
    showPage(12);
  }

  @Override public void onOtpVerified() {
    createMaterialDialog("Please wait...", "");
  }

  @Override public void onReset() {
    createMaterialDialog("Please wait...", "Requesting verification code\u2026");
  }

  @Override public void onOtpSent() {
    showPage(12);
  }

  /**
   * Tells the user a PIN is already set up; its button hands control to the presenter's back
   * handling.
   */
  @Override public void onNext() {
    GoPinDialogBinding dialogHolder =
        createGoPinDialog("", "Your PIN is already set up.", "OKAY", false);
    Dialog dialog = createDialog(false, dialogHolder.getRoot());
    dialogHolder.secondView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        pinPresenter.onBackPressed();
      }
    });
    dialog.show();
  }

  @Override public void onBack() {
    showPage(12);
  }

  /**
   * Exit confirmation built from the second dialog layout: Yes cancels the result and closes the
   * screen, while Dismiss only closes the dialog.
   */
  @Override public void onHide() {
    View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_go_pin_v2, null, false);

    Dialog dialog = createDialog(false, dialogLayout);
    TextView textView = dialogLayout.findViewById(com.obrivia.app.R.id.btn_positive);
    textView.setText("Yes");
    textView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        setResult(RESULT_CANCELED);
        finish();
      }
    });

    TextView cancel = dialogLayout.findViewById(com.obrivia.app.R.id.btn_negative);
    cancel.setText("Dismiss");
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Reuses onResult, so the screen stays open after the message is dismissed.
   */
  public void onNoInternet() {
    onResult("No Internet Connection", "Internet not available please try again.");
  }
}
