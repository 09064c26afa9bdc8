/*
 * Severity levels for service-to-passenger messages.
 */
package unnamed;

/**
 * How much a message from the service to the passenger matters.
 */
public enum MessageCategory {
    ERROR
}
