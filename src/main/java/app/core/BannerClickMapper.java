/*
 * Maps every click to an ActionImageBannerCardClicked that carries the position and action URL
 * captured at construction; the click item itself is ignored.
 */
package app.core;


import rx.functions.Func1;
final class BannerClickMapper<T, R> implements Func1<T, R> {
    private int position;
    private ImageBannerCardViewModel model;

    BannerClickMapper(int i, ImageBannerCardViewModel imageBannerCardViewModel) {
        this.position = i;
        this.model = imageBannerCardViewModel;
    }

    @Override
    public final Object call(Object obj) {
        return new ActionImageBannerCardClicked(this.position, this.model.actionUrl);
    }
}
