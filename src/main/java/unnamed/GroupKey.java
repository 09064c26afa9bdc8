/*
 * Used as a value key: equals and hashCode both come from groupId and groupType through Objects,
 * so null parts are allowed and match each other. Both parts are final, so a key's hash stays
 * stable inside a map.
 */
package unnamed;

import java.util.Objects;

/**
 * The group tariffs of the fares page fall in: tariffs with the same group id and type show
 * together. Keys with equal parts are equal.
 */
public class GroupKey {

    private final String groupId;
    private final String groupType;

    public GroupKey(String groupId, String groupType) {
        this.groupId = groupId;
        this.groupType = groupType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupKey && Objects.equals(groupId, ((GroupKey) o).groupId)
                && Objects.equals(groupType, ((GroupKey) o).groupType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId, groupType);
    }
}
