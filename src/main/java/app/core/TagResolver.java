package app.core;

import java.util.List;

/**
 * Maps a retry policy or a job to a list of tag strings.
 */
public interface TagResolver {
    List<String> resolveTagsForPolicy(RetryPolicy2 policy);
    
    List<String> resolveTags(JobParameters job);
}
