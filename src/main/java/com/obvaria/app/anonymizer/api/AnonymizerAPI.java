/*
 * Retrofit declaration of one GET call that fetches the masked driver phone number for an order
 * and driver, emitted once as an rx Single.
 */
package com.obvaria.app.anonymizer.api;

import rx.Single;


import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AnonymizerAPI {

  @GET("/order/{orderNumber}/driver/{driverID}/driver_phone_number")
  Single<DriverPhoneNumberResponse> getDriverPhoneNumber(
      @Path("orderNumber") String orderNumber,
      @Path("driverID") String driverID
  );
}
