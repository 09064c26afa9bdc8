/*
 * Edits the notes for the driver. The processor fills the text field and its hint through
 * setNotes, and the done and back actions go to the callback. Both actions are passed on only
 * while a callback is attached; without one, back falls to the default behaviour.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.widget.EditText;

import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.passenger.R;

import unnamed.NotesCallback;
import unnamed.NotesView;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;

/**
 * The page of the notes for the driver: a text field and a done button.
 */
public class PassengerNotesActivity extends ProcessorActivity<PassengerState, PassengerNavigator, NotesCallback>
        implements NotesView {

    private EditText notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_notes);
        notes = (EditText) findViewById(R.id.booking_notes_text);
        findViewById(R.id.booking_notes_done).setOnClickListener(view -> {
            if (hasCallback()) {
                // The text is read when the button is tapped, so whatever is in the field is sent,
                // even an empty string.
                getCallback().onDoneClicked(notes.getText().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (hasCallback()) {
            getCallback().onBackClicked();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setNotes(String text, String hint) {
        notes.setText(text);
        notes.setHint(hint);
    }
}
