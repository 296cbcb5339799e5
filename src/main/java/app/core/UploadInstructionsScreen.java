/*
 * Screen contract for loading state, showing text, showing or selecting a position, and showing
 * one instruction model.
 */
package app.core;

import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel;

public interface UploadInstructionsScreen {
    void showLoading();

    void hideLoading();

    void showText(String str);

    void showPosition(int i);

    void selectPosition(int i);

    void showInstruction(UploadInstructionsViewModel uploadInstructionsViewModel);
}
