/*
 * Singleton comparator ordering keys by String.compareTo, so the parameter map sorts them
 * case-sensitively with uppercase before lowercase.
 */
package unnamed;

import java.util.Comparator;

final class StringComparator implements Comparator {

  private static final StringComparator INSTANCE = new StringComparator();

  private StringComparator() {
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override public int compare(Object object1, Object object2) {
    return ((String) (object1)).compareTo((String) (object2));
  }
}
