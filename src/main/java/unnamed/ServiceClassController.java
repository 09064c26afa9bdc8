/*
 * Calls a vehicle-class list view makes into its presenter: row count, row binding, selection,
 * fares and back.
 */
package unnamed;

public interface ServiceClassController extends ViewPresenter<ServiceClassView> {

    void onBackClicked();

    void selectVehicleClass(int position);

    void initVehicleClassView(int position, ServiceClassTariffView view);

    int getVehicleClassesCount();

    void onFaresClicked();
}
