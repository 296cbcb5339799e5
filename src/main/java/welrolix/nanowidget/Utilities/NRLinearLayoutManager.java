/*
 * LinearLayoutManager that always reports auto-measure as enabled, so a RecyclerView using it can
 * size itself to its content, for example under wrap_content.
 */
package welrolix.nanowidget.Utilities;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class NRLinearLayoutManager extends LinearLayoutManager {

    public NRLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return true;
    }
}
