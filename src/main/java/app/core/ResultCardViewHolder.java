/*
 * Holds the views of one result card and fills them from a single action of a ProductCard. The
 * constructor looks up the image container, four text views, an info icon and a button once. bind
 * sizes and loads the main image and its two badges, shows the info row and texts, and wires the
 * button and the whole item to the click callback with the card and both positions. clear stops
 * image loads, empties the texts and hides everything except the main image, so a reused holder
 * starts blank before the next bind.
 */
package app.core;


import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvaria.app.shuffle.extensions.FitMode;

import welrolix.nanowidget.Components.NRResultItem;

public final class ResultCardViewHolder extends NRResultItem {
    private final TextView buttonView;
    private final TextView descriptionView;
    private final TextView imageInfoView;
    private final BadgeableImageView imageContainer;
    private final ImageView iconView;
    private final TextView subDescriptionView;
    private final TextView titleView;

    /**
     * Each lookup is checked for null at once, so a layout missing one of the seven ids fails here
     * with that id in the message, not later in bind; a view of the wrong type fails at the cast.
     */
    public ResultCardViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        View findViewById = view.findViewById(com.obrivia.app.R.id.card_badgeable_image);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_badgeable_image)");
        this.imageContainer = (BadgeableImageView) findViewById;
        findViewById = view.findViewById(com.obrivia.app.R.id.card_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_title)");
        this.titleView = (TextView) findViewById;
        findViewById = view.findViewById(com.obrivia.app.R.id.card_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_description)");
        this.descriptionView = (TextView) findViewById;
        findViewById = view.findViewById(com.obrivia.app.R.id.card_sub_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_sub_description)");
        this.subDescriptionView = (TextView) findViewById;
        findViewById = view.findViewById(com.obrivia.app.R.id.card_image_info);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_image_info)");
        this.imageInfoView = (TextView) findViewById;
        findViewById = view.findViewById(com.obrivia.app.R.id.card_image_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_image_icon)");
        this.iconView = (ImageView) findViewById;
        findViewById = view.findViewById(com.obrivia.app.R.id.card_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_button)");
        this.buttonView = (TextView) findViewById;
    }

    /**
     * function3 may be null; ButtonClickListener then ignores button clicks.
     */
    @Override
    public final void bind(ProductCard productCard, int cardPosition, int itemPosition, int placeholderResId, Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> function3) {
        Intrinsics.checkParameterIsNotNull(productCard, "card");
        // itemPosition selects the item inside the card's content list, and an index past its end throws. cardPosition
        // is only passed on to the click callbacks.
        CardAction cardAction = productCard.content.actions.get(itemPosition);
        BadgeableImageView badgeableImage = this.imageContainer;
        String imageUrl = cardAction.imageUrl;
        String topBadgeUrl = cardAction.topBadgeUrl;
        String bottomBadgeUrl = cardAction.bottomBadgeUrl;
        int resizedImageWidth = cardAction.resizedImageWidth;
        int resizedImageHeight = cardAction.resizedImageHeight;
        // The main image is looked up by the same id three times. Its current layout params are
        // edited in place and set back, so the new size takes effect before the load starts.
        ImageView mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageView");
        ImageView imageView = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "imageView");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The action's width and height are used directly as layout pixels and again as the load
        // size; e.g. 300 and 200 make the view 300x200 px.
        layoutParams.width = resizedImageWidth;
        layoutParams.height = resizedImageHeight;
        mainImage.setLayoutParams(layoutParams);
        mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageView");
        // placeholderResId is passed on unchanged to the loader, here and for the icon below.
        ImageLoader2.loadImage(mainImage, imageUrl, resizedImageWidth, resizedImageHeight, placeholderResId, null);
        ImageView imageView2 = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageTopBadge);
        // Both badges get the same treatment: loaded with FitMode.CROP, capped at the main image
        // width plus 8dp, and given 3dp rounded corners.
        ImageLoader2.loadOrHide(imageView2, topBadgeUrl, FitMode.CROP);
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // The 8dp comes from the system display metrics and is truncated to int; at density 2.0
        // with width 300 the cap is 300 + 16 = 316 px.
        imageView2.setMaxWidth((((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system.getDisplayMetrics())) + resizedImageWidth));
        View view = imageView2;
        Resources system2 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
        // The 3dp radius is truncated to whole pixels before the float cast, so at density 1.5 it
        // is 4.5 cut to 4.0.
        ViewDecorations.setCornerRadius(view, (float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, system2.getDisplayMetrics())));
        // The imageView variable is reused here for the bottom badge.
        imageView = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageBottomBadge);
        ImageLoader2.loadOrHide(imageView, bottomBadgeUrl, FitMode.CROP);
        Resources system3 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
        imageView.setMaxWidth((((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system3.getDisplayMetrics())) + resizedImageWidth));
        view = imageView;
        Resources system4 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system4, "Resources.getSystem()");
        ViewDecorations.setCornerRadius(view, (float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, system4.getDisplayMetrics())));
        // bind only makes the info text and icon visible and never hides them; when imageInfo is
        // blank they keep whatever state they had, which clear sets to GONE. The icon needs both a
        // non-blank info text and a non-blank icon URL.
        if (!StringUtils.isBlank(cardAction.imageInfo)) {
            TextView textView = this.imageInfoView;
            textView.setText(cardAction.imageInfo);
            textView.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(cardAction.imageIconUrl)) {
                this.iconView.setVisibility(View.VISIBLE);
                ImageView imageView3 = this.iconView;
                String imageIconUrl = cardAction.imageIconUrl;
                Resources system5 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system5, "Resources.getSystem()");
                // The icon loads as a fixed 16dp square, e.g. 32x32 px at density 2.0.
                int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, system5.getDisplayMetrics());
                Resources system6 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system6, "Resources.getSystem()");
                ImageLoader2.loadImage(imageView3, imageIconUrl, applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, system6.getDisplayMetrics()), placeholderResId, null);
            }
        }
        // Each text goes with its view to showTextOrHide; the button label is the action's
        // deepLinkDescription.
        SharedPreferencesMigration.showTextOrHide(this.descriptionView, cardAction.description);
        SharedPreferencesMigration.showTextOrHide(this.subDescriptionView, cardAction.subDescription);
        SharedPreferencesMigration.showTextOrHide(this.titleView, cardAction.title);
        SharedPreferencesMigration.showTextOrHide(this.buttonView, cardAction.deepLinkDescription);
        // Both listeners are replaced on every bind so they hold this bind's card and positions; a
        // listener from an earlier bind would still pass the previous card.
        this.buttonView.setOnClickListener(new ButtonClickListener(function3, productCard, cardPosition, itemPosition));
        this.itemView.setOnClickListener(new ProductItemClickListener(function3, productCard, cardPosition, itemPosition));
    }

    @Override
    public final void clear() {
        BadgeableImageView badgeableImage = this.imageContainer;
        ImageView mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageView");
        Intrinsics.checkParameterIsNotNull(mainImage, "$this$clear");
        // Glide.clear cancels any pending load on the view, so a slow request from the previous
        // bind cannot reach this holder after reuse.
        Glide.clear(mainImage);
        mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageTopBadge);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageTopBadge");
        Intrinsics.checkParameterIsNotNull(mainImage, "$this$clear");
        Glide.clear(mainImage);
        mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageBottomBadge);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageBottomBadge");
        Intrinsics.checkParameterIsNotNull(mainImage, "$this$clear");
        Glide.clear(mainImage);
        // Only the two badges are hidden; the main image keeps its visibility and size from the
        // last bind.
        mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageTopBadge);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageTopBadge");
        mainImage.setVisibility(View.GONE);
        mainImage = (ImageView) badgeableImage.findCachedViewById(com.obrivia.app.R.id.imageBottomBadge);
        Intrinsics.checkExpressionValueIsNotNull(mainImage, "imageBottomBadge");
        mainImage.setVisibility(View.GONE);
        ImageView imageView = this.iconView;
        Intrinsics.checkParameterIsNotNull(imageView, "$this$clear");
        Glide.clear(imageView);
        // Texts are emptied as well as hidden, so a view that a later bind makes visible without
        // setting text shows nothing left over.
        this.titleView.setText("");
        this.descriptionView.setText("");
        this.subDescriptionView.setText("");
        this.imageInfoView.setText("");
        this.buttonView.setText("");
        this.iconView.setVisibility(View.GONE);
        this.titleView.setVisibility(View.GONE);
        this.descriptionView.setVisibility(View.GONE);
        this.subDescriptionView.setVisibility(View.GONE);
        this.imageInfoView.setVisibility(View.GONE);
        this.buttonView.setVisibility(View.GONE);
    }
}
