/*
 * Tells a step's button that moves forward apart from one that skips the step.
 */
package unnamed;

/**
 * What a button of a sign-up step does.
 */
public enum StepButtonType {
    CONTINUE,
    SKIP
}
