/*
 * Notified with a new list of scores, or when the scores are cleared.
 */
package app.core;

import java.util.List;

public interface ScoreListener {
    void onScoresChanged(List<Float> scores);

    void onClear();
}
