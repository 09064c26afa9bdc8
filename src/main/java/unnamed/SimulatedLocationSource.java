/*
 * Produces fake location fixes that drive around a reference position. An optional delegate
 * supplies real fixes through ForwardingListener, and setPosition seeds the simulated fix at a
 * random point up to maxDistance away. Once started, StepTask calls advance every stepMs to adjust
 * speed and heading and move the fix, while NotifyTask posts the current fix to the listener every
 * intervalMs. Starts are counted, so both loops run from the first start until a matching number
 * of stops. The tasks share state through package-visible fields, and this class's methods
 * synchronize on the instance.
 */
package unnamed;

public class SimulatedLocationSource implements LocationSource {

  /**
   * Provider stamped on seeded fixes; nextPoint copies it onto every later fix.
   */
  private static final LocationProvider defaultProvider = LocationProvider.GPS;
  private final LocationSource delegate;
  final MessageScheduler handler;

  // Maximum random offset from the real position, and distance beyond which we route back to it.
  private final double maxDistance;
  // Minimum speed (km/h).
  private final double minSpeed;
  // Maximum speed (km/h).
  private final double maxSpeed;
  // How much the speed may change on each step (km/h).
  private final double accel;
  // Maximum steering angle at zero speed.
  private final double minAngle;
  // Maximum steering angle at higher speed.
  private final double maxAngle;
  // Interval to send updates (ms).
  final int intervalMs = 100;
  // Generated accuracy for location updates.
  private final float accuracy = 10.0f;
  // Movement update interval (ms).
  final int stepMs = 100;
  /**
   * Created once and reused, so removeCallbacks in stop removes exactly the posted instances.
   */
  private final StepTask stepRunnable;
  private final NotifyTask notifyRunnable;

  /**
   * Reference point: the latest real or set position, and the return target when the fix drifts
   * beyond maxDistance.
   */
  private MapPoint position;
  /**
   * Latest simulated fix; null until the first setPosition, and advance does nothing while it is
   * null.
   */
  GeoFix currentLocation;
  private MapPoint targetPosition;
  private boolean arrived;
  private boolean running;
  /**
   * Starts not yet matched by a stop while running.
   */
  private int starts;
  PointListener listener;
  // Current heading angle (radians).
  private double heading;
  // Generated speed (km/h).
  private double speed;

  public SimulatedLocationSource(final MessageScheduler handler, final LocationSource delegate) {
    // Defaults: maxDistance 10000, speeds 20 to 80 km/h, accel 20 km/h per step, and steering
    // limits of 20 and 5 degrees.
    this(handler, delegate, 10000.0, 20.0, 80.0, 20.0, 20.0, 5.0);
  }

  public SimulatedLocationSource(final MessageScheduler handler, final LocationSource delegate, final double maxDistance, final double minSpeed, final double maxSpeed,
      final double accel, final double minAngle, final double maxAngle) {
    stepRunnable = new StepTask(this);
    notifyRunnable = new NotifyTask(this);
    this.handler = handler;
    this.delegate = delegate;
    this.maxDistance = maxDistance;
    this.minSpeed = minSpeed;
    this.maxSpeed = maxSpeed;
    this.accel = accel;
    // Angles are given in degrees and stored in radians: 20 becomes about 0.349 and 5 about 0.087.
    this.minAngle = minAngle / 180.0 * Math.PI;
    this.maxAngle = maxAngle / 180.0 * Math.PI;
    // The initial heading is random in [-π, π), and the initial speed is random in [minSpeed,
    // maxSpeed).
    heading = 2 * Math.PI * Math.random() - Math.PI;
    speed = minSpeed + (maxSpeed - minSpeed) * Math.random();
    // Without a delegate, positions come only from setPosition calls.
    if (this.delegate != null) {
      this.delegate.setListener(new ForwardingListener(this));
    }
  }

  @Override public synchronized void setListener(PointListener listener) {
    this.listener = listener;
  }

  @Override public synchronized void start(boolean highAccuracy) {
    // Repeated start calls are no-ops, so each task is posted only once; each takes a stop.
    starts++;
    if (!running) {
      if (delegate != null) {
        delegate.start(highAccuracy);
      }
      // Both tasks repost themselves, so one post starts each loop; the first step and the first
      // notification each come one delay later.
      handler.postDelayed(stepRunnable, stepMs);
      handler.postDelayed(notifyRunnable, intervalMs);
      running = true;
    }
  }

  @Override public synchronized void stop() {
    // Only a running source counts down, so stops after the loops have ended do nothing; the stop
    // that brings the count to zero removes both loops and stops the delegate.
    if (running && --starts == 0) {
      handler.removeCallbacks(stepRunnable);
      handler.removeCallbacks(notifyRunnable);
      if (delegate != null) {
        delegate.stop();
      }
      running = false;
    }
  }

  public synchronized void setPosition(MapPoint newPosition, boolean hard) {
    position = newPosition;
    // Only with hard, or when no fix exists yet, is the fix regenerated at a random bearing and at
    // a random distance below maxDistance from the new position.
    if (currentLocation == null || hard) {
      currentLocation = new GeoFix(position.lat, position.lng, System.currentTimeMillis());
      currentLocation.provider = defaultProvider;
      // The seed fix starts at accuracy 50, which nextPoint then jitters.
      currentLocation.accuracy = 50;
      double randomHeading = 2 * Math.PI * Math.random();
      double randomDistance = maxDistance * Math.random();
      currentLocation = nextPoint(currentLocation, randomHeading, randomDistance);
    }
  }

  /**
   * Builds the fix reached by moving dist in direction dir from the given fix. The provider is
   * kept, and accuracy moves randomly by up to ±10 but stays within [3, 100]. The bearing stores
   * dir as given, and speed is dist divided by the seconds elapsed since the old fix's time.
   */
  private static GeoFix nextPoint(GeoFix from, double dir, double dist) {
    MapPoint pos = GeoUtils.toMapPoint(from);
    float accuracy = from.accuracy;
    LocationProvider provider = from.provider;
    MapPoint nextPosition = GeoUtils.offset(pos, dir, dist);
    // Starting from accuracy 10, the raw value lies in [0, 20); after clamping the result lies in
    // [3, 20).
    accuracy = (float) Math.min(100.0, Math.max(3.0, 20.0 * Math.random() - 10.0 + accuracy));
    long time = System.currentTimeMillis() - from.time;
    GeoFix result = new GeoFix(nextPosition.lat, nextPosition.lng, System.currentTimeMillis());
    result.provider = provider;
    result.accuracy = accuracy;
    result.bearing = (float) dir;
    // When no time has passed, speed is 0. This is usually the case for the seed fix from
    // setPosition, which was created a moment earlier.
    result.speed = time > 0 ? (float) dist / (time / 1000.0f) : 0.0f;
    result.time = System.currentTimeMillis();
    return result;
  }

  /**
   * Argument order is (min, value, max), so clamp(20, 95, 80) returns 80.
   */
  private static double clamp(double min, double value, double max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * With a scheduler, delivery is posted as a separate task that runs outside this lock; without
   * one, the listener is called directly while the lock is held.
   */
  final synchronized void notifyListener() {
    if (currentLocation != null && listener != null) {
      if (handler != null) {
        handler.post(new NotifyListenerTask(this));
      } else {
        listener.onLocation(currentLocation);
      }
    }
  }

  /**
   * One simulation step, which waits for a fix to exist. It updates arrival, picks a speed, limits
   * the turn by that speed, steers toward a target or wanders, then moves the fix by the distance
   * covered in stepMs.
   */
  final synchronized void advance() {
    final GeoFix prev = currentLocation;
    if (prev != null) {
      final MapPoint prevCoord = GeoUtils.toMapPoint(prev);
      // Check arrival state.
      if (targetPosition != null) {
        if (!arrived) {
          arrived = GeoUtils.distance(prevCoord, targetPosition) < 50.0f;
        }
      }
      // Decide speed.
      if (arrived) {
        // After arrival, speed falls by accel each step down to 0: with accel 20, 60 km/h reaches
        // 0 in three steps.
        speed = Math.max(0.0, speed - accel * 1.0);
      } else {
        // Otherwise speed moves randomly by up to ±accel and stays within [minSpeed, maxSpeed], so
        // 50 can become anything from 30 to 70.
        speed = clamp(minSpeed, speed + (accel * 2 * Math.random() - accel) * 1.0, maxSpeed);
      }
      // The turn limit changes linearly with speed, in degrees 20 − 0.25 × speed with the
      // defaults: 20 km/h allows 15 degrees and 60 km/h allows 5.
      final double maxTurn = (speed / (maxSpeed - minSpeed) * (maxAngle - minAngle) + minAngle) * 1.0;
      // Decide heading.
      final MapPoint routeTarget = targetPosition != null ? targetPosition : (GeoUtils.distance(position, prevCoord) > maxDistance ? position : null);
      if (routeTarget != null) {
        double currentHeading = heading;
        // This local shadows the field; the bearing is in degrees and is converted to radians.
        double heading = GeoUtils.bearing(prevCoord, routeTarget) / 180.0f * Math.PI;
        // When the angles differ by more than π, 2π is added to the negative one so the turn takes
        // the short way: current 170° and target −170° become 170° and 190°, a 20° turn.
        if (Math.abs(heading - currentHeading) > Math.PI) {
          if (heading < 0) {
            heading += 2 * Math.PI;
          } else {
            currentHeading += 2 * Math.PI;
          }
        }
        double delta = heading - currentHeading;
        // A larger difference is cut to maxTurn in the target's direction, while a smaller one
        // snaps straight onto the bearing.
        if (Math.abs(delta) > maxTurn) {
          if (currentHeading >= heading) {
            this.heading -= maxTurn;
          } else {
            this.heading += maxTurn;
          }
        } else {
          this.heading = heading;
        }
      } else {
        // Wandering: a random turn within ±maxTurn.
        this.heading += 2 * Math.random() * maxTurn - maxTurn;
      }
      // Brings the heading back into (−π, π], so the next step's comparisons see angles in the
      // same range.
      while (this.heading <= -Math.PI) {
        this.heading += 2 * Math.PI;
      }
      while (this.heading > Math.PI) {
        this.heading -= 2 * Math.PI;
      }
      // speed × 1000 / 3600 per second, over the step's length: 72 km/h gives 20, 2 per 100 ms.
      double distance = 1000 * speed / 60 / 60;
      this.currentLocation = nextPoint(prev, this.heading, distance * stepMs / 1000.0);
    }
  }
}
