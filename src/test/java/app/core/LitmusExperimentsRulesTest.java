package app.core;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/**
 * The rule the litmus sync job rests on (LitmusExperiments.fetchExperiments): the experiments are fetched from the
 * repository only while the session is valid; otherwise nothing is asked for and Unit is returned.
 */
public class LitmusExperimentsRulesTest {
    private final List<String> fetches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String method, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, m, args) -> m.getName().equals(method) ? answer.get() : null);
    }

    private interface Answer {
        Object get();
    }

    private Object fetch(boolean sessionValid) {
        ExperimentProvider repository = answering(ExperimentProvider.class, "getValue", () -> {
            fetches.add("fetched");
            return Collections.singletonList("experiment");
        });
        CoreAuthService auth = answering(CoreAuthService.class, "isSessionValid", () -> sessionValid);
        return new LitmusExperiments(repository, auth, answering(LitmusV2.class, "none", () -> null),
                new AuthRepository2(new EventTracker(null))).fetchExperiments();
    }

    @Test
    public void experimentsAreFetchedOnlyForAValidSession() {
        assertEquals(Unit.INSTANCE, fetch(false));
        assertEquals(Collections.emptyList(), fetches);
        assertEquals(Collections.singletonList("experiment"), fetch(true));
        assertEquals(Collections.singletonList("fetched"), fetches);
    }
}
