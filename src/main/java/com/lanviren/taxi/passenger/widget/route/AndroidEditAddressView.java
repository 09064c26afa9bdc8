/*
 * Runs a dropoff address field with two modes, editing and not editing, held in one flag. Focus or
 * typing enters editing and expands the hints list, and each switch is reported to the edit
 * listener. Picking a hint or going back leaves editing and collapses the list. Typed text goes to
 * the list listener as a query, which answers through setItems; text written through setTitle
 * starts no search. init must run after the child views exist and before any other method, since
 * it finds every view.
 */
package com.lanviren.taxi.passenger.widget.route;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressItem;
import unnamed.AddressListView;
import unnamed.DropoffAddressCallback;
import unnamed.EditAddressListener;
import unnamed.ItemPosition;
import unnamed.SearchPanelView;
import unnamed.SearchSectionView;
import unnamed.SourceType;
import unnamed.TitledItem;
import unnamed.TransitionAnimations;
import unnamed.ViewIds;

/**
 * The dropoff's address field: the address, which the user edits to search for a place, and the
 * places found as hints under it. Back while editing ends the editing; back otherwise goes back
 * from the page.
 */
public class AndroidEditAddressView extends LinearLayout implements SearchPanelView, AddressListView, TitledItem
{
    /**
     * Backs the adapter directly; setItems changes the list in place and then notifies the
     * adapter.
     */
    private final List<AddressItem> hints = new ArrayList<>();
    private EditText input;
    private ProgressBar spinner;
    private ListView hintList;
    private ArrayAdapter<AddressItem> adapter;
    private Animation hintsEnter;
    private Animation hintsExit;
    /**
     * Read when the adapter is made and again each time a new row is inflated, so the layout must
     * contain text1 and text2 views.
     */
    private int hintItemLayout = android.R.layout.simple_list_item_2;
    private DropoffAddressCallback callback;
    private AddressListView.Listener listener;
    private EditAddressListener editListener;
    private boolean editing;
    /**
     * True only while setTitle writes the field, so the text watcher can tell its own writes from
     * the user's.
     */
    private boolean settingText;

    public AndroidEditAddressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Binds the field to its views and to the page's callback.
     */
    public void init(Activity activity, DropoffAddressCallback callback)
    {
        this.callback = callback;
        input = (EditText) findViewById(ViewIds.edit_address_enter_place_name);
        spinner = (ProgressBar) findViewById(ViewIds.edit_address_background);
        hintList = (ListView) findViewById(ViewIds.edit_address_hints);
        adapter = new ArrayAdapter<AddressItem>(activity, hintItemLayout, hints)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // A recycled row is reused when the list passes one; only new rows are inflated.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(hintItemLayout, parent, false);
                AddressItem item = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(item.getSubtitle());
                return row;
            }
        };
        hintList.setAdapter(adapter);
        hintList.setOnItemClickListener((parent, view, position, id) -> {
            // Editing ends before the pick is reported, so the hints have begun collapsing by the
            // time the listener reacts.
            setEditing(false);
            if (listener != null)
            {
                listener.onItemPicked(position);
            }
        });
        input.setOnFocusChangeListener((view, focused) -> {
            // Losing focus does not end editing; only a pick or goBack does.
            if (focused)
            {
                setEditing(true);
            }
        });
        input.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable text)
            {
                if (!settingText && listener != null)
                {
                    // Typing enters editing even when focus never changed.
                    setEditing(true);
                    // An emptied field is sent as a null query, not an empty string.
                    listener.onQueryChanged(text.length() == 0 ? null : text.toString());
                }
            }
        });
    }

    public void setListener(EditAddressListener listener)
    {
        this.editListener = listener;
    }

    public void setHintsAnimations(Animation enter, Animation exit)
    {
        hintsEnter = enter;
        hintsExit = exit;
    }

    public void setHintItemLayout(int layout)
    {
        hintItemLayout = layout;
    }

    /**
     * Ends the editing, or goes back from the page when the user is not editing.
     */
    public void goBack()
    {
        if (editing)
        {
            // The first back only collapses the hints; a second back reaches the page callback.
            setEditing(false);
        }
        else if (callback != null)
        {
            callback.onBackClicked();
        }
    }

    private void setEditing(boolean editing)
    {
        // Repeated calls with the same value do nothing, so the list and the edit listener react
        // to each change only once.
        if (this.editing != editing)
        {
            this.editing = editing;
            setExpanded(editing);
            if (editListener != null)
            {
                editListener.onEditingChanged(editing);
            }
        }
    }

    // AddressListView

    @Override
    public void setListener(AddressListView.Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public void setItems(String heading, List<AddressItem> items)
    {
        // The heading is not shown, and the hints replace the list's contents in place.
        hints.clear();
        hints.addAll(items);
        adapter.notifyDataSetChanged();
    }

    // SearchPanelView

    @Override
    public void setExpanded(boolean expanded)
    {
        // Animates only when both animations are set; if either is missing, the list switches at
        // once.
        if (hintsEnter != null && hintsExit != null)
        {
            TransitionAnimations.animateVisibility(hintList, expanded ? VISIBLE : GONE, hintsEnter, hintsExit, null);
        }
        else
        {
            hintList.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    @Override
    public void setInteractive(boolean enabled)
    {
        input.setEnabled(enabled);
    }

    @Override
    public void setSpinnerVisible(boolean visible)
    {
        // INVISIBLE keeps the spinner's space, so the field does not shift when the spinner
        // appears.
        spinner.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public TitledItem getPanel()
    {
        return this;
    }

    /**
     * Shows the address without starting a search.
     */
    @Override
    public void setTitle(String title)
    {
        // While this flag is set the watcher sends no query, so showing the address neither
        // searches nor enters editing.
        settingText = true;
        input.setText(title);
        settingText = false;
    }

    @Override
    public String getTitle()
    {
        return input.getText().toString();
    }

    @Override
    public void setSearchEnabled(boolean enabled)
    {
        // With both off, the field cannot take focus or typed text, so editing cannot start from
        // the field.
        input.setFocusable(enabled);
        input.setFocusableInTouchMode(enabled);
    }

    // The field names no source, shows no caption and lists its hints without sections.

    @Override
    public void setDataSource(SourceType source)
    {
    }

    @Override
    public void setDescription(ItemPosition caption)
    {
    }

    @Override
    public void setSection(SearchSectionView section)
    {
    }
}
