/*
 * Binds one action of a ProductCard into a search result row: a resized image, a badge, a title
 * and subtitle that hide when blank, up to three data-point views with a divider, and a click
 * target. The constructor looks up the child views and measures three pixel heights once. bind
 * then sets the top margin of the data-point row to a base offset plus the heights of the text
 * lines that are shown. clear undoes a bind so the row can be reused, and bindIconified serves
 * both methods.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import welrolix.nanowidget.Components.NRResultItem;

public final class SearchResultViewHolder2 extends NRResultItem {
    private final ViewGroup cardContainer;
    private final ImageView cardImage;
    private final DishView2 iconified1View;
    private final DishView2 iconified2View;
    private final DishView2 iconified3View;
    private final ViewGroup iconifiedContainer;
    private final View dividerView;
    private final BadgeView highlightBadgeView;
    private final TextView subtitleView;
    private final TextView titleView;
    /**
     * Twice the title's line height in pixels, added to the offset when a title is shown.
     */
    private final int doubleLineHeightPx;
    /**
     * Base offset for the data-point row, read at construction as index 1 of
     * ViewUtils.getCurrentMarginInPx for that container; every bind starts from this value.
     */
    private final int defaultLineHeightPx;
    /**
     * One subtitle line height in pixels, added when a subtitle is shown.
     */
    private final int subtitleLineHeightPx;
    private final boolean hasHighlight;

    /**
     * Each lookup is null-checked, so a layout missing any of these ids fails here rather than in
     * bind; the line heights come from the text views as they are at this point.
     */
    private SearchResultViewHolder2(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        hasHighlight = false;
        View findViewById = itemView.findViewById(com.obrivia.app.R.id.card_container);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_container)");
        cardContainer = (ViewGroup) findViewById;
        View findViewById2 = itemView.findViewById(com.obrivia.app.R.id.card_image);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.card_image)");
        cardImage = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(com.obrivia.app.R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.tvTitle)");
        titleView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(com.obrivia.app.R.id.tvSubtitle);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.tvSubtitle)");
        subtitleView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(com.obrivia.app.R.id.iconifiedDataPointTopContainer);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.…iedDataPointTopContainer)");
        iconifiedContainer = (ViewGroup) findViewById5;
        View findViewById6 = itemView.findViewById(com.obrivia.app.R.id.tvIconified1);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.tvIconified1)");
        iconified1View = (DishView2) findViewById6;
        View findViewById7 = itemView.findViewById(com.obrivia.app.R.id.tvIconified2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById7, "itemView.findViewById(R.id.tvIconified2)");
        iconified2View = (DishView2) findViewById7;
        View findViewById8 = itemView.findViewById(com.obrivia.app.R.id.tvIconified3);
        Intrinsics.checkExpressionValueIsNotNull(findViewById8, "itemView.findViewById(R.id.tvIconified3)");
        iconified3View = (DishView2) findViewById8;
        View findViewById9 = itemView.findViewById(com.obrivia.app.R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(findViewById9, "itemView.findViewById(R.id.divider)");
        dividerView = findViewById9;
        View findViewById10 = itemView.findViewById(com.obrivia.app.R.id.highlightedBadgeView);
        Intrinsics.checkExpressionValueIsNotNull(findViewById10, "itemView.findViewById(R.id.highlightedBadgeView)");
        highlightBadgeView = (BadgeView) findViewById10;
        defaultLineHeightPx = ViewUtils.getCurrentMarginInPx(iconifiedContainer).get(1);
        doubleLineHeightPx = titleView.getLineHeight() * 2;
        subtitleLineHeightPx = subtitleView.getLineHeight();
    }

    public SearchResultViewHolder2(View view, byte b) {
        this(view);
    }

    @Override
    public final void bind(ProductCard productCard, int position, int actionIndex, int imageHeight, Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> function3) {
        Intrinsics.checkParameterIsNotNull(productCard, "card");
        // actionIndex must be a valid index into the card's actions; only that one action's data
        // is shown.
        CardAction action = productCard.content.actions.get(actionIndex);
        Intrinsics.checkParameterIsNotNull(action, "action");
        String imageUrl = action.imageUrl;
        ImageView view = this.cardImage;
        ImageLoader2.loadResized(view, imageUrl, action.resizedImageWidth, action.resizedImageHeight, imageHeight);
        View badgeView = this.highlightBadgeView;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 5 dp is converted to pixels with the system display metrics and truncated to whole
        // pixels: at density 2.0 that is 10 px, at 1.5 it is 7.5, cut to 7.
        ViewCompat.setElevation(badgeView, (float) (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, system.getDisplayMetrics()));
        // The badge is made visible on every bind, sized to its own layout height; clear hides it
        // again.
        this.highlightBadgeView.setVisibility(View.VISIBLE);
        this.highlightBadgeView.setBadge(action.badgeIconUrl, this.highlightBadgeView.getLayoutParams().height);
        int defaultLineHeightPx = this.defaultLineHeightPx;
        // A blank description passes null so the title view hides; the same test then decides
        // whether the two title lines count toward the offset.
        SharedPreferencesMigration.showTextOrHide(this.titleView, StringUtils.isBlank(action.description) ? (String) null : action.description);
        if (!StringUtils.isBlank(action.description)) {
            defaultLineHeightPx += this.doubleLineHeightPx;
        }
        SharedPreferencesMigration.showTextOrHide(this.subtitleView, StringUtils.isBlank(action.subDescription) ? (String) null : action.subDescription);
        if (!StringUtils.isBlank(action.subDescription)) {
            defaultLineHeightPx += this.subtitleLineHeightPx;
        }
        // For example, a base of 8 px, a title line of 20 px and a subtitle line of 16 px give 8 +
        // 40 + 16 = 64 px with both texts shown, or 8 + 16 = 24 px with only the subtitle.
        ViewUtils.setTopMargin(this.iconifiedContainer, Integer.valueOf(defaultLineHeightPx));
        bindIconified(action.leftInfo, action.rightInfo, action.bottomInfo);
        // A new listener on each bind captures this card, position and action index, so a click
        // reports the action that was bound.
        this.cardContainer.setOnClickListener(new ActionClickListener(function3, productCard, position, actionIndex));
    }

    /**
     * Each of the three slots is shown and bound when its model is non-null and hidden otherwise;
     * passing all nulls hides every slot and the divider.
     */
    private final void bindIconified(IconifiedTextViewModel iconifiedTextViewModel, IconifiedTextViewModel iconifiedTextViewModel2, IconifiedTextViewModel iconifiedTextViewModel3) {
        DishView2 dishView2 = this.iconified1View;
        if (iconifiedTextViewModel != null) {
            ViewUtils.show(dishView2);
            DishView2.bind(dishView2, iconifiedTextViewModel);
        } else {
            ViewUtils.hide(dishView2);
        }
        DishView2 dishView22 = this.iconified2View;
        if (iconifiedTextViewModel2 != null) {
            ViewUtils.show(dishView22);
            DishView2.bind(dishView22, iconifiedTextViewModel2);
        } else {
            ViewUtils.hide(dishView22);
        }
        DishView2 dishView23 = this.iconified3View;
        if (iconifiedTextViewModel3 != null) {
            ViewUtils.show(dishView23);
            DishView2.bind(dishView23, iconifiedTextViewModel3);
        } else {
            ViewUtils.hide(dishView23);
        }
        boolean z = true;
        View view = this.dividerView;
        // The divider shows only when the third model is present and at least one of the first two
        // is: left null with right and bottom present gives VISIBLE, while a null bottom gives
        // GONE.
        if ((iconifiedTextViewModel != null ? iconifiedTextViewModel : iconifiedTextViewModel2) == null || iconifiedTextViewModel3 == null) {
            z = false;
        }
        view.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void clear() {
        ImageView imageView = this.cardImage;
        Intrinsics.checkParameterIsNotNull(imageView, "$this$clear");
        // Glide.clear cancels any pending load for this image view, so a reused row does not
        // receive the previous card's image.
        Glide.clear(imageView);
        this.highlightBadgeView.setVisibility(View.GONE);
        // Resets the row to its empty state: title visible with no text, subtitle hidden.
        this.titleView.setText("");
        ViewUtils.show(this.titleView);
        ViewUtils.hide(this.subtitleView);
        bindIconified(null, null, null);
    }

    /**
     * Holds the callback and the values captured at bind; a null callback makes the click do
     * nothing.
     */
    static final class ActionClickListener implements View.OnClickListener {
        private Function3 listener;
        private ProductCard card;
        private int position;
        private int actionIndex;

        @Override
        public final void onClick(View view) {
            Function3 function3 = listener;
            if (function3 != null) {
                function3.invoke(card, position, actionIndex);
            }
        }

        ActionClickListener(Function3 listener, ProductCard card, int position, int actionIndex) {
            this.listener = listener;
            this.card = card;
            this.position = position;
            this.actionIndex = actionIndex;
        }
    }
}
