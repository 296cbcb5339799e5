/*
 * RecyclerView adapter that draws each ChatModelV3 in chatList as a chat bubble. The model's own
 * viewType picks both the layout and the bubble shape. Types 0–2 use the self layout and a
 * SelfChatViewHolder that gets the retry callback. Types 3–5 use the others layout and an
 * OtherChatViewHolder. The bind step then chooses a top-curve, bottom-curve or no-curve background
 * and a large or small margin. The nested FingerprintPresenter only stores fingerprint-flow
 * dependencies and counters. Nothing in this adapter uses it.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.chat.ui.chatv3.GoChatActivityV3;
import com.obvaria.app.initgps.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the list it was given, so changes made through this field or by the caller
     * show up in getItemCount and binding at once.
     */
    public List<ChatModelV3> chatList;
    private Context context;
    /**
     * Only the self holders for types 0–2 receive this callback; holders for other people's
     * messages never see it.
     */
    private final GoChatActivityV3.ChatCallback retryListener;
    // Margins of 8dp and 16dp in pixels; bubbles may take up to 80% of the screen width
    private int smallMargin, largeMargin, maxBubbleWidth;

    public ChatAdapter(
            Context context,
            List<ChatModelV3> chatList,
            GoChatActivityV3.ChatCallback retryListener
    ) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(chatList, "chatList");
        Intrinsics.checkParameterIsNotNull(retryListener, "retryListener");
        this.context = context;
        this.chatList = chatList;
        this.retryListener = retryListener;
        // The pixel sizes are computed once here. Example at display density 2.0 with a width of
        // 1080 px: smallMargin 16, largeMargin 32, maxBubbleWidth 864. The casts to int drop
        // fractions.
        Resources resources = this.context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        DisplayMetrics dm = resources.getDisplayMetrics();
        this.smallMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, dm);
        this.largeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, dm);
        this.maxBubbleWidth = (dm.widthPixels * 80) / 100;
    }

    /**
     * Must stay paired with onBindViewHolder, which casts holders for types 0–2 to
     * SelfChatViewHolder and holders for 3–5 to OtherChatViewHolder. If a type were mapped to the
     * other holder here, the cast there would throw ClassCastException. A viewType outside 0–5
     * produces no holder.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        if (viewType == 0) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_self_v3, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…r_self_v3, parent, false)");
            GoChatActivityV3.ChatCallback listener = this.retryListener;
            vh = new SelfChatViewHolder(view, listener);
        } else if (viewType == 1) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_self_v3, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…r_self_v3, parent, false)");
            GoChatActivityV3.ChatCallback listener = this.retryListener;
            vh = new SelfChatViewHolder(view, listener);
        } else if (viewType == 2) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_self_v3, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…r_self_v3, parent, false)");
            GoChatActivityV3.ChatCallback listener = this.retryListener;
            vh = new SelfChatViewHolder(view, listener);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_holder_others_v3, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…others_v3, parent, false)");
            vh = new OtherChatViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_holder_others_v3, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…others_v3, parent, false)");
            vh = new OtherChatViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_holder_others_v3, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…others_v3, parent, false)");
            vh = new OtherChatViewHolder(view);
        }
        return vh;
    }

    @Override
    public final int getItemCount() {
        // Read from the list on every call, so it reflects the list's current size.
        return chatList.size();
    }

    /**
     * Each side maps type to shape and margin the same way. The first type (0 or 3) gets the
     * top-curve background and largeMargin. The second (1 or 4) gets the bottom-curve background
     * and smallMargin. The third (2 or 5) gets no curve and smallMargin. So only a top-curve
     * bubble gets the wider spacing.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            SelfChatViewHolder viewHolder = (SelfChatViewHolder) holder;
            viewHolder.bind(this.chatList.get(position),
                    R.drawable.shape_self_chat_top_curve, this.largeMargin);
        } else if (viewType == 1) {
            SelfChatViewHolder viewHolder = (SelfChatViewHolder) holder;
            viewHolder.bind(this.chatList.get(position),
                    R.drawable.shape_self_chat_bottom_curve, this.smallMargin);
        } else if (viewType == 2) {
            SelfChatViewHolder viewHolder = (SelfChatViewHolder) holder;
            viewHolder.bind(this.chatList.get(position),
                    R.drawable.shape_self_chat_no_curve, this.smallMargin);
        } else if (viewType == 3) {
            OtherChatViewHolder viewHolder = (OtherChatViewHolder) holder;
            viewHolder.bind(this.chatList.get(position),
                    R.drawable.shape_other_chat_top_curve, this.largeMargin);
        } else if (viewType == 4) {
            OtherChatViewHolder viewHolder = (OtherChatViewHolder) holder;
            viewHolder.bind(this.chatList.get(position),
                    R.drawable.shape_other_chat_bottom_curve, this.smallMargin);
        } else if (viewType == 5) {
            OtherChatViewHolder viewHolder = (OtherChatViewHolder) holder;
            viewHolder.bind(this.chatList.get(position),
                    R.drawable.shape_other_chat_no_curve, this.smallMargin);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. The returned int is
        // the model's own field, so it is what the two methods above switch on.
        return this.chatList.get(position).viewType;
    }

    /**
     * Plain holder of the collaborators and counters for a fingerprint flow. All fields are public
     * and mutable, and nothing here reads them.
     */
    public static final class FingerprintPresenter {
        public PaymentFlowView fingerprintView;
        public ContactsStore goPaySdk;
        public String label;
        public PreferenceStore goPayPreferences;
        public String source;
        public EventBus eventBus;
        public FingerprintAvailability goPayUserAuthenticationUtils;
        public int maxAttempts;
        /** Cancellable fingerprint errors counted so far. */
        public int retryCount;
        public int mode;
        public boolean enabled;

        /**
         * Leaves every field at its default: null references, maxAttempts 0, and mode, retryCount
         * and enabled at 0 or false.
         */
        private FingerprintPresenter() {}

        public FingerprintPresenter(PaymentFlowView enableFingerprintView,
                ContactsStore goPaySdk,
                String label,
                PreferenceStore goPayPreferences,
                String source,
                EventBus eventBus,
                FingerprintAvailability goPayUserAuthenticationUtils
        ) {

            // Every argument except label is checked and rejected with an exception when null, so
            // label may be stored as null.
            Intrinsics.checkParameterIsNotNull(enableFingerprintView, "enableFingerprintView");
            Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");
            Intrinsics.checkParameterIsNotNull(goPayPreferences, "goPayPreferences");
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
            Intrinsics.checkParameterIsNotNull(goPayUserAuthenticationUtils, "goPayUserAuthenticationUtils");

            this.label = label;
            this.source = source;
            this.fingerprintView = enableFingerprintView;
            this.goPaySdk = goPaySdk;
            this.eventBus = eventBus;
            this.goPayPreferences = goPayPreferences;
            // Set only by this constructor. retryCount, mode and enabled keep their defaults until
            // a caller writes them.
            this.maxAttempts = 3;
            this.goPayUserAuthenticationUtils = goPayUserAuthenticationUtils;
        }
    }
}
