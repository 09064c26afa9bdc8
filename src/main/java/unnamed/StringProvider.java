/*
 * Supplies the pickup screen's texts for the case where only a third-party service runs.
 */
package unnamed;

/**
 * The pickup screen's texts.
 */
public interface StringProvider {

    String getOnlyThirdPartyTitle(String serviceName);

    String getOnlyThirdPartyMessage(String serviceName, String providerName);
}
