package unnamed;

public final class MenuIds
{
	/**
	 * logout is set in the static block, so unlike main it is not a compile-time constant.
	 */
	public final static int logout;
	public final static int main = 0x7F0E0003;

	static
	{
		logout = 0x7F0E0002;
	}
}
