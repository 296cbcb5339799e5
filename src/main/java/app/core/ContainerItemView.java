/*
 * Wraps one inflated journey container item layout as a CollapsibleWidget: the constructor
 * inflates it once, getView returns that same View, and setSelected forwards selection to it.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ContainerItemView implements CollapsibleWidget {
    private final View view;

    public ContainerItemView(Context context, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the caller must
        // add the view itself.
        view = LayoutInflater.from(context).inflate(
                R.layout.app_journey_container_item, container, false);
    }

    @Override
    public final View getView() {
        View view = ContainerItemView.this.view;

        return view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void setSelected(boolean selected) {
        View view = this.view;
        view.setSelected(selected);
    }

    @Override
    public final void stop() {
    }
}
