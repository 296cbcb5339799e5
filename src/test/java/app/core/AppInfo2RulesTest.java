package app.core;

import android.app.Application;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version name the update check sends and the stored update prompt is compared with
 * (AppInfo2.getCleanVersionName): everything from the first dash is cut off, and a package that cannot be found
 * gives an empty name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInfo2RulesTest {

    private static String cleanVersionOf(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        return AppInfo2.getCleanVersionName(app);
    }

    @Test
    public void theVersionNameLosesEverythingFromItsFirstDash() {
        assertEquals("3.40.1", cleanVersionOf("3.40.1-rc-2"));
        assertEquals("3.40.1", cleanVersionOf("3.40.1"));
    }

    @Test
    public void aPackageThatCannotBeFoundGivesAnEmptyName() {
        assertEquals("", AppInfo2.getCleanVersionName(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        }));
    }
}
