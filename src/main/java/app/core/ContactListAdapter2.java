/*
 * Feeds a RecyclerView of contacts in which row 0 is always a header holding a nested list of
 * recent contacts. The rows after it depend on contactsState: in state 3 they are section headers
 * and contact rows taken from items, in state 1 they are loading rows, and otherwise they are
 * permission rows. getItemCount and getItemViewType decide the row layout, onCreateViewHolder maps
 * each view type to a holder class, and onBindViewHolder hands each holder its GoPayContact or
 * null. The public flags are read only when RecyclerView asks again for counts, types or binds.
 * Clicks reach the two listeners through ContactItemClickListener and PermissionClickListener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obrivia.app.R;

import java.util.List;

public final class ContactListAdapter2 extends BaseRecyclerAdapter {
    /**
     * Handed to the row-0 holder, which attaches it to its nested RecyclerView and uses its item
     * count to decide whether the recent section is shown.
     */
    private final ContactsAdapter recentContactsAdapter;
    /**
     * Shared by every contact-row holder, so ContactItemClickListener reports clicks on any
     * contact to this one callback.
     */
    private final ContactsAdapter.ContactSelectListener itemClickListener;
    /**
     * Shared by every permission-row holder; PermissionClickListener calls its
     * onRequestPermission.
     */
    private final PayViaPhoneNumberPresenter.PermissionRequestListener contactPermissionClickListener;
    /**
     * Read by the row-0 holder on each bind: true shows the refresh progress bar, false makes it
     * INVISIBLE.
     */
    public boolean showRefreshProgress;
    /**
     * Read by the row-0 holder on each bind, where false hides the all-contacts heading with GONE.
     */
    public boolean showAllContactsHeading;
    // 1 shows a loading row, 2 a permission row, 3 the contact rows
    public int contactsState;

    /**
     * Binds a null model to row 0. Every other row gets items[position - 1], or null when items is
     * unset or has no item at that index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoPayContact goPayContact = null;
        // The cast lets every holder type share one bind(Object) call, and a null holder is
        // skipped.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder != null) {
            // position 0 is the recent contacts header, contacts start at 1
            if (position != 0) {
                // The size check turns rows past the last item into a null model: in state 1 with
                // 3 items the count is 5, and position 4 gives index 3, which is not below size 3.
                List<GoPayContact> list = items;
                if (list != null && position - 1 < list.size()) {
                    goPayContact = list.get(position - 1);
                }
            }
            viewHolder.bind(goPayContact);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
        // View type 0 gives RecentContactsListHolder, 1 RecentContactsHolder, 2
        // ContactHeaderHolder and 4 LoadingHolder, while 3 or any other value gives
        // PermissionHolder.
        switch (viewType) {
            case 4:
                // Inflating with attachToRoot false lets RecyclerView attach the row itself while
                // the row still gets layout params from parent.
                View loadingView = layoutInflater.inflate(2131493636, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(loadingView, "layoutInflater.inflate(R\u2026s_loading, parent, false)");
                return new LoadingHolder(loadingView);
            case 2:
                View contactHeaderView = layoutInflater.inflate(2131493633, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(contactHeaderView, "layoutInflater.inflate(R\u2026ct_header, parent, false)");
                return new ContactHeaderHolder(contactHeaderView);
            case 1:
                View contactView = layoutInflater.inflate(2131493634, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(contactView, "layoutInflater.inflate(R\u2026tact_list, parent, false)");
                return new RecentContactsHolder(contactView, itemClickListener);
            case 0:
                View recentContactsView = layoutInflater.inflate(2131493635, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(recentContactsView, "layoutInflater.inflate(R\u2026st_header, parent, false)");
                // showRefreshProgress is copied into the holder when it is created. The holder
                // reads the adapter's current field on each bind.
                return new RecentContactsListHolder(recentContactsView, recentContactsAdapter, showRefreshProgress);
            default:
                View permissionView = layoutInflater.inflate(2131493759, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(permissionView, "layoutInflater.inflate(R\u2026ermission, parent, false)");
                return new PermissionHolder(permissionView, contactPermissionClickListener);
        }
    }

    /**
     * All three collaborators must be non-null. showRefreshProgress starts false and contactsState
     * starts at 0, which getItemViewType treats as neither loading nor contacts, so every row
     * after the header becomes a permission row.
     */
    public ContactListAdapter2(ContactsAdapter recentContactsAdapter, ContactsAdapter.ContactSelectListener itemClickListener, PayViaPhoneNumberPresenter.PermissionRequestListener contactPermissionClickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(recentContactsAdapter, "recentContactsAdapter");
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        Intrinsics.checkParameterIsNotNull(contactPermissionClickListener, "contactPermissionClickListener");
        this.recentContactsAdapter = recentContactsAdapter;
        this.itemClickListener = itemClickListener;
        this.contactPermissionClickListener = contactPermissionClickListener;
        showAllContactsHeading = true;
    }

    @Override
    public final int getItemCount() {
        // Example: a base count of 5 gives 6 rows in state 3 and 7 rows in state 1 or 2.
        int itemCount = super.getItemCount();
        // one header row, plus a loading or permission row in states 1 and 2
        if (!(contactsState == 1 || contactsState == 2)) {
            return itemCount + 1;
        }
        return (itemCount + 1) + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Row 0 is the recent-contacts header in every state.
        if (position == 0) {
            return 0;
        }
        // Only state 3 reads items. Item type 1 gives view type 1 and item type 0 gives view type
        // 2; for example, in state 3 position 4 with items.get(3).type == 1 gives 1.
        if (contactsState == 3) {
            List list = items;
            GoPayContact goPayContact = null;
            if (list != null) {
                // Unlike onBindViewHolder there is no size check here, so position - 1 must be a
                // valid index into items.
                goPayContact = (GoPayContact) list.get(position - 1);
            }
            if (goPayContact != null && goPayContact.type == 1) {
                return 1;
            }
        }
        if (contactsState == 3) {
            List list2 = items;
            GoPayContact goPayContact2 = null;
            if (list2 != null) {
                goPayContact2 = (GoPayContact) list2.get(position - 1);
            }
            if (goPayContact2 != null && goPayContact2.type == 0) {
                return 2;
            }
        }
        // Reached outside state 3, or in state 3 when items is null or the item type is neither 0
        // nor 1. State 1 gives the loading type 4 and every other state gives the permission type
        // 3.
        return contactsState == 1 ? 4 : 3;
    }

    /**
     * Row used while contactsState is 1; its layout needs no data, so bind ignores the model.
     */
    public static final class LoadingHolder extends BaseViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        @Override
        public final void bind(Object model) {
        }
    }

    /**
     * Declared non-static because the constructor captures the enclosing adapter in parentAdapter.
     */
    public final class RecentContactsListHolder extends BaseViewHolder {
        private ContactListAdapter2 parentAdapter;
        private final boolean showProgress;
        private final ContactsAdapter recentContactsAdapter;

        public RecentContactsListHolder(View itemView, ContactsAdapter recentContactsAdapter, boolean showProgress) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(recentContactsAdapter, "recentContactsAdapter");
            parentAdapter = ContactListAdapter2.this;
            this.recentContactsAdapter = recentContactsAdapter;
            this.showProgress = showProgress;
        }

        /**
         * Ignores the model, which is always null for row 0, and sets the header's four parts from
         * the current state.
         */
        @Override
        public final void bind(Object model) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.transferBottomSheetRecentContactsList);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.transferBottomSheetRecentContactsList");
            // The nested adapter is attached only on the first bind, and later binds reuse it
            // instead of setting it again.
            if (recyclerView.getAdapter() == null) {
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                recyclerView = (RecyclerView) itemView.findViewById(R.id.transferBottomSheetRecentContactsList);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.transferBottomSheetRecentContactsList");
                recyclerView.setAdapter(recentContactsAdapter);
            }
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.transferBottomSheetRecentContactsContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "itemView.transferBottomS\u2026etRecentContactsContainer");
            // With 0 recent contacts the whole recent section is GONE, and with 1 or more it is
            // VISIBLE.
            linearLayout.setVisibility(recentContactsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            View refreshProgressView = itemView.findViewById(R.id.transferBottomSheetContactListRefreshProgressBar);
            Intrinsics.checkExpressionValueIsNotNull(refreshProgressView, "itemView.transferBottomS\u2026actListRefreshProgressBar");
            // INVISIBLE rather than GONE keeps the bar's space, so the header does not shift when
            // progress toggles.
            refreshProgressView.setVisibility(parentAdapter.showRefreshProgress ? View.VISIBLE : View.INVISIBLE);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = (TextView) itemView.findViewById(R.id.transferBottomSheetAllContactsHeading);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomSheetAllContactsHeading");
            textView.setVisibility(parentAdapter.showAllContactsHeading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row shown when contacts permission is needed; its button forwards taps to
     * contactPermissionClickListener.
     */
    public static final class PermissionHolder extends BaseViewHolder {
        /**
         * Package-private so PermissionClickListener can reach it through the holder.
         */
        final PayViaPhoneNumberPresenter.PermissionRequestListener contactPermissionClickListener;

        public PermissionHolder(View itemView, PayViaPhoneNumberPresenter.PermissionRequestListener contactPermissionClickListener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(contactPermissionClickListener, "contactPermissionClickListener");
            this.contactPermissionClickListener = contactPermissionClickListener;
        }

        @Override
        public final void bind(Object model) {
            // A new PermissionClickListener is set on every bind, and the model is ignored.
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((AsphaltButton) itemView.findViewById(R.id.transferBottomSheetPermissionBtn)).setOnClickListener(new PermissionClickListener(this));
        }
    }

    public static final class RecentContactsHolder extends BaseViewHolder {
        /**
         * Package-private so ContactItemClickListener can call it through the holder.
         */
        final ContactsAdapter.ContactSelectListener itemClickListener;

        public RecentContactsHolder(View itemView, ContactsAdapter.ContactSelectListener itemClickListener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
            this.itemClickListener = itemClickListener;
        }

        @Override
        public final void bind(Object model) {
            // Every read below tolerates a null contact.
            GoPayContact contact = (GoPayContact) model;
            CharSequence name;
            if (contact != null) {
                name = contact.name;
            } else {
                name = null;
            }
            View itemView;
            phoneTypeRows:
            {
                if (name == null || StringUtils.isBlank(name)) {
                    // no name: the number takes the name line
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    TextView nameView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemName);
                    Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.transferBottomSheetContactListItemName");
                    nameView.setText(contact != null ? contact.formattedNumber : null);
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    TextView textView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumber);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomSheetContactListItemNumber");
                    // Hidden here and made VISIBLE in the other branch, because a recycled row
                    // keeps the visibility left by the contact it showed before.
                    textView.setVisibility(View.GONE);
                } else {
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    TextView nameView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemName);
                    Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.transferBottomSheetContactListItemName");
                    nameView.setText(contact != null ? contact.name : null);
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    TextView numberView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumber);
                    Intrinsics.checkExpressionValueIsNotNull(numberView, "itemView.transferBottomSheetContactListItemNumber");
                    numberView.setText(contact != null ? contact.formattedNumber : null);
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    TextView textView2 = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumber);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.transferBottomSheetContactListItemNumber");
                    textView2.setVisibility(View.VISIBLE);
                    // The type views are shown only for a named contact with a non-blank
                    // phoneType, and the break then skips the hiding code at the end of the block.
                    if (contact != null) {
                        String phoneType = contact.phoneType;
                        if (phoneType != null && !StringUtils.isBlank(phoneType)) {
                            itemView = this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                            TextView textView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumberTypeDot);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomS\u2026tactListItemNumberTypeDot");
                            textView.setVisibility(View.VISIBLE);
                            itemView = this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                            textView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumberType);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomS\u2026ContactListItemNumberType");
                            textView.setVisibility(View.VISIBLE);
                            itemView = this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                            textView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumberType);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomS\u2026ContactListItemNumberType");
                            textView.setText(contact.phoneType);
                            break phoneTypeRows;
                        }
                    }
                }
                // Reached for a blank name, or for a named contact without a usable phoneType;
                // hiding both views clears what a recycled row showed for its previous contact.
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                TextView textView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumberTypeDot);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomS\u2026tactListItemNumberTypeDot");
                textView.setVisibility(View.GONE);
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                textView = (TextView) itemView.findViewById(R.id.transferBottomSheetContactListItemNumberType);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomS\u2026ContactListItemNumberType");
                textView.setVisibility(View.GONE);
            }
            CharSequence charSequence = contact != null ? contact.name : null;
            Uri uri = contact != null ? contact.image : null;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            AvatarView avatarView = (AvatarView) itemView.findViewById(R.id.transferBottomSheetContactListItemImage);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.transferBottomSheetContactListItemImage");
            // The avatar is built from the name and image URI together, and with a null contact
            // both are passed as null.
            GoPayUiUtils.loadAvatar(charSequence, uri, avatarView);
            // A new listener on each bind captures this row's current contact, so a recycled row
            // reports the contact it now shows.
            this.itemView.setOnClickListener(new ContactItemClickListener(this, contact));
        }
    }

    /**
     * Section header row for items of type 0; the model supplies only the name used to pick the
     * avatar image.
     */
    public static final class ContactHeaderHolder extends BaseViewHolder {
        public ContactHeaderHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        @Override
        public final void bind(Object model) {
            GoPayContact contact = (GoPayContact) model;
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((HeaderAvatarView) itemView.findViewById(R.id.goPayTransferBottomSheetContactHeaderAvtar)).setBackgroundPaintColor(com.obvaria.app.kilatrewrite.R.color.go_pay_heading_text_color);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            HeaderAvatarView headerAvatarView = (HeaderAvatarView) itemView.findViewById(R.id.goPayTransferBottomSheetContactHeaderAvtar);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // A null contact or name passes null to RegexUtil.avatarImage, whose returned id is
            // set as the avatar image resource.
            String nameText = contact != null && contact.name != null ? contact.name.toString() : null;
            headerAvatarView.setImageResource(RegexUtil.avatarImage(context, nameText));
        }
    }
}
