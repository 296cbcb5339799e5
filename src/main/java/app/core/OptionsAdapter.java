/*
 * Shows InstructionStep options in a RecyclerView. getItemViewType marks options with an empty,
 * non-null steps list as type 2 and all others as type 1, and onCreateViewHolder inflates one of
 * two layouts by that type. Each OptionViewHolder binds the title, a Glide image from baseUrl plus
 * the option's imageUrl, a click handler reporting the row's position, and a divider. setItems
 * keeps lastIndex in step with the item count, and the divider logic reads it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obvaria.gopay.instructions.model.InstructionStep;
import com.obvaria.gopay.instructions.model.Step;
import com.obrivia.app.R;

import java.util.List;

public final class OptionsAdapter extends BaseRecyclerAdapter
{
    /**
     * Prefix joined directly to each option's imageUrl, so the separator must already be part of
     * one of the two.
     */
    final String baseUrl;
    final Function1<Integer, Unit> onClickListener;
    /**
     * Index of the last item, refreshed only through setItems; an empty list leaves it at -1,
     * which matches no position.
     */
    int lastIndex;

    /**
     * Binds the option at the given <em>position</em> to the <em>holder</em>.
     *
     * @param holder The {@link RecyclerView.ViewHolder}: ViewHolder which should be updated to represent the contents
     * of the item at the given position in the data set.
     * @param position The {@link Integer}: The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
    {
        OptionViewHolder optionViewHolder = (OptionViewHolder)holder;
        if(optionViewHolder != null)
        {
            List option = items;
            // When the adapter has no item list, the holder is bound with null and shows empty
            // text and no image.
            optionViewHolder.bindOption(option == null ? null : (InstructionStep)option.get(position));
        }
    }

    @Override
    public final android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        int layoutResId;
        // Type 1 and every other value fall through to two different layouts, so a new view type
        // needs its own branch here.
        if(1 == viewType)
            layoutResId = 2131493651;
        else
            layoutResId = 2131493652;
        View view = LayoutInflater.from(parent == null ? null : parent.getContext()).inflate(layoutResId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026youtResId, parent, false)");
        return new OptionViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position)
    {
        List option = items;
        // Example: steps == null gives 1, an empty list gives 2, and a non-empty list gives 1.
        InstructionStep viewType = option == null ? null : (InstructionStep)option.get(position);
        int i = 1;
        boolean onlyParent = viewType != null && viewType.steps != null && viewType.steps.isEmpty();
        if(onlyParent)
            i = 2;
        return i;
    }

    @Override
    public final void setItems(List list)
    {
        Intrinsics.checkParameterIsNotNull(list, "list");
        super.setItems(list);
        lastIndex = getItemCount() - 1;
    }

    public OptionsAdapter(String baseUrl, Function1<? super Integer, Unit> onClickListener)
    {
        super();
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.baseUrl = baseUrl;
        this.onClickListener = (Function1<Integer, Unit>) onClickListener;
    }


    /**
     * Inner, not static, because binding reads the outer adapter's baseUrl, onClickListener,
     * lastIndex and items.
     */
    public final class OptionViewHolder extends BaseRecyclerAdapter.BaseViewHolder
    {

        /**
         * Binds the given option to this holder.
         *
         * @param item The {@link Object}: The option to show.
         */
        @Override
        public final void bind(Object item)
        {
            // Items that are not InstructionStep fail the cast with a ClassCastException.
            bindOption((InstructionStep)item);
        }

        public final void bindOption(final InstructionStep option)
        {
            View itemView = OptionViewHolder.this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = (TextView)itemView.findViewById(R.id.topupInstuctionOptionTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.topupInstuctionOptionTitle");
            // formattedName wins over name whenever it is non-null, even if it is empty.
            CharSequence title = option == null? null: option.formattedName!=null? option.formattedName: option.name;
            textView.setText(title);
            String imageUrl = "";
            if(option != null)
                imageUrl = option.imageUrl;
            // A null or blank url clears any pending Glide request and the drawable, so a recycled
            // row does not keep the previous option's image.
            if(imageUrl != null && (!StringUtils.isBlank(imageUrl)))
            {
                RequestManager requestBuilder = Glide.with(itemView.getContext());
                String baseUrl = OptionsAdapter.this.baseUrl;
                NonNullCharSequence requestUrl = new NonNullCharSequence(baseUrl + imageUrl);
                DrawableRequestBuilder request = requestBuilder.load(requestUrl).placeholder(2131232246);
                request.into((CvvImageView) OptionViewHolder.this.itemView.findViewById(R.id.topupInstuctionOptionImage));
            }
            else
            {
                CvvImageView imageView = (CvvImageView) OptionViewHolder.this.itemView.findViewById(R.id.topupInstuctionOptionImage);
                Glide.clear(imageView);
                imageView.setImageDrawable(null);
            }
            itemView = OptionViewHolder.this.itemView;
            final OptionViewHolder viewHolder = this;
            final Function1 optionClickListener = OptionsAdapter.this.onClickListener;
            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View view)
                {
                    // The position is read at click time rather than bind time, so it reflects the
                    // row's current layout position.
                    optionClickListener.invoke(Integer.valueOf(viewHolder.getLayoutPosition()));
                }
            });
            // The last row never shows a divider and skips the next-item lookup, which would
            // otherwise index past the end of the list.
            boolean isNotLastItem = true;
            if(getLayoutPosition() == OptionsAdapter.this.lastIndex)
                isNotLastItem = false;
            if(isNotLastItem)
            {
                // The divider is hidden above an option that has an empty step list
                BaseRecyclerAdapter baseRecyclerAdapter = OptionsAdapter.this;
                int nextPosition = getLayoutPosition() + 1;
                List list = baseRecyclerAdapter.items;
                InstructionStep nextChild = list == null ? null : (InstructionStep)list.get(nextPosition);
                isNotLastItem = nextChild == null || nextChild.steps == null || !nextChild.steps.isEmpty();
            }
            itemView = OptionViewHolder.this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            View divider = itemView.findViewById(R.id.topupInstuctionOptionHorizontalDivider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.topupInstuctionOptionHorizontalDivider");
            // INVISIBLE rather than GONE keeps the divider's space, so row heights stay the same
            // either way.
            divider.setVisibility(isNotLastItem ? View.VISIBLE : View.INVISIBLE);
        }

        public OptionViewHolder(View view)
        {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
