package app.core;

import okhttp3.Call;

public final class OkHttpImageLoader implements ModelLoader {

    private final Call.Factory client;

    public OkHttpImageLoader(Call.Factory client) {
        super();
        Intrinsics.checkParameterIsNotNull(client, "client");
        this.client = client;
    }

    @Override
    public DataFetcher getResourceFetcher(Object obj, int width, int height) {
        Intrinsics.checkParameterIsNotNull((ImageModel) obj, "model");
        return (DataFetcher) (new OkHttpStreamFetcher(this.client, new GlideUrl((String) null)));
    }
}
