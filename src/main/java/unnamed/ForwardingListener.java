/*
 * Passes each real fix to the simulator as a soft position, so only the first fix seeds the
 * simulated point.
 */
package unnamed;

class ForwardingListener implements PointListener {

  final SimulatedLocationSource owner;

  ForwardingListener(SimulatedLocationSource owner) {
    this.owner = owner;
  }

  @Override public void onLocation(GeoFix location) {
    owner.setPosition(GeoUtils.toMapPoint(location), false);
  }
}
