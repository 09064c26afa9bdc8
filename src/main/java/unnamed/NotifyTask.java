/*
 * Repeating task: notifies the simulator's listener, then reposts itself every intervalMs until
 * stop removes it.
 */
package unnamed;

class NotifyTask implements Runnable {

  final SimulatedLocationSource owner;

  NotifyTask(SimulatedLocationSource owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.notifyListener();
    owner.handler.postDelayed(this, owner.intervalMs);
  }
}
