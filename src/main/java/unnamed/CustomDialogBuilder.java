/*
 * Collects settings into one AlertDialogParams and hands that same object to each dialog from
 * create. Later setter calls therefore also change dialogs it has already created.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Arrays;

public class CustomDialogBuilder {

    private Context context;
    private AlertDialogParams params;

    public CustomDialogBuilder(Context context) {
        this.context = context;
        params = new AlertDialogParams();
    }

    public CustomAlertDialog create() {
        // Params are assigned right after construction, before show can trigger onCreate, which
        // reads them.
        CustomAlertDialog alertDialog = new CustomAlertDialog(context);
        alertDialog.params = params;
        return alertDialog;
    }

    public CustomDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public CustomDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
        params.dismissListener = onDismiss;
        return this;
    }

    public CustomDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        // Arrays.asList gives a fixed-size list backed by the array, so later changes to the array
        // show up in the list.
        params.items = Arrays.asList(items);
        params.itemClickListener = listener;
        return this;
    }
}
