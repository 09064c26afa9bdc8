/*
 * Holds the latest estimations and the user's decision as optional values and derives whether the
 * order input is complete, accepted or rejected; accepted and rejected both need completeness, so
 * neither holds while either value is missing.
 */
package unnamed;

import java.util.List;

public class CreateOrderData {

    public final OptionalValue<List<Estimation>> driversWithEstimations;
    public final OptionalValue<Boolean> userDecision;

    public CreateOrderData(OptionalValue<List<Estimation>> driversWithEstimations,
            OptionalValue<Boolean> userDecision) {
        this.driversWithEstimations = driversWithEstimations;
        this.userDecision = userDecision;
    }

    public boolean isComplete() {
        return driversWithEstimations.isPresent() && userDecision.isPresent();
    }

    public boolean isAccepted() {
        // isComplete runs first, so userDecision.get() is reached only when a decision is present.
        return isComplete() && userDecision.get();
    }

    @Override
    public String toString() {
        return "CreateOrderData{" +
                "driverWithEstimations=" + driversWithEstimations +
                ", userDecision=" + userDecision +
                '}';
    }

    protected boolean isRejected() {
        return isComplete() && !userDecision.get();
    }
}
