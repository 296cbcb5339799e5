package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import app.core.u391;
import app.core.u399u408;
import app.core.u399u445;
import app.core.u39eu131;
import app.core.u3f2u399;

/**
 * Loads a String source by handing it to a loader of Uri to InputStream.
 */
public final class StringStreamLoader extends u39eu131<InputStream> implements u3f2u399<String> {
    public StringStreamLoader(u399u445<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    public static final class StringStreamLoaderFactory implements u399u408<String, InputStream> {
        @Override
        public u399u445<String, InputStream> ˊ(Context context, u391 multiFactory) {
            return new StringStreamLoader(multiFactory.ˊ(Uri.class, InputStream.class));
        }
    }
}
