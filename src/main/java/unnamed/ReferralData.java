/*
 * Plain public fields with no logic of their own beyond a fixed message type, read by the referral
 * screens as the server sent them.
 */
package unnamed;

/**
 * The server's state of a referral programme the passenger can invite friends to: its code, how
 * many invites are left, and the rewards of the invited friend (invitee) and of the passenger
 * (inviter).
 */
public class ReferralData extends EntityMessage {

    public EntityId id;
    public EntityId referrerId;
    public String title;
    public String code;
    public boolean limitedUsage;
    public int maxUsages;
    /**
     * An Integer rather than an int, so it can be null when no count came.
     */
    public Integer usedCount;
    public Reward inviteeReward;
    public Reward inviterReward;
    /**
     * Where the programme runs, if it is local.
     */
    public MapPoint location;
    /**
     * ACTIVE or FINISHED, as ReferralStatus lists them.
     */
    public ReferralStatus status;

    @Override
    public int getType() {
        return 1106;
    }
}
