/*
 * Declares a presenter and view pair over FilterState2. The view supplies filters, a stream of
 * user actions, keyboard and loading control, and a result count. The outer class is also a
 * restorer that, on restore, marks its view as not drawing itself.
 */
package com.obvaria.food.ui.search;

import app.core.UserAction;

import rx.Observable;

import com.obvaria.food.ui.arch.BaseView;

import app.core.BasePresenter;
import app.core.FilterState2;
import app.core.SearchParams;
import app.core.ViewRestorers;

public final class SearchContract implements ViewRestorers.Restorer {

  private android.view.View view;

  public SearchContract() {
  }

  public SearchContract(android.view.View searchView) {
    view = searchView;
  }

  @Override
  public void restore() {
    // With this flag set, Android may skip the view's own drawing, while its child views still
    // draw. An instance built with the no-argument constructor has a null view, so this line
    // throws for it.
    view.setWillNotDraw(true);
  }

  public abstract static class Presenter extends BasePresenter<FilterState2, View> {

    public abstract void setEmptyState(boolean empty);
  }

  public interface View extends BaseView<FilterState2> {

    SearchParams getFilters();

    Observable<? extends UserAction> getSearchResults();

    void showKeyboard();

    void showLoading();

    void onBack();

    void hideKeyboard();

    void showQuery(String query);

    void clearSearch();

    void setLoading(boolean loading);

    void showResultCount(int resultCount);
  }
}
