/*
 * The no-argument constructor keeps the initial empty list, so such a reply reads as no places
 * rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the server found, type 802.
 */
public class PlacesReply extends Message {

    public List<AddressInfo> places = new ArrayList<>();

    PlacesReply() {
    }

    public PlacesReply(List<AddressInfo> places) {
        this.places = places;
    }

    @Override
    public int getType() {
        return 802;
    }
}
