package app.core;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.IOException;

/**
 * Loads data from an asset path; subclasses open and close the concrete resource type.
 */
public abstract class AssetFetcher<T> implements LoadData<T> {
    private final String assetPath;
    private final AssetManager assetManager;
    private T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public T loadData(Priority priority) throws Exception {
        this.data = openDescriptor(this.assetManager, this.assetPath);
        return this.data;
    }

    @Override
    public void cleanup() {
        if (this.data == null) {
            return;
        }
        try {
            closeResource(this.data);
        } catch (IOException e) {
            if (Log.isLoggable("AssetUriFetcher", 2)) {
                Log.v("AssetUriFetcher", "Failed to close data", e);
            }
        }
    }

    @Override
    public String getId() {
        return this.assetPath;
    }

    @Override
    public void cancel() {
    }

    protected abstract void closeResource(T data) throws IOException;

    protected abstract T openDescriptor(AssetManager assetManager, String assetPath) throws IOException;
}
