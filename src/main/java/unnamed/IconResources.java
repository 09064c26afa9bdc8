/*
 * Compile-time int constants, passed wherever an Android drawable id is expected; the class only
 * groups them and cannot be instantiated. Values fall in blocks by feature: the notification icon
 * alone, the header icons, the booking icons and the map pins. Inside each block after the first,
 * the values rise by one per entry with no gaps, so a new entry needs an unused value that matches
 * its public resource declaration.
 */
package unnamed;

/**
 * Ids of the app's drawables (type 0x7f02), each pinned to its value in res/values/public_*.xml.
 */
public final class IconResources {

	/** The small icon of the app's notifications. */
	public static final int ic_notification_normal = 0x7f020100;
	/**
	 * These are static final ints with constant values, so Java inlines them into the classes that
	 * use them, and a changed value takes effect only in code recompiled against it. Hex digits
	 * are case-insensitive, so the 0x7F02 and 0x7f02 prefixes used across the blocks are the same.
	 */
	public static final int ic_header_close_a = 0x7F020400;
	public static final int ic_header_back_arrow_a = 0x7F020401;
	public static final int ic_flag_placeholder = 0x7F020402;

	// The booking's drawables: the service classes' icons, and the confirm screen's backgrounds.
	public static final int confirm_booking_coupon_not_applied_background = 0x7F020500;
	public static final int coupon_round_view_background = 0x7F020501;
	public static final int ic_add_plus = 0x7F020502;
	/**
	 * Option icons for the service classes, one per class name, sorted alphabetically by that
	 * name, forty entries in all.
	 */
	public static final int ic_option_vc_ambulance_a = 0x7F020503;
	public static final int ic_option_vc_babysitter_a = 0x7F020504;
	public static final int ic_option_vc_blackcab_a = 0x7F020505;
	public static final int ic_option_vc_bus_a = 0x7F020506;
	public static final int ic_option_vc_business_a = 0x7F020507;
	public static final int ic_option_vc_claims_adjuster_a = 0x7F020508;
	public static final int ic_option_vc_classic_a = 0x7F020509;
	public static final int ic_option_vc_courier_a = 0x7F02050A;
	public static final int ic_option_vc_delivery_truck_a = 0x7F02050B;
	public static final int ic_option_vc_doctor_a = 0x7F02050C;
	public static final int ic_option_vc_economy_a = 0x7F02050D;
	public static final int ic_option_vc_electric_vehicle_a = 0x7F02050E;
	public static final int ic_option_vc_electrician_a = 0x7F02050F;
	public static final int ic_option_vc_girl_driver_a = 0x7F020510;
	public static final int ic_option_vc_handyman_a = 0x7F020511;
	public static final int ic_option_vc_heli_a = 0x7F020512;
	public static final int ic_option_vc_insurance_inspector_a = 0x7F020513;
	public static final int ic_option_vc_large_tow_truck_a = 0x7F020514;
	public static final int ic_option_vc_lawyer_a = 0x7F020515;
	public static final int ic_option_vc_limousine_a = 0x7F020516;
	public static final int ic_option_vc_locksmiths_a = 0x7F020517;
	public static final int ic_option_vc_luxury_a = 0x7F020518;
	public static final int ic_option_vc_maid_a = 0x7F020519;
	public static final int ic_option_vc_middle_tow_truck_a = 0x7F02051A;
	public static final int ic_option_vc_minivan_a = 0x7F02051B;
	public static final int ic_option_vc_moto_a = 0x7F02051C;
	public static final int ic_option_vc_motoxl_a = 0x7F02051D;
	public static final int ic_option_vc_nurse_a = 0x7F02051E;
	public static final int ic_option_vc_paratransit_a = 0x7F02051F;
	public static final int ic_option_vc_pedicab_a = 0x7F020520;
	public static final int ic_option_vc_plumber_a = 0x7F020521;
	public static final int ic_option_vc_rickshaw_a = 0x7F020522;
	public static final int ic_option_vc_rormork_a = 0x7F020523;
	public static final int ic_option_vc_small_tow_truck_a = 0x7F020524;
	public static final int ic_option_vc_speedboat_a = 0x7F020525;
	public static final int ic_option_vc_suv_a = 0x7F020526;
	public static final int ic_option_vc_tesla_a = 0x7F020527;
	public static final int ic_option_vc_towncar_a = 0x7F020528;
	public static final int ic_option_vc_van_a = 0x7F020529;
	public static final int ic_option_vc_yacht_a = 0x7F02052A;
	/**
	 * The plain class icons repeat the option block's forty class names in the same order, so each
	 * ic_vc_ value is its ic_option_vc_ twin plus 0x28; the ambulance pair, for example, is
	 * 0x7F020503 and 0x7F02052B. A class added to one list needs its twin in the other, and every
	 * later value in the block shifts.
	 */
	public static final int ic_vc_ambulance_a = 0x7F02052B;
	public static final int ic_vc_babysitter_a = 0x7F02052C;
	public static final int ic_vc_blackcab_a = 0x7F02052D;
	public static final int ic_vc_bus_a = 0x7F02052E;
	public static final int ic_vc_business_a = 0x7F02052F;
	public static final int ic_vc_claims_adjuster_a = 0x7F020530;
	public static final int ic_vc_classic_a = 0x7F020531;
	public static final int ic_vc_courier_a = 0x7F020532;
	public static final int ic_vc_delivery_truck_a = 0x7F020533;
	public static final int ic_vc_doctor_a = 0x7F020534;
	public static final int ic_vc_economy_a = 0x7F020535;
	public static final int ic_vc_electric_vehicle_a = 0x7F020536;
	public static final int ic_vc_electrician_a = 0x7F020537;
	public static final int ic_vc_girl_driver_a = 0x7F020538;
	public static final int ic_vc_handyman_a = 0x7F020539;
	public static final int ic_vc_heli_a = 0x7F02053A;
	public static final int ic_vc_insurance_inspector_a = 0x7F02053B;
	public static final int ic_vc_large_tow_truck_a = 0x7F02053C;
	public static final int ic_vc_lawyer_a = 0x7F02053D;
	public static final int ic_vc_limousine_a = 0x7F02053E;
	public static final int ic_vc_locksmiths_a = 0x7F02053F;
	public static final int ic_vc_luxury_a = 0x7F020540;
	public static final int ic_vc_maid_a = 0x7F020541;
	public static final int ic_vc_middle_tow_truck_a = 0x7F020542;
	public static final int ic_vc_minivan_a = 0x7F020543;
	public static final int ic_vc_moto_a = 0x7F020544;
	public static final int ic_vc_motoxl_a = 0x7F020545;
	public static final int ic_vc_nurse_a = 0x7F020546;
	public static final int ic_vc_paratransit_a = 0x7F020547;
	public static final int ic_vc_pedicab_a = 0x7F020548;
	public static final int ic_vc_plumber_a = 0x7F020549;
	public static final int ic_vc_rickshaw_a = 0x7F02054A;
	public static final int ic_vc_rormork_a = 0x7F02054B;
	public static final int ic_vc_small_tow_truck_a = 0x7F02054C;
	public static final int ic_vc_speedboat_a = 0x7F02054D;
	public static final int ic_vc_suv_a = 0x7F02054E;
	public static final int ic_vc_tesla_a = 0x7F02054F;
	public static final int ic_vc_towncar_a = 0x7F020550;
	public static final int ic_vc_van_a = 0x7F020551;
	public static final int ic_vc_yacht_a = 0x7F020552;
	/**
	 * Comes straight after the last plain class icon, so inserting a class icon above moves this
	 * id too.
	 */
	public static final int underline_background = 0x7F020553;

	// The map's pins.
	public static final int ic_pin_a_a = 0x7f020600;
	/**
	 * The lettered pins take the first three values of the block in a, b, c order, ahead of the
	 * check, driver, own-location and passenger pins.
	 */
	public static final int ic_pin_b_a = 0x7f020601;
	public static final int ic_pin_c_a = 0x7f020602;
	public static final int ic_pin_check_a = 0x7f020603;
	public static final int ic_pin_driver_online_a = 0x7f020604;
	public static final int ic_pin_driver_busy_a = 0x7f020605;
	public static final int ic_pin_mylocation_d_a = 0x7f020606;
	public static final int ic_pin_passenger_tiny_a = 0x7f020607;

	/**
	 * Private, so the class is only a namespace for its constants.
	 */
	private IconResources() {
	}
}
