/*
 * Launcher screen contract; the presenter uses it to resolve strings, query fingerprint state and
 * show the finished banner list.
 */
package app.core;

import java.util.List;

public interface GoPayLauncherView {
    void dismiss();

    void hideLoading();

    boolean hasTouchIdSupport();

    void hideProgress();

    String getString(int resId);

    boolean isFingerprintEnabled();

    void showLauncherItems(List<GoPayLauncherPagerItem> list);

    void showPinSetupPrompt();

    void showProgress();

    void showTouchIdPrompt();

    void showUpgradeNow();
}
