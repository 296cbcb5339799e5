/*
 * Abstract base for journey screens that sets up a toolbar as the support action bar with a back
 * arrow and an empty title, and sends the action-bar item with one fixed id to onBackPressed. As a
 * StringCallback it opens any URL passed to onValue in a WebViewContainer shown inside a
 * StackCard. That stored card is state shared with onBackPressed: while the card reports canPop, a
 * back press pops the card instead of leaving the screen. findCachedViewById stores findViewById
 * results per id in a map that it creates on first use.
 */
package com.obvaria.journey.home;

import android.support.v4.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.obvaria.app.initgps.R;
import com.obvaria.asphalt.stackcard.StackCard;

import java.util.HashMap;

import app.core.StringCallback;
import app.core.WebViewContainer;
import kotlin.jvm.internal.Intrinsics;

public abstract class JourneyBaseActivity extends AppCompatActivity implements StringCallback {
    /**
     * Stays null until the first findCachedViewById call creates it.
     */
    private HashMap viewCache;
    /**
     * Stays null until onValue runs, so until then every back press goes to the default handling.
     */
    private StackCard stackCard;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag is static, so it affects every activity in the process, not only this one.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        Intrinsics.checkParameterIsNotNull(this, "$this$getColorResource");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.asphalt_white));
        // Must come before getSupportActionBar, which has nothing to return until a bar is
        // installed; each later step re-reads the bar and skips itself when it is null.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(com.obvaria.asphalt.R.drawable.asphalt_ic_back_button);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected;
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        // A null item or any other id falls through to the default handling; only this one id is
        // treated as back.
        if (itemId == null || itemId.intValue() != 16908332) {
            selected = super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            selected = true;
        }
        return selected;
    }

    @Override
    public final void onValue(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Activity activity = this;
        WebViewContainer webView = new WebViewContainer(this, url);
        String title = "Terms & conditions";
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st…pay_terms_and_conditions)");
        // Each call replaces the earlier card reference, so back handling only ever sees the most
        // recent card.
        this.stackCard = new StackCard(activity, webView, title, false);
        StackCard stackCard = this.stackCard;
        if (stackCard != null) {
            stackCard.show();
        }
    }

    @Override
    public void onBackPressed() {
        // With a card present, one press pops one card level if canPop is true and keeps the
        // activity open; with no card, or one that cannot pop, the default back behaviour runs.
        if (this.stackCard != null) {
            StackCard stackCard = this.stackCard;
            Boolean canPop = stackCard != null ? Boolean.valueOf(stackCard.canPop()) : null;
            if (canPop == null) {
                Intrinsics.throwNpe();
            }
            if (canPop.booleanValue()) {
                StackCard stackCard2 = this.stackCard;
                if (stackCard2 != null) {
                    stackCard2.pop();
                    return;
                }
                return;
            }
        }
        super.onBackPressed();
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // An id missing from the layout gives null, and a stored null looks the same as a missing
        // entry, so later calls run findViewById again instead of reusing the result.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
