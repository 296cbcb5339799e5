/*
 * A network client that can also derive another client from a NetworkConfig.
 */
package app.core;

public interface DownloaderFactory extends NetworkClient {
    NetworkClient wrap(NetworkConfig networkConfiguration);
}
