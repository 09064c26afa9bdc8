/*
 * A region's code and display name as plain public fields.
 */
package unnamed;

/**
 * A region the service is organised in.
 */
public class Region {

    public RegionCode code;
    public String name;
}
