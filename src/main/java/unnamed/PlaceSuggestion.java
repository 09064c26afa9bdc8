/*
 * Holds the id used to fetch the full address later, plus the two display lines; PlaceService
 * fills title with the place's name and subtitle with its address.
 */
package unnamed;

/**
 * One answer of a typed place search. Its full address is asked for when it is picked.
 */
public class PlaceSuggestion {

    public String id;
    public String title;
    public String subtitle;
    /** False for a part of an address, such as a street without a number. */
    public boolean complete;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isComplete() {
        return complete;
    }
}
