/*
 * Models the outcome of an experiment lookup. A success holds the experiment name and its property
 * map; a failure holds the thrown error and the name. getResult and getFallback each return one
 * such outcome. The byte-taking constructor of ExperimentOutcome ignores its argument and
 * delegates to the private one, and both outcome classes use it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public interface ExperimentResult {

    public abstract class ExperimentOutcome {
        private ExperimentOutcome() {
        }

        public ExperimentOutcome(byte b) {
            this();
        }

        public static final class ExperimentSuccess extends ExperimentOutcome {
            public final String experimentName;
            public final Map<String, Object> properties;

            public ExperimentSuccess(String experimentName, Map<String, ? extends Object> map) {
                super((byte) 0);
                Intrinsics.checkParameterIsNotNull(experimentName, "experimentName");
                Intrinsics.checkParameterIsNotNull(map, "properties");
                this.experimentName = experimentName;
                // The caller's map is stored by reference and cast to Map<String, Object>, so
                // later changes to that map show through properties.
                this.properties = (Map<String, Object>) map;
            }
        }

        public static final class ExperimentFailure extends ExperimentOutcome {
            private final Map<String, Object> attributes;
            public final Throwable error;
            private final String experimentName;

            public ExperimentFailure(Throwable th, String experimentName) {
                super((byte) 0);
                Intrinsics.checkParameterIsNotNull(th, "e");
                Intrinsics.checkParameterIsNotNull(experimentName, "experimentName");
                this.error = th;
                this.experimentName = experimentName;
                this.attributes = null;
            }
        }
    }

    ExperimentOutcome getFallback();

    ExperimentOutcome getResult();
}
