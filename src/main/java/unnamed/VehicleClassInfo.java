/*
 * Holds a service class's name and sub-name as two public final strings, set once in the
 * constructor.
 */
package unnamed;

/**
 * A service class's name and sub-name, as shown.
 */
public class VehicleClassInfo {

    public final String name;
    public final String subName;

    public VehicleClassInfo(String name, String subName) {
        this.name = name;
        this.subName = subName;
    }
}
