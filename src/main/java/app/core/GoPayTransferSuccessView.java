package app.core;

import org.jetbrains.annotations.NotNull;

public interface GoPayTransferSuccessView {
  void showLoading();

  void hideLoading();

  PinViewState getLayoutBinding();

  boolean isKeyboardVisible();

  void hideKeyboardView();

  void showHeading(@NotNull String heading);

  void showAmount(@NotNull String heading);

  void showPhoneNumber(@NotNull String phoneNumber);

  void clearPin();

  void showSnackbar( String message);

  void showError( String errorMessage);

  /**
   * ModelCallable calls this with the model's recipient number and returns its result.
   */
  boolean shouldShowMessage(@NotNull String recipientNumber);

  void showSuccess();

  void setVisibility(int visibility);

}
