/*
 * Lists the statuses a ride can have. The cancelled ones share the CANCELLED_ prefix, which
 * OrderStatuses.isCancelled tests by name, so any new cancellation kind must keep that prefix.
 */
package unnamed;

/**
 * Where a ride stands, as the server reports it. A booking for later waits as SCHEDULED until its
 * search starts; a ride for now starts in SEARCH.
 */
public enum OrderStatus {
    SCHEDULED,
    SEARCH,
    ASSIGNED,
    ARRIVED,
    STARTED,
    TRANSFERRING,
    PAYMENT,
    FINISHED_PAID,
    FINISHED_UNPAID,
    REVIEW_SUMMARY,
    CANCELLED_DECIDED_NOT_TO_GO,
    CANCELLED_NO_TAXI,
    CANCELLED_DRIVER_OFFLINE,
    CANCELLED_SEARCH_EXCEEDED,
    CANCELLED_NO_PASSENGER,
    CANCELLED_BY_DRIVER,
    CANCELLED_BY_DISPATCHER
}
