/*
 * Names the state strings an OrderTask emits and tests a state set for them. The checks are plain
 * set membership, so several states can hold at once.
 */
package unnamed;

import java.util.Set;

/**
 * What the states an order task reports mean.
 */
public final class OrderTags {

    public static final String CREATING = "STATE_CREATE_ORDER_CREATING";
    public static final String CREATED = "STATE_CREATE_ORDER_OK";
    public static final String FAILED = "STATE_CREATE_ORDER_FAILURE";

    private OrderTags() {
    }

    public static boolean isFailed(Set<String> tags) {
        return tags.contains(FAILED);
    }

    /**
     * A new order is being made, so drivers are being searched again.
     */
    public static boolean isSearchInProgress(Set<String> tags) {
        return tags.contains(CREATING);
    }
}
