package com.obvaria.asphalt.map;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.maps.UiSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map's defaults leave it static, yet a setting its map-created callback turns on stays on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsphaltMapTest {
    @Test
    public void gesturesTheMapCreatedCallbackTurnsOnStayOn() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AsphaltMap map = new AsphaltMap(activity);
        activity.setContentView(map);
        map.onCreate(null);
        List<UiSettings> settings = new ArrayList<>();
        map.loadGoogleMap(googleMap -> {
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            settings.add(googleMap.getUiSettings());
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.get(0).isScrollGesturesEnabled());
        assertFalse(settings.get(0).isZoomGesturesEnabled());
    }
}
