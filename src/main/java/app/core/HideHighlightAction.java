/*
 * Rx callback that hides the highlight overlay of a ShimmerImageView; ShimmerImageView attaches it
 * with doAfterTerminate, so the overlay goes away once an image load ends, whether it succeeded or
 * failed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.obvaria.app.gohostutils.DarkRoomFitType;
import com.obrivia.app.R;

import rx.functions.Action0;

final class HideHighlightAction implements Action0 {
    // Captured load arguments; only the view is used.
    private ShimmerImageView shimmerImageView;
    private int width;
    private int height;
    private DarkRoomFitType fitType;
    private Object loadOption;
    private Integer placeholder;

    @Override
    public final void call() {
        // Looks the overlay up through the view's id cache on each call instead of holding the
        // HighlightView itself.
        HighlightView highlightView = (HighlightView) shimmerImageView.getView(R.id.highLighterView);
        Intrinsics.checkExpressionValueIsNotNull(highlightView, "highLighterView");
        ViewUtils.hide(highlightView);
    }

    HideHighlightAction(ShimmerImageView shimmerImageView, int width, int height, DarkRoomFitType fitType) {
        this.shimmerImageView = shimmerImageView;
        this.width = width;
        this.height = height;
        this.fitType = fitType;
        this.loadOption = null;
        this.placeholder = null;
    }
}
