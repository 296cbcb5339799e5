/*
 * Routes an incoming launch to a points destination and then finishes itself, so it never stays on
 * the back stack. Service type 40 opens the deals deep link through an implicit VIEW intent. Any
 * other value, including the default of 25 when the extra is absent, opens
 * PointsOnBoardingActivity.
 */
package com.obvaria.app.points;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvaria.app.points.redesign.PointsOnBoardingActivity;

public final class PointsProductRouterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int serviceType = getIntent().getIntExtra("service_type", 25);
        String source = getIntent().getStringExtra("source");
        // A missing source becomes an empty string, so the next screen always receives a non-null
        // source extra.
        if (source == null) {
            source = "";
        }
        if (serviceType == 40) {
            Intent godealsIntent = new Intent("android.intent.action.VIEW", Uri.parse("gojek://godeals"));
            godealsIntent.putExtra("source", source);
            startActivity(godealsIntent);
            finish();
            return;
        }
        Intent pointsIntent = new Intent(this, PointsOnBoardingActivity.class);
        pointsIntent.putExtra("source", source);
        startActivity(pointsIntent);
        finish();
    }
}
