/*
 * Setters that a service item exposes: its title, its subtitle, its child items, and the primary
 * item that answers a dialog.
 */
package unnamed;

import java.util.List;

/**
 * An item of a dialog or list that shows a service: its title and the line under it, and, for a
 * dialog, the fields and buttons it holds with the button that answers it.
 */
public interface ServiceInfo extends Item {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setChildren(List<Item> children);

    void setPrimary(Item primary);
}
