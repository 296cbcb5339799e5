/*
 * Base for reading data from a content Uri: loadData opens it through the subclass's openResource
 * with the application's ContentResolver and keeps the result, so that cleanup can later hand it
 * to the subclass's close. The Uri string serves as the id, and cancel does nothing.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements LoadData<T> {
   private T data = null;
   private final Context  context;
   private final Uri uri;

   @Override
   public final T loadData(Priority priority) throws Exception {
      ContentResolver contentResolver = this.context.getContentResolver();
      // The opened resource is stored in data for cleanup; a second loadData replaces it, so
      // cleanup closes only the latest one.
      this.data = this.openResource(this.uri, contentResolver);

      return this.data;
   }

    @Override
    public final void cleanup() {
        if (data != null) {
            try {
                close(data);
            } catch (IOException e) {
                // Priority 2 is Log.VERBOSE: a failed close is swallowed and logged only when
                // verbose logging is enabled for this tag.
                if (Log.isLoggable("LocalUriFetcher", 2)) {
                    Log.v("LocalUriFetcher", "failed to close data", e);

                }
            }
        }
    }

    @Override
    public final void cancel() {
        // No cancellation
    }

    @Override
    public final String getId() {
        // Two fetchers for the same Uri report the same id.
        return this.uri.toString();
    }

   protected abstract void close(T data) throws IOException;

   protected abstract T openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

   public LocalUriFetcher(Context context, Uri uri) {
      super();
      // Keeping the application context instead of the caller's avoids holding an Activity in
      // memory for as long as the fetcher lives.
      this.context = context.getApplicationContext();
      this.uri = uri;
   }
}
