/*
 * Describes the post-booking screen as data and roles. A View renders PostBookingState values and
 * hands back streams of UserAction, and an abstract view model extending BasePresenter drives that
 * View. A family of state classes carries the section view models for each phase of an order:
 * idle, empty, finding a driver, driver not found, driver picking up, driver delivering, completed
 * and cancelled. Every state that holds data compares by value, over all of its final fields,
 * through equals and hashCode. The outer class also holds a Context and ConfigUtils pair, and it
 * has three static parsers that turn configuration strings for session length, accuracy and update
 * interval into numbers.
 */
package com.obvaria.food.ui.postbooking;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import app.core.BasePresenter;
import app.core.CancelReasonsViewModel;
import app.core.ConfigUtils;
import app.core.Constants;
import app.core.DeliveryDetailsSectionViewModel;
import app.core.DriverDetailsSectionViewModel;
import app.core.DriverLocationViewModel;
import app.core.DriverToastViewModel;
import app.core.FindingDriverViewModel;
import app.core.MerchantNameSectionViewModel;
import app.core.NeedHelpData;
import app.core.OrderCompletedViewModel;
import app.core.OrderDetailsSectionViewModel;
import app.core.OrderItemsSectionViewModel;
import app.core.OrderLocationViewModel;
import app.core.OrderStatusSectionViewModel;
import app.core.PaymentDetailSection;
import app.core.PostBookingParams;
import app.core.TextPair;
import app.core.UserAction;
import app.core.StringTable;

import com.obvaria.food.network.response.BookingResponseV2;
import com.obvaria.food.ui.arch.BaseView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Outer holder for the nested contract types. Its two public fields are set only by the
 * two-argument constructor and can be reassigned by any caller, because neither field is final.
 */
public final class PostBookingContract
{
    /**
     * Stays null when the no-argument constructor is used, so code reading it must cope with null.
     */
    public Context context;
    /**
     * Stays null after the no-argument constructor, just as context does.
     */
    public ConfigUtils presenter;

    /**
     * Leaves context and presenter null. Use the two-argument constructor when either field will
     * be read.
     */
    public PostBookingContract() {
    }

    public PostBookingContract(final Context context, final ConfigUtils presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * The screen side of the contract. BaseView is typed on PostBookingState, so the view model
     * can only push states from the family below. The render methods return action streams, so
     * actions offered by a state or an error tray come back through the value returned by that
     * same render call.
     */
    public interface View extends BaseView<PostBookingState>
    {
        /** The screen's own actions (call, chat, cancel, help, back to home). */
        Observable<UserAction> actions();

        /** Shows a state; the returned stream carries the actions of what it shows. */
        Observable<? extends UserAction> renderState(PostBookingState state);

        /** Shows an error tray; the returned stream carries the tray's actions. */
        Observable<? extends UserAction> renderError(TextPair error);

        /**
         * Direct display calls that sit beside the render streams. Each one takes its data as an
         * argument instead of reading it from a PostBookingState.
         */
        void hideLoading();
        
        void showError(final String message);
        
        /**
         * Takes NeedHelpData, not a state object, so it can be called whatever state is currently
         * shown.
         */
        void showDriverDetail(final NeedHelpData needHelpData);
        
        /**
         * Receives the same PostBookingParams type that the view model accepts in setRoute.
         */
        void showOrderLocation(final PostBookingParams params);
        
        void showOrderCompleted();
        
        void showOrderCancelled();

        void showMessage(final String s);
    }
    
    /**
     * The presenter side, typed on the same state and View pair as BasePresenter.
     * PostBookingModule binds it to a PostBookingPresenter2 instance.
     */
    public abstract static class PostBookingViewModel extends BasePresenter<PostBookingState, View>
    {
        /**
         * Accepts the PostBookingParams for the screen. What happens next is left to the concrete
         * presenter.
         */
        public abstract void setRoute(final PostBookingParams p0);

        /** Listens to the view's actions again. */
        public abstract void onRefresh();

        /** Stops polling and drops what the screen shows. */
        public abstract void onStop();
        
        /**
         * Shares its name with the DriverActiveState getter but returns a list of Location values,
         * not a DriverDetailsSectionViewModel, so the two are not interchangeable.
         */
        public abstract List<Location> getDriverDetailViewModel();
        
        /**
         * Returns the network-layer BookingResponseV2 itself, not a section view model like the
         * getter of the same name in DriverActiveState.
         */
        public abstract BookingResponseV2 getOrderDetailViewModel();
    }
    
    /**
     * Base of every screen state. Its no-argument constructor is private, so subclasses reach it
     * through the public byte constructor. Every subclass here passes 0, and the byte value is
     * never stored or read.
     */
    public abstract static class PostBookingState
    {
        private PostBookingState() {
        }

        // Constructor used by the subclasses.
        public PostBookingState(byte b) {
            // Delegates to the private constructor and discards the byte argument.
            this();
        }

        /**
         * Data-free state shared as one instance. The constructor is private, so IDLE is its only
         * instance, and without an equals override comparisons fall back to identity, which
         * matches because only one object exists.
         */
        public static final class IdleState extends PostBookingState
        {
            /**
             * Created eagerly when the class is loaded. Compare against this field rather than
             * building new instances, which the private constructor prevents anyway.
             */
            public static final IdleState IDLE = new IdleState();

            private IdleState() {
                super((byte) 0);
            }
        }
        
        /**
         * State that carries only a restaurant Location. The null check reports the parameter
         * under the name restaurantLocation, and toString prints it under that name too.
         */
        public static final class EmptyState extends PostBookingState
        {
            final Location location;

            public EmptyState(Location location) {
                super((byte) 0);
                // Fails at construction if the location is null, so location is set once and never
                // holds null afterwards.
                Intrinsics.checkParameterIsNotNull(location, "restaurantLocation");
                this.location = location;
            }
            
            /**
             * Identity short-circuits to true. Otherwise the argument must be an EmptyState whose
             * location is equal under Intrinsics.areEqual, a null-tolerant equals, so two states
             * built from equal Locations are equal.
             */
            @Override
            public final boolean equals(final Object o) {
                if (this != o) {
                    if (o instanceof EmptyState) {
                        final EmptyState emptyState = (EmptyState)o;
                        if (Intrinsics.areEqual(this.location, emptyState.location)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
            
            /**
             * Uses the location's own hash, so states that equals treats as equal get the same
             * hash.
             */
            @Override
            public final int hashCode() {
                final Location mLocation = this.location;
                return (mLocation != null) ? mLocation.hashCode() : 0;
            }
            
            @Override
            public final String toString() {
                return "EmptyState(restaurantLocation=" + this.location + ")";
            }
        }
        
        /**
         * Terminal cancelled state holding the merchant name section. It wraps the same type as
         * DriverNotFoundState, but the instanceof check in equals keeps the two from ever being
         * equal to each other.
         */
        public static final class OrderCancelledState extends PostBookingState
        {
            final MerchantNameSectionViewModel merchantNameSectionViewModel;

            public OrderCancelledState(MerchantNameSectionViewModel merchantNameSectionViewModel) {
                super((byte) 0);
                // Rejects a null section at construction, so the field is always set once built.
                Intrinsics.checkParameterIsNotNull(merchantNameSectionViewModel, "merchantNameSectionViewModel");
                this.merchantNameSectionViewModel = merchantNameSectionViewModel;
            }

            /**
             * Value equality on the single merchant section, with the same identity shortcut and
             * exact-class check used by the other single-field states.
             */
            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof OrderCancelledState) {
                        MerchantNameSectionViewModel otherViewModel = ((OrderCancelledState)other).merchantNameSectionViewModel;
                        if (Intrinsics.areEqual(this.merchantNameSectionViewModel, otherViewModel)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Hash is the merchant section's own hash, which keeps it consistent with equals.
             */
            @Override
            public final int hashCode() {
                MerchantNameSectionViewModel viewModel = this.merchantNameSectionViewModel;
                int hash;
                if (viewModel != null) {
                    hash = viewModel.hashCode();
                } else {
                    hash = 0;
                }

                return hash;
            }

            /**
             * Prints the class name and the section, the way a Kotlin data class does, so log
             * output shows which state was pushed.
             */
            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("OrderCancelledState(merchantNameSectionViewModel=");
                builder.append(this.merchantNameSectionViewModel);
                builder.append(")");
                return builder.toString();
            }
        }

        /**
         * State shown while the order waits for a driver. It holds one FindingDriverViewModel.
         */
        public static final class FindingDriverState extends PostBookingState
        {
            final FindingDriverViewModel findingDriverViewModel;

            public FindingDriverState(FindingDriverViewModel findingDriverViewModel) {
                super((byte) 0);
                // A null view model throws here, so later readers of the field need no null check.
                Intrinsics.checkParameterIsNotNull(findingDriverViewModel, "findingDriverViewModel");
                this.findingDriverViewModel = findingDriverViewModel;
            }

            /**
             * Two FindingDriverState values are equal when their view models are equal. A state
             * pushed again with equal data therefore compares equal to the previous one.
             */
            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof FindingDriverState) {
                        FindingDriverViewModel otherViewModel = ((FindingDriverState)other).findingDriverViewModel;
                        if (Intrinsics.areEqual(this.findingDriverViewModel, otherViewModel)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Hash is the view model's hash, matching equals.
             */
            @Override
            public final int hashCode() {
                FindingDriverViewModel viewModel = this.findingDriverViewModel;
                int hash;
                if (viewModel != null) {
                    hash = viewModel.hashCode();
                } else {
                    hash = 0;
                }

                return hash;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("FindingDriverState(findingDriverViewModel=");
                builder.append(this.findingDriverViewModel);
                builder.append(")");
                return builder.toString();
            }
        }
        
        /**
         * State for when no driver was found. It wraps a merchant name section, like
         * OrderCancelledState, but it is a separate class, so equals never matches across the two.
         */
        public static final class DriverNotFoundState extends PostBookingState
        {
            final MerchantNameSectionViewModel merchantNameSectionViewModel;

            public DriverNotFoundState(MerchantNameSectionViewModel merchantNameSectionViewModel) {
                super((byte) 0);
                // Null input is rejected before assignment.
                Intrinsics.checkParameterIsNotNull(merchantNameSectionViewModel, "merchantNameSectionViewModel");
                this.merchantNameSectionViewModel = merchantNameSectionViewModel;
            }

            /**
             * Matches only another DriverNotFoundState with an equal merchant section.
             */
            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof DriverNotFoundState) {
                        MerchantNameSectionViewModel otherViewModel = ((DriverNotFoundState)other).merchantNameSectionViewModel;
                        if (Intrinsics.areEqual(this.merchantNameSectionViewModel, otherViewModel)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Hash is the merchant section's hash, consistent with equals.
             */
            @Override
            public final int hashCode() {
                MerchantNameSectionViewModel viewModel = this.merchantNameSectionViewModel;
                int hash;
                if (viewModel != null) {
                    hash = viewModel.hashCode();
                } else {
                    hash = 0;
                }

                return hash;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("DriverNotFoundState(merchantNameSectionViewModel=");
                builder.append(this.merchantNameSectionViewModel);
                builder.append(")");
                return builder.toString();
            }
        }
        
        /**
         * Terminal completed state with one OrderCompletedViewModel.
         */
        public static final class OrderCompletedState extends PostBookingState
        {
            final OrderCompletedViewModel orderCompletedViewModel;

            public OrderCompletedState(OrderCompletedViewModel orderCompletedViewModel) {
                super((byte) 0);
                // Throws on null, so the stored view model is always present.
                Intrinsics.checkParameterIsNotNull(orderCompletedViewModel, "orderCompletedViewModel");
                this.orderCompletedViewModel = orderCompletedViewModel;
            }

            /**
             * Value equality on the single completed view model.
             */
            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof OrderCompletedState) {
                        OrderCompletedViewModel otherViewModel = ((OrderCompletedState)other).orderCompletedViewModel;
                        if (Intrinsics.areEqual(this.orderCompletedViewModel, otherViewModel)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Hash is the completed view model's hash, matching equals.
             */
            @Override
            public final int hashCode() {
                OrderCompletedViewModel viewModel = this.orderCompletedViewModel;
                int hash;
                if (viewModel != null) {
                    hash = viewModel.hashCode();
                } else {
                    hash = 0;
                }

                return hash;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("OrderCompletedState(orderCompletedViewModel=");
                builder.append(this.orderCompletedViewModel);
                builder.append(")");
                return builder.toString();
            }
        }
        
        /**
         * Shared base for the two states in which a driver is assigned. It declares eight getters,
         * so code handling either subclass can read the common sections through this type without
         * checking which phase it is in.
         */
        public abstract static class DriverActiveState extends PostBookingState
        {
            /**
             * Private, so the only way in is the byte constructor below. Both subclasses call it
             * with 0.
             */
            private DriverActiveState() {
                super((byte) 0);
            }

            // Constructor used by the subclasses.
            public DriverActiveState(byte b) {
                // Discards the byte and chains to the private constructor, which in turn calls the
                // outer byte constructor.
                this();
            }

            public abstract OrderLocationViewModel getOrderLocation();

            public abstract OrderStatusSectionViewModel getOrderStatusViewModel();

            public abstract DriverDetailsSectionViewModel getDriverDetailViewModel();

            public abstract DeliveryDetailsSectionViewModel getDeliveryDetailViewModel();

            public abstract OrderDetailsSectionViewModel getOrderDetailViewModel();

            public abstract OrderItemsSectionViewModel getOrderItemsViewModel();

            public abstract PaymentDetailSection getPaymentDetailViewModel();

            public abstract DriverLocationViewModel getDriverLocationViewModel();
            
            /**
             * Driver-active state with exactly the eight common sections and no extras. Every
             * field is private and final and is read only through the overridden getters.
             */
            public static final class DriverDeliveringFoodState extends DriverActiveState
            {
                private final OrderLocationViewModel orderLocation;
                private final OrderStatusSectionViewModel orderStatusViewModel;
                private final DriverDetailsSectionViewModel driverDetailViewModel;
                private final DeliveryDetailsSectionViewModel deliveryDetailViewModel;
                private final OrderDetailsSectionViewModel orderDetailViewModel;
                private final OrderItemsSectionViewModel orderItemsViewModel;
                private final PaymentDetailSection paymentDetailViewModel;
                private final DriverLocationViewModel driverLocationViewModel;

                @Override
                public final OrderLocationViewModel getOrderLocation() {
                    return orderLocation;
                }

                @Override
                public final OrderStatusSectionViewModel getOrderStatusViewModel() {
                    return orderStatusViewModel;
                }

                @Override
                public final DriverDetailsSectionViewModel getDriverDetailViewModel() {
                    return driverDetailViewModel;
                }

                @Override
                public final DeliveryDetailsSectionViewModel getDeliveryDetailViewModel() {
                    return deliveryDetailViewModel;
                }

                @Override
                public final OrderDetailsSectionViewModel getOrderDetailViewModel() {
                    return orderDetailViewModel;
                }

                @Override
                public final OrderItemsSectionViewModel getOrderItemsViewModel() {
                    return orderItemsViewModel;
                }

                @Override
                public final PaymentDetailSection getPaymentDetailViewModel() {
                    return paymentDetailViewModel;
                }

                @Override
                public final DriverLocationViewModel getDriverLocationViewModel() {
                    return driverLocationViewModel;
                }

                /**
                 * All eight arguments must be non-null. They are checked in parameter order and
                 * every check runs before any field is assigned, so a null anywhere throws and
                 * leaves no half-built state.
                 */
                public DriverDeliveringFoodState(OrderLocationViewModel orderLocation, OrderStatusSectionViewModel orderStatusViewModel, DriverDetailsSectionViewModel driverDetailViewModel, DeliveryDetailsSectionViewModel deliveryDetailViewModel, OrderDetailsSectionViewModel orderDetailViewModel, OrderItemsSectionViewModel orderItemsViewModel, PaymentDetailSection paymentDetailViewModel, DriverLocationViewModel driverLocationViewModel) {
                    super((byte) 0);
                    Intrinsics.checkParameterIsNotNull(orderLocation, "orderLocation");
                    Intrinsics.checkParameterIsNotNull(orderStatusViewModel, "orderStatusViewModel");
                    Intrinsics.checkParameterIsNotNull(driverDetailViewModel, "driverDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(deliveryDetailViewModel, "deliveryDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(orderDetailViewModel, "orderDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(orderItemsViewModel, "orderItemsViewModel");
                    Intrinsics.checkParameterIsNotNull(paymentDetailViewModel, "paymentDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(driverLocationViewModel, "driverLocationViewModel");
                    this.orderLocation = orderLocation;
                    this.orderStatusViewModel = orderStatusViewModel;
                    this.driverDetailViewModel = driverDetailViewModel;
                    this.deliveryDetailViewModel = deliveryDetailViewModel;
                    this.orderDetailViewModel = orderDetailViewModel;
                    this.orderItemsViewModel = orderItemsViewModel;
                    this.paymentDetailViewModel = paymentDetailViewModel;
                    this.driverLocationViewModel = driverLocationViewModel;
                }

                /**
                 * Lists fields in constructor order, matching the order used by hashCode and
                 * equals.
                 */
                @Override
                public final String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("DriverDeliveringFoodState(orderLocation=");
                    builder.append(this.orderLocation);
                    builder.append(", orderStatusViewModel=");
                    builder.append(this.orderStatusViewModel);
                    builder.append(", driverDetailViewModel=");
                    builder.append(this.driverDetailViewModel);
                    builder.append(", deliveryDetailViewModel=");
                    builder.append(this.deliveryDetailViewModel);
                    builder.append(", orderDetailViewModel=");
                    builder.append(this.orderDetailViewModel);
                    builder.append(", orderItemsViewModel=");
                    builder.append(this.orderItemsViewModel);
                    builder.append(", paymentDetailViewModel=");
                    builder.append(this.paymentDetailViewModel);
                    builder.append(", driverLocationViewModel=");
                    builder.append(this.driverLocationViewModel);
                    builder.append(")");
                    return builder.toString();
                }

                /**
                 * Folds the eight field hashes in constructor order, multiplying by 31 before each
                 * addition. Two fields hashing to 2 and 3 give 2*31+3 = 65, which is multiplied by
                 * 31 again before the third is added. Int overflow wraps silently, which does not
                 * matter for a hash.
                 */
                @Override
                public final int hashCode() {
                    OrderLocationViewModel location = this.orderLocation;
                    int fieldHash;
                    if (location != null) {
                        fieldHash = location.hashCode();
                    } else {
                        fieldHash = 0;
                    }

                    // From here the null checks only add when a field is non-null, which has the
                    // same effect as adding 0.
                    int result = fieldHash * 31;
                    OrderStatusSectionViewModel orderStatus = this.orderStatusViewModel;
                    if (orderStatus != null) {
                        result += orderStatus.hashCode();
                    }

                    result *= 31;
                    DriverDetailsSectionViewModel driverDetail = this.driverDetailViewModel;
                    if (driverDetail != null) {
                        result += driverDetail.hashCode();
                    }

                    result *= 31;
                    DeliveryDetailsSectionViewModel deliveryDetail = this.deliveryDetailViewModel;
                    if (deliveryDetail != null) {
                        result += deliveryDetail.hashCode();
                    }

                    result *= 31;
                    OrderDetailsSectionViewModel orderDetail = this.orderDetailViewModel;
                    if (orderDetail != null) {
                        result += orderDetail.hashCode();
                    }

                    result *= 31;
                    OrderItemsSectionViewModel orderItems = this.orderItemsViewModel;
                    if (orderItems != null) {
                        result += orderItems.hashCode();
                    }

                    result *= 31;
                    PaymentDetailSection paymentDetail = this.paymentDetailViewModel;
                    if (paymentDetail != null) {
                        result += paymentDetail.hashCode();
                    }

                    // The last field reuses fieldHash, and the running result is added to it,
                    // giving result*31 + hash(driverLocation).
                    result *= 31;
                    DriverLocationViewModel driverLocation = this.driverLocationViewModel;
                    if (driverLocation != null) {
                        fieldHash = driverLocation.hashCode();
                    } else {
                        fieldHash = 0;
                    }

                    fieldHash += result;
                    return fieldHash;
                }

                /**
                 * Equal only to another DriverDeliveringFoodState whose eight fields are all
                 * equal. It checks the same fields hashCode uses, so equal states hash equally.
                 * The && chain stops at the first mismatch.
                 */
                @Override
                public final boolean equals(Object other) {
                    if (this != other) {
                        if (other instanceof DriverDeliveringFoodState) {
                            DriverDeliveringFoodState state = (DriverDeliveringFoodState)other;
                            if (Intrinsics.areEqual(this.orderLocation, state.orderLocation) && Intrinsics.areEqual(this.orderStatusViewModel, state.orderStatusViewModel) && Intrinsics.areEqual(this.driverDetailViewModel, state.driverDetailViewModel) && Intrinsics.areEqual(this.deliveryDetailViewModel, state.deliveryDetailViewModel) && Intrinsics.areEqual(this.orderDetailViewModel, state.orderDetailViewModel) && Intrinsics.areEqual(this.orderItemsViewModel, state.orderItemsViewModel) && Intrinsics.areEqual(this.paymentDetailViewModel, state.paymentDetailViewModel) && Intrinsics.areEqual(this.driverLocationViewModel, state.driverLocationViewModel)) {
                                return true;
                            }
                        }

                        return false;
                    } else {
                        return true;
                    }
                }
                
            }
            
            /**
             * Driver-active state for the pick-up phase. Beyond the eight common sections it
             * carries cancel reasons and a driver toast, which DriverActiveState has no getters
             * for, so those two fields can be read only from this package, by casting to this
             * class.
             */
            public static final class DriverPickUpFoodState extends DriverActiveState
            {
                /**
                 * Declared before cancelReasonsViewModel, but the constructor, toString, hashCode
                 * and equals all handle cancel reasons first.
                 */
                final DriverToastViewModel driverToastViewModel;
                final CancelReasonsViewModel cancelReasonsViewModel;
                private final OrderLocationViewModel orderLocation;
                private final OrderStatusSectionViewModel orderStatusViewModel;
                private final DriverDetailsSectionViewModel driverDetailViewModel;
                private final DeliveryDetailsSectionViewModel deliveryDetailViewModel;
                private final OrderDetailsSectionViewModel orderDetailViewModel;
                private final OrderItemsSectionViewModel orderItemsViewModel;
                private final PaymentDetailSection paymentDetailViewModel;
                private final DriverLocationViewModel driverLocationViewModel;

                @Override
                public final OrderLocationViewModel getOrderLocation() {
                    return orderLocation;
                }

                @Override
                public final OrderStatusSectionViewModel getOrderStatusViewModel() {
                    return orderStatusViewModel;
                }

                @Override
                public final DriverDetailsSectionViewModel getDriverDetailViewModel() {
                    return driverDetailViewModel;
                }

                @Override
                public final DeliveryDetailsSectionViewModel getDeliveryDetailViewModel() {
                    return deliveryDetailViewModel;
                }

                @Override
                public final OrderDetailsSectionViewModel getOrderDetailViewModel() {
                    return orderDetailViewModel;
                }

                @Override
                public final OrderItemsSectionViewModel getOrderItemsViewModel() {
                    return orderItemsViewModel;
                }

                @Override
                public final PaymentDetailSection getPaymentDetailViewModel() {
                    return paymentDetailViewModel;
                }

                @Override
                public final DriverLocationViewModel getDriverLocationViewModel() {
                    return driverLocationViewModel;
                }

                /**
                 * Takes cancel reasons first, then the toast, then the eight common sections in
                 * the base getter order. Every argument is null-checked before any assignment, so
                 * a null throws without leaving a partial object.
                 */
                public DriverPickUpFoodState(CancelReasonsViewModel cancelReasonsViewModel, DriverToastViewModel driverToastViewModel, OrderLocationViewModel orderLocation, OrderStatusSectionViewModel orderStatusViewModel, DriverDetailsSectionViewModel driverDetailViewModel, DeliveryDetailsSectionViewModel deliveryDetailViewModel, OrderDetailsSectionViewModel orderDetailViewModel, OrderItemsSectionViewModel orderItemsViewModel, PaymentDetailSection paymentDetailViewModel, DriverLocationViewModel driverLocationViewModel) {
                    super((byte) 0);
                    Intrinsics.checkParameterIsNotNull(cancelReasonsViewModel, "cancelReasonsViewModel");
                    Intrinsics.checkParameterIsNotNull(driverToastViewModel, "driverToastViewModel");
                    Intrinsics.checkParameterIsNotNull(orderLocation, "orderLocation");
                    Intrinsics.checkParameterIsNotNull(orderStatusViewModel, "orderStatusViewModel");
                    Intrinsics.checkParameterIsNotNull(driverDetailViewModel, "driverDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(deliveryDetailViewModel, "deliveryDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(orderDetailViewModel, "orderDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(orderItemsViewModel, "orderItemsViewModel");
                    Intrinsics.checkParameterIsNotNull(paymentDetailViewModel, "paymentDetailViewModel");
                    Intrinsics.checkParameterIsNotNull(driverLocationViewModel, "driverLocationViewModel");
                    this.cancelReasonsViewModel = cancelReasonsViewModel;
                    this.driverToastViewModel = driverToastViewModel;
                    this.orderLocation = orderLocation;
                    this.orderStatusViewModel = orderStatusViewModel;
                    this.driverDetailViewModel = driverDetailViewModel;
                    this.deliveryDetailViewModel = deliveryDetailViewModel;
                    this.orderDetailViewModel = orderDetailViewModel;
                    this.orderItemsViewModel = orderItemsViewModel;
                    this.paymentDetailViewModel = paymentDetailViewModel;
                    this.driverLocationViewModel = driverLocationViewModel;
                }

                /**
                 * Prints fields in constructor order, cancel reasons first, which differs from
                 * their declaration order.
                 */
                @Override
                public final String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("DriverPickUpFoodState(cancelReasonsViewModel=");
                    builder.append(this.cancelReasonsViewModel);
                    builder.append(", driverToastViewModel=");
                    builder.append(this.driverToastViewModel);
                    builder.append(", orderLocation=");
                    builder.append(this.orderLocation);
                    builder.append(", orderStatusViewModel=");
                    builder.append(this.orderStatusViewModel);
                    builder.append(", driverDetailViewModel=");
                    builder.append(this.driverDetailViewModel);
                    builder.append(", deliveryDetailViewModel=");
                    builder.append(this.deliveryDetailViewModel);
                    builder.append(", orderDetailViewModel=");
                    builder.append(this.orderDetailViewModel);
                    builder.append(", orderItemsViewModel=");
                    builder.append(this.orderItemsViewModel);
                    builder.append(", paymentDetailViewModel=");
                    builder.append(this.paymentDetailViewModel);
                    builder.append(", driverLocationViewModel=");
                    builder.append(this.driverLocationViewModel);
                    builder.append(")");
                    return builder.toString();
                }

                /**
                 * Same 31-multiplier fold as the delivering state, but seeded with the cancel
                 * reasons hash and covering ten fields. With cancel reasons hashing to 1 and the
                 * toast to 2, the first step gives 1*31+2 = 33.
                 */
                @Override
                public final int hashCode() {
                    CancelReasonsViewModel cancelReasons = this.cancelReasonsViewModel;
                    int fieldHash;
                    if (cancelReasons != null) {
                        fieldHash = cancelReasons.hashCode();
                    } else {
                        fieldHash = 0;
                    }

                    int result = fieldHash * 31;
                    DriverToastViewModel driverToast = this.driverToastViewModel;
                    if (driverToast != null) {
                        result += driverToast.hashCode();
                    }

                    result *= 31;
                    OrderLocationViewModel location = this.orderLocation;
                    if (location != null) {
                        result += location.hashCode();
                    }

                    result *= 31;
                    OrderStatusSectionViewModel orderStatus = this.orderStatusViewModel;
                    if (orderStatus != null) {
                        result += orderStatus.hashCode();
                    }

                    result *= 31;
                    DriverDetailsSectionViewModel driverDetail = this.driverDetailViewModel;
                    if (driverDetail != null) {
                        result += driverDetail.hashCode();
                    }

                    result *= 31;
                    DeliveryDetailsSectionViewModel deliveryDetail = this.deliveryDetailViewModel;
                    if (deliveryDetail != null) {
                        result += deliveryDetail.hashCode();
                    }

                    result *= 31;
                    OrderDetailsSectionViewModel orderDetail = this.orderDetailViewModel;
                    if (orderDetail != null) {
                        result += orderDetail.hashCode();
                    }

                    result *= 31;
                    OrderItemsSectionViewModel orderItems = this.orderItemsViewModel;
                    if (orderItems != null) {
                        result += orderItems.hashCode();
                    }

                    result *= 31;
                    PaymentDetailSection paymentDetail = this.paymentDetailViewModel;
                    if (paymentDetail != null) {
                        result += paymentDetail.hashCode();
                    }

                    // The final field goes into fieldHash, and the running result is added to it,
                    // as in the delivering state.
                    result *= 31;
                    DriverLocationViewModel driverLocation = this.driverLocationViewModel;
                    if (driverLocation != null) {
                        fieldHash = driverLocation.hashCode();
                    } else {
                        fieldHash = 0;
                    }

                    fieldHash += result;
                    return fieldHash;
                }

                /**
                 * Compares all ten fields in the same order as hashCode, so equal objects produce
                 * equal hashes. Any differing section, including the toast or cancel reasons,
                 * makes two pick-up states unequal.
                 */
                @Override
                public final boolean equals(Object other) {
                    if (this != other) {
                        if (other instanceof DriverPickUpFoodState) {
                            DriverPickUpFoodState state = (DriverPickUpFoodState)other;
                            if (Intrinsics.areEqual(this.cancelReasonsViewModel, state.cancelReasonsViewModel) && Intrinsics.areEqual(this.driverToastViewModel, state.driverToastViewModel) && Intrinsics.areEqual(this.orderLocation, state.orderLocation) && Intrinsics.areEqual(this.orderStatusViewModel, state.orderStatusViewModel) && Intrinsics.areEqual(this.driverDetailViewModel, state.driverDetailViewModel) && Intrinsics.areEqual(this.deliveryDetailViewModel, state.deliveryDetailViewModel) && Intrinsics.areEqual(this.orderDetailViewModel, state.orderDetailViewModel) && Intrinsics.areEqual(this.orderItemsViewModel, state.orderItemsViewModel) && Intrinsics.areEqual(this.paymentDetailViewModel, state.paymentDetailViewModel) && Intrinsics.areEqual(this.driverLocationViewModel, state.driverLocationViewModel)) {
                                return true;
                            }
                        }

                        return false;
                    } else {
                        return true;
                    }
                }
                
            }
        }
        
    }
    
    /**
     * Turns a session-length setting into milliseconds. A trailing m means minutes, so "5m" gives
     * 300000. A trailing s means seconds, so "30s" gives 30000. The exact word unlimited gives -1,
     * and anything else logs a verbose message and falls back to 15 minutes. A null str throws at
     * endsWith.
     */
    public static long parseSessionLength(final String str) {
        long millis;
        if (str.endsWith("m")) {
            final String substring = str.substring(0, str.length() - 1);
            Log.v(Constants.TAG, "Maximum session length is " + StringTable.firstLineOrNull(substring) + " minutes");
            // Long.valueOf throws NumberFormatException when the text before the suffix is not a
            // whole number, and nothing here catches it.
            millis = Long.valueOf(substring) * 60L * 1000L;
        }
        else if (str.endsWith("s")) {
            final String substring2 = str.substring(0, str.length() - 1);
            Log.v(Constants.TAG, "Maximum session length is " + StringTable.firstLineOrNull(substring2) + " sec");
            // Same parse as the minute branch, so a non-numeric prefix before s throws as well.
            millis = Long.valueOf(substring2) * 1000L;
        }
        else if (str.equals("unlimited")) {
            // -1 is the marker for no limit, so callers must test for it before using the value as
            // a duration.
            millis = -1L;
        }
        else {
            Log.v(Constants.TAG, "Unparsable " + StringTable.firstLineOrNull("session-length") + " value '" + StringTable.firstLineOrNull(str) + "'");
            // 15 minutes, which is 900000 ms. Only strings that match none of the three forms
            // above reach this default.
            millis = TimeUnit.MINUTES.toMillis(15L);
        }
        return millis;
    }
    
    /**
     * Maps an accuracy word to an int: high gives 72, medium 48 and low 32. Any other non-null
     * string, in any other letter case, keeps the initial 72, so an unknown word acts like high. A
     * null s throws at equals.
     */
    public static int parseAccuracy(final String s) {
        int n = 72;
        if (!s.equals("high")) {
            if (s.equals("medium")) {
                n = 48;
            }
            else if (s.equals("low")) {
                n = 32;
            }
        }
        return n;
    }
    
    /**
     * Parses an interval in seconds as a float and returns milliseconds. "2" gives 2000, "0.1" is
     * raised to the 0.5 floor and gives 500, and "30" is capped and gives 10000. A string that
     * Float.valueOf rejects gives the 1000 default.
     */
    public static long parseUpdateInterval(final String s) {
        long defaultInterval = 1000L;
        long interval;
        try {
            // Seconds, clamped to 0.5..10, converted to milliseconds.
            interval = (long)(Math.min(10.0f, Math.max(0.5f, Float.valueOf(s))) * 1000.0f);
            return interval;
        }
        catch (NumberFormatException ex) {
            // Reached only for NumberFormatException. A null s makes Float.valueOf throw
            // NullPointerException, which is not caught here.
            interval = defaultInterval;
            return interval;
        }
    }
}
