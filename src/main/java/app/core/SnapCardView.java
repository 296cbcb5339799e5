/*
 * Declares what a snap card view offers: setting and finding cards, loading indicators, expanding,
 * collapsing, toggling and reporting its STATE, scrolling to the top, and closing or destroying
 * itself.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.obvaria.asphalt.snapcard.STATE;

import java.util.List;

public interface SnapCardView {
    void setCards(List<GoPayContact> cards);
    void showLoading();
    void refresh();
    void bindData(Function0<Unit> function);
    boolean isExpanded();
    GoPayContact findCard(String topUpType, String selectedPaymentType);
    void hideLoading();
    void expand();
    void scrollToTop();
    void collapse();
    void close();
    void dismiss();
    void destroy();
    void toggleState();
    STATE getState();
}
