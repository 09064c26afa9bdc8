package unnamed;

/**
 * A place found for a point: its street (with the number), its own name, and its city.
 */
public class Address {

    public String street;
    public String name;
    public String city;
}
