/*
 * Adapts a Kotlin function into an Android click listener bound to one contact: each click passes
 * the stored ContactDetailsForList to the function, whichever view was clicked.
 * SelectedMemberAdapter creates a new listener each time it binds a row.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

final class MemberClickListener implements View.OnClickListener {
    private Function1<? super ContactDetailsForList, Unit> clickListener;
    private ContactDetailsForList contactDetails;

    MemberClickListener(Function1<? super ContactDetailsForList, Unit> function1, ContactDetailsForList contactDetailsForList) {
        this.clickListener = function1;
        this.contactDetails = contactDetailsForList;
    }

    @Override
    public final void onClick(View view) {
        this.clickListener.invoke(this.contactDetails);
    }
}
