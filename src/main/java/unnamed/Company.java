/*
 * Holds a company's id and name; toString returns only the name.
 */
package unnamed;

/**
 * A taxi company a user can ride with.
 */
public class Company {

    public String id;
    public String name;

    /**
     * Leaves id and name null, so toString then returns null.
     */
    Company() {
    }

    public Company(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
