/*
 * Singleton factory that builds a TippingExperimentConfig from the header, bottom sheet and status
 * view of an OrderSummaryContract2.
 */
package com.obvaria.orders.deps;

import kotlin.jvm.internal.Intrinsics;
import app.core.OrderSummaryContract2;
import app.core.TippingExperimentConfig;

public final class OrdersModule {

	/**
	 * Private, so the static instance is the only object.
	 */
	private OrdersModule() { }

	static {
		instance = new OrdersModule();
	}

	public final TippingExperimentConfig createOrdersManager(OrderSummaryContract2 configComponent) {
		Intrinsics.checkParameterIsNotNull(configComponent, "configComponent");
		return new TippingExperimentConfig(configComponent.getHeader(), configComponent.getBottomSheet(),
				configComponent.getStatusView());
	}

	public static final OrdersModule instance;
}
