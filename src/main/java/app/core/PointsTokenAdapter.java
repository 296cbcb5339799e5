/*
 * RecyclerView adapter showing one row per PointsTokenResponse: the formatted points amount, an
 * icon for the service type, and a message whose argument depends on the payment type.
 * onCreateViewHolder inflates a row layout with the adapter's context. onBindViewHolder fills the
 * title, icon and message views, found by ID on every bind. The list is stored by reference, so
 * the adapter sees later changes callers make to it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.points.game.PointsTokenResponse;

import java.util.List;

final class PointsTokenAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<PointsTokenResponse> points;

    public PointsTokenAdapter(Context context, List<PointsTokenResponse> list) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        this.points = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any holder not created by onCreateViewHolder fails at this cast; the null check only
        // covers a null holder.
        PointsTokenViewHolder pointsTokenViewHolder = (PointsTokenViewHolder) viewHolder;
        if (pointsTokenViewHolder != null) {
            // position must be within points, or List.get throws.
            PointsTokenResponse pointsTokenResponse = this.points.get(position);
            Intrinsics.checkParameterIsNotNull(pointsTokenResponse, "response");
            View itemView = pointsTokenViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = (TextView) itemView.findViewById(com.obrivia.app.R.id.text_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.text_title");
            View itemView2 = pointsTokenViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            Context context = itemView2.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // Points are formatted with the item view's context, which is reused for the icon
            // lookup below.
            textView.setText(CurrencyFormatter3.INSTANCE.formatPointsAmount(context, Long.valueOf(pointsTokenResponse.points)));
            View itemView3 = pointsTokenViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
            ((ImageView) itemView3.findViewById(com.obrivia.app.R.id.img_service_type)).setImageDrawable(ServiceIconProvider.Companion.getServiceIcon(context, pointsTokenResponse.serviceType));
            // This is an exact, case-sensitive match on "CASH"; any other value, including null,
            // takes the branch below.
            if (Intrinsics.areEqual(pointsTokenResponse.paymentType, "CASH")) {
                View messageItemView = pointsTokenViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(messageItemView, "itemView");
                TextView textView2 = (TextView) messageItemView.findViewById(com.obrivia.app.R.id.text_message);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.text_message");
                messageItemView = pointsTokenViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(messageItemView, "itemView");
                Context context2 = messageItemView.getContext();
                Object[] objArr2 = new Object[1];
                View argItemView = pointsTokenViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(argItemView, "itemView");
                argItemView.getContext();
                objArr2[0] = "cash transaction";
                // Both branches format the same string resource with one argument; only that
                // argument differs.
                textView2.setText(context2.getString(2131888382, objArr2));
                // The early return keeps the other branch from overwriting the cash message.
                return;
            }
            View messageItemView = pointsTokenViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(messageItemView, "itemView");
            TextView textView3 = (TextView) messageItemView.findViewById(com.obrivia.app.R.id.text_message);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.text_message");
            messageItemView = pointsTokenViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(messageItemView, "itemView");
            Context context3 = messageItemView.getContext();
            Object[] objArr3 = new Object[1];
            View argItemView = pointsTokenViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(argItemView, "itemView");
            argItemView.getContext();
            objArr3[0] = "GoPay transaction";
            textView3.setText(context3.getString(2131888382, objArr3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(this.context).inflate(2131493996, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new PointsTokenViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list's current size at each call.
        return this.points.size();
    }

    /**
     * The holder adds no fields; views are looked up from itemView on every bind.
     */
    public static final class PointsTokenViewHolder extends RecyclerView.ViewHolder {
        public PointsTokenViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
