/*
 * Reads the page's texts from the actor's localization manager, then wires a list and two buttons
 * to the PaymentMethodsCallback. The processor fills the list through setCards and shows or hides
 * the skip button through setSkipVisible. Taps report the card's position or which button was
 * pressed. Back goes to the processor when one is attached.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.passenger.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookingStrings;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.PaymentMethodsCallback;
import unnamed.PaymentMethodsView;

/**
 * The booking's payment-method page: the passenger's cards that may pay the ride, a button to add
 * a card, and one to go on without a card where that is allowed.
 */
public class PassengerAddPaymentMethodActivity extends ProcessorActivity<PassengerState, PassengerNavigator, PaymentMethodsCallback>
        implements PaymentMethodsView
{
    /**
     * The adapter's backing list: setCards changes it in place, so the adapter keeps seeing the
     * same list.
     */
    private final List<String> cards = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Button skip;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_payment_method);
        // The actor is cast to PassengerState to reach its localization manager.
        PassengerState actor = (PassengerState) App.getInstance(this).getMainComponent().getActor();
        BookingStrings strings = actor.getLocalizationManager().getBookingStrings(null);
        ((TextView) findViewById(R.id.add_payment_method_title)).setText(strings.addPaymentMethodHint());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cards);
        ListView list = (ListView) findViewById(R.id.add_payment_method_cards);
        list.setAdapter(adapter);
        // The position is the index into the labels last passed to setCards.
        list.setOnItemClickListener((parent, view, position, id) -> getCallback().onCardClicked(position));
        Button add = (Button) findViewById(R.id.add_payment_method_add);
        add.setText(strings.addCard());
        add.setOnClickListener(view -> getCallback().onAddCardClicked());
        skip = (Button) findViewById(R.id.add_payment_method_skip);
        skip.setText(actor.getLocalizationManager().getMessages().skip());
        skip.setOnClickListener(view -> getCallback().onSkipClicked());
    }

    @Override
    public void onBackPressed()
    {
        // With no processor, the default back closes the screen.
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
    public void setCards(List<String> labels)
    {
        cards.clear();
        cards.addAll(labels);
        // Needed for the ListView to redraw, because the list was changed without the adapter's
        // knowledge.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSkipVisible(boolean visible)
    {
        skip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
