/*
 * Immutable description of one image to load: its URL, target width and height, and fit type. The
 * nested MapJobCreator turns a tag into a new Job by looking it up in an injected map of tag to
 * Provider.
 */
package app.core;

import com.obvaria.app.gohostutils.DarkRoomFitType;
import com.evernote.android.job.Job;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRequest {
    public final String imgUrl;
    public final int width;
    public final int height;
    public final DarkRoomFitType fitType;

    /**
     * Only imgUrl and fitType are null-checked, and width and height have no range check.
     */
    public ImageRequest(String imgUrl, int width, int height, DarkRoomFitType fitType) {
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        Intrinsics.checkParameterIsNotNull(fitType, "fitType");
        this.imgUrl = imgUrl;
        this.width = width;
        this.height = height;
        this.fitType = fitType;
    }

    public static final class MapJobCreator implements JobCreator {
        private Map<String, Provider<Job>> jobs;

        private MapJobCreator() {}

        @Inject
        public MapJobCreator(Map<String, Provider<Job>> jobs) {
            Intrinsics.checkParameterIsNotNull(jobs, "jobs");
            this.jobs = jobs;
        }

        /**
         * Each call asks the tag's Provider for a Job. An unknown tag returns null rather than
         * throwing, so callers must handle null.
         */
        @Override
        public final Job create(String tag) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Provider<Job> provider = this.jobs.get(tag);
            Job job = provider != null ? provider.get() : null;
            return job;
        }
    }
}
