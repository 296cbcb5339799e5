/*
 * Reason entry for a rating request, holding an identifier and a group id, plus a static mapper
 * that turns stored UserSubmittedReason rows into request objects. The no-argument constructor
 * goes through the private marker constructor and yields an empty identifier and group id.
 */
package com.obvaria.orders.dfs;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.orders.database.UserSubmittedReason;
import com.google.gson.annotations.SerializedName;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;


public final class UserSubmittedReasonRequest {
	public static final UserSubmittedReasonRequest.UserSubmittedReasonMapper Companion;

	static {
		Companion = new UserSubmittedReasonRequest.UserSubmittedReasonMapper((byte) 0);
	}

	/**
	 * Identifier must be non-null; group id may be null.
	 */
	public UserSubmittedReasonRequest(String identifier, String groupId) {
		Intrinsics.checkParameterIsNotNull(identifier, "identifier");
		this.identifier = identifier;
		this.groupId = groupId;
	}

	private UserSubmittedReasonRequest(byte marker) {
		this("", "");
	}

	public UserSubmittedReasonRequest() {
		this((byte) 0);
	}

	public static final class UserSubmittedReasonMapper {
		private UserSubmittedReasonMapper() { }

		public UserSubmittedReasonMapper(byte marker) {
			this();
		}

		/**
		 * A null list throws; an empty list returns Kotlin's shared immutable EmptyList; any other
		 * list yields a new ArrayList with one request per reason, in input order.
		 */
		public static List<UserSubmittedReasonRequest> fromReasons(List<UserSubmittedReason> reasons) {
			Intrinsics.checkParameterIsNotNull(reasons, "reasons");
			List result;

			if(reasons.isEmpty()) {
				result = EmptyList.INSTANCE;
			} else {
				AbstractCollection requests = new ArrayList<>();

				for(UserSubmittedReason reason : reasons) {
					UserSubmittedReasonRequest.UserSubmittedReasonMapper mapper = UserSubmittedReasonRequest.Companion;
					// A null element throws here, and a null reason identifier throws in the
					// constructor.
					Intrinsics.checkParameterIsNotNull(reason, "reason");
					requests.add(new UserSubmittedReasonRequest(reason.identifier, reason.groupId));
				}

				result = (List) requests;
			}

			return result;
		}
	}

	@SerializedName(value="reason_identifier")
	private String identifier;
	@SerializedName(value="group_id")
	private String groupId;
}
