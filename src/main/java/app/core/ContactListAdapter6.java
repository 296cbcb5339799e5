/*
 * RecyclerView adapter that shows contacts, each row with a name, an optional phone number and an
 * avatar, and reports taps to an optional listener. setContacts replaces the backing list and
 * stores the user's own profile id and name, then notifyDataSetChanged makes the RecyclerView
 * rebind every row. onCreateViewHolder inflates a row layout and onBindViewHolder fills it from
 * the contact at that position, reading the adapter's current self id and name. The byte and
 * no-argument constructors both end in a null listener, which leaves rows without click handling.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ContactListAdapter6 extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and filled in place by setContacts; it starts empty, so getItemCount is
     * 0 until the first call.
     */
    private List<ContactDetailsForList> contacts;
    /**
     * May be null; onBindViewHolder then skips the pressed background and the click handler.
     */
    private final OnContactClickListener listener;
    /**
     * Starts as an empty string so holders created before setContacts still pass their non-null
     * checks.
     */
    private String selfProfileId;
    private String selfUserName;

    public interface OnContactClickListener {
        void onContactClicked(ContactDetailsForList contactDetailsForList);
    }

    /**
     * Captures the self id and name at creation time; binding reads the adapter's current values.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        final View itemView;
        final String selfProfileId;
        final String selfUserName;

        public ContactViewHolder(View itemView2, String selfProfileId2, String selfUserName2) {
            super(itemView2);
            Intrinsics.checkNotNullParameter(selfProfileId2, "selfProfileId");
            Intrinsics.checkNotNullParameter(selfUserName2, "selfUserName");
            this.itemView = itemView2;
            this.selfProfileId = selfProfileId2;
            this.selfUserName = selfUserName2;
        }
    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * so later changes to the argument don't show until the next call. A null argument is rejected
     * before any state changes.
     */
    public final void setContacts(List<ContactDetailsForList> list, String selfProfileId, String selfUserName) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(selfProfileId, "selfProfileId");
        Intrinsics.checkNotNullParameter(selfUserName, "selfUserName");
        this.selfProfileId = selfProfileId;
        this.selfUserName = selfUserName;
        this.contacts.clear();
        this.contacts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the context and layout params.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                .inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_contact_list_item, viewGroup, false);
        return new ContactViewHolder(inflate, this.selfProfileId, this.selfUserName);
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        if (contactViewHolder != null) {
            final ContactDetailsForList contact = this.contacts.get(position);
            final OnContactClickListener clickListener = this.listener;
            Intrinsics.checkNotNullParameter(contact, "contactDetails");
            View view = contactViewHolder.itemView;
            if (view != null) {
                TextView nameView = (TextView) view.findViewById(com.obrivia.app.R.id.text_contact_name);
                if (nameView != null) {
                    nameView.setText(contact.name);
                }
                // Rows are recycled, so visibility is set in both branches: a row that earlier hid
                // its phone line must show it again for a contact with a number. GONE also frees
                // the line's space, and isBlank hides whitespace-only numbers such as " ".
                if (!StringsKt.isBlank(contact.devicePhoneNumber)) {
                    TextView phoneView = (TextView) view.findViewById(com.obrivia.app.R.id.text_contact_phone);
                    Intrinsics.checkNotNullExpressionValue(phoneView, "text_contact_phone");
                    phoneView.setVisibility(View.VISIBLE);
                    TextView phoneTextView = (TextView) view.findViewById(com.obrivia.app.R.id.text_contact_phone);
                    if (phoneTextView != null) {
                        phoneTextView.setText(contact.devicePhoneNumber);
                    }
                } else {
                    TextView phoneView = (TextView) view.findViewById(com.obrivia.app.R.id.text_contact_phone);
                    Intrinsics.checkNotNullExpressionValue(phoneView, "text_contact_phone");
                    phoneView.setVisibility(View.GONE);
                }
                // The user's own entry shows the user's own name on the avatar
                if (Intrinsics.areEqual(this.selfProfileId, contact.profileId)) {
                    AvatarView2 avatarView = (AvatarView2) view.findViewById(com.obrivia.app.R.id.image_contact_photo);
                    if (avatarView != null) {
                        avatarView.setAvatar(this.selfUserName, contact.photoUri);
                    }
                } else {
                    AvatarView2 avatarView = (AvatarView2) view.findViewById(com.obrivia.app.R.id.image_contact_photo);
                    if (avatarView != null) {
                        avatarView.setAvatar(contact.name, contact.photoUri);
                    }
                }
                // The theme's selectableItemBackground is resolved to a resource id so tapped rows
                // show the platform's pressed feedback. The listener captures this bind's contact,
                // and a later bind of the same view replaces it.
                if (clickListener != null) {
                    TypedValue value = new TypedValue();
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                    view.setBackgroundResource(value.resourceId);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            clickListener.onContactClicked(contact);
                        }
                    });
                }
            }
        }
    }

    public ContactListAdapter6(OnContactClickListener onContactClickListener) {
        this.listener = onContactClickListener;
        this.contacts = new ArrayList<>();
        this.selfProfileId = "";
        this.selfUserName = "";
    }

    /**
     * The byte value is ignored; this constructor builds an adapter with no click listener.
     */
    public ContactListAdapter6(byte b) {
        this(null);
    }

    public ContactListAdapter6() {
        this((byte) 0);
    }
}
