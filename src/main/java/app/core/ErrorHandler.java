/*
 * Rx error action that ignores the throwable and puts the presenter's view into its empty state.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler<T> implements Action1 {
    private JourneyPresenter2 presenter;

    public ErrorHandler(JourneyPresenter2 presenter2) {
        this.presenter = presenter2;
    }

    public final void call(Object th) {
        JourneyListener journeyListener = this.presenter.view;
        if (journeyListener == null) {
            // Throws UninitializedPropertyAccessException, so onEmpty below runs only once a view
            // is set.
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        journeyListener.onEmpty();
    }
}
