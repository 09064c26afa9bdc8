/*
 * A read-only source of formatters, booking texts and device details for the wallet's items.
 */
package unnamed;

/**
 * What the wallet's coupons and referral programmes format their texts with: the passenger's
 * money and share formats, the booking texts in the passenger's language, and the device.
 */
public interface BookingContext {

    PriceFormatter getMoneyFormatter();

    DistanceFormatter getShareFormatter();

    BookingStrings getStrings();

    DeviceInfo getDevice();
}
