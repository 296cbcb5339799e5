package com.obvaria.app.points.deeplink;

import android.content.Intent;

import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.points.redesign.home.PointsHomeActivity;
import com.obvaria.rewards.details.VoucherDetailsV2Activity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points router's choice of the screens beneath the target: a deals link's voucher or group gets
 * the deals page beneath it, a points voucher link none unless it brings its own stack (dp_nav_stack); the expiry link without its remote-config
 * flag falls back to the points home alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsRouterRulesTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    private static ShadowActivity route(String link) throws Exception {
        SignedInLink.signIn(false);
        return shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, SignedInLink.open(link)).setup().get());
    }

    private static String screen(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void onlyADealsVoucherLinkGetsTheDealsBeneathItsDetails() throws Exception {
        ShadowActivity router = route("rideapp://gopoints/voucherbatch/B-1");
        assertEquals(VoucherDetailsV2Activity.class.getName(), screen(router.getNextStartedActivity()));
        assertNull(router.getNextStartedActivity());

        router = route("rideapp://godeals/voucherbatch/B-2");
        Intent details = router.getNextStartedActivity();
        assertEquals(VoucherDetailsV2Activity.class.getName(), screen(details));
        assertEquals("B-2", details.getStringExtra("voucher_id"));
        assertEquals(1010, details.getIntExtra("voucher_type", 0));
        assertEquals("gojek.godeal.redesign", router.getNextStartedActivity().getAction());

        router = route("rideapp://gopoints/voucherbatch/B-3?dp_nav_stack=true");
        assertEquals("Shuffle", router.getNextStartedActivity().getStringExtra("source"));
        assertEquals("gojek.godeal.redesign", router.getNextStartedActivity().getAction());
    }

    @Test
    public void dealsGroupLinkOpensItsCarouselOverTheDeals() throws Exception {
        ShadowActivity router = route("rideapp://godeals/group/G-1");
        Intent group = router.getNextStartedActivity();
        assertEquals("gojek.godeals.carousal", group.getAction());
        assertEquals("G-1", group.getStringExtra("group_id"));
        assertEquals("gojek.godeal.redesign", router.getNextStartedActivity().getAction());
    }

    @Test
    public void expiryLinkWithoutItsFlagOpensThePointsHomeAlone() throws Exception {
        ShadowActivity router = route("rideapp://gopoints/expiryscreen");
        assertEquals(PointsHomeActivity.class.getName(), screen(router.getNextStartedActivity()));
        assertNull(router.getNextStartedActivity());
    }
}
