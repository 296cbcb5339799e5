/*
 * Fills a recycled feed card view from one CardAction of a ProductCard, and resets it for reuse.
 * The constructor looks up the child views once. bind picks the action at subPosition, sizes the
 * image and the optional gradient, loads the images, and shows the badge, image info, icon and
 * price views only when their strings are non-empty; it then installs the click listener. bind
 * only ever makes views visible, so clear must run between binds for a view shown by an earlier
 * card to be hidden again.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.obrivia.app.R;

import welrolix.nanowidget.Components.NRResultItem;

public final class FeedCardViewHolder extends NRResultItem {
    private final BaseCardView cardContainer;
    private final ImageView cardImage;
    private final BadgeView badgeHighlightView;
    private final ImageView gradientView;
    private final TextView descriptionText;
    private final PriceView subDescriptionView;
    private final TextView imageInfoText;
    private final ImageView imageIconView;

    @Override
    public final void bind(final ProductCard card, final int position, final int subPosition, int cornerRadiusInPx, final Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> clickCallback) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        // The action is chosen by subPosition, so one card can feed several holders; an index
        // outside the actions list throws from get.
        CardAction action = card.content.actions.get(subPosition);
        BaseCardView container = this.cardContainer;
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        // Converts 2dp to pixels with the system display metrics and truncates the result; for
        // example, at density 2.625 the 5.25px value becomes an elevation of 5.
        container.setCardElevation((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, resources.getDisplayMetrics()));
        ViewGroup.LayoutParams cardImageParams = this.cardImage.getLayoutParams();
        cardImageParams.width = action.resizedImageWidth;
        cardImageParams.height = action.resizedImageHeight;
        // The image size comes from the action's resized dimensions, the same values later used to
        // build the image URL and to request the load, so the request matches the slot.
        this.cardImage.setLayoutParams(cardImageParams);
        ImageView gradient = this.gradientView;
        if (gradient != null) {
            // The gradient is optional in the layout; when present it gets the same LayoutParams
            // object, so it covers exactly the image area.
            gradient.setLayoutParams(cardImageParams);
        }
        // The badge is raised 5dp so it draws above the card, whose elevation is 2dp; its size
        // comes from the badge view's own layout height.
        if (!StringUtils.isEmpty(action.badgeIconUrl)) {
            View badgeActionView = this.badgeHighlightView;
            Resources resources2 = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "Resources.getSystem()");
            ViewCompat.setElevation(badgeActionView, (float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources2.getDisplayMetrics())));
            this.badgeHighlightView.setVisibility(View.VISIBLE);
            this.badgeHighlightView.setBadge(action.badgeIconUrl, this.badgeHighlightView.getLayoutParams().height);
        }
        // The URL is built from the action's image and the same resized width and height; the
        // "crop" mode and the trailing 8 are passed to ImageUrl as given.
        String imageUrl = new ImageUrl(action.imageUrl, action.resizedImageWidth, action.resizedImageHeight, "crop", 8).buildUrl();
        ImageLoader2.loadImage(this.cardImage, imageUrl, action.resizedImageWidth, action.resizedImageHeight, cornerRadiusInPx, null);
        // The image info text, the gradient behind it and the icon are shown together; the icon is
        // only considered when there is image info, so an icon URL on its own shows nothing.
        if (!StringUtils.isEmpty(action.imageInfo)) {
            this.imageInfoText.setText(action.imageInfo);
            this.imageInfoText.setVisibility(View.VISIBLE);
            if (gradient != null) {
                gradient.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(action.imageIconUrl)) {
                this.imageIconView.setVisibility(View.VISIBLE);
                ImageView imageActionView = this.imageIconView;
                String iconUrl = action.imageIconUrl;
                Resources resources3 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(resources3, "Resources.getSystem()");
                // The icon is loaded as a 16dp square, converted twice with the same system
                // metrics, and rounded with the card's corner radius.
                int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources3.getDisplayMetrics());
                Resources resources4 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(resources4, "Resources.getSystem()");
                ImageLoader2.loadRoundedImage(imageActionView, iconUrl, iconWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources4.getDisplayMetrics()), cornerRadiusInPx);
            }
        }
        // Either shows the description or hides the view when there is nothing to show, through
        // the helper.
        SharedPreferencesMigration.showTextOrHide(this.descriptionText, action.description);
        // When a strike-through value exists, it goes first and the plain sub description goes
        // second; otherwise the sub description is passed alone. The trailing 4 and 6 are passed
        // to updatePrices as given.
        if (!StringUtils.isEmpty(action.subDescription)) {
            ViewUtils.show(this.subDescriptionView);
            if (!StringUtils.isEmpty(action.strikeSubDescription)) {
                PriceView.updatePrices(this.subDescriptionView, action.strikeSubDescription, action.subDescription, null, 4);
            } else {
                PriceView.updatePrices(this.subDescriptionView, action.subDescription, null, null, 6);
            }
        }
        // A new listener is set on every bind, replacing the previous one, and it carries the
        // current card, position and subPosition into clickCallback.
        this.cardContainer.setOnClickListener(new ProductCardClickListener(clickCallback, card, position, subPosition));
    }

    @Override
    public final void clear() {
        ImageView cardImageView = this.cardImage;
        Intrinsics.checkParameterIsNotNull(cardImageView, "$this$clear");
        // Glide.clear cancels any pending request for this view and releases its resource, so a
        // late load cannot land in the reused holder.
        Glide.clear(cardImageView);
        this.imageInfoText.setText("");
        PriceView.updatePrices(this.subDescriptionView, "", null, null, 6);
        this.descriptionText.setText("");
        // Each optional view is reset to GONE here, which is the state bind expects before it
        // decides what to show.
        this.imageIconView.setVisibility(View.GONE);
        this.imageInfoText.setVisibility(View.GONE);
        this.subDescriptionView.setVisibility(View.GONE);
        this.descriptionText.setVisibility(View.GONE);
        ImageView imageView = this.gradientView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        this.badgeHighlightView.setVisibility(View.GONE);
    }


    public FeedCardViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        View findViewById = view.findViewById(R.id.card_container);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.card_container)");
        this.cardContainer = (BaseCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.card_image);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.card_image)");
        this.cardImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.badge_high_light_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(\n     …id.badge_high_light_view)");
        this.badgeHighlightView = (BadgeView) findViewById3;
        // Only the gradient lookup is unchecked; the layout may omit it, which is why bind and
        // clear null-check it. Every other view is required, and a missing one throws here.
        this.gradientView = (ImageView) view.findViewById(R.id.gradient);
        View findViewById4 = view.findViewById(R.id.card_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.card_description)");
        this.descriptionText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.card_sub_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.card_sub_description)");
        this.subDescriptionView = (PriceView) findViewById5;
        View findViewById6 = view.findViewById(R.id.card_image_info);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.card_image_info)");
        this.imageInfoText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.card_image_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById7, "view.findViewById(R.id.card_image_icon)");
        this.imageIconView = (ImageView) findViewById7;
    }
}
