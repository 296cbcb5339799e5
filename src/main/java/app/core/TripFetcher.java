/*
 * Prepares a gRPC GetTrip request once at construction, then performs it as a blocking unary call
 * when getOrderDetailViewModel is invoked. The constructor tags the stub with the trip id's last
 * path segment and wraps the full id, plus a region and language header, in the request. Both
 * request and response are logged at info level.
 */
package app.core;

import android.util.Log;

import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

import java.util.concurrent.TimeUnit;

public class TripFetcher implements BackgroundCall {
   private static final String TAG = TripFetcher.class.getSimpleName();
   private final TripService.BlockingStub channel;
   private final GetTripRequest request;

   public TripFetcher(TripService.BlockingStub stub, String tripId) {
      super();
      // Takes the text after the last slash; with no slash, lastIndexOf gives -1 and the whole id
      // is kept. For example, "a/b/trip7" gives "trip7".
      String tripSegment = tripId.substring(tripId.lastIndexOf("/") + 1);
      this.channel = (TripService.BlockingStub) stub.withOption(CallKeys.TRIP_ID, tripSegment);
      GetTripRequest.Builder requestBuilder = GetTripRequest.newBuilder();
      Result3 header = (Result3) RequestHeader.newBuilder().setRegion(LocaleInfo.getCountry2()).setLanguage(LocaleInfo.getLanguage2()).build();
      // Built messages must be fully initialized before use.
      if (!header.isInitialized()) {
         throw new unnamed.UninitializedMessageException();
      }
      Result3 builtRequest = (Result3) requestBuilder.setHeader((RequestHeader) header).setName(tripId).build();
      if (!builtRequest.isInitialized()) {
         throw new unnamed.UninitializedMessageException();
      }
      this.request = (GetTripRequest) builtRequest;
   }

   @Override
   public final Object getOrderDetailViewModel() throws Exception {
      String requestText = String.valueOf(this.request);
      Log.i(TAG, new StringBuilder(37 + String.valueOf(requestText).length()).append("FleetEngine.TripService.GetTrip with:").append(requestText).toString());
      AbstractStub stub = (TripService.BlockingStub) this.channel.withTimeout(TimeUnit.SECONDS);
      GetTripRequest tripRequest = this.request;
      // Blocks the calling thread until the server replies; a failed call surfaces as an exception
      // thrown from blockingUnaryCall.
      Trip response = ClientCalls.blockingUnaryCall(stub.channel, TripService.getTripMethod(), stub.callOptions, tripRequest);
      String responseText = String.valueOf(response);
      Log.i(TAG, new StringBuilder(41 + String.valueOf(responseText).length()).append("FleetEngine.TripService.GetTrip returned:").append(responseText).toString());
      return response;
   }
}
