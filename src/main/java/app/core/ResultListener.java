/*
 * Turns a TabLayout tab-selected event into a call of the given function with the selected tab's
 * position; unselect and reselect do nothing, and a null tab is skipped.
 */
package app.core;

import android.support.design.widget.TabLayout;
import kotlin.jvm.functions.Function1;

public final class ResultListener implements TabLayout.OnTabSelectedListener {


    private Function1 callback;

    public ResultListener(Function1 function) {
        this.callback = function;
    }


    @Override
    public void onTabSelected(TabLayout.Tab data) {
        if (data != null) {
            int position = data.getPosition();
            this.callback.invoke(position);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab data) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab data) {

    }

}
