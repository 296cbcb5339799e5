package com.obvaria.food.ui.filter;

import android.database.Cursor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import app.core.Action;
import app.core.BackHandler;
import app.core.BasePresenter;
import app.core.FilterState;
import app.core.TextPair;
import app.core.ValueWriter;

import rx.Observable;

/**
 * Filter flow contract: the shimmer, content and tray pages with their presenters. The same nested
 * types also stand for the query (Empty), compiled statement (Shimmer) and database (Content) of
 * the local store layer.
 */
public interface FilterPresentationContract {

    /** What every filter page offers its presenter. */
    interface PageView {
        Observable<Action> backPresses();

        FilteringParams getFilteringParams();

        Observable<Action> handleError(TextPair error);

        void clearState();

        Observable<Action> render(FilterState model);

        void reset();
    }

    /** A query: its SQL key and the arguments it writes to a statement. */
    interface Empty {
        String getKey();

        void writeTo(ValueWriter valueWriter);
    }

    /** A compiled statement; also the loading (shimmer) page of the filter flow. */
    interface Shimmer extends ValueWriter {
        int updateOrDelete();

        long insertRow();

        interface View extends PageView {
        }

        abstract class Presenter extends BasePresenter<FilterState, View> {
            public abstract void onRefresh();

            public abstract void clearSubscriptions();

            @Override
            public void subscribe() {
                onRefresh();
            }

            @Override
            public void unsubscribe() {
                clearSubscriptions();
            }
        }
    }

    /** A writable database; also the content page of the filter flow. */
    interface Content {
        void beginTransaction();

        void setTransactionSuccessful();

        void endTransaction();

        boolean inTransaction();

        void execSQL(String sql);

        Cursor query(Empty query);

        interface View extends PageView {
            void navigateToFilterTray();
        }

        abstract class Presenter extends BasePresenter<FilterState, View> {
        }
    }

    /** A container of layout widgets; also the full filter tray page. */
    interface TrayContent {
        void addWidget(ConstraintWidget widget);

        void clear();

        interface View extends PageView, BackHandler {
            void setupTray();

            void closeTray();
        }

        abstract class Presenter extends BasePresenter<FilterState, View> {
            public abstract void clearFilters();

            public abstract void onBackPressed();
        }
    }
}
