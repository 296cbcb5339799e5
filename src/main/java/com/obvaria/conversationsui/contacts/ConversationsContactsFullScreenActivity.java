/*
 * Full-screen contacts screen that inflates the contacts layout and uses its toolbar as the action
 * bar, with a back arrow. As the header view, it writes the contact count into the toolbar
 * subtitle and shows or hides a progress bar held inside the toolbar. Permission handling and
 * navigation come from ConversationsContactsActivity; once permission is granted, loadContacts
 * starts syncing on the contacts view. Every view lookup here goes through this class's own id
 * cache.
 */
package com.obvaria.conversationsui.contacts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.obvaria.app.kilatrewrite.R;

import java.util.HashMap;

import app.core.ContactsToolbar;
import app.core.ConversationsContactsHeaderView;
import app.core.DefaultConversationsContactsView;
import app.core.DrawableUtils;
import app.core.ViewUtils;

public final class ConversationsContactsFullScreenActivity extends ConversationsContactsActivity implements ConversationsContactsHeaderView {
    public static final Companion Companion = new Companion((byte) 0);

    private HashMap viewCache6;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set first so the toolbar lookup below finds an inflated view rather than
        // null.
        setContentView((int) R.layout.activity_conversations_contacts);
        setSupportActionBar((ContactsToolbar) findCachedView(com.obrivia.app.R.id.conversations_contacts_toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(DrawableUtils.getDrawable(this, (int) R.drawable.ic_conversations_back));
            supportActionBar.show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean isHome = false;
        // Only the toolbar's home arrow triggers back navigation; the item is still passed to the
        // superclass, and its result is returned.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            isHome = true;
        }
        if (isHome) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void loadContacts() {
        ((DefaultConversationsContactsView) findCachedView(com.obrivia.app.R.id.contactsView)).startContactSyncing();
    }

    @Override
    public final void setContactsCount(String count) {
        Toolbar toolbar = (ContactsToolbar) findCachedView(com.obrivia.app.R.id.conversations_contacts_toolbar);
        toolbar.setSubtitle(count);
    }

    @Override
    public final void showProgress() {
        // The progress bar sits inside the toolbar, so it is found through the toolbar's own
        // cached lookup rather than this activity's.
        ProgressBar progressBar = (ProgressBar) ((ContactsToolbar) findCachedView(com.obrivia.app.R.id.conversations_contacts_toolbar))._$_findCachedViewById(com.obrivia.app.R.id.progress_contacts);
        ViewUtils.show(progressBar);
    }

    @Override
    public final void hideProgress() {
        ProgressBar progressBar = (ProgressBar) ((ContactsToolbar) findCachedView(com.obrivia.app.R.id.conversations_contacts_toolbar))._$_findCachedViewById(com.obrivia.app.R.id.progress_contacts);
        ViewUtils.hide(progressBar);
    }

    @Override
    public final View findCachedView(int id) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View view = (View) this.viewCache6.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache6.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
