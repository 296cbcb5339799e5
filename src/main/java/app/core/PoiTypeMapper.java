/*
 * Rx mapping function that ignores its input. It turns the held destination model into an action
 * chosen by the model's row type.
 */
package app.core;

import com.obvaria.food.workflows.PoiTypeSelection;

import rx.functions.Func1;

final class PoiTypeMapper<T, R> implements Func1<T, R> {

    private DestinationLocationModel owner;

    @Override
    public final R call(T t) {
        DestinationLocationModel data = this.owner;
        PoiTypeSelection selection = data.rowType;
        Object result;
        // Search, History and CurrentLocation each get their own action wrapping the model, and
        // any other type falls back to a search action. A null row type throws
        // NullPointerException at the switch.
        switch (selection) {
            case Search:
                result = new DestinationAction.SearchAction(this.owner);
                return (R) result;
            case History:
                result = new DestinationAction.HistoryAction(this.owner);
                return (R) result;
            case CurrentLocation:
                result = new DestinationAction.CurrentLocationAction(this.owner);
                return (R) result;
            default:
                result = new DestinationAction.SearchAction(this.owner);
                return (R) result;
        }
    }

    PoiTypeMapper(DestinationLocationModel owner) {
        this.owner = owner;
    }
}
