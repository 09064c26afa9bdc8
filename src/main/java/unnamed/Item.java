/*
 * Supplies the one text that labels an entry wherever it is listed.
 */
package unnamed;

/**
 * An entry of a dialog or a list, shown under its title.
 */
public interface Item {

    /**
     * The text shown as the entry's heading.
     */
    String getTitle();
}
