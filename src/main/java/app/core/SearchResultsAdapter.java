/*
 * Shows search results as RecyclerView rows of two kinds: a contact row with name, number,
 * optional phone type and avatar, and a plain number row. getItemViewType picks the kind from each
 * item's type field. onCreateViewHolder inflates the matching layout and builds the holder, and
 * onBindViewHolder hands the item at that position to that holder's bind. Contact rows report
 * clicks to a ContactsAdapter.ContactSelectListener with the source "PhoneBook", and number rows
 * report them to a PayViaPhoneNumberPresenter.ContactClickListener. Both listeners come from the
 * constructor and are shared by every holder the adapter creates.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class SearchResultsAdapter extends BaseRecyclerAdapter {
    /**
     * Handed to every PayToContactViewHolder; never null, as the constructor checks.
     */
    private final ContactsAdapter.ContactSelectListener itemClickListener;
    /**
     * Handed to every PayToNumberViewHolder; never null, as the constructor checks.
     */
    private final PayViaPhoneNumberPresenter.ContactClickListener payToContactListener;

    public static final class PayToNumberViewHolder extends BaseViewHolder {
        final PayViaPhoneNumberPresenter.ContactClickListener payToContactListener;

        public PayToNumberViewHolder(View view, PayViaPhoneNumberPresenter.ContactClickListener contactClickListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            Intrinsics.checkParameterIsNotNull(contactClickListener, "payToContactItemClickListener");
            this.payToContactListener = contactClickListener;
        }

        @Override
        public final void bind(Object t) {
            // The item is null when the adapter has no items list; the row then shows no number.
            GoPayContact goPayContact = (GoPayContact) t;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.payToNumberText);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.payToNumberText");
            // Shows the raw number field, not the formattedNumber that the contact row uses.
            textView.setText(goPayContact != null ? goPayContact.number : null);
            // The lambda captures this bind's contact, and setting it on each bind replaces the
            // handler left from the item that this reused row showed before.
            this.itemView.setOnClickListener(v -> payToContactListener.onContactClick(goPayContact));
        }
    }

    public static final class PayToContactViewHolder extends BaseViewHolder {
        final ContactsAdapter.ContactSelectListener itemClickListener;

        public PayToContactViewHolder(View view, ContactsAdapter.ContactSelectListener contactSelectListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            Intrinsics.checkParameterIsNotNull(contactSelectListener, "itemClickListener");
            this.itemClickListener = contactSelectListener;
        }

        @Override
        public final void bind(Object t) {
            GoPayContact goPayContact = (GoPayContact) t;
            // A missing or blank name switches the row to number-only mode; for example, a name of
            // "  " puts the formatted number in the name slot.
            CharSequence charSequence = goPayContact != null ? goPayContact.name : null;
            // The phone type labels stay hidden unless a non-blank type is shown
            boolean hasPhoneType = false;
            if (charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)) {
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomSheetContactListItemName");
                // With no name, the formatted number takes the name slot and the separate number
                // line is hidden, so the number is not shown twice.
                textView.setText(goPayContact != null ? goPayContact.formattedNumber : null);
                View view2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.transferBottomSheetContactListItemNumber");
                textView2.setVisibility(View.GONE);
            } else {
                View view3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                TextView textView3 = (TextView) view3.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemName);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.transferBottomSheetContactListItemName");
                textView3.setText(goPayContact != null ? goPayContact.name : null);
                View view4 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                TextView textView4 = (TextView) view4.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.transferBottomSheetContactListItemNumber");
                textView4.setText(goPayContact != null ? goPayContact.formattedNumber : null);
                View view5 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                TextView textView5 = (TextView) view5.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "itemView.transferBottomSheetContactListItemNumber");
                // Made visible again explicitly because a reused row may still carry GONE from an
                // earlier nameless contact.
                textView5.setVisibility(View.VISIBLE);
                if (goPayContact != null) {
                    String phoneType = goPayContact.phoneType;
                    // Example: a phoneType of "Mobile" shows the dot and the label, while null or
                    // whitespace only leaves hasPhoneType false, so both are hidden below.
                    if (phoneType != null && !kotlin.text.StringsKt.isBlank(phoneType)) {
                        hasPhoneType = true;
                        View view6 = this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                        TextView textView6 = (TextView) view6.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumberTypeDot);
                        Intrinsics.checkExpressionValueIsNotNull(textView6, "itemView.transferBottomS…tactListItemNumberTypeDot");
                        textView6.setVisibility(View.VISIBLE);
                        View view7 = this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
                        TextView textView7 = (TextView) view7.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumberType);
                        Intrinsics.checkExpressionValueIsNotNull(textView7, "itemView.transferBottomS…ContactListItemNumberType");
                        textView7.setVisibility(View.VISIBLE);
                        View view8 = this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                        TextView textView8 = (TextView) view8.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumberType);
                        Intrinsics.checkExpressionValueIsNotNull(textView8, "itemView.transferBottomS…ContactListItemNumberType");
                        textView8.setText(goPayContact.phoneType);
                    }
                }
            }
            // Hides the dot and the label whenever none was shown above, including nameless
            // contacts whose phoneType is set, so a recycled row never keeps a label from its
            // previous contact.
            if (!hasPhoneType) {
                View view9 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view9, "itemView");
                TextView textView9 = (TextView) view9.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumberTypeDot);
                Intrinsics.checkExpressionValueIsNotNull(textView9, "itemView.transferBottomS…tactListItemNumberTypeDot");
                textView9.setVisibility(View.GONE);
                View view10 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view10, "itemView");
                TextView textView10 = (TextView) view10.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumberType);
                Intrinsics.checkExpressionValueIsNotNull(textView10, "itemView.transferBottomS…ContactListItemNumberType");
                textView10.setVisibility(View.GONE);
            }
            CharSequence charSequence2 = goPayContact != null ? goPayContact.name : null;
            Uri uri = goPayContact != null ? goPayContact.image : null;
            View view11 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view11, "itemView");
            AvatarView avatarView = (AvatarView) view11.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemImage);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.transferBottomSheetContactListItemImage");
            // Avatar loading is left to GoPayUiUtils with both the name and the image Uri, either
            // of which may be null here.
            GoPayUiUtils.loadAvatar(charSequence2, uri, avatarView);
            // The "PhoneBook" source separates these clicks from the "Recent" ones that
            // ContactsAdapter reports through the same listener type.
            this.itemView.setOnClickListener(v -> itemClickListener.onContactClick(goPayContact, "PhoneBook"));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Number num;
        List<Object> list = this.items;
        // A null items list or a null item is treated like a contact without a type.
        GoPayContact goPayContact = (GoPayContact) (list != null ? list.get(position) : null);
        if (goPayContact != null) {
            num = goPayContact.type;
        } else {
            num = null;
        }
        // Only type 1 gives view type 1, the contact row; a null type or any other value, such as
        // 0 or 2, gives view type 0, the number row.
        if (num == null || num.intValue() != 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder built by onCreateViewHolder extends BaseViewHolder, so the cast lets one
        // call dispatch to the bind of either row kind.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        if (baseViewHolder != null) {
            List<Object> list = this.items;
            baseViewHolder.bind(list != null ? list.get(i) : null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null);
        // Must mirror getItemViewType: 0 builds a number row, and every other value, in practice
        // 1, builds a contact row.
        switch (i) {
            case 0:
                // attachToRoot is false because RecyclerView attaches rows itself; the parent is
                // passed so that the row's layout params are resolved.
                View inflate = from.inflate(2131493760, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026           parent, false)");
                return new PayToNumberViewHolder(inflate, this.payToContactListener);
            default:
                View inflate2 = from.inflate(2131493634, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate2, "layoutInflater.inflate(R…tact_list, parent, false)");
                return new PayToContactViewHolder(inflate2, this.itemClickListener);
        }
    }

    /**
     * Rejects a null listener of either kind at once, so holders can call them without null
     * checks.
     */
    public SearchResultsAdapter(ContactsAdapter.ContactSelectListener contactSelectListener, PayViaPhoneNumberPresenter.ContactClickListener contactClickListener) {
        Intrinsics.checkParameterIsNotNull(contactSelectListener, "itemClickListener");
        Intrinsics.checkParameterIsNotNull(contactClickListener, "payToContactListener");
        this.itemClickListener = contactSelectListener;
        this.payToContactListener = contactClickListener;
    }
}
