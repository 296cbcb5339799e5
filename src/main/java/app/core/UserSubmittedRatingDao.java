/*
 * Declares storage of user-submitted ratings and their reasons keyed by order number: reading
 * pending feedback and single or all ratings for an order, inserting ratings and reasons, updating
 * a rating or its time, and deleting by order or by age.
 */
package app.core;

import com.obvaria.orders.database.UserSubmittedRating;
import com.obvaria.orders.database.UserSubmittedReason;

import java.util.List;

public interface UserSubmittedRatingDao {
    List<OrderStepMapper.UserSubmittedFeedback> getPendingRatings();

    UserSubmittedRating getRating(String orderNumber);

    List<UserSubmittedRating> getRatingsFor(String orderNumber);

    void insertRating(UserSubmittedRating rating);

    void insertReason(UserSubmittedReason reason);

    void updateRating(UserSubmittedRating rating);

    void updateRatingTime(String orderNumber, long timestamp);

    void deleteRating(String orderNumber);

    void deleteReasonsFor(String orderNumber);

    void deleteRatingsFor(String orderNumber);

    void deleteOlderThan(long timestamp, long ttl);
}
