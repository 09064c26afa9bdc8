/*
 * Runs the main pickup screen and is also each of its sub-views: the search-panel, address-row and
 * address-list getters all return this activity, and the map view is the map fragment. Taps go out
 * through the callback and the address-list listener, and the presenters push state back through
 * the setters. The expanded flag links the pieces. It decides whether search-box edits reach the
 * listener, it decides what back does, and it sets whether the search box, heading and list are
 * visible.
 */
package com.lanviren.taxi.passenger.presentation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.android.presentation.TaxiMapFragment;
import com.lanviren.taxi.passenger.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFrames;
import unnamed.AddressItem;
import unnamed.AddressListView;
import unnamed.Destination;
import unnamed.DialogListener;
import unnamed.ItemPosition;
import unnamed.LayoutIds;
import unnamed.ListItemView;
import unnamed.LocationServicesHandler;
import unnamed.LocationServicesView;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.PickupActions;
import unnamed.PickupView;
import unnamed.SearchPanelView;
import unnamed.SearchSectionView;
import unnamed.SideMenuPresenter;
import unnamed.SourceType;
import unnamed.TaxiMapView;
import unnamed.ThirdPartyServiceDialog;
import unnamed.TitledItem;
import unnamed.ViewCallback;
import unnamed.ViewIds;

/**
 * The main screen, in the side-menu frame: the map with the pickup pin, the pickup's address with
 * its search panel, and the set-pickup button with the notices of service. It is the view of the
 * pickup presenter, its search panel, the pickup's address row and the list of places found.
 */
public class PassengerPickupActivity extends ProcessorActivity<PassengerState, PassengerNavigator, PickupActions>
        implements PickupView, SearchPanelView, ListItemView, AddressListView
{
    private TaxiMapFragment mapFragment;
    private View addressView;
    private TextView addressTitle;
    private TextView addressSubtitle;
    private ProgressBar addressProgress;
    private View saveButton;
    private EditText searchBox;
    private TextView searchHeading;
    private ListView searchList;
    private View setPickupButton;
    private View noService;
    private View thirdPartyOnly;
    private TextView ordersBadge;
    /**
     * Created on the first request and kept, so every later call returns the same handler.
     */
    private LocationServicesHandler<ViewCallback> locationDialog;
    /**
     * The section now shown. setSection hides it before it is replaced.
     */
    private SearchSectionView section;
    /**
     * Set by the address-list presenter through setListener and null until then; every use checks
     * it for null.
     */
    private AddressListView.Listener listener;
    /**
     * True while the search box and list are open. Only setExpanded changes it.
     */
    private boolean expanded;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets up the side-menu frame with the pickup layout as its content. The view lookups
        // below and in fillSideMenu need these views, so this comes first.
        ActivityFrames.setSideMenuFrame(this, LayoutIds.pickup_location);
        fillSideMenu();
        // After a configuration change the fragment manager may already hold the map fragment, so
        // it is reused; a new one is added only when none is found. commitNow runs the transaction
        // at once, so the fragment is added before its my-location button is set below.
        mapFragment = (TaxiMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map_fragment);
        if (mapFragment == null)
        {
            mapFragment = new TaxiMapFragment();
            getSupportFragmentManager().beginTransaction().add(ViewIds.map_fragment, mapFragment).commitNow();
        }
        mapFragment.setMyLocationButton((ImageView) findViewById(ViewIds.pickup_location_my_location));
        addressView = findViewById(ViewIds.pickup_location_address_view);
        addressTitle = (TextView) findViewById(R.id.pickup_address_title);
        addressSubtitle = (TextView) findViewById(R.id.pickup_address_subtitle);
        addressProgress = (ProgressBar) findViewById(R.id.pickup_address_progress);
        saveButton = findViewById(R.id.pickup_address_save);
        searchBox = (EditText) findViewById(ViewIds.pickup_location_edit_address);
        searchHeading = (TextView) findViewById(R.id.pickup_search_heading);
        searchList = (ListView) findViewById(R.id.pickup_search_list);
        setPickupButton = findViewById(ViewIds.pickup_location_set_pickup);
        noService = findViewById(ViewIds.pickup_location_service_no_available);
        thirdPartyOnly = findViewById(ViewIds.pickup_location_only_third_party_service_available_container);
        ordersBadge = (TextView) findViewById(R.id.pickup_orders_badge);

        // A tap tells the processor and opens the search panel. With no callback attached, the tap
        // does nothing.
        addressView.setOnClickListener(v -> {
            if (hasCallback())
            {
                getCallback().onPickupAddressClicked();
                setExpanded(true);
            }
        });
        saveButton.setOnClickListener(v -> {
            if (listener != null)
            {
                listener.onSaveClicked();
            }
        });
        setPickupButton.setOnClickListener(v -> getCallback().onSetPickupClicked());
        thirdPartyOnly.setOnClickListener(v -> getCallback().onOnlyThirdPartyClicked());
        searchBox.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Only edits made while the panel is open reach the listener. setExpanded(false)
                // sets the flag before it clears the box, so clearing sends no query. An empty box
                // is reported as null, the same value that opening the panel sends.
                if (listener != null && expanded)
                {
                    listener.onQueryChanged(TextUtils.isEmpty(s) ? null : s.toString());
                }
            }
        });
        // The panel is closed before the pick is reported. Closing also clears the box without
        // sending a query.
        searchList.setOnItemClickListener((parent, view, position, id) -> {
            setExpanded(false);
            if (listener != null)
            {
                listener.onItemPicked(position);
            }
        });
    }

    /**
     * Fills the side menu with its rows; a tap closes the menu and opens the row's page.
     */
    private void fillSideMenu()
    {
        final SideMenuPresenter menu = new SideMenuPresenter(App.getInstance(this).getMainComponent());
        final DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        // The toolbar's button opens and closes the menu, as the edge swipe does.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, (Toolbar) findViewById(ViewIds.toolbar),
                R.string.SideMenu_ActionBar_Toggle_DrawerOpen, R.string.SideMenu_ActionBar_Toggle_DrawerClose);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle's icon match whether the drawer is now open or closed.
        toggle.syncState();
        // The order of these titles must match the switch cases below: position 0, Payment, opens
        // the wallet, and so on up to position 5, Sign out.
        int[] titles = {R.string.SideMenu_Payment, R.string.SideMenu_Trips, R.string.SideMenu_Promotions,
                R.string.SideMenu_GetInTouch, R.string.SideMenu_Profile, R.string.SideMenu_SignOut};
        List<String> rows = new ArrayList<>();
        for (int title : titles)
        {
            rows.add(getString(title));
        }
        ListView list = (ListView) findViewById(ViewIds.sideMenuList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            drawer.closeDrawers();
            switch (position)
            {
                case 0:
                    menu.openWallet();
                    break;
                case 1:
                    menu.openTrips();
                    break;
                case 2:
                    menu.openPromotions();
                    break;
                case 3:
                    menu.openGetInTouch();
                    break;
                case 4:
                    menu.openProfile();
                    break;
                // Any position past 4 logs out; in this list that is only Sign out, at position 5.
                default:
                    menu.logout();
                    break;
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open search panel. Only when the panel is closed does back go to
        // the processor, and only with no callback does it fall to the default behaviour.
        if (expanded)
        {
            setExpanded(false);
        }
        else if (hasCallback())
        {
            getCallback().onBackClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    // PickupView

    @Override
    public SearchPanelView getSearchPanel()
    {
        // One object serves the presenter as all these sub-views, so a call on any of them changes
        // this activity's widgets.
        return this;
    }

    @Override
    public ListItemView getListItemView()
    {
        return this;
    }

    @Override
    public AddressListView getAddressList()
    {
        return this;
    }

    @Override
    public TaxiMapView getMapView()
    {
        return mapFragment;
    }

    @Override
    public LocationServicesView getLocationServicesView()
    {
        if (locationDialog == null)
        {
            // The callback is cast to ViewCallback for the handler. The handler is built once,
            // with whatever callback is attached at the first call, and then reused.
            locationDialog = new LocationServicesHandler<>(this, this, (ViewCallback) getCallback());
        }
        return locationDialog;
    }

    @Override
    public void setPickupButtonVisible(boolean visible)
    {
        setPickupButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoServiceVisible(boolean visible)
    {
        noService.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setThirdPartyOnlyVisible(boolean visible)
    {
        thirdPartyOnly.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNotificationBadge(String badge)
    {
        ordersBadge.setText(badge);
        // A null badge hides the counter; any other text, even an empty one, shows it.
        ordersBadge.setVisibility(badge != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public ThirdPartyServiceDialog getOnlyThirdPartyServiceDialog()
    {
        // Each call returns a new dialog object with its own state, separate from any dialog shown
        // before.
        return new PartnerServiceDialog();
    }

    // SearchPanelView

    /**
     * Opens the search box with the list of places under the address, or closes them.
     */
    @Override
    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
        int visibility = expanded ? View.VISIBLE : View.GONE;
        searchBox.setVisibility(visibility);
        // The heading shows only while the panel is open and the heading has text. After setItems
        // with a null heading the text is empty, so opening the panel keeps the heading hidden.
        searchHeading.setVisibility(expanded && searchHeading.getText().length() > 0 ? View.VISIBLE : View.GONE);
        searchList.setVisibility(visibility);
        if (expanded)
        {
            // Opening the panel puts focus on the box and asks for suggestions with a null query,
            // the same value an emptied box sends.
            searchBox.requestFocus();
            if (listener != null)
            {
                listener.onQueryChanged(null);
            }
        }
        else
        {
            // Closing clears the typed text. expanded is already false, so the watcher sends no
            // query. Then the keyboard is hidden for the box's window.
            searchBox.setText(null);
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
    }

    @Override
    public void setInteractive(boolean enabled)
    {
        // While disabled, the address row ignores taps, so the panel cannot be opened from it.
        addressView.setEnabled(enabled);
    }

    @Override
    public void setSpinnerVisible(boolean visible)
    {
        addressProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public TitledItem getPanel()
    {
        // The title is read from the box's hint each time it is asked for, so it follows later
        // setTitle calls.
        return () -> searchBox.getHint().toString();
    }

    /**
     * The address found at the pin, which the search box offers as its hint.
     */
    @Override
    public void setTitle(String title)
    {
        // A null title falls back to the search-prompt string.
        searchBox.setHint(title != null ? title : getString(R.string.EditAddress_Title_Search));
    }

    @Override
    public void setSearchEnabled(boolean enabled)
    {
        searchBox.setEnabled(enabled);
    }

    /**
     * Names the source of the places listed, for accessibility.
     */
    @Override
    public void setDataSource(SourceType source)
    {
        // The enum constant's name becomes the description, and null clears it.
        searchList.setContentDescription(source != null ? source.name() : null);
    }

    @Override
    public void setDescription(ItemPosition caption)
    {
        // Selects the caption's row in the list. The caption is dereferenced, so it must not be
        // null.
        searchList.setSelection(caption.row);
    }

    @Override
    public void setSection(SearchSectionView section)
    {
        // Only one section is shown at a time: the old one is hidden before the new one is stored
        // and shown. Passing null just hides the current section.
        if (this.section != null)
        {
            this.section.hide();
        }
        this.section = section;
        if (section != null)
        {
            section.show();
        }
    }

    // ListItemView

    @Override
    public void setTitleAndSubtitle(String title, String subTitle)
    {
        addressTitle.setText(title);
        addressSubtitle.setText(subTitle);
        // The subtitle line is removed when it is null or empty, so the title has the row to
        // itself.
        addressSubtitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setButtonEnabled(boolean enabled)
    {
        saveButton.setEnabled(enabled);
    }

    // AddressListView

    @Override
    public void setListener(AddressListView.Listener listener)
    {
        // Replaces any earlier listener. A null listener stops the search box, list and save
        // button from reporting.
        this.listener = listener;
    }

    @Override
    public void setItems(String heading, List<AddressItem> items)
    {
        searchHeading.setText(heading);
        // The heading shows only while the panel is open and is hidden for a null heading, which
        // matches the length check in setExpanded.
        searchHeading.setVisibility(expanded && heading != null ? View.VISIBLE : View.GONE);
        List<String> rows = new ArrayList<>(items.size());
        for (AddressItem item : items)
        {
            // Each row is either the title alone or the title and subtitle on two lines. For
            // example, title A with subtitle B gives "A\nB", and title A with an empty subtitle
            // gives "A".
            rows.add(item.getSubtitle() == null || item.getSubtitle().isEmpty()
                    ? item.getTitle() : item.getTitle() + "\n" + item.getSubtitle());
        }
        // Each call replaces the list with a new adapter. The positions picked later index into
        // this items list, in the same order.
        searchList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The dialog telling that only a partner's service runs at the pickup, with its first
     * destination as its button.
     */
    private final class PartnerServiceDialog implements ThirdPartyServiceDialog
    {
        private String title;
        private String message;
        /**
         * Empty until setButtons is called, so show still works with no button.
         */
        private List<Destination> buttons = new ArrayList<>();
        private DialogListener callback;
        private Dialog dialog;
        /**
         * Set once a result has been given or the dialog has been closed from code. Later answers
         * are dropped, so the callback runs at most once.
         */
        private boolean answered;

        @Override
        public String getServiceName()
        {
            return getString(R.string.app_name);
        }

        @Override
        public void setTitle(String title)
        {
            this.title = title;
        }

        @Override
        public void setMessage(String message)
        {
            this.message = message;
        }

        @Override
        public void setButtons(List<Destination> buttons)
        {
            this.buttons = buttons;
        }

        @Override
        public void setCallback(DialogListener listener)
        {
            callback = listener;
        }

        @Override
        public void show()
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(PassengerPickupActivity.this).setTitle(title).setMessage(message);
            if (!buttons.isEmpty())
            {
                // Only the first destination becomes a button, and picking it answers with that
                // destination.
                builder.setPositiveButton(buttons.get(0).label, (d, which) -> answer(buttons.get(0)));
            }
            // Every dismissal ends here, including the one after a button tap. The activity is
            // told first, then answer(null) runs; it does nothing if the button already answered.
            // So backing out or tapping outside the dialog answers null.
            dialog = builder.setOnDismissListener(d -> {
                onDialogDismissed(dialog);
                answer(null);
            }).create();
            // Shown through the activity's show method; the dismiss listener above pairs it with
            // onDialogDismissed.
            PassengerPickupActivity.this.show(dialog);
        }

        @Override
        public void dismiss()
        {
            // Closing from code marks the dialog answered first, so the dismiss listener sends no
            // result to the callback.
            answered = true;
            if (dialog != null)
            {
                dialog.dismiss();
            }
        }

        private void answer(Destination destination)
        {
            if (!answered)
            {
                answered = true;
                if (callback != null)
                {
                    callback.onDialogResult(this, destination);
                }
            }
        }
    }
}
