/*
 * Callback that receives one boolean value through onChanged.
 */
package unnamed;

public interface BooleanListener {
    void onChanged(boolean b);
}
