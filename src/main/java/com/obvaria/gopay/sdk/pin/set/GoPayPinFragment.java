/*
 * Shows a PIN-entry screen backed by a PinSetViewModel. newInstance packs the flow type, a
 * previously entered PIN and an error message into the fragment arguments, and onCreateView
 * inflates the binding and reads those values back. onViewCreated then styles the keyboard against
 * the PIN edit text, builds the view model with those values and this fragment as its listener,
 * and binds it to the layout. onForgotPin wipes the keyboard state, and onDestroy detaches the
 * view model's input from its listener.
 */
package com.obvaria.gopay.sdk.pin.set;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvaria.app.fragment.GojekFragmentBase;
import com.obvaria.app.kilatrewrite.R;

import app.core.CalculatorState;
import app.core.PinEntryBaseBinding;
import app.core.KeyCodes;
import app.core.PinSetViewModel;

public class GoPayPinFragment extends GojekFragmentBase implements PinSetViewModel.PinSetListener {

  private PinEntryBaseBinding binding;

  private PinSetViewModel presenter;

  private int pinFlowType;

  private String enteredPin;

  private String errorMessage;

  /**
   * Read only once, in onViewCreated, where the reference is copied into the view model. It must
   * therefore be assigned before the view is created; assigning it later does not reach the view
   * model.
   */
  PinCallbacks pinCallbacks;

  /**
   * The argument keys here must match the ones read in onCreateView. enteredPin and errorMsg may
   * be null, because onCreateView reads them with null defaults.
   */
  public static GoPayPinFragment newInstance(int pinFlowType, String enteredPin, String errorMsg) {
    Bundle arguments = new Bundle();
    GoPayPinFragment fragment = new GoPayPinFragment();
    arguments.putInt("pin_flow_type", pinFlowType);
    arguments.putString("entered_pin", enteredPin);
    arguments.putString("error_message", errorMsg);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_go_pay_pin, container, false);
    final Bundle arguments = getArguments();
    // When the fragment was not built through newInstance and the key is absent, the flow type
    // falls back to 11.
    pinFlowType = arguments.getInt("pin_flow_type", 11);
    enteredPin = arguments.getString("entered_pin", null);
    errorMessage = arguments.getString("error_message", null);
    return binding.getRoot();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Points the keyboard at the PIN EditText found inside pinLayout, so the keyboard's input
    // lands in that field.
    binding.keyboardView.applyStyle(KeyCodes.getModeNone(),
        (EditText) binding.pinLayout.findViewById(com.obrivia.app.R.id.edt_pin_number), null, 6);
    // Built here rather than in onCreateView because it needs the inflated root and the three
    // values read there, so it relies on onCreateView having already run.
    presenter = new PinSetViewModel(getContext(), pinFlowType, binding.getRoot(), enteredPin,
        errorMessage, this);
    presenter.pinCallback = pinCallbacks;
    binding.setViewModel(presenter);
  }

  @Override public final void onForgotPin() {
    // Forgetting the PIN resets the keyboard to a state of four empty strings. refresh is then
    // needed so the keyboard redraws with that cleared state.
    CalculatorState clearCurrentState = new CalculatorState("", "", "", "");
    binding.keyboardView.setCurrentState(clearCurrentState);
    binding.keyboardView.refresh();
  }

  @Override public void onDestroy() {
    // The presenter is created in onViewCreated, so it is null if the fragment is destroyed
    // before its view was ever created.
    if (presenter != null) {
      // Cancels any clear that is still pending and drops the input's listener reference, so the
      // input no longer holds onto this fragment's view model after destroy.
      presenter.pinInput.cancelPendingClear();
      presenter.pinInput.listener = null;
    }
    super.onDestroy();
  }

  public interface PinCallbacks {
    void showError(String message);

    void onPinValidated(String pin);

    void onCancel();

    void onPinChanged(String pin);

    void onPinSubmitted(String pin);
  }
}
