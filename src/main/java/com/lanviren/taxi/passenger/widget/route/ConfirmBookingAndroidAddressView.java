/*
 * Builds one address row from an inflated layout and lets booking code fill it through
 * FavouriteItemView. The text setters write straight into the child views, the icon is one of two
 * platform drawables, and the remove button shows only while a remove action is set. Beyond its
 * child views the row keeps no state, so the setters may be called in any order and as often as
 * needed.
 */
package com.lanviren.taxi.passenger.widget.route;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import unnamed.FavouriteIcon;
import unnamed.FavouriteItemView;
import unnamed.LayoutIds;

/**
 * An address row of the confirm-booking screen: the stop's icon and label, the address (its
 * title and, below, its details) and, where the address may be removed, a remove button.
 */
public class ConfirmBookingAndroidAddressView extends LinearLayout implements FavouriteItemView {

    private final ImageView icon;
    private final TextView label;
    private final TextView title;
    private final TextView subtitle;
    private final View remove;

    public ConfirmBookingAndroidAddressView(Context context) {
        this(context, null);
    }

    public ConfirmBookingAndroidAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflating with this as root and attach set to true adds the layout's children to this
        // row, which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(LayoutIds.confirm_booking_address_view, this, true);
        icon = (ImageView) findViewById(R.id.confirm_booking_address_icon);
        label = (TextView) findViewById(R.id.confirm_booking_address_label);
        title = (TextView) findViewById(R.id.confirm_booking_address_title);
        subtitle = (TextView) findViewById(R.id.confirm_booking_address_subtitle);
        remove = findViewById(R.id.confirm_booking_address_remove);
    }

    @Override
    public void setTitleAndSubtitle(String title, String subTitle) {
        this.title.setText(title);
        this.subtitle.setText(subTitle);
        // A null or empty subtitle hides its view with GONE, so that view takes no space in the
        // row.
        this.subtitle.setVisibility(subTitle != null && !subTitle.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        remove.setEnabled(enabled);
    }

    @Override
    public void setIcon(FavouriteIcon icon) {
        // Only SAVED gets the star; any other value, null included, gets the my-location icon.
        this.icon.setImageResource(icon == FavouriteIcon.SAVED ? android.R.drawable.btn_star_big_on
                : android.R.drawable.ic_menu_mylocation);
    }

    @Override
    public void setLabel(String label) {
        this.label.setText(label);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setRemoveAction(Runnable action) {
        remove.setVisibility(action != null ? VISIBLE : GONE);
        // A null action also clears the listener, so a hidden button holds no earlier action to
        // run.
        remove.setOnClickListener(action != null ? view -> action.run() : null);
    }
}
