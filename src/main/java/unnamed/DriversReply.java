/*
 * Message of type 807 whose drivers list starts out as an empty ArrayList that is ready to be
 * filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The drivers near a point, type 807.
 */
public class DriversReply extends Message {

    public List<DriverPosition> drivers = new ArrayList<>();

    @Override
    public int getType() {
        return 807;
    }
}
