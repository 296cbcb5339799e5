/*
 * Image-banner card that shows an optional badge and a full-width image and turns taps into click
 * actions. bind sizes and loads the image, keeps the load's Subscription in a field, and returns
 * the click stream. Taps are first passed through BannerNonEmptyFilter and then mapped by
 * BannerClickMapper. onDetachedFromWindow cancels the load stored by the latest bind.
 */
package app.core;


import rx.Observable;
import rx.Subscription;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvaria.app.gohostutils.DarkRoomFitType;

import java.util.Collections;
import java.util.HashMap;

import rx.functions.Actions;

public final class BannerView extends RelativeLayout implements CardViewFactory {
    private HashMap _$_findViewCache;
    private Subscription subscription;

    @Override
    public final void clearAnimation() {
        super.clearAnimation();
        ShimmerImageView shimmerImageView = (ShimmerImageView) _$_findCachedViewById(com.obrivia.app.R.id.imgBannerView);
        shimmerImageView.clearAnimation();
    }

    /**
     * The first lookup of an id calls findViewById and caches the result. A null result is also
     * stored, but because get returns null for it, the next lookup searches again.
     */
    private View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public BannerView(Context context) {
        super(context, null, 2130969282);
        Intrinsics.checkParameterIsNotNull(context, "context");
        ViewUtils.setPaddingInDp(this, 16, 16, 16, 10);
        View.inflate(context, 2131493277, this);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public final Observable<? extends ShuffleUserAction> bind(int position, ShuffleModel.AnalyticsTracker2 baseShuffleModel) {
        Intrinsics.checkParameterIsNotNull(baseShuffleModel, "baseShuffleModel");
        // The model must be an ImageBannerCard; any other ShuffleModel type throws
        // ClassCastException here.
        ImageBannerCardViewModel model = ((ShuffleCardItem.ImageBannerCard) baseShuffleModel).model;
        String badgeUrl = model.badgeUrl;
        if (badgeUrl != null) {
            ((BadgeLayout) _$_findCachedViewById(com.obrivia.app.R.id.layoutBadges)).addBadges(Collections.singletonList(badgeUrl));
        } else {
            BadgeLayout badgeLayout = (BadgeLayout) _$_findCachedViewById(com.obrivia.app.R.id.layoutBadges);
            Intrinsics.checkExpressionValueIsNotNull(badgeLayout, "layoutBadges");
            ViewUtils.hide(badgeLayout);
        }
        int width = ViewUtils.getDisplayMetrics(this).widthPixels;
        // Scale the banner to full screen width, keeping the image's aspect ratio
        int height = width * model.imageHeight / model.imageWidth;
        ShimmerImageView imgBannerView = (ShimmerImageView) _$_findCachedViewById(com.obrivia.app.R.id.imgBannerView);
        Intrinsics.checkExpressionValueIsNotNull(imgBannerView, "imgBannerView");
        ViewUtils.setHeight(imgBannerView, height);
        ShimmerImageView shimmerImageView = (ShimmerImageView) _$_findCachedViewById(com.obrivia.app.R.id.imgBannerView);
        String imageUrl = model.image;
        // Load errors go to Actions.errorNotImplemented, which rethrows them as
        // OnErrorNotImplementedException instead of ignoring them.
        this.subscription = ShimmerImageView.loadImageWithHighlight(shimmerImageView, imageUrl, width, height, DarkRoomFitType.CROP, false, 112).subscribe(Actions.empty(), Actions.errorNotImplemented());
        // The filter runs before the map, so a tap on a banner with an empty URL produces no
        // action at all.
        Observable<? extends ShuffleUserAction> clicks = ViewUtils.rxClick(this).filter(new BannerNonEmptyFilter(model)).map(new BannerClickMapper(position, model));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "rxClick()\n            .s…ition, model.actionUrl) }");
        return clicks;
    }
}
