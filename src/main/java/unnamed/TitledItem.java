/*
 * View that reports its current title text.
 */
package unnamed;

public interface TitledItem extends BaseView {
    String getTitle();
}
