/*
 * Maps a VehicleType to a drawable resource id from IconResources. One switch picks the vehicle
 * icon and a parallel switch picks the option icon. Both switches list the same forty vehicle
 * types, and each falls back to the business icon of its own set for any other value. The two
 * methods share no state, so a type added to one switch shows the business icon in the other until
 * it gets its own case there.
 */
package unnamed;

public class VehicleIcons {

    public static int getVehicleIconRes(VehicleType vehicleType)
    {
        int iconRes;
        // A null vehicleType throws NullPointerException at the switch; the default branch only
        // catches non-null values not listed below.
        switch (vehicleType) {
                case BLACK_CAB:
                    iconRes = IconResources.ic_vc_blackcab_a;
                    break;
                // BLACK_CAR maps to the towncar resource, so the icon name does not follow the
                // enum name here.
                case BLACK_CAR:
                    iconRes = IconResources.ic_vc_towncar_a;
                    break;
                case BUS:
                    iconRes = IconResources.ic_vc_bus_a;
                    break;
                // BUSINESS has its own case and is also the default, so a type without a case
                // shows this icon and raises no error.
                case BUSINESS:
                    iconRes = IconResources.ic_vc_business_a;
                    break;
                case CLASSIC:
                    iconRes = IconResources.ic_vc_classic_a;
                    break;
                case ECONOMY:
                    iconRes = IconResources.ic_vc_economy_a;
                    break;
                case ELECTRIC_VEHICLE:
                    iconRes = IconResources.ic_vc_electric_vehicle_a;
                    break;
                // HELICOPTER uses the shorter heli resource name; MOTO_XL and SPEED_BOAT below
                // likewise drop the underscore in their resource names.
                case HELICOPTER:
                    iconRes = IconResources.ic_vc_heli_a;
                    break;
                case LIMOUSINE:
                    iconRes = IconResources.ic_vc_limousine_a;
                    break;
                case LUXURY:
                    iconRes = IconResources.ic_vc_luxury_a;
                    break;
                case MINIVAN:
                    iconRes = IconResources.ic_vc_minivan_a;
                    break;
                case MOTO:
                    iconRes = IconResources.ic_vc_moto_a;
                    break;
                case MOTO_XL:
                    iconRes = IconResources.ic_vc_motoxl_a;
                    break;
                case RICKSHAW:
                    iconRes = IconResources.ic_vc_rickshaw_a;
                    break;
                case SPEED_BOAT:
                    iconRes = IconResources.ic_vc_speedboat_a;
                    break;
                case SUV:
                    iconRes = IconResources.ic_vc_suv_a;
                    break;
                case TESLA:
                    iconRes = IconResources.ic_vc_tesla_a;
                    break;
                // The three tow-truck types map by size: TOW_TRUCK to the middle icon,
                // TOW_TRUCK_INDUSTRIAL to the large one and TOW_TRUCK_SMALL to the small one.
                case TOW_TRUCK:
                    iconRes = IconResources.ic_vc_middle_tow_truck_a;
                    break;
                case TOW_TRUCK_INDUSTRIAL:
                    iconRes = IconResources.ic_vc_large_tow_truck_a;
                    break;
                case TOW_TRUCK_SMALL:
                    iconRes = IconResources.ic_vc_small_tow_truck_a;
                    break;
                case VAN:
                    iconRes = IconResources.ic_vc_van_a;
                    break;
                case YACHT:
                    iconRes = IconResources.ic_vc_yacht_a;
                    break;
                case AMBULANCE:
                    iconRes = IconResources.ic_vc_ambulance_a;
                    break;
                case PARATRANSIT:
                    iconRes = IconResources.ic_vc_paratransit_a;
                    break;
                case DELIVERY_TRUCK:
                    iconRes = IconResources.ic_vc_delivery_truck_a;
                    break;
                case COURIER:
                    iconRes = IconResources.ic_vc_courier_a;
                    break;
                case PEDICAB:
                    iconRes = IconResources.ic_vc_pedicab_a;
                    break;
                case GIRL_DRIVER:
                    iconRes = IconResources.ic_vc_girl_driver_a;
                    break;
                case RORMORK:
                    iconRes = IconResources.ic_vc_rormork_a;
                    break;
                case HANDYMAN:
                    iconRes = IconResources.ic_vc_handyman_a;
                    break;
                case PLUMBER:
                    iconRes = IconResources.ic_vc_plumber_a;
                    break;
                case ELECTRICIAN:
                    iconRes = IconResources.ic_vc_electrician_a;
                    break;
                // The resource name is plural (locksmiths) while the enum constant is singular.
                case LOCKSMITH:
                    iconRes = IconResources.ic_vc_locksmiths_a;
                    break;
                case DOCTOR:
                    iconRes = IconResources.ic_vc_doctor_a;
                    break;
                case NURSE:
                    iconRes = IconResources.ic_vc_nurse_a;
                    break;
                case MAID:
                    iconRes = IconResources.ic_vc_maid_a;
                    break;
                case BABYSITTER:
                    iconRes = IconResources.ic_vc_babysitter_a;
                    break;
                case LAWYER:
                    iconRes = IconResources.ic_vc_lawyer_a;
                    break;
                case INSURANCE_INSPECTOR:
                    iconRes = IconResources.ic_vc_insurance_inspector_a;
                    break;
                case CLAIMS_ADJUSTER:
                    iconRes = IconResources.ic_vc_claims_adjuster_a;
                    break;
                // Reached for any non-null type not listed above and gives the same icon as
                // BUSINESS.
                default:
                    iconRes = IconResources.ic_vc_business_a;
        }
        return iconRes;
    }

    /**
     * Same mapping as getVehicleIconRes, but into the option icon set; each case picks the
     * ic_option_ counterpart of the vehicle icon chosen for that type, including the towncar, heli
     * and tow-truck size names.
     */
    public static int getOptionIconRes(VehicleType vehicleType) {
        int iconRes;
        // A null vehicleType throws NullPointerException here as well, before the default branch
        // can apply.
        switch (vehicleType) {
                case BLACK_CAB  :
                    iconRes = IconResources.ic_option_vc_blackcab_a; break;
                case BLACK_CAR  :
                    iconRes = IconResources.ic_option_vc_towncar_a; break;
                case BUS        :
                    iconRes = IconResources.ic_option_vc_bus_a; break;
                case BUSINESS   :
                    iconRes = IconResources.ic_option_vc_business_a; break;
                case CLASSIC    :
                    iconRes = IconResources.ic_option_vc_classic_a; break;
                case ECONOMY    :
                    iconRes = IconResources.ic_option_vc_economy_a; break;
                case ELECTRIC_VEHICLE :
                    iconRes = IconResources.ic_option_vc_electric_vehicle_a; break;
                case HELICOPTER:
                    iconRes = IconResources.ic_option_vc_heli_a; break;
                case LIMOUSINE  :
                    iconRes = IconResources.ic_option_vc_limousine_a; break;
                case LUXURY     :
                    iconRes = IconResources.ic_option_vc_luxury_a; break;
                case MINIVAN    :
                    iconRes = IconResources.ic_option_vc_minivan_a; break;
                case MOTO       :
                    iconRes = IconResources.ic_option_vc_moto_a; break;
                case MOTO_XL    :
                    iconRes = IconResources.ic_option_vc_motoxl_a; break;
                case RICKSHAW   :
                    iconRes = IconResources.ic_option_vc_rickshaw_a; break;
                case SPEED_BOAT :
                    iconRes = IconResources.ic_option_vc_speedboat_a; break;
                case SUV        :
                    iconRes = IconResources.ic_option_vc_suv_a; break;
                case TESLA      :
                    iconRes = IconResources.ic_option_vc_tesla_a; break;
                // The tow-truck sizes map as in getVehicleIconRes: middle, large and small for
                // TOW_TRUCK, TOW_TRUCK_INDUSTRIAL and TOW_TRUCK_SMALL.
                case TOW_TRUCK  :
                    iconRes = IconResources.ic_option_vc_middle_tow_truck_a; break;
                case TOW_TRUCK_INDUSTRIAL:
                    iconRes = IconResources.ic_option_vc_large_tow_truck_a; break;
                case TOW_TRUCK_SMALL:
                    iconRes = IconResources.ic_option_vc_small_tow_truck_a; break;
                case VAN        :
                    iconRes = IconResources.ic_option_vc_van_a; break;
                case YACHT      :
                    iconRes = IconResources.ic_option_vc_yacht_a; break;
                case AMBULANCE  :
                    iconRes = IconResources.ic_option_vc_ambulance_a; break;
                case PARATRANSIT:
                    iconRes = IconResources.ic_option_vc_paratransit_a; break;
                case DELIVERY_TRUCK:
                    iconRes = IconResources.ic_option_vc_delivery_truck_a; break;
                // PEDICAB and COURIER are listed in the opposite order from getVehicleIconRes;
                // case order has no effect in this switch because every case ends with break.
                case PEDICAB:
                    iconRes = IconResources.ic_option_vc_pedicab_a; break;
                case COURIER:
                    iconRes = IconResources.ic_option_vc_courier_a; break;
                case GIRL_DRIVER:
                    iconRes = IconResources.ic_option_vc_girl_driver_a; break;
                case RORMORK:
                    iconRes = IconResources.ic_option_vc_rormork_a; break;
                case HANDYMAN:
                    iconRes = IconResources.ic_option_vc_handyman_a; break;
                case PLUMBER:
                    iconRes = IconResources.ic_option_vc_plumber_a; break;
                case ELECTRICIAN:
                    iconRes = IconResources.ic_option_vc_electrician_a; break;
                case LOCKSMITH:
                    iconRes = IconResources.ic_option_vc_locksmiths_a; break;
                case DOCTOR:
                    iconRes = IconResources.ic_option_vc_doctor_a; break;
                case NURSE:
                    iconRes = IconResources.ic_option_vc_nurse_a; break;
                case MAID:
                    iconRes = IconResources.ic_option_vc_maid_a; break;
                case BABYSITTER:
                    iconRes = IconResources.ic_option_vc_babysitter_a; break;
                case LAWYER:
                    iconRes = IconResources.ic_option_vc_lawyer_a; break;
                case INSURANCE_INSPECTOR:
                    iconRes = IconResources.ic_option_vc_insurance_inspector_a; break;
                case CLAIMS_ADJUSTER:
                    iconRes = IconResources.ic_option_vc_claims_adjuster_a; break;
                // Reached for any non-null type not listed above and gives the option business
                // icon, matching the fallback in getVehicleIconRes.
                default:
                    iconRes = IconResources.ic_option_vc_business_a;
        }
        return iconRes;
    }
}
