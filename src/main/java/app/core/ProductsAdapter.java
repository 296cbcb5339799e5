/*
 * RecyclerView adapter that shows a fixed list of ProductModel tiles, each with an image, a label
 * and a payment badge shown only for payment-only products. A ProductClickListener must be
 * assigned to clickListener before the first bind. Tapping a tile's card passes that tile's model
 * to the listener. Equality and hashing follow the product list alone.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsAdapter extends RecyclerView.Adapter {
    private final List<ProductModel> products;
    /**
     * Must be set before the list binds, because onBindViewHolder throws while it is null.
     */
    public ProductClickListener clickListener;

    public ProductsAdapter(List<ProductModel> list){
        super();
        Intrinsics.checkParameterIsNotNull(list,"list");
        products=list;
    }

    public final int getItemCount(){
        return products.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType){
        Intrinsics.checkParameterIsNotNull(viewGroup,"parent");
        // Inflates without attaching, since RecyclerView adds the row to the parent itself. The
        // row must contain the image, text, badge and card views looked up during binding.
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(2131493499,viewGroup,false);
        return new ProductViewHolder(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        ProductViewHolder productHolder = (ProductViewHolder)viewHolder;
        Intrinsics.checkParameterIsNotNull(productHolder, "holder");
        // position indexes straight into the list, so it must be below getItemCount.
        ProductModel model = this.products.get(position);
        // Copied to a local so the click listener below captures the value present at bind time.
        ProductClickListener clickListener = this.clickListener;
        if(clickListener == null) {
            // Throws the Kotlin uninitialized-property exception when no listener was assigned.
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }

        Intrinsics.checkParameterIsNotNull(model,"model");
        Intrinsics.checkParameterIsNotNull(clickListener,"itemClick");
        ((AppImageView) productHolder.itemView.findViewById(R.id.image_view_product)).setImageDrawable(ContextCompat.getDrawable(productHolder.itemView.getContext(), model.productImg));
        TextView textView=(TextView) productHolder.itemView.findViewById(R.id.text_view_product);
        Intrinsics.checkExpressionValueIsNotNull(textView,"itemView.text_view_product");
        textView.setText(model.productTxt);
        // Both branches set visibility because holders are recycled; a row reused from a
        // payment-only item would otherwise keep its badge.
        if(model.goPayOnly){
            ImageView imageView=(ImageView) productHolder.itemView.findViewById(R.id.ic_pay_badge);
            Intrinsics.checkExpressionValueIsNotNull(imageView,"itemView.ic_pay_badge");
            imageView.setVisibility(View.VISIBLE);
        }else{
            ImageView imageView=(ImageView) productHolder.itemView.findViewById(R.id.ic_pay_badge);
            Intrinsics.checkExpressionValueIsNotNull(imageView,"itemView.ic_pay_badge");
            imageView.setVisibility(View.GONE);
        }
        BaseCardView2 baseCardView2=(BaseCardView2) productHolder.itemView.findViewById(R.id.item_view);
        // A new listener replaces the previous one on each bind, so a recycled card reports its
        // current model rather than an earlier one.
        baseCardView2.setOnClickListener(new View.OnClickListener(){
            public final void onClick(View view){
                clickListener.onProductClick(model);
            }
        });
    }

    public final boolean equals(Object obj){
        if(this!=obj){
            // Two adapters are equal when their product lists are equal, whatever listeners they
            // hold.
            if(!(obj instanceof ProductsAdapter)||!Intrinsics.areEqual(this.products,((ProductsAdapter) obj).products)){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    public final int hashCode(){
        List list=this.products;
        return list!=null?list.hashCode():0;
    }

    public final String toString(){
        return"ProductsAdapter(list=" + products + ")";
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no fields, so binding looks views up on itemView each time.
         */
        public ProductViewHolder(View view){
            super(view);
        }
    }
}
