package com.obvaria.food;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obrivia.app.R;
import com.obvaria.food.social.FoodSocialActivity;
import com.obvaria.food.social.favourites.FoodSocialFavouritesFragment;
import com.obvaria.food.social.feed.FoodSocialFeedFragment;
import com.obvaria.food.social.friendlist.FoodFollowingActivity;
import com.obvaria.food.social.likes.FoodLikesActivity;
import com.obvaria.app.network.NetworkError;

import com.obrivia.jobs.SignedInLink;
import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import app.core.ActivityFoodSocialBinding;
import app.core.CartState;
import app.core.ErrorState2;
import app.core.FoodRouter;
import app.core.UserLikesPresenter;
import app.core.UserLikesState;
import app.core.UserLikesSubscriber;
import app.core.UserLikesSubscriber2;
import app.core.UserLikesViewModel;

import static com.obvaria.gopay.GoPayJobsTest.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The food feed link, signed in, from the app's deeplink entry: GoFoodDeepLinkParser hands it to
 * FoodSocialActivity, whose layout is bound through the app's data binding mappers and whose pager
 * turns to the feed page.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodSocialJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** The feed and invite links turn the screen to the feed page, my_favorites to the favourites page. */
    @Test
    public void feedFavouritesAndInviteLinksTurnToTheirPages() {
        String[] links = {"gojek://gofood/feed", "gojek://gofood/my_favorites", "gojek://gofood/invite"};
        Class<?>[] pages = {FoodSocialFeedFragment.class, FoodSocialFavouritesFragment.class, FoodSocialFeedFragment.class};
        for (int i = 0; i < links.length; i++) {
            Intent link = openSignedIn(links[i]);
            assertEquals(links[i], FoodSocialActivity.class.getName(), link.getComponent().getClassName());
            ViewPager pager = Robolectric.buildActivity(FoodSocialActivity.class, link).setup().get().findViewById(R.id.pager_food_social);
            assertTrue(DataBindingUtil.getBinding((View) pager.getParent()) instanceof ActivityFoodSocialBinding);
            // The screen turns to the link's page half a second after it is created.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            assertTrue(links[i], pages[i].isInstance(page) && page.getView().isShown());
        }
    }

    @Test
    public void followingLinkShowsFollowingScreen() {
        Intent following = openSignedIn("gojek://gofood/following");
        assertEquals(FoodSocialActivity.class.getName(), following.getComponent().getClassName());
        FoodSocialActivity social = Robolectric.buildActivity(FoodSocialActivity.class, following).setup().get();
        Intent next = shadowOf(social).getNextStartedActivity();
        assertEquals(FoodFollowingActivity.class.getName(), next.getComponent().getClassName());
        FoodFollowingActivity friends = Robolectric.buildActivity(FoodFollowingActivity.class, next).setup().get();
        assertTrue(DataBindingUtil.getBinding(((ViewGroup) friends.findViewById(android.R.id.content)).getChildAt(0)) != null);
    }

    /** Dragging the feed page a quarter of the way back toward favourites keeps the feed tab lit. */
    @Test
    public void draggingFromFeedKeepsFeedTabWhileFeedIsMostlyShown() {
        SignedInLink.signIn(false);
        Intent feedPage = new Intent(RuntimeEnvironment.getApplication(), FoodSocialActivity.class).putExtra("FOOD_SOCIAL_STATE", false);
        FoodSocialActivity social = Robolectric.buildActivity(FoodSocialActivity.class, feedPage).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewPager pager = social.findViewById(R.id.pager_food_social);
        pager.computeScroll(); // the frame, which the host does not draw, that ends the smooth scroll to the feed
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() / 4f);
        assertTrue(social.findViewById(R.id.text_food_feed).isSelected());
    }

    /** The likes screen, opened from a feed item, gives a failed load's title as the error title. */
    @Test
    public void likesErrorShowsTitleAsTitle() {
        SignedInLink.signIn(false);
        FoodSocialActivity feed = Robolectric.buildActivity(FoodSocialActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoodSocialActivity.class)).setup().get();
        FoodRouter.Companion.openFoodLikes(feed, "sku-1");
        FoodLikesActivity screen = Robolectric.buildActivity(FoodLikesActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        NetworkError error = new NetworkError(new IllegalStateException());
        assertEquals(error.getErrorWithLocalization(screen).title, screen.getErrorTitle(error));
    }

    /** An offline failure on the following screen fills its error state as the likes screen's does. */
    @Test
    public void offlineFollowingErrorMatchesLikesError() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        ErrorState2 following = new ErrorState2(res), likes = new ErrorState2(res);
        new UserLikesSubscriber(new UserLikesPresenter(null, new CartState(), following, null, null, null)).onError(new IOException());
        new UserLikesSubscriber2(new UserLikesViewModel(null, new UserLikesState(), likes, null)).onError(new IOException());
        assertEquals(likes.title + "/" + likes.message, following.title + "/" + following.message);
    }
}
