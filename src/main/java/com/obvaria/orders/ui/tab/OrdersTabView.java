/*
 * Builds the orders tab view. The constructor injects an ActiveBookingsLoader, passes it together
 * with this object as the VisibilityListener to a new OrdersTabPresenter, then inflates the tab
 * layout. getView, start and stop each forward to a presenter method, and onVisibilityChanged
 * shows or hides the badge image inside the inflated layout. Injection has to complete before the
 * presenter is created, because the presenter takes the injected loader.
 */
package com.obvaria.orders.ui.tab;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvaria.app.kilatrewrite.R;

import app.core.ActiveBookingsLoader;
import app.core.OrderStepMapper;
import app.core.OrdersInjector;
import app.core.OrdersSdk;
import app.core.CollapsibleWidget;
import app.core.ViewCallbacks;
import javax.inject.Inject;

public final class OrdersTabView implements ViewCallbacks.VisibilityListener, CollapsibleWidget {
	@Inject
	public ActiveBookingsLoader ordersTabDataManager;
	private View rootView;
	private final Context context;
	private final ViewGroup container;
	private ViewCallbacks.StateListener presenter;

	public OrdersTabView(Context context, ViewGroup container) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(container, "container");
		this.context = context;
		this.container = container;
		// Injects ordersTabDataManager into this view
		OrdersInjector ordersInjector = OrdersSdk.Companion.getOrdersComponent();
		// Throws when the orders component was never set up, so injection is not attempted on a
		// null injector.
		if (ordersInjector == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ordersDeps");
		}
		ordersInjector.injectOrdersTabView(this);
		ViewCallbacks.VisibilityListener visibilityListener = this;
		ActiveBookingsLoader activeBookingsLoader = this.ordersTabDataManager;
		if (activeBookingsLoader == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ordersTabDataManager");
		}
		this.presenter = new OrderStepMapper.OrdersTabPresenter(visibilityListener, activeBookingsLoader);
		// With attachToRoot false the view is not added to container, which only supplies layout
		// parameters.
		View view = LayoutInflater.from(this.context).inflate(R.layout.tab_orders, this.container, false);
		Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…orders, container, false)");
		this.rootView = view;
	}

	@Override
	public final View getView() {
		this.presenter.onShow();
		return this.rootView;
	}

	@Override
	public final void start() {
		this.presenter.onDismiss();
	}

	@Override
	public final void stop() {
		this.presenter.onHide();
	}

	@Override
	public final void setSelected(boolean selected) {
		this.rootView.setSelected(selected);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		// Looks the badge up on each call; GONE also frees its layout space, unlike INVISIBLE.
		ImageView imageView = (ImageView) this.rootView.findViewById(com.obrivia.app.R.id.orders_tab_badge);
		Intrinsics.checkExpressionValueIsNotNull(imageView, "view.orders_tab_badge");
		imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
