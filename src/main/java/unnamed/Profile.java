/*
 * A small value with an id and a name; toString gives the name, so list rows show it directly, and
 * the empty constructor leaves both null.
 */
package unnamed;

/**
 * One of a user's profiles, for instance personal or business rides.
 */
public class Profile {

    public String id;
    public String name;

    Profile() {
    }

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
