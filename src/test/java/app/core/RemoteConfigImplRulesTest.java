package app.core;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules by which the app reads its remote config flags and numbers (RemoteConfigImpl, which the feature flags of
 * the GoPay, points and food jobs go through): a key with a value, from the defaults XML or set, gives that value; a
 * key with none gives the caller's default, and so does a value that does not parse as the type asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigImplRulesTest {

    private static FirebaseRemoteConfig firebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return FirebaseRemoteConfig.getInstance();
    }

    @Test
    public void aKeyWithAValueGivesItAndAKeyWithNoneGivesTheCallersDefault() {
        RemoteConfigImpl config = new RemoteConfigImpl(firebase());
        assertTrue(config.getBoolean("gofood_enabled", false));
        assertTrue(config.getBoolean("no_such_flag", true));
        assertEquals(7, config.getInt("no_such_number", 7));
        assertEquals(9L, config.getLong("no_such_number", 9L));
        assertEquals("none", config.getString("no_such_text", "none"));
    }

    @Test
    public void aValueThatDoesNotParseGivesTheCallersDefault() {
        RemoteConfigImpl config = new RemoteConfigImpl(firebase());
        Map<String, Object> values = new HashMap<>();
        values.put("count", "12");
        values.put("bad_count", "twelve");
        values.put("bad_flag", "maybe");
        firebase().setDefaults(values);
        assertEquals(12, config.getInt("count", 3));
        assertEquals(3, config.getInt("bad_count", 3));
        assertEquals(5L, config.getLong("bad_count", 5L));
        assertFalse(config.getBoolean("bad_flag", false));
        assertTrue(config.getBoolean("bad_flag", true));
    }
}
