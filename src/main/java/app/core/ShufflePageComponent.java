/*
 * Declares the injection entry point that fills a ShufflePage's dependencies.
 */
package app.core;

import com.obvaria.food.ui.shuffle.ShufflePage;

public interface ShufflePageComponent {
    void injectPage(ShufflePage shufflePage);
}
