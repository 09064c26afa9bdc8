/*
 * Drives the order-status page for one order. It keeps the view's status text, tip line, cancel
 * and trip-details buttons, driver-search spinner and countdown in step with the order. It feeds
 * the order, driver tags and locations to a RouteMapPresenter that draws the map. Order updates
 * enter through onOrderUpdated and fan out to refreshStatusUi and the smaller update methods, each
 * of which skips view work while no view is bound. Cancelling runs through tagged dialogs whose
 * clicks return to onDialogButtonClick, where buttons are matched by identity with those built in
 * the constructor. After a search runs out, a recreate task's tag sets come back through
 * TagsConsumer into updateTags.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class OrderStatusPresenter extends OrderPagePresenter implements OrderStatusActions {
	/**
	 * Set in onAttached. Order changes before then reach only the base class and do not clear or
	 * reload this page's state.
	 */
	private boolean attached;
	/**
	 * Recreates the order after a search runs out. It is built in onStart for a fresh page, or
	 * lazily in subscribeRecreateTask, and clearOrderState disposes it and sets it to null.
	 */
	private OrderTask recreateTask;
	/**
	 * Latest tag set from the recreate task, or null before any arrives and after clearOrderState.
	 * While it reports a search in progress, the spinner and the searching text stay on even if
	 * the status no longer searches.
	 */
	Set<String> tags;
	/**
	 * While true, each dialog button click retries the push dialog until showEnablePushDialog
	 * reports that it was shown.
	 */
	boolean pushPending;
	/**
	 * Last own location, used by buildCancelActions to measure how far the driver is from the
	 * user.
	 */
	private GeoFix lastLocation;
	/**
	 * Last spinner state sent to the view, so that updateDriversLoading pushes only changes.
	 */
	private boolean driversLoading;
	private final MaybeConsumer<BooleanResult> dialogCallback = new OrderStatusCallback(this);
	private final SubscriptionBag subscriptions = new SubscriptionBag();
	/**
	 * Holds only tags of this order, keyed by tag id, so that driver location changes can refresh
	 * their markers.
	 */
	private HashMap<EntityId, DriverTag> driverTags = new HashMap();
	/**
	 * Both runnables carry a scheduled flag, which is set when posted and checked before posting
	 * again or removing.
	 */
	private OrderReloadRunnable statusTimer = new OrderReloadRunnable(this);
	private PushDialogRunnable pushRetryTask = new PushDialogRunnable(this);
	/**
	 * Per driver, onDriverShown adds one and onDriverHidden takes one off. A count above zero
	 * means the driver is shown, and that decides whether the cancellation fee dialog appears.
	 */
	private HashMap<EntityId, Integer> driverShowCounts = new HashMap();
	private final RouteMapPresenter routeController;
	private final ScheduledUpdater countdownTimer;
	private OrderSummaryPresenter summaryPresenter;
	/**
	 * These buttons are compared by reference in onDialogButtonClick, so every dialog must be
	 * shown with these same instances.
	 */
	private final DialogButton keepOrderAction;
	private final DialogButton cancelOrderAction;
	private final DialogButton cancelWithoutFeeAction;
	private final DialogButton cancelWithFeeAction;
	private final DialogButton keepWithFeeAction;
	private final DialogButton orderCanceledAction;
	/**
	 * The trip summary, once opened to pay the ride.
	 */
	private Maybe<PaymentPresenter> paymentPage;

	@Override
	protected void bindView(PageView view) {
		this.bindView((OrderStatusView) view);
	}

	@Override
	protected void bindView(OrderPageView view) {
		this.bindView((OrderStatusView) view);
	}

	@Override
	protected void unbindView(PageView view) {
		this.unbindView((OrderStatusView) view);
	}

	@Override
	protected void onViewAttached(Object view) {
		this.bindView((OrderStatusView) view);
	}

	@Override
	protected void onViewDetached(Object view) {
		this.unbindView((OrderStatusView) view);
	}

	public OrderStatusPresenter(PresenterContext<?, ?> host, Order order) {
		super(host, order);
		// The map presenter shares the component handler and data source and takes the model's
		// route source.
		this.routeController = new RouteMapPresenter(order, this.getComponents().getHandler(), this.getComponents().getDataSource(), this.getModel().getRouteSource());
		this.countdownTimer = new TimeLabelUpdater(this, this.getComponents().getHandler());
		this.summaryPresenter = new OrderSummaryPresenter(this.getOrder(), this.getModel().getSummarySource(), false, true);
		AppMessages messages = this.getMessages();
		BookingStrings orderMessages = this.getOrderMessages();
		this.keepOrderAction = new DialogButton(messages.doNotCancel(), ButtonStyle.SECONDARY);
		this.cancelOrderAction = new DialogButton(orderMessages.changedMind(), ButtonStyle.PRIMARY);
		this.cancelWithoutFeeAction = new DialogButton(orderMessages.noShow(), ButtonStyle.PRIMARY);
		this.cancelWithFeeAction = new DialogButton(messages.cancelYes(), ButtonStyle.PRIMARY);
		this.keepWithFeeAction = new DialogButton(messages.cancelNo(), ButtonStyle.SECONDARY);
		this.orderCanceledAction = new DialogButton(orderMessages.tryAgain(), ButtonStyle.PRIMARY);
	}

	@Override
	public void onMyLocationChanged(GeoFix location) {
		super.onMyLocationChanged(location);
		// The fix goes to the map as the user's own position and is kept for the cancel-distance
		// checks.
		this.routeController.pushDriverLocation(location);
		this.lastLocation = location;
	}

	@Override
	public void onDriverLocationChanged(EntityId id, GeoFix location) {
		// Only a move of the assigned driver redraws the route. A driver with a tag for this order
		// also has its marker moved, and one driver can be both.
		AssignedDriver driver = this.getOrder().getAssignedDriver();
		if (driver != null && id.equals(driver.getId())) {
			this.updateDriverRoute();
		}

		DriverTag tag = this.driverTags.get(id);
		if (tag != null) {
			this.routeController.updateDriverTag(tag);
		}

	}

	@Override
	public void onForegroundChanged(boolean foreground) {
		super.onForegroundChanged(foreground);
		if (foreground) {
			// Coming back to the foreground restarts the countdown or elapsed label from the
			// order's times.
			this.updateTimer();
		}

	}

	@Override
	public void onOrderChanged(Order order) {
		super.onOrderChanged(order);
		// Once attached, the old order's subscriptions and recreate task are released before the
		// new order is loaded.
		if (this.attached) {
			this.clearOrderState();
			this.reloadOrder(order);
		}

	}

	@Override
	public void onOrderUpdated(Order order) {
		// Updates for any other order object are ignored, since the check compares references.
		if (order == this.getOrder()) {
			this.updateTips();
			this.refreshStatusUi();
			// The cancel confirmation is dismissed on every update, so when reopened its choices
			// are rebuilt from the new status.
			this.dismissDialog("confirmCancellationDialog");
			OrderStatus status = order.getStatus();
			// The pending push prompt is dropped once the order is neither searching nor STARTED.
			if (!OrderStatuses.isSearching(status) && status != OrderStatus.STARTED) {
				if (this.pushRetryTask.scheduled) {
					this.getComponents().getHandler().removeCallbacks(this.pushRetryTask);
				}
			}

			this.updateDriversLoading();
			super.onOrderUpdated(order);
			this.showPaymentIfDue();
		}

	}

	@Override
	public void onDriverShown(DriverEntry driver) {
		super.onDriverShown(driver);
		Integer count = this.driverShowCounts.get(driver.getId());
		// Example: the first show of a driver stores 1, and a second overlapping show stores 2.
		// Each hide then takes one off.
		Integer current = count == null ? 0 : count;
		this.driverShowCounts.put(driver.getId(), current + 1);
	}

	@Override
	public void onDriverHidden(DriverEntry driver) {
		super.onDriverHidden(driver);
		Integer count = this.driverShowCounts.get(driver.getId());
		this.driverShowCounts.put(driver.getId(), count - 1);
	}

	@Override
	public void onDriverTagAdded(DriverTag tag) {
		// Tags that belong to other orders are ignored.
		if (this.getOrder().getOrderId().equals(tag.getOrderId())) {
			this.driverTags.put(tag.getId(), tag);
			this.routeController.updateDriverTag(tag);
		}

	}

	@Override
	public void onDriverTagRemoved(DriverTag tag) {
		if (this.getOrder().getOrderId().equals(tag.getOrderId())) {
			this.driverTags.remove(tag.getId());
			this.routeController.removeDriverTag(tag);
		}

	}

	@Override
	public void onAttached() {
		super.onAttached();
		this.attached = true;
	}

	/**
	 * Once the ride waits for its payment, the trip summary takes over to pay it, once, over the
	 * page's screen.
	 */
	private void showPaymentIfDue() {
		// If openPage returns null, paymentPage stays null and a later update tries again. Once it
		// is set, no second payment page opens.
		if (this.getOrder().getStatus() == OrderStatus.PAYMENT && this.paymentPage == null && this.getView() != null) {
			this.paymentPage = this.openPage(new TripSummaryPageFactory(this, this.getOrder()));
		}
	}

	@Override
	public void onTripDetailsClicked() {
		this.logEvent(true, "tripDetailsClicked");
		this.showTripDetails();
	}

	@Override
	public void onTipsClicked() {
		this.logEvent(true, "tipsClicked");
		this.showTips(this.getOrder());
	}

	@Override
	public void onCancelClicked() {
		this.logEvent(true, "cancelClicked");
		this.showCancelDialog();
	}

	@Override
	public Transition getTransition() {
		// A restored page appears with the default transition instead of the one the base class
		// would choose.
		return this.getStartOptions().isRestored() ? PageView.DEFAULT_TRANSITION : super.getTransition();
	}

	/**
	 * Binds the summary and the map to the new view, then pushes the whole current state to it.
	 * The update methods skip their view work while no view is bound.
	 */
	protected void bindView(OrderStatusView view) {
		super.bindView(view);
		this.summaryPresenter.setView(view.getSummaryView());
		// The map comes first, so that the waypoints redrawn take the old pins off it.
		this.routeController.attachMapView(view);
		// An order already over when the page opens is handled as one that ends while it shows.
		if (OrderStatuses.isFinished(this.getOrder().getStatus())) {
			this.onOrderUpdated(this.getOrder());
		}
		this.refreshStatusUi();
		// The searching state of a page that opens on a searching order is worked out here first.
		this.updateDriversLoading();
		// The flag is sent even when it did not change, because updateDriversLoading pushes only
		// changes and a new view starts without it.
		this.applyDriversLoading();
		this.updateTips();
		this.showPaymentIfDue();
		// For a STARTED order with push disabled on the view, the push prompt is posted three
		// seconds later. The scheduled flag prevents a second post.
		if (this.getOrder().getStatus() == OrderStatus.STARTED && !this.pushRetryTask.scheduled && !view.isPushEnabled()) {
			this.pushRetryTask.scheduled = true;
			this.getComponents().getHandler().postDelayed(this.pushRetryTask, 3000L);
		}

	}

	protected void unbindView(OrderStatusView view) {
		// The countdown stops and the map and summary release the view before the base unbind
		// runs.
		this.countdownTimer.cancel();
		this.routeController.attachMapView(null);
		this.summaryPresenter.setView(null);
		this.dismissDialog("orderStatusUpdateFailedDialog");
		super.unbindView(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageScheduler handler = this.getComponents().getHandler();
		// A queued push prompt and status timer are removed so they cannot run after destroy.
		if (this.pushRetryTask.scheduled) {
			handler.removeCallbacks(this.pushRetryTask);
		}
		if (this.statusTimer.scheduled) {
			handler.removeCallbacks(this.statusTimer);
		}

		// clearOrderState then disposes the recreate task and drops its tag subscription.
		this.routeController.destroy();
		this.clearOrderState();
	}

	@Override
	protected void onDialogButtonClick(String tag, DialogButton button, DialogModel dialog) {
		super.onDialogButtonClick(tag, button, dialog);
		// Dialogs are told apart by their tag, and buttons by identity.
		switch (tag) {
			case "enablePushNotificationsDialog":
				// The settings button refreshes the push item, which the view supplies as the
				// dialog model.
				if (button == this.settingsButton) {
					((ToggleableItem) dialog).refresh();
				}
				break;
			case "confirmCancellationDialog": {
				Order order = this.getOrder();
				Maybe<BooleanResult> request = null;
				if (button == this.cancelOrderAction) {
					Tariff tariff = order.getTariff();
					// An order without a tariff counts as having no fee.
					long fee = tariff != null ? tariff.cancellationFee : 0L;
					OrderStatus status = order.getStatus();
					// Example: with a fee of 500, status ARRIVED and one of the order's drivers at
					// a show count of 1, the fee dialog opens and no status is sent. With a count
					// of 0, or any other status, the order goes straight to
					// CANCELLED_DECIDED_NOT_TO_GO.
					if (fee > 0L && status == OrderStatus.ARRIVED) {
						Iterator iterator = CollectionUtils.nonNullList(order.getDriverIds()).iterator();

						// A fee applies while one of the order's drivers is still shown
						while (iterator.hasNext()) {
							EntityId driverId = (EntityId) iterator.next();
							Integer count = this.driverShowCounts.get(driverId);
							if (count != null && count > 0) {
								this.showCancelFeeDialog();
								return;
							}
						}
					}

					request = this.changeStatus(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO);
				} else if (button == this.cancelWithoutFeeAction) {
					order.markCancelledByClient();
					request = this.changeStatus(OrderStatus.CANCELLED_NO_TAXI);
				}

				// The keep button leaves request null, so nothing is sent. Otherwise the request
				// is tracked and dialogCallback receives its result.
				if (request != null) {
					this.trackRequest(request);
					request.addListener(this.dialogCallback);
				}
				break;
			}
			case "confirmCancellationWithFeeDialog":
				if (button == this.cancelWithFeeAction) {
					this.getOrder().markCancelledByClient();
					Maybe<BooleanResult> request = this.changeStatus(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO);
					this.trackRequest(request);
					request.addListener(this.dialogCallback);
				}
				break;
			case "orderCanceledDialog":
				if (button == this.orderCanceledAction) {
					// Try again recreates the order. Any other button closes the page through the
					// base close, because this class's own onCloseRequested does nothing.
					this.subscribeRecreateTask();
				} else {
					super.onCloseRequested();
				}
				break;
			default:
				break;
		}

		// After any dialog button, a pending push prompt is retried. It stays pending while
		// showEnablePushDialog returns false.
		if (this.pushPending) {
			this.pushPending = !this.showEnablePushDialog();
		}

	}

	@Override
	protected void onOrderClosed(String title, String message) {
		// Only a search that ran out offers a retry. Refreshing stops, and the dialog offers try
		// again or close, with close as the default.
		if (this.getOrder().getStatus() == OrderStatus.CANCELLED_SEARCH_EXCEEDED) {
			this.stopRefreshing();
			List buttons = Arrays.asList(new DialogButton[]{this.orderCanceledAction, this.closeButton});
			this.showDialog("orderCanceledDialog", DialogType.ALERT, title, message, buttons, this.closeButton);
		} else {
			super.onOrderClosed(title, message);
		}

	}

	/**
	 * Close requests are ignored on this page. Only the canceled-order dialog closes it, by
	 * calling the base method directly.
	 */
	@Override
	protected void onCloseRequested() {
	}

	@Override
	protected void onStart(boolean restored) {
		// A fresh page builds its recreate task up front from the order's request params. A
		// restored page leaves this to subscribeRecreateTask.
		if (!restored) {
			Components<OrderModel, OrderRouter> components = this.getComponents();
			OrderFactory factory = new OrderFactory(components.getOrderStore(), components.getPreferences(), this.getModel());
			this.recreateTask = new OrderRecreateTask(components.getDataSource(), components.getScheduler(), factory, this.getModel(), components.getTracker());
			this.recreateTask.setParams(this.getOrder().getRequestParams());
		}

		super.onStart(restored);
	}

	private void updateTips() {
		if (this.getView() != null) {
			Order order = this.getOrder();
			Tariff tariff = order.getTariff();
			String tipText = null;
			// With no tariff, or tips not allowed, the view receives null as the tip text.
			boolean tipsAllowed = tariff != null && tariff.tipsAllowed;
			if (tipsAllowed) {
				BookingStrings messages = this.getOrderMessages();
				double tipPercent = order.getTipPercent();
				// A positive tip percent is shown formatted. Zero or less shows the add-tips
				// prompt.
				if (tipPercent > 0.0D) {
					tipText = messages.tipsText(PercentFormatter.formatPercent(tipPercent));
				} else {
					tipText = messages.addTips();
				}
			}

			this.logViewCall("setTips", tipText);
			((OrderStatusView) this.getView()).setTips(tipText);
		}

	}

	private void subscribeRecreateTask() {
		// A page restored, or following an order that took its order's place, has no task yet.
		if (this.recreateTask == null) {
			this.recreateTask = this.createRecreateTask();
		}
		// The trigger receives true before the tag consumer is subscribed through subscriptions,
		// which clearOrderState clears.
		this.recreateTask.getTrigger().post(OptionalValue.of(true));
		this.subscriptions.subscribe(this.recreateTask, TagsConsumer.create(this));
	}

	private OrderTask createRecreateTask() {
		Components<OrderModel, OrderRouter> components = this.getComponents();
		OrderFactory factory = new OrderFactory(components.getOrderStore(), components.getPreferences(), this.getModel());
		OrderTask task = new OrderRecreateTask(components.getDataSource(), components.getScheduler(), factory, this.getModel(), components.getTracker());
		task.setParams(this.getOrder().getRequestParams());
		return task;
	}

	void updateTags(Set<String> tags) {
		this.tags = tags;
		this.updateDriversLoading();
		this.updateOrderStatus();
		// The spinner and status text take the new tags in first. A failed set is then logged with
		// its formatted tags, and the page closes.
		if (OrderTags.isFailed(tags)) {
			this.logger.error("Can not re-create order.Tags: " + TagFormatter.format(this.tags), new DataException());
			this.closePage();
		}

	}

	private void clearOrderState() {
		// The subscriptions are cleared before the task is disposed, and the spinner is then
		// worked out from the status alone.
		this.subscriptions.clear();
		if (this.recreateTask != null) {
			this.recreateTask.dispose();
			this.recreateTask = null;
		}

		this.tags = null;
		this.updateDriversLoading();
	}

	/**
	 * The view-only parts are skipped while no view is bound. The map's order, the timer label and
	 * the status timer update either way.
	 */
	final void refreshStatusUi() {
		Order order = this.getOrder();
		if (this.getView() != null) {
			this.updateDriverRoute();
			this.updateCancelButtonVisibility();
			this.updateTripDetailsButtonVisibility();
			this.updateOrderStatus();
		}

		this.routeController.setOrder(order);
		this.updateTimer();
		long delay;
		// The status timer is posted at most once while scheduled. Example: a start time 10,000 ms
		// ahead and a wait timeout of 120,000 ms give a delay of 130,000 ms.
		if (order.getStatus() == OrderStatus.STARTED && !this.statusTimer.scheduled) {
			Long startTime = order.getStartTime();
			if (startTime != null) {
				// Fires when the wait timeout after the start time runs out
				delay = startTime - System.currentTimeMillis();
				delay += order.getWaitTimeout();
				this.statusTimer.scheduled = true;
				this.getComponents().getHandler().postDelayed(this.statusTimer, delay);
			}
		}

	}

	final void updateOrderStatus() {
		if (this.getView() != null) {
			OrderStatus status = this.getOrder().getStatus();
			String statusText;
			// The requesting-driver text wins while either the status is searching or the tags
			// report a search in progress.
			if (!OrderStatuses.isSearching(status) && (this.tags == null || !OrderTags.isSearchInProgress(this.tags))) {
				statusText = RideStatusText.getStatusText(status, this.getOrderMessages());
			} else {
				statusText = this.getOrderMessages().requestingDriver();
			}

			this.logViewCall("setOrderStatus", statusText);
			((OrderStatusView) this.getView()).setOrderStatus(statusText);
		}

	}

	private void updateCancelButtonVisibility() {
		if (this.getView() != null) {
			OrderStatus status = this.getOrder().getStatus();
			// The button is hidden on trip, when completed and when cancelled, and shown in every
			// other status.
			boolean visible = !OrderStatuses.isOnTrip(status) && !OrderStatuses.isCompleted(status) && !OrderStatuses.isCancelled(status);
			this.logViewCall("setVisibleCancelOrderButton", visible);
			((OrderStatusView) this.getView()).setCancelButtonVisible(visible);
		}

	}

	private void updateTripDetailsButtonVisibility() {
		if (this.getView() != null) {
			boolean visible = OrderStatuses.hasTripDetails(this.getOrder().getStatus());
			this.logViewCall("setVisibleTripDetailsButton", visible);
			((OrderStatusView) this.getView()).setTripDetailsButtonVisible(visible);
		}

	}

	private void updateDriverRoute() {
		// Nothing is set while the map is not shown. With the map shown, a driver without a
		// location passes null.
		if (this.isMapShown()) {
			AssignedDriver driver = this.getOrder().getAssignedDriver();
			GeoFix location = driver != null ? driver.getLocation() : null;
			this.routeController.setDriverLocation(location);
		}

	}

	private void updateTimer() {
		Order order = this.getOrder();
		OrderStatus status = order.getStatus();
		// STARTED counts down to the start time. ARRIVED and TRANSFERRING show the time since
		// arrival or since the transfer started. Every other status clears the label.
		if (status == OrderStatus.STARTED) {
			this.countdownTimer.startCountdown(order.getStartTime());
		} else if (status == OrderStatus.ARRIVED) {
			this.countdownTimer.showElapsed(order.getArrivalTime());
		} else if (status == OrderStatus.TRANSFERRING) {
			this.countdownTimer.showElapsed(order.getTransferStartTime());
		} else {
			this.countdownTimer.clear();
		}

	}

	final void updateDriversLoading() {
		boolean loading = false;
		// Tags reporting a search win; otherwise the status decides. Example: tags still searching
		// while the status is STARTED keep the spinner on.
		if (this.tags != null) {
			loading = OrderTags.isSearchInProgress(this.tags);
		}

		if (!loading) {
			loading = OrderStatuses.isSearching(this.getOrder().getStatus());
		}

		if (this.driversLoading != loading) {
			this.driversLoading = loading;
			this.applyDriversLoading();
		}

	}

	private void applyDriversLoading() {
		if (this.getView() != null) {
			this.logViewCall("setVisibleDriversLoading", this.driversLoading);
			((OrderStatusView) this.getView()).setDriversLoadingVisible(this.driversLoading);
		}

	}

	private void showCancelDialog() {
		LinkedList<DialogButton> actions = this.buildCancelActions();
		// The keep-order button always comes last in the list and is its default.
		actions.add(this.keepOrderAction);
		this.showDialog("confirmCancellationDialog", DialogType.ACTION_LIST, this.getOrderMessages().confirmCancelOrder(), null, actions,
				this.keepOrderAction);
	}

	private void showCancelFeeDialog() {
		Order order = this.getOrder();
		// This is reached only after onDialogButtonClick has found a non-null tariff with a
		// positive fee.
		long fee = order.getTariff().cancellationFee;
		Currency currency = order.getCurrency();
		String feeText = this.getPriceFormatter().format(new Money(fee, currency));
		String message = this.getMessages().cancellationFeeMessage(feeText);
		List buttons = Arrays.asList(new DialogButton[]{this.cancelWithFeeAction, this.keepWithFeeAction});
		this.showDialog("confirmCancellationWithFeeDialog", DialogType.ALERT, null, message, buttons, this.keepWithFeeAction);
	}

	private LinkedList<DialogButton> buildCancelActions() {
		// Unknown distances stay 0. So a missing driver location, own location or pickup point
		// passes the matching minimum-distance check only if the minimum is 0 or less.
		float pickupDistance = 0.0F;
		LinkedList<DialogButton> actions = new LinkedList();
		Order order = this.getOrder();
		AssignedDriver driver = order.getAssignedDriver();
		GeoFix driverLocation;
		if (driver != null) {
			driverLocation = driver.getLocation();
		} else {
			driverLocation = null;
		}

		float userDistance;
		if (driverLocation != null) {
			if (this.lastLocation != null) {
				userDistance = GeoUtils.distanceBetween(driverLocation, this.lastLocation);
			} else {
				userDistance = 0.0F;
			}

			GeoFix pickupLocation = order.getPickupLocation();
			if (pickupLocation != null) {
				pickupDistance = GeoUtils.distanceBetween(driverLocation, pickupLocation);
			}
		} else {
			userDistance = 0.0F;
		}

		// SEARCH and ASSIGNED offer only change-of-mind. STARTED and ARRIVED add no-show ahead of
		// it when the checks pass. TRANSFERRING offers only no-show, and other statuses offer
		// nothing beyond keep.
		switch (order.getStatus()) {
			case SEARCH:
			case ASSIGNED:
				actions.add(this.cancelOrderAction);
				break;
			case STARTED: {
				Long startTime = order.getStartTime();
				// Example: start 60,000 ms ago, a wait timeout of 45,000 ms, a 200 m minimum, and
				// the driver 350 m from the user and 250 m from pickup. No-show is then offered.
				if (startTime != null && startTime + order.getWaitTimeout() <= System.currentTimeMillis()
						&& userDistance >= order.getMinCancelDistance() && pickupDistance >= order.getMinCancelDistance()) {
					actions.add(this.cancelWithoutFeeAction);
				}

				actions.add(this.cancelOrderAction);
				break;
			}
			case ARRIVED:
				if (userDistance >= order.getMinCancelDistance() && pickupDistance >= order.getMinCancelDistance()) {
					actions.add(this.cancelWithoutFeeAction);
				}

				actions.add(this.cancelOrderAction);
				break;
			case TRANSFERRING:
				actions.add(this.cancelWithoutFeeAction);
				break;
			default:
				break;
		}

		return actions;
	}

	private Maybe<TripDetailsPage> showTripDetails() {
		Maybe result = this.openPage(new TripDetailsPageFactory(this));
		// The closed callback is attached only when a page was actually opened.
		if (result != null) {
			result.addListener(TripDetailsClosedCallback.create(this));
		}

		return result;
	}

	private void showTips(Order order) {
		this.openPage(new TipsPageFactory(this, order));
	}

	final boolean showEnablePushDialog() {
		// Returns true when the dialog was shown. On false, onDialogButtonClick keeps pushPending
		// set.
		return this.showProvidedDialog("enablePushNotificationsDialog", PushDialogSupplier.create(this));
	}
}
