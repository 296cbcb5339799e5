/*
 * Retrofit endpoints that fetch the sticker pack index and the JSON of a single pack, relative to
 * the injected base URL.
 */
package com.obvaria.emoji.network;

import com.obvaria.emoji.network.model.response.StickerPackListModel;
import com.obvaria.emoji.network.model.response.StickerPackModel;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CustomojiApi {

    @GET("stickerPacks.json")
    Observable<StickerPackListModel> getStickerPacks();

    /**
     * Both placeholders take the same value, so packId "p1" requests p1/p1.json.
     */
    @GET("{packId}/{packId}.json")
    Observable<StickerPackModel> getStickerPack(@Path("packId") String packId);
}
