/*
 * Contract that TopUpMethodsPresenter drives: progress and top-up info toggles, the method list, a
 * selected method and a retry error dialog.
 */
package app.core;

import com.obvaria.gopay.instructions.model.InstructionMethod;

import java.util.List;

public interface InstructionView {
    void showTopUpInfo();

    void hideProgress();

    void onMethodSelected(InstructionMethod method);

    void hideTopUpInfo();

    void showDialogErrorWithRetry(int titleRes, int descriptionRes, int illustrationRes);

    void setMethods(List<InstructionMethod> list);
}
