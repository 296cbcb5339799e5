/*
 * Rx action that, when run, turns on the auto-share setting in the social repository reached
 * through the given presenter.
 */
package app.core;

import rx.functions.Action0;

final class AutoShareOnAction implements Action0 {
    private BaseFeedPresenter presenter;

    AutoShareOnAction(BaseFeedPresenter baseFeedPresenter) {
        this.presenter = baseFeedPresenter;
    }

    @Override
    public final void call() {
        this.presenter.socialShareUseCase.socialRepository.setAutoShareEnabled2(true);
    }
}
