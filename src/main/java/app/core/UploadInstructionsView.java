/*
 * View contract for loading state, messages, one instruction model, and showing or clearing a list
 * of them.
 */
package app.core;

import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel;

import java.util.List;

public interface UploadInstructionsView {
    void showLoading();

    void showInstruction(UploadInstructionsViewModel uploadInstructionsViewModel);

    void hideLoading();

    void showMessage(String str);

    void clearList();

    void showList(List<UploadInstructionsViewModel> list);
}
