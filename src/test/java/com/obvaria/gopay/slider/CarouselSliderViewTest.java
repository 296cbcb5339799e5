package com.obvaria.gopay.slider;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.obrivia.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.SliderItem;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The carousel scrolls to the item it is asked for, also once it has been taken off the window and put back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarouselSliderViewTest {
    @After
    public void restoreScheduler() {
        RxJavaHooks.reset();
    }

    @Test
    public void scrollsToAnItemAfterBeingPutBackOnTheWindow() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CarouselSliderView slider = new CarouselSliderView(activity);
        int black = android.R.color.black;
        for (String id : new String[]{"a", "b", "c"}) {
            slider.adapterCarousel.getSliderItems().add(new SliderItem(id, android.R.string.ok, black, black, android.R.drawable.ic_delete, null, black, black, android.R.drawable.ic_delete, black, 0));
        }
        // Asked before it is laid out, the first item has no view yet and nothing scrolls.
        slider.scrollToItem(0, false);
        root.addView(slider);
        shadowOf(Looper.getMainLooper()).idle();
        root.removeView(slider);
        root.addView(slider);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = slider.findViewById(R.id.carouselRecyclerView);
        int before = list.computeHorizontalScrollOffset();
        slider.scrollToItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, list.computeHorizontalScrollOffset());
    }
}
