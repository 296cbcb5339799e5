/*
 * Glide model loader that turns String models into InputStreams. StringLoader parses each string
 * into a Uri and delegates to the wrapped Uri loader. The nested factory lets Glide build this
 * loader.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

public final class StringStreamLoader extends StringLoader<InputStream> implements StreamModelLoader<String> {
    public StringStreamLoader(ModelLoader<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    public static final class StringStreamLoaderFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            // The Uri loader is whichever Uri to InputStream loader the multi-factory supplies
            // when this is built.
            return new StringStreamLoader(multiFactory.buildModelLoader(Uri.class, InputStream.class));
        }
    }
}
