/*
 * Data-access contract for feedback reasons and ratings: inserts, bulk replace, per-order count,
 * and a live query by rating and booking number.
 */
package app.core;

import android.arch.lifecycle.LiveData;

import com.obvaria.orders.database.FeedbackReason;

import java.util.ArrayList;
import java.util.List;

public interface FeedbackReasonDaoContract {
    long insert(FeedbackReason reason);

    long insertEntry(FeedbackRating rating);

    LiveData<List<FeedbackReasonWithRatings>> observeReasons(int rating, String bookingNumber);

    int countByOrder(String bookingNumber);

    void insertAll(ArrayList<FeedbackReason> feedbackCategoryList);

    void deleteAll();

}
