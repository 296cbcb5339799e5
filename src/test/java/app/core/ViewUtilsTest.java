package app.core;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertSame;

/** Setting a top margin keeps a view's layout params, whatever their kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewUtilsTest {
    @Test
    public void topMarginKeepsPlainLayoutParams() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
        view.setLayoutParams(params);
        ViewUtils.setTopMargin(view, 5);
        assertSame(params, view.getLayoutParams());
    }
}
