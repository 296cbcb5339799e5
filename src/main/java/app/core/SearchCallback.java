/*
 * Receives search events: context value, FAQ groups, item selection, errors and completion.
 */
package app.core;

import com.welrolix.nanoclient.Connection.NRError;
import com.welrolix.nanoclient.Response.NRFAQGroupItem;
import com.welrolix.nanoclient.model.ContextValue;

import java.util.ArrayList;

public interface SearchCallback {
    void onContextValue(ContextValue contextValue);

    void onDone();

    void onError(NRError error);

    void onFaqGroups(ArrayList<NRFAQGroupItem> arrayList);

    void onItemSelected(ResultItem item, String str);
}
