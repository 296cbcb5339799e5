/*
 * Binds one action of a card into a result row. It sizes the image, its gradient overlay and its
 * container to the action's resized dimensions, loads the image at that size, shows the
 * description when there is one, and installs a click handler that carries the card and both
 * positions. clear() cancels the image load and hides the title and gradient so a recycled row
 * starts blank. It leaves the layout sizes alone, because the next bind sets them again.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrivia.app.R;

import welrolix.nanowidget.Components.NRResultItem;

public final class CardResultViewHolder extends NRResultItem {
    private final boolean isSelected;

    private final View cardImageContainer;
    private final ImageView cardImage;
    private final TextView cardTitle;
    private final ImageView gradientView;

    /**
     * This overload only delegates, and the byte argument is ignored.
     */
    public CardResultViewHolder(View view, byte b) {
        this(view);
    }

    public CardResultViewHolder(View view) {
        super(view);
        this.isSelected = false;
        View findViewById = view.findViewById(R.id.card_image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.card_image)");
        this.cardImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.card_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.card_title)");
        this.cardTitle = (TextView) findViewById2;
        // The gradient and container views are looked up without a null check, so layouts without
        // them are allowed, and every later use tests them for null.
        this.gradientView = (ImageView) view.findViewById(R.id.gradient);
        this.cardImageContainer = view.findViewById(R.id.card_image_container);
    }

    @Override
    public final void bind(ProductCard card2, int cardPosition, int itemPosition, int placeholderResId, Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> function3) {
        Intrinsics.checkNotNullParameter(card2, "card");

        // The itemPosition argument indexes the card's actions, so it must be within range of
        // content.actions.
        CardAction action = card2.content.actions.get(itemPosition);
        ViewGroup.LayoutParams layoutParams = cardImage.getLayoutParams();
        layoutParams.width = action.resizedImageWidth;
        layoutParams.height = action.resizedImageHeight;

        cardImage.setLayoutParams(layoutParams);
        // The same LayoutParams object is set on all three views, so they take one width and
        // height.
        View view = gradientView;
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
        View view2 = cardImageContainer;
        if (view2 != null) {
            view2.setLayoutParams(layoutParams);
        }

        String imageUrl = action.imageUrl;
        ImageView imageView = cardImage;
        // Loads the image at the same resized size that was set on the view. placeholderResId is passed through
        // unchanged.
        ImageLoader2.loadRoundedImage(imageView, imageUrl, action.resizedImageWidth, action.resizedImageHeight, placeholderResId);

        // With an empty description, the title and gradient keep whatever visibility they already
        // had. After clear() that is GONE, so rows without text show the image alone.
        if (!StringUtils.isEmpty(action.description)) {
            cardTitle.setText(action.description);
            cardTitle.setVisibility(View.VISIBLE);
            View view3 = gradientView;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
        }
        this.itemView.setOnClickListener(new CardImageViewHolder.CardClickListener(function3, card2, cardPosition, itemPosition));
    }

    @Override
    public final void clear() {
        ImageView imageView = cardImage;
        Intrinsics.checkNotNullParameter(imageView, "$this$clear");
        Glide.clear(imageView);
        cardTitle.setText("");
        cardTitle.setVisibility(View.GONE);
        ImageView view = gradientView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
