/*
 * A booking screen's view with one more call, to show or hide its progress indicator.
 */
package unnamed;

/**
 * A booking screen that shows when its presenter works on something the user must wait for.
 */
public interface OrderView extends BaseView {

    void setProgressVisible(boolean visible);
}
