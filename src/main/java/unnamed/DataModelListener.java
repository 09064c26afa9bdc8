/*
 * A callback for when the order data model has become ready.
 */
package unnamed;

/**
 * Hears an OrderDataModel become ready.
 */
public interface DataModelListener {

    void onReady();
}
