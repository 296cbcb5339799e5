/*
 * Inflates a product card view and binds a ProductCard to it: the title, the description, the
 * first action's label on the button and, when asked, the logo image. The constructor inflates the
 * view once and keeps the four child views; bind can then be called again to reuse them. A click
 * on the whole card, the button or the description reports the same card and position to the
 * listener passed in.
 */
package app.core;


import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.shuffle.extensions.FitMode;

public final class ProductCardViewHolder implements CardHolderContract {

    /**
     * May be null; every click handler checks it first, so a holder built without a listener still
     * shows cards but ignores taps.
     */
    final Function2<ProductCard, Integer, Unit> listener;

    private final View itemView;

    private final TextView titleView;

    private final ImageView logoView;

    private final TextView descriptionView;

    private final TextView buttonView;

    public ProductCardViewHolder(ViewGroup viewGroup, Function2<? super ProductCard, ? super Integer, Unit> function2) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        this.listener = (Function2<ProductCard, Integer, Unit>) function2;
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
        // attachToRoot is false, so the view is not added to the parent here, though the parent
        // still supplies its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131494103, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…te(layoutId, this, false)");
        this.itemView = inflate;
        View findViewById = this.itemView.findViewById(com.obrivia.app.R.id.card_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(com.obrivia.app.R.id.product_logo);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.product_logo)");
        this.logoView = (ImageView) findViewById2;
        View findViewById3 = this.itemView.findViewById(com.obrivia.app.R.id.card_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.card_description)");
        this.descriptionView = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(com.obrivia.app.R.id.card_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.card_button)");
        this.buttonView = (TextView) findViewById4;
    }

    @Override
    public final View getItemView() {
        return this.itemView;
    }

    @Override
    public final void bind(final ProductCard productCard, final int i, boolean z) {
        Intrinsics.checkParameterIsNotNull(productCard, "card");
        // The logo is loaded, with the CROP fit mode, only when z is true; when z is false the
        // logo view is left as it was.
        if (z) {
            ImageView view = this.logoView;
            String url = productCard.goLogoUrl;
            Intrinsics.checkParameterIsNotNull(view, "$this$drawProductLogo");
            Intrinsics.checkParameterIsNotNull(url, "url");
            ImageLoader2.loadImage(view, url, FitMode.CROP);
        }
        this.titleView.setText(productCard.content.title);
        this.descriptionView.setText(productCard.content.description);
        // The button text is the first action's description, so the card must have at least one
        // action; Kotlin's first throws NoSuchElementException on an empty list.
        this.buttonView.setText(kotlin.collections.CollectionsKt.first(productCard.content.actions).description);
        // Each bind sets fresh listeners that capture this call's card and position, replacing
        // those from an earlier bind on a reused view.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function2<ProductCard, Integer, Unit> function2 = ProductCardViewHolder.this.listener;
                if (function2 != null) {
                    function2.invoke(productCard, i);
                }
            }
        });
        this.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function2<ProductCard, Integer, Unit> function2 = ProductCardViewHolder.this.listener;
                if (function2 != null) {
                    function2.invoke(productCard, i);
                }
            }
        });
        this.descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function2<ProductCard, Integer, Unit> function2 = ProductCardViewHolder.this.listener;
                if (function2 != null) {
                    function2.invoke(productCard, i);
                }
            }
        });
    }
}
