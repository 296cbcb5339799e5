/*
 * RecyclerView adapter that renders list items as rows with a title, a subtitle, an optional image
 * and a divider. It routes each row tap to one of two callbacks supplied at construction.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the item at that position to
 * bindItem. If the base adapter's item list is null, bindItem gets null instead. bindItem installs
 * the click handler and fills the views. A tap opens the item's deeplink when it is non-empty;
 * otherwise the option text, option data and session go to the click callback.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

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

public final class MessageListAdapter extends BaseRecyclerAdapter {
    /**
     * Gets the option text, option data and session of a tapped row that has no deeplink; any of
     * the three may be null.
     */
    final Function3<String, String, Session, Unit> clickListener;
    /**
     * Gets the deeplink string of a tapped row, only when that string is non-empty.
     */
    final Function1<String, Unit> openDeeplinkListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // items belongs to the base adapter; when it is null the row is bound with null, which
        // clears both texts and hides the image.
        List<ListItem> list = this.items;
        ((MessageItemViewHolder) viewHolder).bindItem(list == null ? null : list.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, so layout params from the row root are applied.
        return new MessageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493079, viewGroup, false));
    }

    /**
     * Both callbacks must be non-null; the casts narrow the wildcard types so invoke can take
     * plain String and Session arguments.
     */
    public MessageListAdapter(Function3<? super String, ? super String, ? super Session, Unit> clickListener, Function1<? super String, Unit> openDeeplinkListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(openDeeplinkListener, "openDeeplinkListener");
        this.clickListener = (Function3<String, String, Session, Unit>) clickListener;
        this.openDeeplinkListener = (Function1<String, Unit>) openDeeplinkListener;
    }

    public final class MessageItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @Override
        public final void bind(Object obj) {
            // Entry point from the base holder; obj must be a ListItem or null, otherwise the cast
            // throws ClassCastException.
            bindItem((ListItem) obj);
        }

        public MessageItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        public final void bindItem(final ListItem listItem) {
            // A new listener replaces the old one on every bind, so a recycled row reacts to its
            // current item rather than the one it showed before.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // a non-empty deeplink wins over the option callback
                    if ((listItem != null ? listItem.deeplink : null) != null && ((CharSequence) listItem.deeplink).length() > 0) {
                        openDeeplinkListener.invoke(listItem.deeplink);
                    } else {
                        // Also reached for a null item, in which case all three arguments are
                        // null.
                        clickListener.invoke(
                                listItem != null ? listItem.optionText : null,
                                listItem != null ? listItem.optionData : null,
                                listItem != null ? listItem.session : null);
                    }
                }
            });
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // Title and description are set even when null, which clears text left behind by a
            // recycled row.
            TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.list_title);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.list_title");
            textView.setText(listItem == null ? null : listItem.title);
            view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            textView = (TextView) view.findViewById(com.obrivia.app.R.id.list_sub_title);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.list_sub_title");
            textView.setText(listItem == null ? null : listItem.description);
            Image image;
            String url;
            // The image is shown only when the item, its image and its url all exist and
            // StringUtils.isBlank rejects the url; otherwise it is hidden.
            if (listItem != null && (image = listItem.image) != null && (url = image.url) != null
                    && !StringUtils.isBlank(url)) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                ImageView imageView = (ImageView) view.findViewById(com.obrivia.app.R.id.list_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.list_image");
                // Set back to VISIBLE explicitly because a recycled row may have been set to GONE
                // by an earlier item.
                imageView.setVisibility(View.VISIBLE);
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                imageView = (ImageView) view.findViewById(com.obrivia.app.R.id.list_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.list_image");
                String imageUrl = listItem.image.url;
                // Re-reads the url from the item; the empty fallback keeps loadImage from ever
                // receiving null.
                if (imageUrl == null) {
                    imageUrl = "";
                }
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The same drawable resource is requested for the placeholder and the error image,
                // so a failed load looks like the loading state.
                Drawable placeholder = ColorResolver.getDrawable(itemView.getContext(), com.obvaria.app.kilatrewrite.R.drawable.bg_go_pay_shimmer_image_with_rounded_corners);
                Intrinsics.checkNotNullExpressionValue(placeholder, "ContextCompat.getDrawabl…age_with_rounded_corners)");
                Drawable errorDrawable = ColorResolver.getDrawable(itemView.getContext(), com.obvaria.app.kilatrewrite.R.drawable.bg_go_pay_shimmer_image_with_rounded_corners);
                Intrinsics.checkNotNullExpressionValue(errorDrawable, "ContextCompat.getDrawabl…age_with_rounded_corners)");
                RegexUtil.loadImage(imageView, imageUrl, placeholder, errorDrawable);
            } else {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                ImageView imageView = (ImageView) view.findViewById(com.obrivia.app.R.id.list_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.list_image");
                // GONE rather than INVISIBLE, so the row gives up the image's space.
                imageView.setVisibility(View.GONE);
            }
            view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            View findViewById = view.findViewById(com.obrivia.app.R.id.list_item_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.list_item_divider");
            // the last row hides its divider but keeps its space
            if (getAdapterPosition() == MessageListAdapter.this.getItemCount() - 1) {
                findViewById.setVisibility(View.INVISIBLE);
            } else {
                findViewById.setVisibility(View.VISIBLE);
            }
        }
    }
}
