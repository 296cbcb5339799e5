/*
 * Adapts string models to a Uri-based loader: absolute paths and scheme-less strings become file
 * Uris, and strings with a scheme are parsed as they are. Empty or null models give no fetcher.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class BaseModelLoader<T> implements ModelLoader<String, T> {
    private final ModelLoader<Uri, T> uriLoader;

    public BaseModelLoader(ModelLoader<Uri, T> modelLoader) {
        this.uriLoader = modelLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(String model, int width, int height) {

        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        // For example, "/sdcard/a.jpg" becomes a file Uri directly, "img/a.jpg" parses with no
        // scheme and also becomes a file Uri, while a content: string keeps its scheme.
        if (model.startsWith("/")) {
            uri = Uri.fromFile(new File(model));
        } else {
            uri = Uri.parse(model);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(model));
            }
        }
        return uriLoader.getResourceFetcher(uri, width, height);
    }
}
