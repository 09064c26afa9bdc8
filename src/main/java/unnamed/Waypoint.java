/*
 * An immutable pair of title and address, both stored as given, null included.
 */
package unnamed;

/**
 * A point of the route as the summaries show it: its title and its address.
 */
public class Waypoint {

    private final String title;
    private final String address;

    public Waypoint(String title, String address) {
        this.title = title;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
