/*
 * Holds the state of a contact picker: the full user list, a subject for search terms, a
 * subscription container and the users picked so far. Toggles from the list reach onUserSelected,
 * which keeps selectedUsers in step with each user's flag. The proceed button then hands a copy of
 * that list to the view's split-bill handler or its one-to-many handler.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.chat.model.GoPayChatUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.subjects.PublishSubject;

public final class ContactSearchModel {

    public final ContactPickerView view;
    /**
     * PublishSubject delivers only terms sent after a subscriber attaches; earlier terms are
     * dropped.
     */
    public final PublishSubject<String> searchSubject;
    /**
     * May be null; the search filter then produces an empty result.
     */
    public final List<GoPayChatUser> users;
    final CompositeSubscription selectionHelper;
    final List<GoPayChatUser> selectedUsers;


    public ContactSearchModel(ContactPickerView viewReceive, List<GoPayChatUser> users) {
        Intrinsics.checkParameterIsNotNull(viewReceive, "viewReceive");
        view = viewReceive;
        this.users = users;
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        searchSubject = subject;
        selectionHelper = new CompositeSubscription();
        selectedUsers = (List)(new ArrayList());
    }

    /**
     * True only when some user is both the current user and selected; an empty list gives false.
     * Example: [other selected, current user unselected] gives false.
     */
    static boolean hasSelectedCurrentUser(List<GoPayChatUser> list) {
        boolean result;
        if (list instanceof Collection && ((Collection)list).isEmpty()) {
            result = false;
        } else {
            Iterator iterator = list.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    result = false;
                    break;
                }

                Object element = iterator.next();
                GoPayChatUser it = (GoPayChatUser)element;
                if (it.getCurrentUser() && it.getSelected()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
    /**
     * The adapter has already toggled the user's selected flag; selectedUsers follows it. Matched by
     * identity, since GoPayChatUser equality includes the flag that just changed.
     */
    public final void onUserSelected(GoPayChatUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Iterator<GoPayChatUser> iterator = selectedUsers.iterator();
        while (iterator.hasNext()) {
            // Every occurrence is removed, so after this call the user appears at most once.
            if (iterator.next() == user) {
                iterator.remove();
            }
        }
        if (user.getSelected()) {
            selectedUsers.add(user);
        }
    }

    /**
     * With the current user among the selected the bill is split between them; otherwise a money
     * request goes to each selected member.
     */
    public final void onProceedTransferBillButtonClicked() {
        // A copy, so the handler gets a snapshot that later toggles do not change.
        List<GoPayChatUser> chosen = new ArrayList<>(selectedUsers);
        if (hasSelectedCurrentUser(chosen)) {
            view.getOnSplitBillRequestSelected().invoke(chosen);
        } else {
            view.getOnOneToManyRequestSelected().invoke(chosen);
        }
    }
}
