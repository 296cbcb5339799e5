/*
 * Rx function that ignores its input and turns each emission into a new surge-clicked pricing
 * action whose source is booking confirmation.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.food.analytics.properties.SourceOfSurgeClicked;

public final class BookingConfirmationMapper<T, R> implements Func1<T, R> {
   public static final BookingConfirmationMapper INSTANCE = new BookingConfirmationMapper<>();

   @Override
   public final Object call(Object ignored) {
      return new PricingAction.SurgeClicked(SourceOfSurgeClicked.BOOKING_CONFIRMATION);
   }

   BookingConfirmationMapper() {}
}
