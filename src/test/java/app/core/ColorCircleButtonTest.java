package app.core;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A color swatch's stroke shows its selection: the selected swatch has the 8px stroke, an unselected one none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorCircleButtonTest {
    @Test
    public void onlyTheSelectedSwatchHasAStroke() {
        // The constructor flips the flag passed in, so this swatch starts selected.
        ColorCircleButton button = new ColorCircleButton(RuntimeEnvironment.getApplication(), Color.RED, false, color -> { });
        GradientDrawable background = (GradientDrawable) button.getBackground();
        assertEquals(8, shadowOf(background).getStrokeWidth());
        button.toggleStroke();
        assertEquals(0, shadowOf(background).getStrokeWidth());
    }
}
