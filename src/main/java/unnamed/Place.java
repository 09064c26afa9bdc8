package unnamed;

/**
 * A place the address service found.
 */
public class Place {

    public final AddressInfo info;

    public Place(AddressInfo info) {
        this.info = info;
    }
}
