/*
 * Row with a title and subtitle and a button that can be enabled or disabled.
 */
package unnamed;

public interface ListItemView {
    void setTitleAndSubtitle(String title, String subTitle);

    void setButtonEnabled(boolean enabled);
}
