/*
 * Sign-in status screen whose content the callback sets piece by piece. That content covers an
 * error title and message, reconnect text, a progress bar, an image for demo or production mode,
 * an update switch and a row of action buttons. showButtons rebuilds the row from a list of
 * ButtonType values, giving each button a text resource, a style and a click listener carrying its
 * type. Views are looked up once in onCreate, except the progress bar, which showProgress finds on
 * each call, so the view-based show methods need onCreate to have run first.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.ButtonClickListener;
import unnamed.ButtonType;
import unnamed.ChildManager;
import unnamed.CheckedChangeListener;
import unnamed.DimenResources;
import unnamed.ImageMode;
import unnamed.LayoutIds;
import unnamed.LocationServicesHandler;
import unnamed.Actor;
import unnamed.SignInStatusCallback;
import unnamed.LocationServicesView;
import unnamed.SignInStatusView;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ViewIds;
import unnamed.WaitingDialog;

public class SignInStatusActivity
    extends ProcessorActivity<Actor, ChildManager, SignInStatusCallback>
    implements SignInStatusView
{
    private TextView messageView;
    private TextView reconnectView;
    private LinearLayout buttonsContainer;
    private TextView errorTitleView;
    private SwitchCompat updateSwitch;
    private TextView switchLabel;
    private ViewGroup imageContainer;
    /**
     * Static accessor exposing the private switch label to code outside the class.
     */
    public static TextView getSwitchLabel(SignInStatusActivity activity) { return activity.switchLabel; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sign_in);
        this.messageView = (TextView) findViewById(ViewIds.sign_in_message);
        this.errorTitleView = (TextView) findViewById(ViewIds.sign_in_error_title);
        this.reconnectView = (TextView) findViewById(ViewIds.sign_in_reconnect);
        this.buttonsContainer = (LinearLayout) findViewById(ViewIds.sign_in_buttons_container);
        final WaitingDialog progressDialog = new WaitingDialog(this);
        progressDialog.setCancelable(false);
        this.updateSwitch = (SwitchCompat) findViewById(ViewIds.sign_in_switch);
        // The switch is checked and its label set to the On text before the listener is attached,
        // so this initial setChecked fires no callback.
        updateSwitch.setChecked(true);
        updateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
        switchLabel = (TextView) findViewById(ViewIds.sign_in_switch_label);
        switchLabel.setText(StringResourceIds.SignInStatus_ShowUpdateAvailableSwitch_On);
        imageContainer = (ViewGroup) findViewById(ViewIds.sign_in_image_container);
    }

    @Override
    public void showButtons(List<ButtonType> buttons)
    {
        // The row is cleared first, so each call replaces the buttons; a null or empty list leaves
        // the row empty.
        buttonsContainer.removeAllViews();
        if (buttons != null)
        {
            int count = buttons.size();
            for (int i = 0; i < count; ++i)
            {
                ButtonType button = buttons.get(i);
                // Only the last button gets the primary style: for three buttons, indices 0 and 1
                // use getButtonStyle and index 2 uses getPrimaryButtonStyle. Both return the same
                // style here, so the split only shows where a subclass overrides them.
                int styleId = i == count - 1 ? getPrimaryButtonStyle() : getButtonStyle();
                int stringId = getButtonTextResId(button);
                Button buttonView = createButton(button, styleId, stringId);
                addButton(buttonsContainer, buttonView);
            }
        }
    }

    /**
     * Public and non-final, like the style and layout methods below, so a subclass can override
     * how buttons are added to the row.
     */
    public void addButton(LinearLayout buttonsContainer, Button buttonView)
    {
        buttonsContainer.addView(buttonView);
    }

    public int getButtonStyle()
    {
        return StyleIds.style_flat_button;
    }

    public int getPrimaryButtonStyle()
    {
        return StyleIds.style_flat_button;
    }

    public LinearLayout.LayoutParams createButtonLayoutParams()
    {
        // Zero width with weight 1 makes buttons in a horizontal row share the container width
        // equally; two buttons each get half.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    @Override
    public void showErrorMessage(String errorTitle, String errorMessage)
    {
        this.errorTitleView.setText(errorTitle);
        // A null title or message hides its view instead of showing an empty line.
        this.errorTitleView.setVisibility(errorTitle != null ? View.VISIBLE : View.GONE);
        this.messageView.setText(errorMessage);
        this.messageView.setVisibility(errorMessage != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show)
    {
        // Looked up on every call rather than cached in onCreate.
        final ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.sign_in_progress);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReconnectText(String message)
    {
        this.reconnectView.setText(message);
        this.reconnectView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSwitchVisible(boolean visible)
    {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        updateSwitch.setVisibility(visibility);
        switchLabel.setVisibility(visibility);
    }

    @Override
    public void showImage(ImageMode imageMode)
    {
        // A null mode hides the container but keeps its old child views; any other mode rebuilds
        // the content from scratch.
        if (imageMode == null)
        {
            imageContainer.setVisibility(View.GONE);
        }
        else
        {
            imageContainer.removeAllViews();
            imageContainer.setVisibility(View.VISIBLE);

            // Inflated with attachToRoot false, so the container supplies the layout params but
            // the view is only added after the switch below has run.
            View view = getLayoutInflater().inflate(LayoutIds.sign_in_image_demo_prod_image, imageContainer, false);

            switch(imageMode)
            {
                // The image for the other mode is disabled: DEMO_MODE_ENABLED disables the prod
                // image and PROD_MODE_ENABLED the demo one. Any other mode leaves both enabled.
                case DEMO_MODE_ENABLED:
                    view.findViewById(ViewIds.sign_in_image_demo_prod_image_prod).setEnabled(false);
                    break;
                case PROD_MODE_ENABLED:
                    view.findViewById(ViewIds.sign_in_image_demo_prod_image_demo).setEnabled(false);
                    break;
            }

            imageContainer.addView(view);
        }
    }

    @Override
    public void showToast(String message)
    {
        ActivityHelper.showMessage(this, message);
    }

    @Override
    public void onBackPressed()
    {
        // Super is not called, so the back key goes only to the callback's onBack.
        getCallback().onBack();
    }

    @Override
    public LocationServicesView createLocationServicesView()
    {
        // A new handler is created on each call, wired to this activity and the current callback.
        return new LocationServicesHandler<>(this, this, getCallback());
    }

    private Button createButton(ButtonType buttonType, int styleId, int stringId)
    {
        // The style id themes the button through a ContextThemeWrapper and is also passed to the
        // Button constructor.
        Context contextThemeWrapper = new ContextThemeWrapper(this, styleId);
        Button button = new Button(contextThemeWrapper, null, styleId);
        LinearLayout.LayoutParams lp = createButtonLayoutParams();
        // The dimension is read as a float pixel value, cast down to an int and applied to all
        // four sides.
        int margin = (int) getResources().getDimension(DimenResources.margin_view);
        lp.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(lp);
        button.setText(stringId);
        button.setGravity(Gravity.CENTER);
        // Each listener is given this button's ButtonType.
        button.setOnClickListener(new ButtonClickListener(this, buttonType, null));
        return button;
    }

    private int getButtonTextResId(ButtonType buttonType)
    {
        // Maps each button type to its label resource. A type not listed here yields 0, and a null
        // type throws NullPointerException in the switch.
        switch (buttonType)
        {
            case TRY_AGAIN:
                return StringResourceIds.SignInStatus_Button_TryAgain;
            case RECONNECT_NOW:
                return StringResourceIds.SignInStatus_Button_TryNow;
            case DOWNLOAD:
                return StringResourceIds.SignInStatus_Button_Download;
            case SKIP:
                return StringResourceIds.General_Button_Skip;
            case EXIT:
                return StringResourceIds.General_Button_Exit;
            case SWITCH_ACCOUNT:
                return StringResourceIds.General_Button_ChangeAccount;
            case OK:
                return StringResourceIds.General_Button_Ok;
            case REGISTER:
                return StringResourceIds.SignInStatus_Button_Register;
            case LOGIN:
                return StringResourceIds.SignInStatus_Button_Login;
            case APP_UPDATE:
                return StringResourceIds.SignInStatus_Button_Update;
        }
        return 0;
    }
}
