package unnamed;

/**
 * Third byte 0x0E keeps these apart from every LayoutIds value.
 */
public final class MenuIds
{
	public static final int edit_address_bar_buttons = 0x7F0E0000;

	public static final int join_referral_status_toolbar_buttons = 0x7F0E0001;

	public static final int logout = 0x7F0E0002;

	public static final int main = 0x7F0E0003;

	public static final int notes_toolbar_buttons = 0x7F0E0004;
}
