/*
 * Checks that clear disposes every subscription a SubscriptionBag holds, so values pushed
 * afterwards are not seen, and that the same bag then accepts and delivers new subscriptions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SubscriptionBagTest {

  @Test
  public void clearEndsEverySubscriptionAndTheBagStaysUsable() {
    List<String> seen = new ArrayList<>();
    PublishSubject<String> orders = PublishSubject.create();
    PublishSubject<String> routes = PublishSubject.create();
    SubscriptionBag bag = new SubscriptionBag();
    bag.subscribe(orders, seen::add);
    bag.subscribe(routes, seen::add);
    orders.onNext("order");
    routes.onNext("route");

    bag.clear();
    orders.onNext("after clear");
    bag.subscribe(orders, seen::add);
    orders.onNext("again");

    assertEquals(Arrays.asList("order", "route", "again"), seen);
    // Only orders is subscribed again, so routes keeps no observer after clear.
    assertEquals(false, routes.hasObservers());
  }
}
