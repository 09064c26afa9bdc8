/*
 * Repeating task: advances the simulation one step, then reposts itself every stepMs until stop
 * removes it.
 */
package unnamed;

class StepTask implements Runnable {

  final SimulatedLocationSource owner;

  StepTask(SimulatedLocationSource owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.advance();
    owner.handler.postDelayed(this, owner.stepMs);
  }
}
