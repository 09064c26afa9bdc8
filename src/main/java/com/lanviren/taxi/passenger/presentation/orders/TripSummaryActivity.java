/*
 * Shows the finished trip from the field models of PaymentPresenter. onStart takes
 * PassengerSelectProperties from the presenter and binds each field to a view through text, shown,
 * button and rating; each installs a listener that redraws the view and runs it once. onStop
 * removes those listeners and the next onStart binds again, so views follow their fields only
 * while the screen is started. Dialogs are built from DialogContent objects handed out by
 * getInputDialogInfo and kept by tag. Each dialog answers the presenter at most once through
 * answer, and not at all when it was dismissed from code.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityFrames;
import unnamed.ColorResources;
import unnamed.Component;
import unnamed.FieldView;
import unnamed.Item;
import unnamed.LayoutIds;
import unnamed.MessageStyle;
import unnamed.PassengerNavigator;
import unnamed.PassengerSelectProperties;
import unnamed.PassengerState;
import unnamed.BindingPresenter;
import unnamed.PaymentPresenter;
import unnamed.RouteState;
import unnamed.InputDialogInfo;
import unnamed.ViewIds;

/**
 * The trip summary once the ride is over: what is due (the total, the fare and the tip), the date
 * and time, the payment's status with its progress, paying with the card (with the CVV dialog),
 * changing the card, the hint to pay the driver directly, and rating the ride. Each view follows
 * its field of the page.
 */
public class TripSummaryActivity extends ProcessorActivity<PassengerState, PassengerNavigator, PaymentPresenter>
        implements RouteState
{
    /**
     * Open dialogs by tag. A tag leaves the map as soon as its dialog answers or is dismissed from
     * code, and the dismiss listener uses this to tell the two cases apart.
     */
    private final Map<String, AlertDialog> dialogs = new HashMap<>();
    /**
     * Null until onStart finds a presenter; onStop checks it before unbinding.
     */
    private PassengerSelectProperties fields;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityFrames.setToolbarFrame(this, LayoutIds.trip_summary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart()
    {
        if (hasCallback())
        {
            // Without a presenter nothing is bound, and the views keep what the layout gives them.
            fields = getCallback().getViews();
            text(fields.amount, ViewIds.trip_summary_total_info_cost);
            text(fields.summaryField, ViewIds.trip_summary_general_summary_duration_and_distance);
            text(fields.secondaryAmountField, ViewIds.trip_summary_trip_cost_widget);
            text(fields.primaryAmountField, ViewIds.trip_summary_tips_widget);
            text(fields.statusField, ViewIds.trip_summary_payment_text);
            text(fields.cardHint, ViewIds.trip_summary_pay_directly_to_driver);
            shown(fields.statusVisibleField, ViewIds.trip_summary_payment_progress);
            button(fields.paymentStarter, ViewIds.trip_summary_pay_with_card);
            button(fields.cardButton, ViewIds.trip_change_card);
            button(fields.rateButton, ViewIds.trip_summary_button_rate);
            rating(fields.ratingInput, ViewIds.trip_summary_rating_bar);
            // The two summaries get no listener and are drawn once per onStart, so a later change
            // to them shows only after the next start.
            summary(fields.fareSummary, ViewIds.trip_summary_vehicle_class_widget);
            summary(fields.summary, ViewIds.trip_summary_pickup_waypoint);
            // The toolbar title follows statusLabel, and a null value clears it.
            fields.statusLabel.setListener(() -> {
                Object title = fields.statusLabel.getValue();
                getSupportActionBar().setTitle(title != null ? title.toString() : null);
            });
            fields.statusLabel.update();
        }
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (fields != null)
        {
            // Every field given a listener in onStart is cleared here, so field changes while the
            // screen is stopped do not touch the views; the two summaries never got a listener, so
            // they are not in the list.
            for (FieldView field : new FieldView[] {fields.amount, fields.summaryField, fields.secondaryAmountField,
                    fields.primaryAmountField, fields.statusField, fields.cardHint, fields.statusVisibleField,
                    fields.paymentStarter, fields.cardButton, fields.rateButton, fields.ratingInput, fields.statusLabel})
            {
                field.setListener(null);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Loops over a copy because dismissDialog removes each tag from the map while the loop
        // runs.
        for (String tag : new ArrayList<>(dialogs.keySet()))
        {
            dismissDialog(tag);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            // Back and up both ask the presenter to close the screen; only without a presenter
            // does the system handle back.
            getCallback().close();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public InputDialogInfo getInputDialogInfo()
    {
        // Returns a fresh content object each time; showDialog casts its item back to
        // DialogContent, so the item passed there must come from here.
        return new DialogContent();
    }

    /**
     * Shows the dialog's title and subtitle, a text field for each field of it, and its primary
     * button; the button answers with what was typed, a dismiss answers with no source.
     */
    @Override
    public void showDialog(final String tag, Item item)
    {
        // Any dialog already shown under this tag is dismissed first; because it has been removed
        // from the map, it sends no answer.
        dismissDialog(tag);
        final DialogContent content = (DialogContent) item;
        View view = LayoutInflater.from(this).inflate(LayoutIds.trip_summary_enter_cvv_dialog, null);
        ((TextView) view.findViewById(ViewIds.trip_summary_enter_cvv_dialog_message)).setText(content.subtitle);
        final EditText input = (EditText) view.findViewById(ViewIds.trip_summary_enter_cvv_dialog_cvv);
        Component field = null;
        // Every Component child other than the primary sets the hint, so with several the last one
        // wins and becomes the answer's source; with none, source stays null.
        for (Item child : content.children)
        {
            if (child != content.primary && child instanceof Component)
            {
                field = (Component) child;
                input.setHint(field.getTitle());
            }
        }
        final Component source = field;
        // A one-element array, because the lambdas can only capture effectively final locals.
        final boolean[] answered = new boolean[1];
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(content.title)
                .setView(view)
                .setPositiveButton(content.primary.getTitle(), (d, which) -> {
                    // The flag is set before the dialog closes itself after the click, so its
                    // dismiss listener does not answer a second time.
                    answered[0] = true;
                    content.text = input.getText().toString();
                    answer(tag, source, content);
                })
                .setOnDismissListener(d -> {
                    // Answers with no source only for a dismiss the user caused: after a button
                    // press answered is set, and after dismissDialog the map no longer holds this
                    // dialog.
                    if (!answered[0] && dialogs.get(tag) == d)
                    {
                        answer(tag, null, content);
                    }
                })
                .create();
        // Stored before show so the dismiss listener can find the dialog under its tag.
        dialogs.put(tag, dialog);
        dialog.show();
    }

    @Override
    public void dismissDialog(String tag)
    {
        AlertDialog dialog = dialogs.remove(tag);
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    private void answer(String tag, Component source, Item content)
    {
        // The tag leaves the map before the presenter is called, so any showDialog or
        // dismissDialog it makes for the same tag no longer finds this dialog.
        dialogs.remove(tag);
        if (hasCallback())
        {
            getCallback().onDialogEvent(tag, source, content);
        }
    }

    /**
     * A summary shows its header and lines, one under the other, while it is visible.
     */
    private void summary(BindingPresenter<?> part, int id)
    {
        StringBuilder text = new StringBuilder();
        for (Object line : new Object[] {part.getHeader(), part.getFirstLine(), part.getSecondLine()})
        {
            if (line != null)
            {
                // Non-null parts are joined by newlines with none leading; for example, a header
                // A, a null first line and a second line B give A and B on two lines.
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        TextView view = (TextView) findViewById(id);
        // Visibility comes from isVisible alone, so an empty view can still show.
        view.setVisibility(part.isVisible() ? View.VISIBLE : View.GONE);
        view.setText(text);
    }

    /**
     * A text shows while its field is enabled, visible and has a value, in the field's style.
     */
    private void text(final FieldView field, int id)
    {
        final TextView view = (TextView) findViewById(id);
        Runnable show = () -> {
            Object value = field.getValue();
            // All three conditions are needed: a field that is disabled, hidden or null-valued
            // removes the view.
            view.setVisibility(field.isEnabled() && field.isVisible() && value != null ? View.VISIBLE : View.GONE);
            view.setText(value != null ? value.toString() : null);
            // Any style other than SUCCESS or ERROR, null included, takes the plain text color.
            if (field.getStyle() == MessageStyle.SUCCESS)
            {
                view.setTextColor(getResources().getColor(ColorResources.color_payment_status_success));
            }
            else if (field.getStyle() == MessageStyle.ERROR)
            {
                view.setTextColor(getResources().getColor(ColorResources.trip_payment_status_error));
            }
            else
            {
                view.setTextColor(getResources().getColor(ColorResources.color_payment_status_text));
            }
        };
        // run draws the current state at once rather than waiting for the listener.
        field.setListener(show);
        show.run();
    }

    /**
     * A view that shows while its field is enabled and visible.
     */
    private void shown(final FieldView field, int id)
    {
        final View view = findViewById(id);
        Runnable show = () -> view.setVisibility(field.isEnabled() && field.isVisible() ? View.VISIBLE : View.GONE);
        field.setListener(show);
        show.run();
    }

    /**
     * A button shows while its field is visible, with its value as label, enabled as the field is.
     */
    private void button(final FieldView field, int id)
    {
        final Button view = (Button) findViewById(id);
        // Clicks are forwarded to the field, and Android delivers none while the button is
        // disabled.
        view.setOnClickListener(v -> field.click());
        Runnable show = () -> {
            Object value = field.getValue();
            // Unlike text, the enabled flag does not affect visibility here: a disabled button
            // stays shown but takes no clicks.
            view.setVisibility(field.isVisible() && value != null ? View.VISIBLE : View.GONE);
            view.setText(value != null ? value.toString() : null);
            view.setEnabled(field.isEnabled());
        };
        field.setListener(show);
        show.run();
    }

    /**
     * The rating bar takes stars while its field is enabled and gives each rating to the field.
     */
    private void rating(final FieldView field, int id)
    {
        final RatingBar view = (RatingBar) findViewById(id);
        view.setOnRatingBarChangeListener((bar, stars, fromUser) -> {
            // Only user changes reach the field, so stars set from code do not feed back into it.
            if (fromUser)
            {
                field.input(stars);
            }
        });
        Runnable show = () -> view.setVisibility(field.isEnabled() && field.isVisible() ? View.VISIBLE : View.GONE);
        field.setListener(show);
        show.run();
    }

    /**
     * The content of a dialog of this screen; what was typed in its field is read back as its
     * input text.
     */
    private static final class DialogContent implements InputDialogInfo
    {
        String title;
        String subtitle;
        /**
         * Starts empty, so showDialog can loop over it even if setChildren is never called.
         */
        List<Item> children = new ArrayList<>();
        Item primary;
        /**
         * Filled with what was typed when the primary button is clicked; getInputText returns it
         * and gives null until then.
         */
        String text;

        @Override
        public String getTitle()
        {
            return title;
        }

        @Override
        public void setTitle(String title)
        {
            this.title = title;
        }

        @Override
        public void setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
        }

        @Override
        public void setChildren(List<Item> children)
        {
            this.children = children;
        }

        @Override
        public void setPrimary(Item primary)
        {
            this.primary = primary;
        }

        @Override
        public String getInputText()
        {
            return text;
        }
    }
}
