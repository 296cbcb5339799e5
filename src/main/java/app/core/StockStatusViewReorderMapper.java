/*
 * Rx mapper that ignores its input and maps each event to a reorder action for the held model.
 * Whether the action is produced depends on the parent StockStatusView's done button, which
 * updateDoneButton enables or disables.
 */
package app.core;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.food.viewmodels.ReorderCardViewModel;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class StockStatusViewReorderMapper<T, R> implements Func1<T, R> {
    private StockStatusView parentView;
    private ReorderCardViewModel model;

    public StockStatusViewReorderMapper(StockStatusView parentView, ReorderCardViewModel model) {
        this.parentView = parentView;
        this.model = model;
    }

    @Override
    public final Object call(Object obj) {
        // The lookup goes through the parent's view cache, so it reaches the same button instance
        // that updateDoneButton changes.
        AsphaltButton btnDone = (AsphaltButton) this.parentView.findCachedView(com.obrivia.app.R.id.btnDone);
        Intrinsics.checkExpressionValueIsNotNull(btnDone, "btnDone");
        // The button state is read at call time, so a disabled button yields
        // UserAction.Noop and no reorder action.
        return btnDone.isEnabled() ? new ActionReorder(this.model.orderNumber, this.model.orderStatus.orderStatusName) : UserAction.Noop;
    }
}
