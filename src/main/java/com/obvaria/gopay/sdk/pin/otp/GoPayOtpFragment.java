/*
 * Hosts the OTP entry step of the PIN flow. An OtpViewModel is built for the session's phone
 * number and wrapped in an OtpSubmitAction that reports to the OtpListener held in listener, so
 * listener must be set before the view is created. Submission comes from the editor's Enter or
 * Done action. The pin keyboard is applied again when its container is tapped while hidden, and
 * the resend timer and pending clears are stopped in onDestroy.
 */
package com.obvaria.gopay.sdk.pin.otp;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.app.fragment.GojekFragmentBase;
import com.obvaria.app.kilatrewrite.R;

import app.core.EnterPinBinding;
import app.core.CalculatorState;
import app.core.GoPayComponentProvider;
import app.core.KeyCodes;
import app.core.KeyboardView;
import app.core.OtpSubmitAction;
import app.core.OtpViewModel;
import app.core.PinInputView;
import app.core.SetPinDialogs;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A fragment for entering the OTP verification code
 */
public class GoPayOtpFragment extends GojekFragmentBase implements OtpViewModel.OtpListener {

  @Inject public SetPinDialogs goPayPinSdk;

  public interface OtpListener {
    void showKeyboard();
    void onPinEntered(String pin);
    void onResendCode();
  }

  /**
   * The hosting activity sets this right after committing the fragment transaction, and
   * onViewCreated reads it once when it builds the presenter.
   */
  public OtpListener listener;

  /**
   * Assigned in onCreateView; the activity also reaches into it to read and hide the keyboard
   * container.
   */
  public EnterPinBinding binding;

  /**
   * Null until onViewCreated runs; the activity reads presenter.viewModel to reset input, show
   * errors and restart the resend countdown.
   */
  public OtpSubmitAction presenter;

  OtpViewModel otpViewModel;

  public static GoPayOtpFragment newInstance() {
    return new GoPayOtpFragment();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_enter_otp, parent, false);
    return binding.getRoot();
  }

  @Override
  public void onAttach(Context context) {
    // Injection happens here so goPayPinSdk is ready before onViewCreated reads the phone number
    // from it.
    super.onAttach(context);
    ((GoPayComponentProvider) getActivity().getApplicationContext()).component().inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = getContext();
    otpViewModel = new OtpViewModel(context, binding.getRoot(),
        goPayPinSdk.userService.localeStore.getSessionCache().getPhone(), this);

    presenter = new OtpSubmitAction(otpViewModel, this.listener);

    binding.setViewModel(otpViewModel);
    binding.setPresenter(presenter);

    EditText edtPin = binding.getRoot().findViewById(com.obrivia.app.R.id.edt_pin_number);
    edtPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Submits on a hardware Enter key or on the IME Done action, but only while the view model
        // allows submission; event can be null, so it is checked before its key code is read.
        if (((event != null && (event.getKeyCode()
            == android.view.KeyEvent.KEYCODE_ENTER)) || (actionId
            == EditorInfo.IME_ACTION_DONE))
            && otpViewModel.submitEnabled) {
          presenter.submit();
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        return false;
      }
    });

    setupPinInput();

    View root = binding.getRoot().findViewById(com.obrivia.app.R.id.layout_pin_container);
    root.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LinearLayout view =
            (LinearLayout) binding.pinKeyboard.findViewCached(com.obrivia.app.R.id.keyboard_root_container);
        Intrinsics.checkExpressionValueIsNotNull(view, "keyboard_root_container");
        // Applies the keyboard again only when its container is not visible, so tapping the pin
        // area brings back a hidden keyboard and leaves a showing one alone.
        if (!(view.getVisibility() == View.VISIBLE)) {
          setupPinInput();
        }
      }
    });
  }

  private void setupPinInput() {
    EditText edtPin = binding.getRoot().findViewById(com.obrivia.app.R.id.edt_pin_number);
    KeyboardView keyboard = binding.pinKeyboard;
    KeyCodes.Companion companion =  KeyCodes.Companion;
    keyboard.applyStyle(KeyCodes.getModeNone(), edtPin, null, 6);
  }

  @Override
  public void onDestroy() {
    // The view model is created in onViewCreated, so it is null if the fragment is destroyed
    // before its view was ever created.
    if (otpViewModel != null) {
      if (otpViewModel.resendTimer != null) {
        otpViewModel.resendTimer.cancel();
      }
      PinInputView pinInputView = otpViewModel.pinInput;
      pinInputView.cancelPendingClear();
      pinInputView.listener = null;
    }
    super.onDestroy();
  }
  
  /**
   * OtpListener callback from the view model; it replaces the keyboard state with an all-empty
   * CalculatorState and refreshes it, which clears what the keyboard held.
   */
  @Override public void onSubmit() {
    KeyboardView keyboard = binding.pinKeyboard;
    keyboard.setCurrentState(new CalculatorState("", "", "", ""));
    keyboard.refresh();
  }
}
