/*
 * Holds three fixed lookup tables that map a star rating from 1 to 5 to Android string resource
 * ids for a rating screen's title, reason prompt and input hint. It also declares the callback and
 * view contracts that the screen code implements. The tables are built once when the class loads,
 * and the static getters hand out those same map instances. A rating outside 1 to 5 has no entry,
 * so a lookup for it returns null.
 */
package app.core;

import com.obvaria.app.kilatrewrite.api.Booking;

import android.arch.lifecycle.LiveData;

import com.obvaria.orders.database.FeedbackReason;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import kotlin.Pair;

public final class RatingTexts {

    /**
     * Single shared instance. Its byte constructor ignores the argument and only calls the private
     * one.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Ratings 1 and 2 share one prompt, 3 and 4 share another, and 5 has its own; for example, a
     * rating of 4 yields the same resource id as a rating of 3.
     */
    private static Map<Integer, Integer> reasonPrompts =
            kotlin.collections.MapsKt.mapOf((new Pair(Integer.valueOf(1), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_what_went_wrong))), (new Pair(Integer.valueOf(2),
                    Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_what_went_wrong))), (new Pair(Integer.valueOf(3), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_what_could_be_better))),
                    (new Pair(Integer.valueOf(4), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_what_could_be_better))),
                    (new Pair(Integer.valueOf(5), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_what_went_great))));
    /**
     * Uses the same grouping as the prompts: 1–2, 3–4 and 5 each map to one title.
     */
    private static Map<Integer, Integer> titles =
            kotlin.collections.MapsKt.mapOf((new Pair(Integer.valueOf(1), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_tell_us_what_happened))), (new Pair(Integer.valueOf(2),
                    Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_tell_us_what_happened))), (new Pair(Integer.valueOf(3), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_how_can_we_improve))),
                    (new Pair(Integer.valueOf(4), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_how_can_we_improve))),
                    (new Pair(Integer.valueOf(5), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_any_words_for_your_driver))));
    /**
     * Hints follow the same three groups, so a rating of 2 gives the same hint as a rating of 1.
     */
    private static Map<Integer, Integer> hints = kotlin.collections.MapsKt.mapOf((new Pair(Integer.valueOf(1), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_type_here))),
            (new Pair(Integer.valueOf(2), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_type_here))),
            (new Pair(Integer.valueOf(3), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_give_us_your_feedback))),
            (new Pair(Integer.valueOf(4), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_give_us_your_feedback))),
            (new Pair(Integer.valueOf(5), Integer.valueOf(com.obvaria.app.kilatrewrite.R.string.order_rating_say_something_nice))));

    /**
     * The map comes back as a raw Map, so callers must cast each Integer key and value themselves;
     * the field itself is returned, not a copy.
     */
    public static final Map getTitles() {
        return titles;
    }

    public static final Map getReasonPrompts() {
        return reasonPrompts;
    }

    public static final Map getHints() {
        return hints;
    }

    public interface BooleanCallback {
        void onCheckedChanged(boolean checked);
    }

    public interface RatingCallbacks {
        void onOrderLoaded(Order order, FeedbackData ratingTracker, int defaultRating,
                           boolean disableUndo);

        void onStarSelected(int rating);

        void onPageChanged(int page);

        void onRatingChanged(float rating, boolean fromUser);

        void onReasonSelected(FeedbackReason reason);

        void onSubmit();
    }

    /**
     * Operations the rating view exposes: reading and setting the rating and feedback text,
     * showing titles, hints and errors, switching the loading and submit states, and observing
     * reason data.
     */
    public interface RatingViewContract {

        int getRating();

        void setRating(int rating);

        String getFeedbackText();

        List<FeedbackReason> getReasons();

        void submitFeedback();

        void clearSelection();

        void showRatingPrompt(int rating);

        void showScoreScale(TreeSet<Float> scores);

        void showError(int resId);

        void setLoading(boolean loading);

        void setSubmitEnabled(boolean enabled);

        void showFeedbackForm();

        void hideFeedbackForm();

        boolean isFeedbackValid();

        void showReasonTitle(int rating);

        void showTitle(int title);

        void showHint(int hint);

        void setHintText(int hint);

        void clearFeedback();

        void observeBookings(LiveData<List<FeedbackReasonWithRatings>> bookings);
    }
}
