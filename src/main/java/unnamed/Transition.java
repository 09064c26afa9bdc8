package unnamed;

/**
 * How a screen comes in or goes out. DEFAULT_SYSTEM keeps the platform's own animation, NONE
 * shows the screen at once, FROM_BOTTOM slides it up over the one below and TO_BOTTOM slides it
 * back down.
 */
public enum Transition
{DEFAULT_SYSTEM, NONE, FROM_BOTTOM, TO_BOTTOM}
