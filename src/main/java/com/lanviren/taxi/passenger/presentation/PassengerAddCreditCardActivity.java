/*
 * On each state change of the add-card screen, sets the toolbar's navigation icon: a close icon
 * when canClose is true, otherwise a back arrow.
 */
package com.lanviren.taxi.passenger.presentation;

import android.support.v7.widget.Toolbar;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import unnamed.IconResources;
import unnamed.ViewIds;

public class PassengerAddCreditCardActivity extends AddCreditCardActivity {

    @Override
    public void onStateChanged(boolean canClose) {
        int icon = canClose ?
                IconResources.ic_header_close_a :
                IconResources.ic_header_back_arrow_a;

        Toolbar toolbar = (Toolbar)findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(icon);
    }

}
