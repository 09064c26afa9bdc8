package unnamed;

/**
 * A ServiceInfo that also carries a service class name.
 */
public interface ServiceClassInfo extends ServiceInfo {

    String getServiceClassName();
}
