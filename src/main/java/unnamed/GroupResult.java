/*
 * Immutable title and value; GroupUtils passes null as the value when there is no sub-name.
 */
package unnamed;

/**
 * The header of a tariff on the fares page: its service class's name and sub-name.
 */
public class GroupResult {

    public final String title;
    public final String value;

    public GroupResult(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
