/*
 * Lets a click through only when the captured banner model has a non-empty action URL; the emitted
 * item itself is never inspected.
 */
package app.core;


import rx.functions.Func1;
final class BannerNonEmptyFilter<T, R> implements Func1 {
    private ImageBannerCardViewModel model;

    BannerNonEmptyFilter(ImageBannerCardViewModel imageBannerCardViewModel) {
        this.model = imageBannerCardViewModel;
    }

    @Override
    public final Object call(Object obj) {
        return Boolean.valueOf(StringUtils.isNotEmpty(this.model.actionUrl));
    }
}
