/*
 * RecyclerView adapter that draws a list of orders as cards. Rows are inflated from one layout and
 * wrapped by the overridable createOrderViewHolder, so subclasses can add listeners.
 * onBindViewHolder fills the icon, status, time and location, shows or hides the call layout from
 * callAllowed and the order status, greys out cancelled or driverless orders, and wires the
 * conversations button. The public orders list is the only data source and starts empty.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.launchpad.launcher.OrderStatus;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Public and non-final; replacing it does not by itself notify RecyclerView, since nothing
     * here calls a notify method.
     */
    public List<OrderDataItem> orders;
    protected final OrderListAdapter.ItemClickListener itemClickListener;
    /**
     * Inverted in onBindViewHolder: true hides the call layout on every row.
     */
    private final boolean callAllowed;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.throwNpe();
        }
        // attachToRoot is false because RecyclerView attaches rows itself; the parent supplies
        // only the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.obvaria.app.kilatrewrite.R.layout.list_item_order, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Subclasses override this hook to choose the holder's listeners, as CallOrderListAdapter
        // does.
        return createOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createOrderViewHolder; any other holder type
        // throws ClassCastException.
        OngoingOrderViewHolder ongoingOrderViewHolder = (OngoingOrderViewHolder) holder;
        boolean isCallAllowed = callAllowed;
        Intrinsics.checkParameterIsNotNull(ongoingOrderViewHolder, "holder");
        OrderDataItem orderDataItem = orders.get(position);
        Intrinsics.checkParameterIsNotNull(orderDataItem, "orderDataItem");
        // The holder keeps the current item and position, since recycled holders are rebound to
        // other rows.
        ongoingOrderViewHolder.orderDataItem = orderDataItem;
        ongoingOrderViewHolder.position = position;

        int drawableId = orderDataItem.iconResId;
        View view = ongoingOrderViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        // Lollipop and later resolve the drawable with the application theme; older versions use
        // the overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((CvvImageView) ongoingOrderViewHolder.ivOngoing.getValue())
                    .setImageDrawable(context.getResources().getDrawable(drawableId, context.getApplicationContext().getTheme()));
        } else {
            ((CvvImageView) ongoingOrderViewHolder.ivOngoing.getValue()).setImageDrawable(context.getResources().getDrawable(drawableId));
        }

        TextView textView = (TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_status);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.text_ongoing_order_status");
        textView.setText(ongoingOrderViewHolder.itemView.getResources().getString(orderDataItem.statusTextResId));
        TextView timeTextView = (TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_time);
        Intrinsics.checkExpressionValueIsNotNull(timeTextView, "itemView.text_ongoing_order_time");
        timeTextView.setText(ongoingOrderViewHolder.formatDate(orderDataItem.time));
        TextView locationTextView = (TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_location);
        Intrinsics.checkExpressionValueIsNotNull(locationTextView, "itemView.text_ongoing_order_location");
        locationTextView.setText(orderDataItem.locationTitle);
        // Example: with callAllowed false, an order with status CANCELED shows the layout and one
        // with SEARCHING_DRIVER hides it. With callAllowed true, every row hides it.
        boolean shouldShowCallButton = !isCallAllowed && orderDataItem.orderStatus != OrderStatus.SEARCHING_DRIVER;
        RelativeLayout relativeLayout = (RelativeLayout) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.layout_ongoing_order_communication);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "itemView.layout_ongoing_order_communication");
        relativeLayout.setVisibility(shouldShowCallButton ? View.VISIBLE : View.GONE);

        // Both branches set all three colours, because recycled rows keep whatever colours their
        // last bind gave them; canceled and no-driver orders use the inactive colour.
        if ((orderDataItem.orderStatus == OrderStatus.CANCELED) || (orderDataItem.orderStatus == OrderStatus.NO_DRIVER)) {
            ((TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_location)).setTextColor(ColorResolver.getColor(ongoingOrderViewHolder.itemView.getContext(), com.obvaria.asphalt.R.color.asphalt_text_inactive));
            ((TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_status)).setTextColor(ColorResolver.getColor(ongoingOrderViewHolder.itemView.getContext(), com.obvaria.asphalt.R.color.asphalt_text_inactive));
            ((TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_time)).setTextColor(ColorResolver.getColor(ongoingOrderViewHolder.itemView.getContext(), com.obvaria.asphalt.R.color.asphalt_text_inactive));
        } else {
            ((TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_location)).setTextColor(ColorResolver.getColor(ongoingOrderViewHolder.itemView.getContext(), com.obvaria.asphalt.R.color.asphalt_text_heading_default));
            ((TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_status)).setTextColor(ColorResolver.getColor(ongoingOrderViewHolder.itemView.getContext(), com.obvaria.asphalt.R.color.asphalt_text_heading_default));
            ((TextView) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.text_ongoing_order_time)).setTextColor(ColorResolver.getColor(ongoingOrderViewHolder.itemView.getContext(), com.obvaria.asphalt.R.color.asphalt_text_body_default));
        }

        ConversationsButton conversationsButton = (ConversationsButton) ongoingOrderViewHolder.itemView.findViewById(com.obrivia.app.R.id.ongoing_order_conversations_button);
        Intrinsics.checkParameterIsNotNull(orderDataItem, "orderDataItem");
        // Service type 24 with a vehicle type equal to the SMS source tag gets an SMS button
        // instead of chat.
        if (orderDataItem.serviceType == 24 && Intrinsics.areEqual(orderDataItem.vehicleType, SmsLinks.getSourceTag())) {
            conversationsButton.showSms();
        } else if (conversationsButton.channelUrl == null) {
            // With no channel URL yet, a group booking chat is requested as "customer" for this
            // order, with a listener bound to this button; once a URL exists, the button only
            // observes the channel.
            ConversationsRepository.Companion companion = ConversationsRepository.Companion;
            ConversationsRepository instance = companion.getInstance();
            if (instance == null) {
                // A missing ConversationsRepository instance raises a NullPointerException here.
                Intrinsics.throwNpe();
            }
            instance.initGroupBookingChat("customer", orderDataItem.orderNo, orderDataItem.serviceType, new ConversationsButton.ConversationsChannelListener(conversationsButton));
        } else {
            conversationsButton.observeChannel();
        }
        // The click listener is replaced on each bind so it captures the order now shown in this
        // row.
        conversationsButton.setOnClickListener(new ConversationsButton.ButtonClickListener(conversationsButton, orderDataItem));
    }

    @Override
    public int getItemCount() {
        // Zero while the orders list is still the initial empty list.
        return orders.size();
    }

    /**
     * The default holder gets only the item listener; no call listener is passed.
     */
    protected OngoingOrderViewHolder createOrderViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new OngoingOrderViewHolder(view, itemClickListener);
    }

    public interface ItemClickListener {
        void onItemClick(int position, OrderDataItem orderDataItem);
    }

    public interface CallClickListener {
        void onCallClick(OrderDataItem orderDataItem);
    }

    public OrderListAdapter(ItemClickListener itemClickListener, boolean callAllowed) {
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
        this.callAllowed = callAllowed;
        // Starts as Kotlin's shared empty list, so counting and binding work before any orders are
        // set.
        orders = EmptyList.INSTANCE;
    }
}
