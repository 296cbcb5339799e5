/*
 * Shows a finished search on the picker view. It resets the search title, gives the results to the
 * adapter, and shows the no-results view only when the list is empty. A null result changes only
 * the title.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;

final class ContactSearchResultsAction<T> implements Action1 {
    private ContactSearchModel owner;

    @Override
    public final void call(Object t) {
        List results = (List)t;

        ContactSearchModel q = owner;
        q.view.setSearchTitle();
        if (results != null) {
            ContactPickerView p = q.view;
            if (results != null) {
                p.getAdapter().setItems(results);
            }

            // The no-results view is set in both branches, so a previous empty search does not
            // leave it showing.
            if (results.isEmpty()) {
                View contactListNoResults = (View)q.view.getCachedView(com.obrivia.app.R.id.contactListNoResults);
                Intrinsics.checkExpressionValueIsNotNull(contactListNoResults, "contactListNoResults");
                ViewUtils.show(contactListNoResults);
            } else {
                View contactListNoResults = (View)q.view.getCachedView(com.obrivia.app.R.id.contactListNoResults);
                Intrinsics.checkExpressionValueIsNotNull(contactListNoResults, "contactListNoResults");
                ViewUtils.hide(contactListNoResults);
            }
        }

    }

    ContactSearchResultsAction(ContactSearchModel owner) {
        this.owner = owner;
    }
}
