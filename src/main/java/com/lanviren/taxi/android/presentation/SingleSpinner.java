/*
 * Spinner whose click opens an AlertDialog with a single-choice list taken from a SpinnerModel, in
 * place of the platform dropdown. The spinner itself shows a one-item adapter holding the selected
 * label, or the placeholder when nothing is selected. updateDisplay refreshes that adapter when
 * the dialog is cancelled.
 */
package com.lanviren.taxi.android.presentation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import unnamed.LayoutIds;
import unnamed.PositiveClickListener;
import unnamed.SingleChoiceListener;
import unnamed.SpinnerListener;
import unnamed.SpinnerModel;

public class SingleSpinner extends Spinner implements DialogInterface.OnCancelListener
{
    private String placeholder;
    private SpinnerModel model;
    private AlertDialog dialog;
    private SpinnerListener listener;

    public SingleSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    public SingleSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public Object getSelectedItem()
    {
        // Reads from the model rather than the adapter, which only holds a display label; returns
        // null when no model is set.
        return model != null ? model.getSelectedItem() : null;
    }

    /**
     * Static accessors expose the private model and placeholder to code outside the class.
     */
    public static SpinnerModel getModel(SingleSpinner spinner) { return spinner.model; }
    public static String getPlaceholder(SingleSpinner spinner) { return spinner.placeholder; }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Cancelling refreshes the display, reports the model's current selection to the listener
        // if one is set, then forgets the dialog.
        updateDisplay();
        if (listener != null)
        {
            listener.onItemSelected(getSelectedItem());
        }
        this.dialog = null;
    }

    @Override
    public boolean performClick()
    {
        // Without a model nothing opens, but the click is still reported as handled.
        if (model != null)
        {
            this.dialog = new AlertDialog.Builder(getContext())
                    .setTitle(getPrompt())
                    .setSingleChoiceItems(model.getItemLabels(), model.selectedIndex, new SingleChoiceListener(this))
                    .setPositiveButton(android.R.string.ok, new PositiveClickListener(this))
                    .setOnCancelListener(this).show();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // An open dialog is cancelled when the view leaves the window, which runs onCancel through
        // the cancel listener set in performClick.
        if (this.dialog != null) dialog.cancel();
        super.onDetachedFromWindow();
    }

    private void updateDisplay()
    {
        // getSelectedItem is null whenever model is null, so model is only used when set; a null
        // placeholder or label becomes an empty string.
        String adapterItem = (getSelectedItem() == null) ? placeholder : model.getSelectedLabel();
        if (adapterItem == null) adapterItem = "";
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(), LayoutIds.spinner_item, new CharSequence[] { adapterItem });
        setAdapter(adapter);
    }
}
