/*
 * Toolbar that shows a title, a subtitle that also carries the contacts count, and a progress bar,
 * all from a layout inflated into itself at construction. The setters and progress methods reach
 * their child views through _$_findCachedViewById, which keeps a lazily created map from view id
 * to view so each found id is searched once. The two shorter public constructors reach the
 * three-argument one through the private mask constructor, which fills in defaults for the omitted
 * arguments.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

public final class ContactsToolbar extends Toolbar implements ConversationsContactsHeaderView {
    /**
     * Created on first lookup. A null lookup result is stored too, but a later get finds null and
     * searches again.
     */
    private HashMap viewCache;

    private ContactsToolbar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        // Mask bits mark defaulted arguments. Bit 2 replaces the attribute set with null, and bit
        // 4 replaces the style with the AppCompat toolbar style attribute. For example, mask 6 applies both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? android.support.v7.appcompat.R.attr.toolbarStyle : defStyleAttr);
    }

    public ContactsToolbar(Context context, AttributeSet attributeSet) {
        // The 0 passed as the style is never used, because mask 4 replaces it.
        this(context, attributeSet, 0, 4);
    }

    public ContactsToolbar(Context context) {
        this(context, null, 0, 6);
    }

    public ContactsToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing this as the root attaches the layout's children to the toolbar; every id lookup
        // below depends on this layout.
        inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_conversations_contacts_toolbar, this);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // Kotlin's Intrinsics check throws an IllegalStateException naming toolbar_title if the
        // view is not found, instead of failing later on setText.
        TextView textView = (TextView) _$_findCachedViewById(com.obrivia.app.R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbar_title");
        textView.setText(charSequence);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        TextView textView = (TextView) _$_findCachedViewById(com.obrivia.app.R.id.toolbar_sub_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbar_sub_title");
        textView.setText(charSequence);
    }

    /**
     * Unlike setTitle, the view is not checked here, so a missing view fails with a
     * NullPointerException on the call itself.
     */
    @Override
    public final void setTitleTextAppearance(Context context, int resId) {
        ((TextView) _$_findCachedViewById(com.obrivia.app.R.id.toolbar_title)).setTextAppearance(context, resId);
    }

    @Override
    public final void setSubtitleTextAppearance(Context context, int resId) {
        ((TextView) _$_findCachedViewById(com.obrivia.app.R.id.toolbar_sub_title)).setTextAppearance(context, resId);
    }

    @Override
    public final void setContactsCount(String count) {
        // A null count throws here before the subtitle changes.
        Intrinsics.checkParameterIsNotNull(count, "count");
        // The count is written into the same subtitle view that setSubtitle uses, so whichever
        // call runs last wins.
        setSubtitle(count);
    }

    @Override
    public final void showProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(com.obrivia.app.R.id.progress_contacts);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_contacts");
        ViewUtils.show(progressBar);
    }

    @Override
    public final void hideProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(com.obrivia.app.R.id.progress_contacts);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_contacts");
        ViewUtils.hide(progressBar);
    }

    /**
     * Returns the child with the given id. findViewById runs only when the cache holds no non-null
     * view for that id, and its result is then stored.
     */
    public final View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
