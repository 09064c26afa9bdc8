package unnamed;

/**
 * An item of a dialog or list that shows a service: its title and the line under it.
 */
public interface ServiceInfo {

    void setTitle(String title);

    void setSubtitle(String subtitle);
}
