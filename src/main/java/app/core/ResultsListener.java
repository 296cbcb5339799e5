/*
 * Applies the same view update as the subscriber in ContactSearch.init: it sets the search title,
 * fills the adapter and toggles the no-results label. Unlike that subscriber, a null list only
 * sets the title and leaves the adapter and the label as they were.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;

final class ResultsListener<T> implements Action1 {
    private ContactSearch this$0;

    ResultsListener(ContactSearch contactSearch) {
        this.this$0 = contactSearch;
    }

    @Override
    public final void call(Object result) {
        List list = (List) result;
        ContactSearch contactSearch = this.this$0;
        contactSearch.view.setSearchTitle();
        if (list != null) {
            ContactPickerView2 contactPickerView2 = contactSearch.view;
            if (list != null) {
                contactPickerView2.getAdapter().setItems(list);
            }
            // An empty list shows the no-results label and returns early; a non-empty list hides
            // it.
            if (list.isEmpty()) {
                View cachedView = contactSearch.view.findViewById(com.obrivia.app.R.id.contactListNoResults);
                Intrinsics.checkExpressionValueIsNotNull(cachedView, "contactListNoResults");
                cachedView.setVisibility(View.VISIBLE);
                return;
            }
            View cachedView2 = contactSearch.view.findViewById(com.obrivia.app.R.id.contactListNoResults);
            Intrinsics.checkExpressionValueIsNotNull(cachedView2, "contactListNoResults");
            cachedView2.setVisibility(View.GONE);
        }
    }
}
