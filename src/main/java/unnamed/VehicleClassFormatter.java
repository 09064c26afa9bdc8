/*
 * Builds the display name of a service class from its vehicle type and filter. Both format methods
 * lead to getName, which maps each known VehicleType to its AppMessages text. Any type not listed,
 * and null, give the undefined text. The sub-name is set only for the HOURLY filter.
 */
package unnamed;

import java.util.List;

/**
 * Names service classes: the vehicle type's name, and "per hour" as the sub-name of an hourly
 * class.
 */
public final class VehicleClassFormatter {

    private VehicleClassFormatter() {
    }

    /**
     * The class of the tariffs, by the first one.
     */
    public static VehicleClassInfo format(List<DriverCandidate> tariffs, AppMessages texts) {
        // Throws IndexOutOfBoundsException on an empty list; tariffs after the first are ignored.
        DriverCandidate first = tariffs.get(0);
        return format(first.vehicleType, first.serviceFilter, texts);
    }

    public static VehicleClassInfo format(VehicleType type, ServiceFilter filter, AppMessages texts) {
        // A non-hourly filter, null included, gives a null sub-name, so only HOURLY shows the
        // per-hour text.
        return new VehicleClassInfo(getName(type, texts), filter == ServiceFilter.HOURLY ? texts.perHour() : null);
    }

    public static String getName(VehicleType type, AppMessages texts) {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (type == null) {
            return texts.undefined();
        }
        switch (type) {
            case BLACK_CAB: return texts.blackTaxi();
            case BLACK_CAR: return texts.blackCar();
            case BUS: return texts.bus();
            case BUSINESS: return texts.business();
            case CLASSIC: return texts.classic();
            case ECONOMY: return texts.economy();
            case ELECTRIC_VEHICLE: return texts.electric();
            case HELICOPTER: return texts.helicopter();
            case LIMOUSINE: return texts.limousine();
            case LUXURY: return texts.luxury();
            case MINIVAN: return texts.minivan();
            case MOTO: return texts.motorbike();
            case MOTO_XL: return texts.motorXl();
            case RICKSHAW: return texts.rickshaw();
            case SPEED_BOAT: return texts.speedboat();
            case SUV: return texts.suv();
            case TESLA: return texts.tesla();
            // The message names do not always match the type names: TOW_TRUCK gives
            // mediumTowTruck, TOW_TRUCK_SMALL lightTowTruck, and VAN cargoVan.
            case TOW_TRUCK: return texts.mediumTowTruck();
            case TOW_TRUCK_INDUSTRIAL: return texts.heavyTowTruck();
            case TOW_TRUCK_SMALL: return texts.lightTowTruck();
            case VAN: return texts.cargoVan();
            case YACHT: return texts.yacht();
            // AMBULANCE maps to the non-emergency text.
            case AMBULANCE: return texts.ambulanceNotEmergency();
            case PARATRANSIT: return texts.groupTransport();
            case DELIVERY_TRUCK: return texts.deliveryVan();
            case COURIER: return texts.courier();
            case PEDICAB: return texts.bikeTaxi();
            case GIRL_DRIVER: return texts.girlsDriveGirls();
            case RORMORK: return texts.rormorkService();
            case HANDYMAN: return texts.handyman();
            case PLUMBER: return texts.plumber();
            case ELECTRICIAN: return texts.electrician();
            case LOCKSMITH: return texts.locksmith();
            case DOCTOR: return texts.doctor();
            case NURSE: return texts.nurse();
            case MAID: return texts.housekeeper();
            case BABYSITTER: return texts.babysitter();
            case LAWYER: return texts.lawyer();
            case INSURANCE_INSPECTOR: return texts.insuranceInspector();
            case CLAIMS_ADJUSTER: return texts.damageAssessor();
            // Covers any type not listed here, so adding a VehicleType value shows the undefined
            // text until a case is added for it.
            default: return texts.undefined();
        }
    }
}
