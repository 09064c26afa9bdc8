/*
 * Lets the user pick a pickup time on three wheels and reports every change to the processor as a
 * day index, an hour and a minute. The processor gives the day labels with setDays and the current
 * time with setTime. The hour and minute ranges are fixed here, and the button labels come from
 * the booking strings in the main component's state.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.android.presentation.ProcessorActivity;

import unnamed.BookingStrings;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.PickupTimeCallback;
import unnamed.PickupTimeView;
import unnamed.ViewIds;

/**
 * The pickup-time page of the booking: wheels for the day, the hour and the minute, the time
 * chosen, and the buttons to book for it or to ride now.
 */
public class PassengerPickupTimeActivity extends ProcessorActivity<PassengerState, PassengerNavigator, PickupTimeCallback>
        implements PickupTimeView
{
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private TextView hint;
    private View asap;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pickup_time);
        day = (NumberPicker) findViewById(ViewIds.pickup_time_day);
        hour = (NumberPicker) findViewById(ViewIds.pickup_time_hour);
        minute = (NumberPicker) findViewById(ViewIds.pickup_time_min);
        hint = (TextView) findViewById(ViewIds.pickup_time_hint);
        asap = findViewById(ViewIds.pickup_time_asap_button);
        // Hour runs from 0 to 23 and minute from 0 to 59, so setTime values must fall in these
        // ranges.
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        // One listener serves all three wheels and always sends all three values, not only the one
        // that moved. For example, moving the hour from 9 to 10 with day 1 and minute 30 sends (1,
        // 10, 30).
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            if (hasCallback())
            {
                getCallback().onTimeChanged(day.getValue(), hour.getValue(), minute.getValue());
            }
        };
        day.setOnValueChangedListener(changed);
        hour.setOnValueChangedListener(changed);
        minute.setOnValueChangedListener(changed);
        BookingStrings strings = ((PassengerState) App.getInstance(this).getMainComponent().getActor())
                .getLocalizationManager().getBookingStrings(null);
        ((Button) asap).setText(strings.now());
        Button book = (Button) findViewById(ViewIds.pickup_time_book_button);
        book.setText(strings.confirmBookingTime());
        asap.setOnClickListener(view -> getCallback().onAsapClicked());
        book.setOnClickListener(view -> getCallback().onBookClicked());
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            getCallback().onBackClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void setDays(String[] days)
    {
        // The labels are cleared before the range changes, so old labels never meet a range they
        // do not fit. The new range then matches the new labels: three days give 0 to 2.
        day.setDisplayedValues(null);
        day.setMinValue(0);
        day.setMaxValue(days.length - 1);
        day.setDisplayedValues(days);
    }

    @Override
    public void setTime(int dayIndex, int hourOfDay, int minuteOfHour)
    {
        // NumberPicker's setValue does not call the change listener, so a time set by the
        // processor is not sent back to it.
        day.setValue(dayIndex);
        hour.setValue(hourOfDay);
        minute.setValue(minuteOfHour);
    }

    @Override
    public void setPickupTimeText(String text)
    {
        hint.setText(text);
    }

    @Override
    public void setAsapVisible(boolean visible)
    {
        asap.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
