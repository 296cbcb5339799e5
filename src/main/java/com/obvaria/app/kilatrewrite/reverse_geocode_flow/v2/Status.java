package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

/**
 * Sending flow reverse geocoding (SF-ROG) v2 status.
 * Keeping it narrowed down to each state of this flow.
 */
public abstract class Status {

    /**
     * The private constructor allows only the nested states below, so a check against the shown
     * cases covers every possible status.
     */
    private Status() {
    }

    /**
     * SF-ROG V2 loading state.
     */
    public static final class LOADING extends Status {
        /**
         * Each state without data is a single shared instance, so it can be compared by reference.
         */
        public static final LOADING INSTANCE = new LOADING();

        private LOADING() {
        }
    }

    /**
     * Network error state.
     */
    public static final class NETWORK_ERROR extends Status {
        public static final NETWORK_ERROR INSTANCE = new NETWORK_ERROR();

        private NETWORK_ERROR() {
        }
    }

    /**
     * Any unknown error state from server.
     */
    public static final class SERVER_ERROR extends Status {
        public static final SERVER_ERROR INSTANCE = new SERVER_ERROR();

        private SERVER_ERROR() {
        }
    }

    /**
     * Not able to resolve address from lat lng.
     */
    public static final class NO_ADDRESS_FOUND_ERROR extends Status {
        public static final NO_ADDRESS_FOUND_ERROR INSTANCE = new NO_ADDRESS_FOUND_ERROR();

        private NO_ADDRESS_FOUND_ERROR() {
        }
    }

    /**
     * SF-ROG V2 confirmation state with details.
     *
     * @param name           person name associated with the address.
     * @param address        address that person resides.
     * @param placeId        place identifier.
     * @param packageDetails package details.
     * @param addressDetails address details.
     */
    public static final class CONFIRMATION extends Status {
        private final String name;
        private final String address;
        private final String placeId;
        private final String packageDetails;
        private final String addressDetails;

        /**
         * A confirmation carries all five strings at once and never changes, so a new address
         * means creating a new CONFIRMATION.
         */
        public CONFIRMATION(String name, String address, String placeId, String packageDetails, String addressDetails) {
            this.name = name;
            this.address = address;
            this.placeId = placeId;
            this.packageDetails = packageDetails;
            this.addressDetails = addressDetails;
        }

        public final String getName() {
            return name;
        }

        public final String getAddress() {
            return address;
        }

        public final String getPlaceId() {
            return placeId;
        }

        public final String getPackageDetails() {
            return packageDetails;
        }

        public final String getAddressDetails() {
            return addressDetails;
        }
    }
}
