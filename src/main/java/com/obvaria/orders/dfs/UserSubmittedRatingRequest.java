/*
 * Request body for the rating POST, built from a stored UserSubmittedRating through the Companion
 * factory. The factory copies the order number, rating, comment, tip and service type, and maps
 * the reasons through UserSubmittedReasonRequest's mapper. The public byte-marker constructor only
 * delegates to the private one. The private constructor rejects a null order number, comment or
 * reason list, and it sets the activity source to 2 on every request.
 */
package com.obvaria.orders.dfs;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.orders.database.UserSubmittedRating;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class UserSubmittedRatingRequest {
	public static final UserSubmittedRatingRequest.UserSubmittedRatingFactory Companion;

	static {
		Companion = new UserSubmittedRatingRequest.UserSubmittedRatingFactory((byte) 0);
	}

	private UserSubmittedRatingRequest(String orderNumber, int rating, String comment, int tipAmount,
			List<UserSubmittedReasonRequest> reasons, int serviceType) {
		Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
		Intrinsics.checkParameterIsNotNull(comment, "comment");
		Intrinsics.checkParameterIsNotNull(reasons, "reasons");
		this.orderNumber = orderNumber;
		this.rating = rating;
		this.comment = comment;
		this.tipAmount = tipAmount;
		// Activity source is not a parameter, so every request sends 2.
		this.activitySource = 2;
		this.reasons = reasons;
		this.serviceType = serviceType;
	}

	public static final class UserSubmittedRatingFactory {
		private UserSubmittedRatingFactory() { }

		public UserSubmittedRatingFactory(byte marker) {
			this();
		}

		/**
		 * Static, so it works without the Companion instance; a null rating, order number, comment
		 * or reason list throws before any request exists.
		 */
		public static UserSubmittedRatingRequest fromUserSubmittedRating(UserSubmittedRating userSubmittedRating) {
			Intrinsics.checkParameterIsNotNull(userSubmittedRating, "userSubmittedRating");
			String orderNumber = userSubmittedRating.orderNumber;
			int rating = userSubmittedRating.rating;
			String comment = userSubmittedRating.comment;
			int tipAmount = userSubmittedRating.tipAmount;
			UserSubmittedReasonRequest.UserSubmittedReasonMapper mapper = UserSubmittedReasonRequest.Companion;
			List<UserSubmittedReasonRequest> reasons = UserSubmittedReasonRequest.UserSubmittedReasonMapper.fromReasons(userSubmittedRating.reasons);
			int serviceType = userSubmittedRating.serviceType;
			return new UserSubmittedRatingRequest(orderNumber, rating, comment, tipAmount, reasons, serviceType, (byte) 0);
		}
	}

	/**
	 * The marker byte is not read; this constructor is the public way into the private one.
	 */
	public UserSubmittedRatingRequest(String orderNumber, int rating, String comment, int tipAmount, List reasons, int serviceType, byte marker) {
		this(orderNumber, rating, comment, tipAmount, reasons, serviceType);
	}

	/**
	 * Gson sends orderNumber under the order_id key.
	 */
	@SerializedName(value="order_id")
	private final String orderNumber;
	@SerializedName(value="rating")
	private final int rating;
	@SerializedName(value="comment")
	private final String comment;
	@SerializedName(value="tip_amount")
	private final int tipAmount;
	@SerializedName(value="activity_source")
	private final int activitySource;
	@SerializedName(value="reasons")
	private final List<UserSubmittedReasonRequest> reasons;
	@SerializedName(value="service_type")
	private final int serviceType;
}
