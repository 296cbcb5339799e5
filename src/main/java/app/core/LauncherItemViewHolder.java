/*
 * View holder that shows one launcher entry as a title, an icon and an optional highlight dot.
 * bind resolves the title resource, sets the icon background and installs a click listener that
 * forwards the bound item to the listener given at construction. The dot is shown or hidden from
 * the item's highlight flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;

public final class LauncherItemViewHolder extends BaseLauncherViewHolder {
    final LauncherClickListener clickListener;

    public LauncherItemViewHolder(View itemView, LauncherClickListener clickListener) {
        // The byte argument only selects the base class's public constructor.
        super(itemView, (byte) 0);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    @Override
    public final void bind(final LauncherItem launcherItem) {
        Intrinsics.checkParameterIsNotNull(launcherItem, "launcherItem");
        View itemView = this.itemView;
        TextView title = (TextView) itemView.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // title holds a string resource id, which is resolved through the row's own context.
        title.setText(context.getResources().getString(launcherItem.title));
        ((AppImageView) itemView.findViewById(R.id.icon)).setBackgroundResource(launcherItem.icon);
        // Each bind sets a fresh listener that replaces the previous one, so a recycled row
        // reports the item it was bound to last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LauncherItemViewHolder.this.clickListener.onActionClick(launcherItem);
            }
        });
        CircleView highlighDot = (CircleView) itemView.findViewById(R.id.highlight_dot);
        // Both branches set visibility because a recycled row may still carry the previous item's
        // dot state.
        if (launcherItem.highlight) {
            ViewUtils.show(highlighDot);
        } else {
            ViewUtils.hide(highlighDot);
        }
    }
}
