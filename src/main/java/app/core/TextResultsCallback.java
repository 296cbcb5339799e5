/*
 * Displays text highlights and result lists.
 */
package app.core;

import android.text.Spannable;

import java.util.ArrayList;
import java.util.List;

public interface TextResultsCallback {
    void showHighlightedText(String str, ArrayList<Spannable> arrayList);

    void showResults(List<ResultItem> list, String str);
}
