/*
 * Supplies the widget view for an item by wrapping the given container in a new ItemViewHolder2,
 * and throws on a null container.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class ItemViewHolderFactory extends ActiveSessionWidget {
    @Override
    public final WidgetView createWidget(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        return new ItemViewHolder2(viewGroup);
    }
}
