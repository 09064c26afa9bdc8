/*
 * Summary view that can also be enabled or disabled as a whole.
 */
package unnamed;

@Deprecated
public interface WaypointView extends BookingSummaryView {
   void setEnabled(boolean enabled);
}
