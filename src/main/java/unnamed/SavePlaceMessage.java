/*
 * A request message with a user id, a place and a remove flag; getType marks it as 803 so it can
 * be told apart from other messages.
 */
package unnamed;

/**
 * Saves a place among the user's own on the server, type 803, or removes it when remove is set;
 * the reply is a PlacesReply with the user's saved places.
 */
public class SavePlaceMessage extends Message {

    public String userId;
    public AddressInfo place;
    public boolean remove;

    SavePlaceMessage() {
    }

    public SavePlaceMessage(String userId, AddressInfo place, boolean remove) {
        this.userId = userId;
        this.place = place;
        this.remove = remove;
    }

    @Override
    public int getType() {
        return 803;
    }
}
