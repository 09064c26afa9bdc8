/*
 * Carries one pushed preoffer as public fields; the only logic is getType.
 */
package unnamed;

/**
 * A driver's offer for a searching order, as the server pushes it: who offers, at what price and
 * on what terms, and until when (the server's clock). A withdrawn offer comes once more with withdrawn set.
 */
public class PreofferState extends EntityMessage {

    public String preofferId;
    public String orderId;
    public String driverId;
    public long price;
    public String currency;
    /**
     * Words about the price, such as "fixed".
     */
    public String priceText;
    /**
     * What the offer is for.
     */
    public String description;
    /**
     * A time on the server's clock; Preoffer subtracts SyncedClock's time from it, never the
     * device's own clock.
     */
    public long expiresAt;
    public boolean withdrawn;

    @Override
    public int getType() {
        return 1506;
    }
}
