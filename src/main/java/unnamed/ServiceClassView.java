/*
 * List view that the controller asks to update after its coupon index changes.
 */
package unnamed;

public interface ServiceClassView extends Transitions {

    void updateList();
}
