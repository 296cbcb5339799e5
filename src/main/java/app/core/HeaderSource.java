package app.core;

import java.util.Map;

/**
 * Interface to provide headers associated.
 */
public interface HeaderSource {
    Map<String, String> getHeaders();
}
