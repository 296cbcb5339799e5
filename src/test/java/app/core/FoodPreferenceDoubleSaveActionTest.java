package app.core;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A double saved through the food preference action reads back whole from the long it is stored as. */
@RunWith(RobolectricTestRunner.class)
public class FoodPreferenceDoubleSaveActionTest {
    @Test
    public void aSavedDoubleKeepsItsFraction() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("food", 0);
        SharedPreferences.Editor editor = preferences.edit();
        new FoodPreferenceDoubleSaveAction("rating", 4.75).invoke(editor);
        editor.apply();
        assertEquals(4.75, Double.longBitsToDouble(preferences.getLong("rating", 0L)), 0.0);
    }
}
