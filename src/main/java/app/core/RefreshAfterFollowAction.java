/*
 * Rx action that ignores the emitted value and calls onFollowSuccess on the presenter's feed view.
 */
package app.core;

import rx.functions.Action1;

final class RefreshAfterFollowAction implements Action1 {
    private BaseFeedPresenter presenter;

    RefreshAfterFollowAction(BaseFeedPresenter baseFeedPresenter) {
        this.presenter = baseFeedPresenter;
    }

    @Override
    public final void call(Object obj) {
        this.presenter.feedView.onFollowSuccess();
    }
}
