package app.core;

import android.app.Application;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A dish's price row: a selling price that differs from the original shows beside it struck through; the currency, if any, prefixes both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceViewTest {
    private final PriceView view = new PriceView(RuntimeEnvironment.getApplication());

    private TextView original() {
        return view.findViewById(R.id.txtOriginalPrice);
    }

    private String selling() {
        return ((TextView) view.findViewById(R.id.txtSellingPrice)).getText().toString();
    }

    @Test
    public void anEmptyOrEqualSellingPriceShowsTheOriginalAlone() {
        view.bindPrices("12.000", "", "Rp");
        assertEquals(View.GONE, original().getVisibility());
        assertEquals("Rp12.000", selling());
        view.bindPrices("12.000", "12.000", "");
        assertEquals(View.GONE, original().getVisibility());
        assertEquals("12.000", selling());
    }

    @Test
    public void aDistinctSellingPriceShowsBothTheOriginalStruck() {
        view.bindPrices("12.000", "9.000", "Rp");
        assertEquals(View.VISIBLE, original().getVisibility());
        assertTrue((original().getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Rp12.000", original().getText().toString());
        assertEquals("Rp9.000", selling());
        view.bindPrices("12.000", "9.000", "");
        assertEquals("12.000", original().getText().toString());
        assertEquals("9.000", selling());
    }
}
