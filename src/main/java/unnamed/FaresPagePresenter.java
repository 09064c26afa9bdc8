/*
 * Page source that the controller's openFaresPage pushes. createPage builds a
 * SectionedInfoPresenterImpl over every tariff of every vehicle class, using the controller's
 * exchange rates and the fare-rule eligibility. openPage logs an event and then navigates to the
 * fares page, which slides in from the bottom.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

class FaresPagePresenter implements PageSource<Page> {

    final PassengerSelectServiceClassController controller;
    final FareRulesInfo rules;

    FaresPagePresenter(PassengerSelectServiceClassController controller,
                       FareRulesInfo rules) {
        this.controller = controller;
        this.rules = rules;
    }

    @Override
    public Page createPage() {
        // Collect the tariffs of all vehicle classes
        List<DriverCandidate> allCandidates = new LinkedList<DriverCandidate>();
        // vehicleClasses is sorted by key, so the flattened list keeps each class's tariffs
        // together, in class order.
        for (Pair<RequestParams, List<DriverCandidate>> classInfo : controller.vehicleClasses) {
            allCandidates.addAll(classInfo.getValue());
        }

        // Eligibility comes from the fare rules that openFaresPage read when the fares button was
        // clicked.
        Settings eligibility = new Settings(rules.rules);
        return new SectionedInfoPresenterImpl(controller.getContext(),
                                              allCandidates, controller.exchangeRates,
                                              eligibility);
    }

    @Override
    public void openPage(int requestCode) {
        // The cast after this requires the controller's navigator to be a PassengerNavigator.
        // Otherwise it throws ClassCastException after the event has already been tracked.
        controller.trackEvent("showFaresPage", requestCode, Transition.FROM_BOTTOM);
        ((PassengerNavigator) controller.getNavigator()).showFaresPage(requestCode, Transition.FROM_BOTTOM);
    }
}
