/*
 * Drives the booking-confirmation screen. onCreate binds the layout's views and sends each tap to
 * the ConfirmBookingCallback, while the ConfirmBookingView setters fill in addresses, vehicle
 * class, payment, coupon, notes and times. setRequestingDrivers shows or hides a driver-search
 * overlay whose backdrop is the latest processed screen snapshot. Snapshots are taken on each
 * global layout while not searching, queued with at most two tasks, started from the head of the
 * queue, and canceled in onStop. isResumed, kept by onResume and onPause, chooses between animated
 * and direct visibility changes, and the coupon's measured size sets the option buttons' margins.
 */
package com.lanviren.taxi.passenger.presentation;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.passenger.widget.route.ConfirmBookingAndroidAddressView;

import java.util.LinkedList;

import unnamed.AnimationIds;
import unnamed.ActivityFrames;
import unnamed.BitmapCaptureTask;
import unnamed.BottomExpanderPreDrawListener;
import unnamed.ColorIds;
import unnamed.ConfirmBookingCallback;
import unnamed.ConfirmBookingView;
import unnamed.ConfirmClickListener;
import unnamed.CouponPreDrawListener;
import unnamed.DialogButton;
import unnamed.DialogModel;
import unnamed.DimenResources;
import unnamed.FavouriteItemView;
import unnamed.IconResources;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.ResourceCompat;
import unnamed.ScreenDialogs;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.TransitionAnimations;
import unnamed.VehicleClassClickListener;
import unnamed.VehicleIcons;
import unnamed.VehicleType;
import unnamed.ViewIds;
import unnamed.WaitingDialog;

@TargetApi(15)
public class PassengerConfirmBookingActivity extends PassengerBaseOrderActivity<ConfirmBookingCallback> implements ConfirmBookingView {

    private View rootView;
    private ConfirmBookingAndroidAddressView pickupAddressView;
    private ConfirmBookingAndroidAddressView dropoffAddressView;
    private ViewGroup optionButtonsContainer;
    private LinearLayout paymentMethodsView;
    private TextView paymentMethodsText;
    private LinearLayout couponView;
    private ImageView requestingDriversImage;
    private ImageView preloaderImage;
    private TextView requestingDriversText;
    private View requestingDriversContainer;
    private TextView vehicleClassNameText;
    private TextView vehicleClassSubNameText;
    private ImageView paymentMethodsIcon;
    private TextView couponTitleText;
    private TextView couponDiscountText;
    private TextView couponCurrencyText;
    private ImageView vehicleClassImage;
    private TextView tripInfoText;
    private LinearLayout pickupTimeView;
    private TextView pickupTimeText;
    private TextView addDropoffView;
    private TextView notesText;
    private WaitingDialog progressDialog;
    private Button confirmButton;
    /**
     * Holds the last value passed to setRequestingDrivers; while it is true, captureBackground
     * takes no snapshot and onBackgroundCaptured keeps no result.
     */
    private boolean isSearching;
    /**
     * Set in onResume and cleared in onPause; overlay changes animate only while this is true.
     */
    private boolean isResumed;
    private Animation preloaderAnimation;
    /**
     * Snapshot tasks in arrival order, at most two. Only the head is started; onBackgroundCaptured
     * removes a finished task and starts the new head.
     */
    private LinkedList<BitmapCaptureTask> pendingBitmapTasks = new LinkedList<BitmapCaptureTask>();
    /**
     * Result of the last snapshot that completed while not searching. It stays null until one
     * completes, and while it is null the overlay falls back to a flat color.
     */
    private Bitmap backgroundBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate already finished the activity, view binding is skipped, so the view
        // fields stay null (see the null checks in onCouponLaidOut and isRequestingDrivers).
        if (isFinishing()) return;
        setContentView(LayoutIds.confirm_booking);
        ActivityFrames.setupToolbar(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rootView = findViewById(ViewIds.confirm_booking_root_view);

        // captureBackground reads rootView's drawing cache, so the cache must be enabled. The
        // listener runs after every global layout, so each relayout can queue a new snapshot.
        rootView.setDrawingCacheEnabled(true);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> captureBackground());
        confirmButton = (Button)findViewById(ViewIds.confirm_booking_confirm_button);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        pickupAddressView = (ConfirmBookingAndroidAddressView)findViewById(ViewIds.confirm_booking_pickup_address);
        dropoffAddressView = (ConfirmBookingAndroidAddressView)findViewById(ViewIds.confirm_booking_dropoff_address);
        // Only the address line inside the dropoff view reacts to taps, not the whole view.
        dropoffAddressView.findViewById(ViewIds.confirm_booking_address_line).setOnClickListener(
                view -> getCallback().onDropoffAddressClick());

        optionButtonsContainer = (ViewGroup)findViewById(ViewIds.confirm_booking_option_buttons_container);

        paymentMethodsView = (LinearLayout)findViewById(ViewIds.confirm_booking_payment_methods);
        paymentMethodsText = (TextView)paymentMethodsView.findViewById(ViewIds.confirm_booking_payment_methods_text);
        paymentMethodsIcon = (ImageView)paymentMethodsView.findViewById(ViewIds.confirm_booking_payment_methods_icon);
        paymentMethodsView.setOnClickListener(view -> getCallback().onPaymentMethodsClick());

        ViewGroup vehicleClassView = (ViewGroup)findViewById(ViewIds.confirm_booking_vehicle_class);
        vehicleClassImage = (ImageView)findViewById(ViewIds.confirm_booking_vehicle_class_image_view);
        vehicleClassNameText = (TextView)vehicleClassView.findViewById(ViewIds.confirm_booking_vehicle_class_name);
        vehicleClassSubNameText = (TextView)vehicleClassView.findViewById(ViewIds.confirm_booking_vehicle_class_sub_name);
        vehicleClassView.setOnClickListener(new VehicleClassClickListener(this));

        couponView = (LinearLayout)findViewById(ViewIds.confirm_booking_coupon);
        couponTitleText = (TextView)couponView.findViewById(ViewIds.coupon_round_view_title);
        couponDiscountText = (TextView)couponView.findViewById(ViewIds.coupon_round_view_discount);
        couponCurrencyText = (TextView)couponView.findViewById(ViewIds.coupon_round_view_currency);
        couponView.setOnClickListener(view -> getCallback().onCouponClick());

        pickupTimeView = (LinearLayout)findViewById(ViewIds.confirm_booking_pickup_time);
        pickupTimeText = (TextView)pickupTimeView.findViewById(ViewIds.confirm_booking_pickup_time_text);
        pickupTimeView.setOnClickListener(view -> getCallback().onPickupTimeClick());

        addDropoffView = (TextView)findViewById(ViewIds.confirm_booking_add_dropoff);
        addDropoffView.setOnClickListener(view -> getCallback().onAddDropoffClick());

        notesText = (TextView)findViewById(ViewIds.confirm_booking_notes);
        notesText.setOnClickListener(view -> getCallback().onNotesClick());

        tripInfoText = (TextView)findViewById(ViewIds.confirm_booking_trip_info);

        progressDialog = new WaitingDialog(this);
        progressDialog.setCancelable(false);

        requestingDriversContainer = findViewById(ViewIds.confirm_booking_requesting_drivers_container);
        // The overlay has its own toolbar: its navigation icon is removed, and a visible cancel
        // text routed to onCancelRequest takes its place.
        Toolbar toolbar = (Toolbar)requestingDriversContainer.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon((Drawable)null);
        TextView cancelView = (TextView)toolbar.findViewById(ViewIds.toolbar_cancel);
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(view -> getCallback().onCancelRequest());

        requestingDriversImage = (ImageView)findViewById(ViewIds.confirm_booking_requesting_drivers);
        preloaderImage = (ImageView)findViewById(ViewIds.confirm_booking_requesting_drivers_preloader);
        requestingDriversText = (TextView)findViewById(ViewIds.confirm_booking_requesting_drivers_text);


        // Loaded once, then started each time the overlay is shown and cleared each time it is
        // hidden.
        preloaderAnimation = AnimationUtils.loadAnimation(this, AnimationIds.requesting_driver_preloader_anim);

        View bottomExpander = findViewById(ViewIds.confirm_booking_bottom_expander);
        bottomExpander.getViewTreeObserver().addOnPreDrawListener(new BottomExpanderPreDrawListener(this, bottomExpander));
    }

    @Override
    protected void onStop() {
        // Cancels every queued capture with interruption and empties the queue, so the queue
        // starts empty on the next global layout.
        for (AsyncTask task : pendingBitmapTasks) {
            task.cancel(true);
        }
        pendingBitmapTasks.clear();
        super.onStop();
    }

    @Override
    public FavouriteItemView getPickupAddressView() {
        return pickupAddressView;
    }

    @Override
    public FavouriteItemView getDropoffAddressView() {
        return dropoffAddressView;
    }

    @Override
    public void setRequestingDrivers(boolean isSearching, String message) {
        this.isSearching = isSearching;

        // With a snapshot, the overlay image shows it. Without one, the image gets a flat
        // background color, rootView is disabled, and the image consumes ACTION_DOWN.
        if (isSearching) {
            if (backgroundBitmap != null) {
                requestingDriversImage.setImageBitmap(backgroundBitmap);
            } else {
                requestingDriversImage.setBackgroundColor(
                        ResourceCompat.getColor(getApplicationContext(), ColorIds.confirm_booking_requesting_drivers_background_blur));
                rootView.setEnabled(false);
                // Swallow touches so they don't reach the views below
                requestingDriversImage.setOnTouchListener((view, event) -> event.getAction() == MotionEvent.ACTION_DOWN);
            }
            preloaderImage.startAnimation(preloaderAnimation);

            // When resumed: with a snapshot, the overlay cross-fades over rootView, which ends
            // INVISIBLE; without one, the overlay and image fade in over the still-visible screen.
            // When not resumed, the same end states are set directly.
            if (isResumed) {
                if (backgroundBitmap != null) {
                    TransitionAnimations.crossFade(this, requestingDriversContainer, rootView, View.INVISIBLE);
                } else {
                    TransitionAnimations.fadeIn(this, requestingDriversContainer);
                    TransitionAnimations.fadeIn(this, requestingDriversImage);
                }
            } else {
                if (backgroundBitmap != null) {
                    rootView.setVisibility(View.INVISIBLE);
                }
                requestingDriversContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding stops the preloader and re-enables rootView, which may have been disabled by
            // the no-snapshot branch, then brings rootView back.
            preloaderImage.clearAnimation();
            rootView.setEnabled(true);
            if (isResumed) {
                TransitionAnimations.crossFade(this, rootView, requestingDriversContainer, View.INVISIBLE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                requestingDriversContainer.setVisibility(View.INVISIBLE);
            }

        }
        // The message is set on both show and hide, so the text always reflects the latest call.
        requestingDriversText.setText(message);
    }

    /**
     * Returns a StateListDrawable. In the pressed state it shows a LayerDrawable whose later
     * layer, an oval in the pressed-background color, is drawn over the icon; in the enabled state
     * it shows the icon alone. States are matched in the order they were added, so the pressed
     * entry must come before the enabled one.
     */
    private Drawable createPressableDrawable(int iconResId) {
        Drawable icon = ResourceCompat.getDrawable(this, iconResId);
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(ResourceCompat.getColor(this, ColorIds.blank_button_pressed_background));

        LayerDrawable pressedIcon = new LayerDrawable(new Drawable[]{icon, background});

        StateListDrawable iconStates = new StateListDrawable();
        iconStates.addState(new int[] {android.R.attr.state_pressed}, pressedIcon);
        iconStates.addState(new int[] {android.R.attr.state_enabled}, icon);
        return iconStates;
    }

    @Override
    public void setAddDropoffVisible(boolean visible) {
        addDropoffView.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setNotes(String notes, boolean defined) {
        notesText.setText(notes);
        // Undefined notes get the underline background, no leading drawable (resource 0), no
        // padding and the hint style. Defined notes drop the underline and get a leading plus
        // icon, inline padding and the highlight style.
        KeyboardUtils.setBackground(notesText, defined ? null : getResources().getDrawable(IconResources.underline_background));
        notesText.setCompoundDrawablesWithIntrinsicBounds(defined ? IconResources.ic_add_plus  : 0, 0, 0, 0);
        notesText.setCompoundDrawablePadding(defined ? getResources().getDimensionPixelSize(DimenResources.inline_drawable_padding) : 0);
        KeyboardUtils.setTextAppearance(this, notesText, defined ? StyleIds.style_text_highlight : StyleIds.style_text_hint_large_font_light);
    }

    @Override
    public void setPickupTimeVisible(boolean visible) {
        pickupTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVehicleClassVisible(boolean visible) {
        // Name, sub-name and image share one visibility here; setVehicleClass then sets the
        // sub-name's visibility from whether the sub-name is null.
        int visibility = visible ? View.VISIBLE : View.GONE;
        vehicleClassNameText.setVisibility(visibility);
        vehicleClassSubNameText.setVisibility(visibility);
        vehicleClassImage.setVisibility(visibility);
    }

    @Override
    public void setVehicleClass(String name, String subName, VehicleType vehicleType) {
        vehicleClassNameText.setText(name);
        vehicleClassSubNameText.setText(subName);
        vehicleClassSubNameText.setVisibility(subName != null ? View.VISIBLE : View.GONE);

        // The vehicle type's option icon is wrapped by createPressableDrawable, and afterwards the
        // coupon and option margins are recomputed.
        int vehicleClassIconResId = VehicleIcons.getOptionIconRes(vehicleType);
        vehicleClassImage.setImageDrawable(createPressableDrawable(vehicleClassIconResId));

        layoutCouponAndOptions();
    }

    @Override
    public void setPickupTime(String pickupTime) {
        pickupTimeText.setText(pickupTime);
    }

    @Override
    public void setTripInfo(String tripInfo) {
        tripInfoText.setText(tripInfo);
        // A null text hides the view with INVISIBLE, so its space in the layout is kept.
        tripInfoText.setVisibility(tripInfo != null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        paymentMethodsText.setText(paymentMethod);
        // As with trip info, null hides the text with INVISIBLE and keeps its space.
        paymentMethodsText.setVisibility(paymentMethod != null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCoupon(boolean visible, String discount, String currency) {
        // A new CouponPreDrawListener is added on every call, including when the coupon is hidden.
        couponView.setVisibility(visible ? View.VISIBLE : View.GONE);
        couponView.getViewTreeObserver().addOnPreDrawListener(new CouponPreDrawListener(this));
        if (visible) {
            Drawable background;
            // When both discount and currency are null, the not-applied background and title are
            // shown and both amount fields are hidden. Otherwise the discount is shown, and the
            // currency only when it is non-null.
            if (discount == null && currency == null) {
                background = ResourceCompat.getDrawable(this, IconResources.confirm_booking_coupon_not_applied_background);
                couponTitleText.setText(StringResourceIds.ConfirmBooking_Coupon_Title_NotApplied);
                couponDiscountText.setVisibility(View.GONE);
                couponCurrencyText.setVisibility(View.GONE);
            } else {
                background = ResourceCompat.getDrawable(this, IconResources.coupon_round_view_background);
                couponTitleText.setText(StringResourceIds.General_CouponRoundView_Title);
                couponDiscountText.setText(discount);
                couponDiscountText.setVisibility(View.VISIBLE);
                couponCurrencyText.setText(currency);
                couponCurrencyText.setVisibility(currency != null ? View.VISIBLE : View.GONE);
            }
            KeyboardUtils.setBackground(couponView, background);
        }
    }

    /**
     * When the coupon is GONE, the options' top margin resets to 0 and the coupon's own margin is
     * left as it was. Otherwise, with a 300 px button row, a 48 px icon and a 100x80 coupon:
     * leftMargin = 300/2 + (24 - 100*0.45) = 129 and topMargin = (int)(80*0.55) = 44. Before the
     * first layout all sizes are 0, so both margins come out 0.
     */
    private void layoutCouponAndOptions() {
        if (couponView.getVisibility() == View.GONE) {
            ((ViewGroup.MarginLayoutParams)optionButtonsContainer.getLayoutParams()).topMargin = 0;
        } else {
            // Shift the coupon left and move the option buttons down so that they overlap the coupon
            //   by the drift ratio of its size.

            double driftRatio = 0.45;
            final int iconCenterToLeftBorder = paymentMethodsIcon.getWidth() / 2;

            int couponHeight = couponView.getHeight();
            int couponWidth = couponView.getWidth();
            int buttonsWidth  = paymentMethodsView.getWidth();

            ((ViewGroup.MarginLayoutParams)couponView.getLayoutParams()).leftMargin = (int)
                    (buttonsWidth / 2 + (iconCenterToLeftBorder - couponWidth * driftRatio));
            int optionsHeight = (int)(couponHeight * (1D - driftRatio));
            ((ViewGroup.MarginLayoutParams)optionButtonsContainer.getLayoutParams()).topMargin = optionsHeight;
        }
        // Requests a new layout so the changed margins take effect in the next pass.
        optionButtonsContainer.requestLayout();
    }

    @Override
    public void setConfirmEnabled(boolean canConfirm) {
        confirmButton.setEnabled(canConfirm);
    }

    /**
     * Shows or hides the dialog created in this class's onCreate, not the one built by
     * PassengerBaseOrderActivity.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressDialog.show(this);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button goes to the callback's onBack rather than to default up
        // navigation.
        if (item.getItemId() == android.R.id.home) {
            getCallback().onBack();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the callback: while the overlay is visible it cancels the request,
        // otherwise it calls onBack. With no callback the press does nothing, because super is not
        // called.
        if (hasCallback()) {
            if (requestingDriversContainer.getVisibility() == View.VISIBLE) {
                getCallback().onCancelRequest();
            } else {
                getCallback().onBack();
            }
        }
    }

    private void captureBackground() {
        // No snapshot is taken while searching. The cache is copied with createBitmap, so each
        // task works on its own bitmap rather than on the view's cache.
        if (!isSearching) {
            Bitmap snapshot = rootView.getDrawingCache();
            if (snapshot != null) {
                addBitmapTask(Bitmap.createBitmap(snapshot));
            }
        }
    }

    private void addBitmapTask(Bitmap bitmap) {
        // The queue holds at most two tasks. For example, with [A, B] queued, adding C cancels B
        // and gives [A, C], so the head keeps running and only the newest snapshot waits. The
        // head's start() is called on every add.
        if (pendingBitmapTasks.size() == 2) {
            pendingBitmapTasks.removeLast().cancel(true);
        }
        pendingBitmapTasks.add(new BitmapCaptureTask(this, bitmap));
        pendingBitmapTasks.peekFirst().start();
    }

    private ScreenDialogs dialogs;

    /**
     * Created on first use. Button presses are forwarded only while a callback is attached.
     */
    private ScreenDialogs getDialogs() {
        if (dialogs == null) {
            dialogs = new ScreenDialogs(this, (tag, button) -> {
                if (hasCallback()) {
                    getCallback().onDialogButton(tag, button);
                }
            });
        }
        return dialogs;
    }

    @Override
    public void showDialog(String tag, DialogModel dialog) {
        getDialogs().showDialog(tag, dialog);
    }

    @Override
    public void dismissDialog(String tag) {
        getDialogs().dismissDialog(tag);
    }

    @Override
    protected void onDestroy() {
        // Dismisses all dialogs only if any were ever requested, since the helper is created
        // lazily.
        if (dialogs != null) {
            dialogs.dismissAll();
        }
        super.onDestroy();
    }

    /**
     * The coupon was laid out: the options are placed against it.
     */
    public void onCouponLaidOut() {
        // couponView is null when onCreate returned early.
        if (couponView != null) {
            layoutCouponAndOptions();
        }
    }

    /**
     * A snapshot task is done: its blurred screen backs the overlay from now on, and the next
     * waiting task starts.
     */
    public void onBackgroundCaptured(BitmapCaptureTask task, Bitmap bitmap) {
        // The task is removed whether or not it produced a bitmap. A null result, or one finishing
        // during a search, leaves the previous backdrop in place.
        pendingBitmapTasks.remove(task);
        if (bitmap != null && !isSearching) {
            backgroundBitmap = bitmap;
        }
        if (!pendingBitmapTasks.isEmpty()) {
            pendingBitmapTasks.peekFirst().start();
        }
    }

    /**
     * The driver search overlay is up.
     */
    public boolean isRequestingDrivers() {
        // Returns false when onCreate returned before binding the overlay.
        return requestingDriversContainer != null && requestingDriversContainer.getVisibility() == View.VISIBLE;
    }
}
