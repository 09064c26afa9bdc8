/*
 * Base for formatters whose subclasses supply formatItem: joinItems runs it on each item and joins
 * the results, and getString reads text from the Resources passed in.
 */
package unnamed;

import android.content.res.Resources;

abstract class ItemListFormatter<TItem> implements ItemFormatter<TItem> {

    public ItemListFormatter(Resources resources) {
        this.resources = resources;
    }

    private Resources resources;

    @Override
    public String joinItems(Iterable<TItem> values) {
        if (values == null)
            return "";

        StringBuilder stringBuilder = new StringBuilder();

        for (TItem value : values) {
            // A separator is added only after some text has been written, so ["a","b"] gives "a,
            // b", and an empty first result gets no separator before the next item.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }

            stringBuilder.append(formatItem(value));
        }

        return stringBuilder.toString();
    }

    protected String getString(int resId) {
        return resources.getString(resId);
    }

}
