/*
 * Reply message listing OrderMessages; the list starts empty, never null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders an OrderListRequest asked for; an empty page ends the history.
 */
public class OrderListReply extends Message {

    public List<OrderMessage> orders = new ArrayList<>();

    @Override
    public int getType() {
        return 1503;
    }
}
