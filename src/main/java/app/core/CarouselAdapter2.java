/*
 * Renders carousel cards from the ListItem entries in the inherited items list and routes a card
 * tap to one of two callbacks. Each bind sets the click handler, title, subtitle and image anew,
 * so a recycled view shows only the current card. A blank subtitle or image URL hides that view;
 * otherwise the view is shown and filled. A tap opens the item's deeplink through deeplinkListener
 * when one is present, and otherwise passes option text, option data and session to clickListener.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.chatassistant.model.Image;
import com.obvaria.chatassistant.model.ListItem;
import com.obvaria.chatassistant.model.Session;

import java.util.List;

public final class CarouselAdapter2 extends BaseRecyclerAdapter {
    /**
     * Receives option text, option data and session, each of which may be null when the bound item
     * is null.
     */
    final Function3<String, String, Session, Unit> clickListener;
    final Function1<String, Unit> deeplinkListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarouselViewHolder viewHolder = (CarouselViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // If items is null, the holder is bound with null. The row then gets an empty title, a
        // hidden subtitle and a hidden image, and a tap reports three nulls to clickListener.
        List<ListItem> list = this.items;
        viewHolder.bind(list != null ? list.get(position) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, so layout params from the card root are
        // applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493078, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new CarouselViewHolder(inflate);
    }

    /**
     * Both callbacks are required; the casts only narrow the wildcard generic types and leave the
     * objects unchanged.
     */
    public CarouselAdapter2(Function3<? super String, ? super String, ? super Session, Unit> function3, Function1<? super String, Unit> function1) {
        Intrinsics.checkNotNullParameter(function3, "clickListener");
        Intrinsics.checkNotNullParameter(function1, "openDeeplinkListener");
        this.clickListener = (Function3<String, String, Session, Unit>) function3;
        this.deeplinkListener = (Function1<String, Unit>) function1;
    }

    public final class CarouselViewHolder extends BaseViewHolder {
        public CarouselViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Bridges the untyped base bind to the ListItem overload; an object of any other type
         * fails the cast.
         */
        @Override
        public final void bind(Object obj) {
            bind((ListItem) obj);
        }

        /**
         * itemView must contain carousel_title, carousel_sub_title and carousel_image, because
         * each not-null check throws when a lookup returns null.
         */
        public final void bind(final ListItem listItem) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Session session = null;
                    // A non-empty deeplink is opened; otherwise the option is sent back as a reply
                    if ((listItem != null ? listItem.deeplink : null) == null || !(listItem.deeplink.length() > 0)) {
                        Function3<String, String, Session, Unit> function3 = CarouselAdapter2.this.clickListener;
                        String str = listItem != null ? listItem.optionText : null;
                        String str2 = listItem != null ? listItem.optionData : null;
                        if (listItem != null) {
                            session = listItem.session;
                        }
                        // For example, an item with deeplink "" and option text "Yes" lands here
                        // and sends "Yes" with its option data and session.
                        function3.invoke(str, str2, session);
                    } else {
                        // Reached only when deeplink is non-null and non-empty, which also means
                        // listItem is non-null here.
                        CarouselAdapter2.this.deeplinkListener.invoke(listItem.deeplink);
                    }
                }
            });
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.carousel_title);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.carousel_title");
            String str = null;
            // The title is set even when null, which clears any text left from an earlier binding
            // of this view.
            textView.setText(listItem != null ? listItem.title : null);
            // The subtitle shows only for non-blank text. A null, empty or whitespace-only
            // description hides it with GONE, so it takes no space.
            if ((listItem != null ? listItem.description : null) == null || !(!StringsKt.isBlank(listItem.description))) {
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(com.obrivia.app.R.id.carousel_sub_title);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.carousel_sub_title");
                TextView textView3 = textView2;
                Intrinsics.checkNotNullParameter(textView3, "$this$hide");
                textView3.setVisibility(View.GONE);
            } else {
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                TextView textView4 = (TextView) view3.findViewById(com.obrivia.app.R.id.carousel_sub_title);
                Intrinsics.checkNotNullExpressionValue(textView4, "itemView.carousel_sub_title");
                textView4.setText(listItem.description);
                View view4 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                TextView textView5 = (TextView) view4.findViewById(com.obrivia.app.R.id.carousel_sub_title);
                Intrinsics.checkNotNullExpressionValue(textView5, "itemView.carousel_sub_title");
                Intrinsics.checkNotNullParameter(textView5, "$this$visible");
                textView5.setVisibility(View.VISIBLE);
            }
            if (listItem != null) {
                Image image = listItem.image;
                if (image != null) {
                    str = image.url;
                }
            }
            // Applies the same blank test as the subtitle, this time to the image URL. Hiding
            // returns early, so no load starts for a missing image.
            if (str == null || !(!StringsKt.isBlank(str))) {
                View view5 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                ImageView imageView = (ImageView) view5.findViewById(com.obrivia.app.R.id.carousel_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.carousel_image");
                ImageView imageView2 = imageView;
                Intrinsics.checkNotNullParameter(imageView2, "$this$hide");
                imageView2.setVisibility(View.GONE);
                return;
            }
            View view6 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            ImageView imageView3 = (ImageView) view6.findViewById(com.obrivia.app.R.id.carousel_image);
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemView.carousel_image");
            ImageView imageView4 = imageView3;
            Intrinsics.checkNotNullParameter(imageView4, "$this$visible");
            imageView4.setVisibility(View.VISIBLE);
            View view7 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            ImageView imageView5 = (ImageView) view7.findViewById(com.obrivia.app.R.id.carousel_image);
            Intrinsics.checkNotNullExpressionValue(imageView5, "itemView.carousel_image");
            // listItem.image is non-null at this point, because str could only become non-blank by
            // being read from it.
            String str2 = listItem.image.url;
            View view8 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            // The same rounded-corner drawable resource supplies both drawable arguments passed to
            // loadImage.
            Drawable drawable = ColorResolver.getDrawable(view8.getContext(), com.obvaria.app.kilatrewrite.R.drawable.bg_go_pay_shimmer_image_with_rounded_corners);
            Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…age_with_rounded_corners)");
            View view9 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            Drawable drawable2 = ColorResolver.getDrawable(view9.getContext(), com.obvaria.app.kilatrewrite.R.drawable.bg_go_pay_shimmer_image_with_rounded_corners);
            Intrinsics.checkNotNullExpressionValue(drawable2, "ContextCompat.getDrawabl…age_with_rounded_corners)");
            RegexUtil.loadImage(imageView5, str2, drawable, drawable2);
        }
    }
}
