/*
 * Immutable snapshot of chat request data, copied field by field from a ChatDetailsRequestBuilder
 * whose public fields callers fill first. Each public constructor takes a byte it never reads and
 * only forwards to a private constructor. equals, hashCode and toString cover all nine fields, and
 * two null strings count as equal.
 */
package app.core;

import com.obvaria.app.chat.BookingState;

public final class ChatDetailRequest {
    public final BookingState bookingState;
    public final int serviceType;
    public final String orderId;
    public final String driverId;
    public final String licensePlateNumber;
    public final String phoneNumber;
    private boolean showChatV3;
    public final String profileImageUrl;
    public final String name;
    
    /**
     * The byte argument is ignored; it only gives this public constructor a signature different
     * from the private one.
     */
    public ChatDetailRequest(ChatDetailsRequestBuilder chatDetailsRequestBuilder, byte b) {
        this(chatDetailsRequestBuilder);
    }
    
    /**
     * Values are read from the builder once, so later assignments to the builder's fields do not
     * reach this request.
     */
    private ChatDetailRequest(ChatDetailsRequestBuilder chatDetailsRequestBuilder) {
        this.bookingState = chatDetailsRequestBuilder.bookingState;
        this.serviceType = chatDetailsRequestBuilder.serviceType;
        this.orderId = chatDetailsRequestBuilder.orderId;
        this.driverId = chatDetailsRequestBuilder.driverId;
        this.licensePlateNumber = chatDetailsRequestBuilder.licensePlateNumber;
        this.phoneNumber = chatDetailsRequestBuilder.phoneNumber;
        // showChatV3 is private with no getter here, yet it still takes part in equals, hashCode
        // and toString.
        this.showChatV3 = chatDetailsRequestBuilder.showChatV3;
        this.profileImageUrl = chatDetailsRequestBuilder.profileImageUrl;
        this.name = chatDetailsRequestBuilder.name;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so the getClass check accepts exactly the same objects that an
        // instanceof check would.
        if (o != null && getClass() == o.getClass()) {
            ChatDetailRequest chatDetailRequest = (ChatDetailRequest) o;
            // bookingState is compared by reference with ==, while each string is compared
            // null-safely with equals.
            if (this.serviceType == chatDetailRequest.serviceType && this.showChatV3 == chatDetailRequest.showChatV3 && this.bookingState == chatDetailRequest.bookingState && (this.orderId != null ? this.orderId.equals(chatDetailRequest.orderId) : chatDetailRequest.orderId == null) && (this.driverId != null ? this.driverId.equals(chatDetailRequest.driverId) : chatDetailRequest.driverId == null) && (this.licensePlateNumber != null ? this.licensePlateNumber.equals(chatDetailRequest.licensePlateNumber) : chatDetailRequest.licensePlateNumber == null) && (this.phoneNumber != null ? this.phoneNumber.equals(chatDetailRequest.phoneNumber) : chatDetailRequest.phoneNumber == null) && (this.profileImageUrl != null ? this.profileImageUrl.equals(chatDetailRequest.profileImageUrl) : chatDetailRequest.profileImageUrl == null)) {
                return this.name != null ? this.name.equals(chatDetailRequest.name) : chatDetailRequest.name == null;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields with multiply-by-31 in declaration order, from bookingState to name;
        // null strings add 0 and showChatV3 adds 1 or 0.
        return ((((((((((((((((this.bookingState != null ? this.bookingState.hashCode() : 0) * 31) + this.serviceType) * 31) + (this.orderId != null ? this.orderId.hashCode() : 0)) * 31) + (this.driverId != null ? this.driverId.hashCode() : 0)) * 31) + (this.licensePlateNumber != null ? this.licensePlateNumber.hashCode() : 0)) * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31) + (this.showChatV3 ? 1 : 0)) * 31) + (this.profileImageUrl != null ? this.profileImageUrl.hashCode() : 0)) * 31) + (this.name != null ? this.name.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        return "GoChatDetailsRequest{bookingState=" + this.bookingState + ", serviceType=" + this.serviceType + ", orderId='" + this.orderId + '\'' + ", driverId='" + this.driverId + '\'' + ", licensePlateNumber='" + this.licensePlateNumber + '\'' + ", phoneNumber='" + this.phoneNumber + '\'' + ", showChatV3=" + this.showChatV3 + ", profileImageUrl='" + this.profileImageUrl + '\'' + ", name='" + this.name + '\'' + '}';
    }
    
    /**
     * Its fields start as null, 0 and false, and any left unset is copied into the request as is.
     */
    public static final class ChatDetailsRequestBuilder {
        public BookingState bookingState;
        public int serviceType;
        public String orderId;
        public String driverId;
        public String licensePlateNumber;
        public String phoneNumber;
        public boolean showChatV3;
        public String profileImageUrl;
        public String name;
        
        /**
         * As in the request class, the byte argument is ignored.
         */
        public ChatDetailsRequestBuilder(byte b) {
            this();
        }
        
        private ChatDetailsRequestBuilder() {}
    }
}
