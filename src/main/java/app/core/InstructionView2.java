/*
 * Declares view callbacks for instruction screens: hiding steps, a progress position, one step,
 * the step list, and search results with SearchData.
 */
package app.core;

import com.obvaria.gopay.instructions.model.InstructionStep;
import com.obvaria.gopay.instructions.model.SearchData;

import java.util.List;

public interface InstructionView2 {
    void hideSteps();

    void showProgressAt(int i, int i2, int i3);

    void showStep(String str, InstructionStep instructionStep, String str2, String str3);

    void showStepList();

    void showSearchResults(String str, List<InstructionStep> list, SearchData searchData);
}
