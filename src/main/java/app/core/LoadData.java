package app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Loads data of type T.
 * @param <T> The type of data this LoadData can load.
 */
public interface LoadData<T> extends DataFetcher<T> {
  /**
   * Load the data.
   *
   * @param priority The priority this request should be treated with.
   * @throws Exception Throws any exception which occurs while trying to load the data.
   */
  T loadData(Priority priority) throws Exception;

  /**
   * Releases resources once the load has finished or failed.
   */
  void cleanup();

  String getId();

  void cancel();
}
