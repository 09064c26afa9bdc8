/*
 * Lets the passenger pick a tip: setTips rebuilds a row of tappable tip items and marks one, and
 * the arrows step one place left or right. Every pick made here is reported to the page with its
 * index. The chosen index lives in selected, which show updates. setTips must be called before any
 * tap or arrow, since both read tips.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.TipsPage;
import unnamed.TipsView;
import unnamed.ViewIds;

/**
 * The tip of a running order: the tips to pick from, the picked one shown large, the left and
 * right buttons to step through them, whether it becomes the default tip, and the button that
 * sets it.
 */
public class TipsActivity extends OrderPageActivity<TipsPage> implements TipsView
{
    private LinearLayout wheel;
    private TextView value;
    private List<String> tips;
    private int selected;

    @Override
    protected int getLayout()
    {
        return LayoutIds.tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wheel = (LinearLayout) findViewById(ViewIds.tips_wheels);
        value = (TextView) findViewById(ViewIds.tips_wheel_value);
        // The arrows step from the current index, and select drops any step past either end.
        findViewById(ViewIds.tips_wheel_expander_left).setOnClickListener(v -> select(selected - 1));
        findViewById(ViewIds.tips_wheel_expander_right).setOnClickListener(v -> select(selected + 1));
        ((CheckBox) findViewById(ViewIds.tips_set_at_default)).setOnCheckedChangeListener(
                (box, checked) -> getCallback().onSetAtDefaultChanged(checked));
        findViewById(ViewIds.tips_set_tips_buttom).setOnClickListener(v -> getCallback().onSetTipsClicked());
    }

    @Override
    public void setTitle(String title)
    {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setTips(List<String> tips, int selected)
    {
        this.tips = tips;
        wheel.removeAllViews();
        for (int i = 0; i < tips.size(); i++)
        {
            // Items are inflated without being attached and then added in order, so child i stands
            // for tips.get(i).
            TextView item = (TextView) LayoutInflater.from(this).inflate(LayoutIds.tips_wheel_item, wheel, false);
            item.setText(tips.get(i));
            final int index = i;
            item.setOnClickListener(v -> select(index));
            wheel.addView(item);
        }
        // Uses show rather than select, so a selection pushed in by the page is not reported back
        // to it; selected must be a valid index of tips.
        show(selected);
    }

    @Override
    public void setAtDefault(boolean atDefault)
    {
        ((CheckBox) findViewById(ViewIds.tips_set_at_default)).setChecked(atDefault);
    }

    private void select(int index)
    {
        // Example with three tips at index 0: the left arrow gives -1, which is ignored, so
        // nothing changes and the page is not told.
        if (index >= 0 && index < tips.size())
        {
            show(index);
            getCallback().onTipSelected(index);
        }
    }

    private void show(int index)
    {
        selected = index;
        value.setText(tips.get(index));
        for (int i = 0; i < wheel.getChildCount(); i++)
        {
            wheel.getChildAt(i).setSelected(i == index);
        }
    }
}
