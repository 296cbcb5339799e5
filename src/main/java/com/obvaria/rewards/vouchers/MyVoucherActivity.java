/*
 * Screen that hosts the voucher list. It sets up the toolbar as the action bar with a blank title
 * and an up arrow, then places a MyVouchersFragment built from the launch source into the content
 * container. Pressing the home button runs the normal back handling.
 */
package com.obvaria.rewards.vouchers;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.obrivia.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyVoucherActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492941);
        // checkExpressionValueIsNotNull throws if the layout has no view with that id, before the
        // cast is reached.
        View findViewById = findViewById(R.id.toolBar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.toolBar)");
        Toolbar toolbar = (Toolbar) findViewById;
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is read again before each call and null-checked, so a missing action
        // bar skips these settings instead of failing.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(2131232495);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A missing "source" extra falls back to "My Account" before it is passed to the fragment.
        String stringExtra = getIntent().getStringExtra("source");
        if (stringExtra == null) {
            stringExtra = "My Account";
        }
        // replace removes any fragment already in layoutContent, and commit schedules the change
        // rather than running it at once.
        transaction.replace(R.id.layoutContent, MyVouchersFragment.newInstance(stringExtra)).commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // menuItem is null-checked first. For the home item, back handling runs, and the
        // superclass result is still returned for every item.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
