/*
 * Has three constants, one for each refused card field.
 */
package unnamed;

/**
 * Why the card processor refused a card: the part of the card form at fault.
 */
public enum CardValidationError {
    NUMBER_INVALID,
    EXPIRE_DATE_INVALID,
    CVV_INVALID
}
