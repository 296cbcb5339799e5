/*
 * Shows one image action of a product card in a list row. bind sizes the ImageView to the action's
 * resized width and height, then loads a rounded image at that size with a placeholder. It also
 * installs a click listener that hands the card, position and action index to the supplied
 * callback. clear releases the image from Glide so a reused row does not keep an earlier load.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import welrolix.nanowidget.Components.NRResultItem;

public final class CardImageViewHolder extends NRResultItem {

    private final ImageView image;

    private final boolean hasDivider = false;

    public CardImageViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");

        // The image view is looked up once here and reused by every later bind and clear.
        View findViewById = itemView.findViewById(com.obrivia.app.R.id.image);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.image)");
        image = (ImageView) findViewById;
    }

    public CardImageViewHolder(View view, byte b) {
        this(view);
    }

    @Override
    public final void clear() {
        Intrinsics.checkParameterIsNotNull(image, "$this$clear");
        Glide.clear(image);
    }

    @Override
    public final void bind(ProductCard card,
                           int position,
                           int actionIndex,
                           int placeholder,
                           Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> action) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        // actionIndex must be a valid index into the card's actions, or get throws.
        CardAction cardAction = card.content.actions.get(actionIndex);

        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // The existing layout params are changed and then set back, so the view picks up the new
        // width and height.
        layoutParams.width = cardAction.resizedImageWidth;
        layoutParams.height = cardAction.resizedImageHeight;
        image.setLayoutParams(layoutParams);
        String imageUrl = cardAction.imageUrl;
        ImageLoader2.loadRoundedImage(image
                , imageUrl,
                cardAction.resizedImageWidth,
                cardAction.resizedImageHeight,
                placeholder
        );
        itemView.setOnClickListener(new CardClickListener(action, card, position, actionIndex));
    }
    /**
     * Holds the values from the bind call that created it; with a null action a click does
     * nothing.
     */
    static final class CardClickListener implements android.view.View.OnClickListener {
        private Function3 action;
        private ProductCard card;
        private int position;
        private int cardIndex;

        public final void onClick(View view) {
            Function3 clickAction = action;
            if (clickAction != null) {
                clickAction.invoke(card, position, cardIndex);
                return;
            }

        }

        CardClickListener(Function3 action,
                          ProductCard card,
                          int position,
                          int cardIndex) {
            this.action = action;
            this.card = card;
            this.position = position;
            this.cardIndex = cardIndex;
        }
    }



}
