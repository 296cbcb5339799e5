/*
 * Accepts file names that start with a stored prefix, and declares the shimmer view and presenter
 * contracts for the reorder screen.
 */
package com.obvaria.food.ui.reorder;

import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.viewmodels.ReorderModel;

import java.io.File;
import java.io.FilenameFilter;

import app.core.BasePresenter;

public final class ReorderShimmerContract implements FilenameFilter {
    private String prefix;

    public ReorderShimmerContract() {
        super();
    }

    public ReorderShimmerContract(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String str) {
        // The directory argument is ignored. After the no-argument constructor prefix is null, and
        // startsWith then throws NullPointerException.
        return str.startsWith(this.prefix);
    }

    public interface View extends BaseView<ReorderModel> {
        void showShimmer();

        void hideShimmer();

        void openNetworkSettings();

        final class ShimmerPlaceholder {
        }
    }

    public abstract static class ReorderShimmerPresenter extends BasePresenter<ReorderModel, View> {
    }
}
