/*
 * A reply message identified by type 805, with the region info and a resolved flag; both fields
 * are public and set from outside.
 */
package unnamed;

/**
 * The region a point lies in, type 805: info is null outside every region the server knows, and
 * resolved tells whether the service is offered at the point.
 */
public class ServiceAreaReply extends Message {

    public RegionInfo info;
    public boolean resolved;

    @Override
    public int getType() {
        return 805;
    }
}
