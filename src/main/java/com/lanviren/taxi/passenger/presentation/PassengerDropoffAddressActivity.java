/*
 * Runs the dropoff-address screen: a map fragment with a pin, an AndroidEditAddressView bound to
 * the DropoffAddressCallback, and a confirm button. The pin, edit container and confirm button get
 * pre-draw listeners built with this activity, and setEditing, setPinInsets and getConfirmButton
 * are public for them. Both back and the toolbar's up button go to addressView.goBack().
 * isResumed, kept by onResume and onPause, decides whether confirm-button visibility changes
 * animate.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.android.presentation.TaxiMapFragment;
import com.lanviren.taxi.passenger.widget.route.AndroidEditAddressView;

import unnamed.AnimationIds;
import unnamed.ActivityFrames;
import unnamed.ConfirmButtonPreDrawListener;
import unnamed.Consumer;
import unnamed.DropoffAddressCallback;
import unnamed.DropoffAddressView;
import unnamed.DropoffConfirmClickListener;
import unnamed.EditAddressListener;
import unnamed.EditContainerPreDrawListener;
import unnamed.IconResources;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.PinPreDrawListener;
import unnamed.SearchPanelView;
import unnamed.TaxiMapView;
import unnamed.TransitionAnimations;
import unnamed.ViewIds;

public class PassengerDropoffAddressActivity extends ProcessorActivity<PassengerState, PassengerNavigator, DropoffAddressCallback>
        implements DropoffAddressView {

    private TaxiMapFragment mapFragment;
    private AndroidEditAddressView addressView;
    private ViewGroup pinContainer;
    private Animation enterAnimation;
    private Animation exitAnimation;
    /**
     * While true, updateConfirmButton registers no pre-draw listener.
     */
    private boolean isEditing;
    /**
     * Set in onResume and cleared in onPause; confirm-button changes animate only while this is
     * true.
     */
    private boolean isResumed;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate already finished the activity, view binding is skipped.
        if (isFinishing()) return;
        ActivityFrames.setToolbarFrame(this, LayoutIds.dropoff_edit_address);
        ActivityFrames.setupToolbar(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is looked up by id in the layout set by setToolbarFrame, so the lookup must
        // come after that call.
        mapFragment = (TaxiMapFragment)getSupportFragmentManager().findFragmentById(ViewIds.map_fragment);

        ImageView myLocation = (ImageView) findViewById(ViewIds.dropoff_location_my_location);
        mapFragment.setMyLocationButton(myLocation);
        pinContainer = (ViewGroup)findViewById(ViewIds.dropoff_location_pin_container);
        ImageView pinView = (ImageView)pinContainer.findViewById(ViewIds.dropoff_location_pin);
        pinView.getViewTreeObserver().addOnPreDrawListener(new PinPreDrawListener(this, pinView));

        View addressEditContainer = findViewById(ViewIds.edit_address_address_edit_container);
        addressEditContainer.getViewTreeObserver().addOnPreDrawListener(new EditContainerPreDrawListener(this, addressEditContainer));

        confirmButton = (Button)findViewById(ViewIds.dropoff_location_confirm);
        confirmButton.setOnClickListener(new DropoffConfirmClickListener(this));

        enterAnimation = AnimationUtils.loadAnimation(this, AnimationIds.general_confirm_button_enter_animation);
        exitAnimation = AnimationUtils.loadAnimation(this, AnimationIds.general_confirm_button_exit_animation);
        Animation hintsEnterAnimation = AnimationUtils.loadAnimation(this, AnimationIds.dropoff_address_hints_enter_animation);
        Animation hintsExitAnimation = AnimationUtils.loadAnimation(this, AnimationIds.dropoff_address_hints_exit_animation);

        addressView = (AndroidEditAddressView)findViewById(ViewIds.edit_address_root);
        // init receives this activity and its callback before the listener, hint animations and
        // hint item layout are set.
        addressView.init(this, getCallback());
        addressView.setListener(EditAddressListener.create(this));
        addressView.setHintsAnimations(hintsEnterAnimation, hintsExitAnimation);
        addressView.setHintItemLayout(LayoutIds.dropoff_edit_address_hint_item);
        // Initial call: it registers a ConfirmButtonPreDrawListener when not editing and the
        // button is not GONE.
        updateConfirmButton();
    }

    @Override
    public SearchPanelView getAddressView() {
        return addressView;
    }

    @Override
    public void setConfirmVisible(boolean visible) {
        // Hiding uses INVISIBLE, so the button keeps its space and never becomes GONE here.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        if (isResumed) {
            TransitionAnimations.animateVisibility(confirmButton, visibility, enterAnimation, exitAnimation, null);
        } else {
            confirmButton.setVisibility(visibility);
        }
        // Only showing the button registers a new pre-draw listener.
        if (visible) {
            updateConfirmButton();
        }
    }

    private void updateConfirmButton() {
        // Each passing call adds another listener; because setConfirmVisible only uses INVISIBLE,
        // the GONE check does not block calls made after hiding.
        if (!isEditing && !(confirmButton.getVisibility() == View.GONE)) {
            confirmButton.getViewTreeObserver().addOnPreDrawListener(new ConfirmButtonPreDrawListener(this));
        }
    }

    @Override
    public void setCloseIconVisible(boolean visible) {
        // With false nothing changes, so an icon set earlier stays.
        if (visible) {
            Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
            toolbar.setNavigationIcon(IconResources.ic_header_close_a);
        }
    }

    @Override
    public void setMapCallback(Consumer<TaxiMapView> callback) {
        mapFragment.runWhenReady(callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            addressView.goBack();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so closing the screen is left to goBack.
        addressView.goBack();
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

    /**
     * The user starts or ends editing the address; while editing, the confirm button keeps its
     * place.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        updateConfirmButton();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * Keeps the pin in the middle of the map between the address field and the confirm button;
     * -1 keeps an inset as it is.
     */
    public void setPinInsets(int top, int bottom) {
        // Horizontal padding is reset to 0. For example, setPinInsets(120, -1) sets the top
        // padding to 120 and keeps the current bottom padding.
        pinContainer.setPadding(0, top >= 0 ? top : pinContainer.getPaddingTop(), 0,
                bottom >= 0 ? bottom : pinContainer.getPaddingBottom());
    }
}
