/*
 * Null-tolerant helpers for collections. A null collection behaves like an empty one: tests return
 * false, sizes return 0, lookups return null and intersections are empty. containsAny and
 * containsAnyOf share one overlap check, which does its lookups in a Set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Provides helpers for Collection functionalities. */
public class CollectionUtils {

  public static <T> boolean isNullOrEmpty(final Collection<T> collection) {
    return collection == null || collection.isEmpty();
  }
  public static <T> boolean isNotEmpty(final Collection<T> collection) {
    return !isNullOrEmpty(collection);
  }

  /**
   * A null list gives false rather than throwing.
   */
  public static <T> boolean containsItem(final List<T> list, final T item) {
    return list != null && list.contains(item);
  }

  public static <T> boolean containsAny(
      final Collection<T> superset, final Collection<T> queryItems) {
    return hasAnyCommon(superset, queryItems);
  }

  public static <T> boolean containsAnyOf(final Collection<T> superSet, final T... queryItems) {
    return hasAnyCommon(superSet, Arrays.asList(queryItems));
  }

  /**
   * True only when the collection has exactly one element and that element equals item. For
   * example, [a, a] gives false.
   */
  public static <T> boolean containsOnly(final Collection<T> superSet, T item) {
    return superSet != null && superSet.size() == 1 && superSet.contains(item);
  }

  public static <T> T firstOrNull(final List<T> list) {
    if (list != null && list.size() > 0) {
      return list.get(0);
    }
    return null;
  }

  /**
   * Returns null whenever index is not below the size, for example index 2 on a two-element list.
   */
  public static <T> T getOrNull(final List<T> list, int index) {
    if (list != null && list.size() > index) {
      return list.get(index);
    } else {
      return null;
    }
  }

  public static <T> List<T> nonNullList(final List<T> objectList) {
    return (objectList == null) ? Collections.<T>emptyList() : objectList;
  }

  public static <T> int sizeOf(final Collection<T> collection) {
    return collection != null ? collection.size() : 0;
  }

  /**
   * Returns an immutable empty set when either side is null or empty, and otherwise a new HashSet.
   * Example: c1 = [1, 2, 3] and c2 = [3, 4, 3] give {3}.
   */
  public static <T extends Object> Set<T> intersect(Collection<T> c1, Collection<T> c2) {

    Set<T> resultSet;

    if (isNullOrEmpty(c1) || isNullOrEmpty(c2)) {
      resultSet = Collections.emptySet();
    } else {
      Set<T> c1Set = new HashSet<>(c1);
      resultSet = new HashSet<>();

      for (T item : c2) {
        if (c1Set.contains(item)) {
          resultSet.add(item);
        }
      }
    }

    return resultSet;
  }

  // region : private methods

  private static <T> boolean hasAnyCommon(
      final Collection<T> superSet, final Collection<T> queryItems) {
    if (superSet == null || queryItems == null) {
      return false;

    } else {
      final Set<T> superSetSet;
      final Collection<T> queryItemsSet;

      // Overlap is symmetric, so whichever argument is already a Set is used for the lookups. Its
      // own contains rules apply, such as a sorted set's comparator. When neither is a Set,
      // superSet is copied into a HashSet, so each lookup avoids a linear scan.
      if (superSet instanceof Set) {
        superSetSet = (Set<T>) superSet;
        queryItemsSet = queryItems;
      } else if (queryItems instanceof Set) {
        superSetSet = (Set<T>) queryItems;
        queryItemsSet = superSet;
      } else {
        superSetSet = new HashSet<>(superSet);
        queryItemsSet = queryItems;
      }

      for (T queryItem : queryItemsSet) {
        if (superSetSet.contains(queryItem)) {
          return true;
        }
      }

      return false;
    }
  }

  // endregion
}
