/*
 * Holds a view contract whose implementations hand their work to another BaseView returned by
 * getView, plus a helper that tells a FeedbackView3 whether feedback has any content.
 */
package com.obvaria.food.ui.arch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.core.FeedbackView3;
import app.core.StringUtils;

public interface BaseDelegatingView<M> extends BaseView<M> {
    BaseView<M> getView();

    final class FeedbackDispatcher {
        public final FeedbackView3 view;

        /**
         * Filled wins if either part has content, so one tag with a blank message still calls
         * onFeedbackFilled.
         */
        public final void dispatchFeedback(List<String> list, String str) {
            Intrinsics.checkParameterIsNotNull(list, "tags");
            Intrinsics.checkParameterIsNotNull(str, "feedbackMessage");
            // Nothing selected and nothing typed: treat the feedback as empty
            if (list.isEmpty() && StringUtils.isBlank(str)) {
                this.view.onFeedbackEmpty();
                return;
            }
            this.view.onFeedbackFilled();
        }

        public FeedbackDispatcher(FeedbackView3 feedbackView3) {
            Intrinsics.checkParameterIsNotNull(feedbackView3, "view");
            this.view = feedbackView3;
        }
    }
}
