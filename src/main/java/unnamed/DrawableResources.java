package unnamed;

/**
 * Ids of the map's pin drawables (type 0x7f02), each pinned to its value in
 * res/values/public_map.xml.
 */
public final class DrawableResources {

	public static final int ic_pin_a_a = 0x7f020600;
	public static final int ic_pin_b_a = 0x7f020601;
	public static final int ic_pin_c_a = 0x7f020602;
	public static final int ic_pin_check_a = 0x7f020603;
	public static final int ic_pin_driver_online_a = 0x7f020604;
	public static final int ic_pin_driver_busy_a = 0x7f020605;
	public static final int ic_pin_mylocation_d_a = 0x7f020606;
	public static final int ic_pin_passenger_tiny_a = 0x7f020607;

	private DrawableResources() {
	}
}
