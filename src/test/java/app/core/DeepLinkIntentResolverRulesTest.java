package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules by which the deeplink resolver (the one DeeplinkActivity asks) turns a link into intents: the first
 * parser that knows the link picks its target; the link's path and query parameters become extras, a query
 * parameter replacing a path one of its name, an array one ("name[]") joining it; the link and its source are
 * always the link's own; a target that yields no intents gives an empty list, and an unknown link nobody can view
 * gives none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkIntentResolverRulesTest {

    /** Targets of the links below, in the forms the resolver calls. */
    public static class Targets {
        public static Intent item(Context context) { return new Intent("ITEM"); }

        public static Intent other(Context context) { return new Intent("OTHER"); }

        public static TaskStackBuilder nothing(Context context) { return TaskStackBuilder.create(context); }
    }

    private static Parser parser(String link, String method) {
        DeepLinkEntry entry = new DeepLinkEntry(link, DeepLinkEntry.Type.METHOD, Targets.class, method);
        return uri -> entry.matches(uri) ? entry : null;
    }

    private static List<Intent> resolve(String link) {
        List<Parser> parsers = Arrays.asList(parser("test://item/{id}", "item"), parser("test://item/{code}", "other"),
                parser("test://nothing", "nothing"));
        DeepLinkIntentResolver resolver = new DeepLinkIntentResolver(new DeepLinkRegistry() {
            public IntentResolver getDispatcher() { return null; }
            public List<Parser> getParsers() { return parsers; }
            public void registerParser(Parser parser) { }
        });
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).get();
        Bundle extras = new Bundle();
        extras.putString("from_caller", "yes");
        return resolver.resolveIntents("push", activity, link, extras);
    }

    @Test
    public void theFirstParserPicksTheTargetAndTheLinkAndSourceCannotBeReplaced() {
        Intent intent = resolve("test://item/7?color=red&deep_link_uri=x&deeplink_source=y").get(0);
        assertEquals("ITEM", intent.getAction());
        assertEquals("7", intent.getStringExtra("id"));
        assertEquals("red", intent.getStringExtra("color"));
        assertEquals("yes", intent.getStringExtra("from_caller"));
        assertEquals("test://item/7?color=red&deep_link_uri=x&deeplink_source=y", intent.getStringExtra("deep_link_uri"));
        assertEquals("push", intent.getStringExtra("deeplink_source"));
        assertTrue(intent.getBooleanExtra("is_deep_link_flag", false));
    }

    @Test
    public void aQueryParameterReplacesThePathOneAndAnArrayOneJoinsIt() {
        assertEquals("z", resolve("test://item/a?id=z").get(0).getStringExtra("id"));
        assertEquals("b,a", resolve("test://item/a?id[]=b").get(0).getStringExtra("id"));
        assertEquals("ab", resolve("test://item/a?id[]=ab").get(0).getStringExtra("id"));
    }

    @Test
    public void aTargetWithNoIntentsGivesAnEmptyListAndAnUnknownLinkNobodyViewsGivesNone() {
        assertEquals(Collections.emptyList(), resolve("test://nothing"));
        assertNull(resolve("unknown://link"));
    }
}
