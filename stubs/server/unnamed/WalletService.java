package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server replacement's wallet: the passenger's stored cards, coupons and referral
 * programmes, the promo codes it knows, and payments. It plays the card processor plainly: a
 * card number passes by the Luhn rule, an expiry passes when its month has not ended, a CVV has
 * three or four digits; only the masked card is kept, and a payment with a stored card is
 * recorded, never made. Every change of a card, coupon or programme is pushed to the app.
 */
public class WalletService {

    private final AppServer server;
    private final Map<String, CardMessage> cards = new LinkedHashMap<>();
    private final Map<String, CouponData> coupons = new LinkedHashMap<>();
    private final Map<String, ReferralData> referrals = new LinkedHashMap<>();
    /**
     * The ways to pay a campaign takes, for the campaigns that do not take every way the tariff does.
     */
    private final Map<EntityId, List<PaymentType>> campaignPayments = new LinkedHashMap<>();
    /**
     * The promo codes known, each with the programme it joins and the coupon it grants.
     */
    private final Map<String, Promo> promos = new LinkedHashMap<>();
    private final List<PaymentMessage> payments = new ArrayList<>();
    private final List<RideRating> ratings = new ArrayList<>();
    /**
     * The card schemes the processor takes.
     */
    private static final List<String> SCHEMES = java.util.Arrays.asList("Visa", "Mastercard", "American Express", "Card");
    private int nextId = 1;

    private static final class Promo {
        ReferralData referral;
        CouponData coupon;
        boolean joined;
    }

    public WalletService(AppServer server) {
        this.server = server;
        server.on(RegisterCardMessage.class, this::registerCard);
        server.on(RemoveCardMessage.class, this::removeCard);
        server.on(JoinReferralMessage.class, this::joinReferral);
        server.on(ReferralValidation.class, this::validateReferralCode);
        server.on(PaymentMessage.class, this::pay);
        server.on(WalletSync.class, this::sync);
        MessageCodec.register(RideRating.class);
        server.on(RideRating.class, this::rate);
        server.on(ApplyCouponMessage.class, this::applyCoupon);
    }

    /**
     * Stores a card as the processor would have registered it, and pushes it.
     */
    public synchronized CardMessage addCard(String number, int expiryMonth, int expiryYear, String holderName) {
        CardMessage card = new CardMessage();
        card.id = "card-" + nextId++;
        card.typeName = schemeOf(number);
        card.number = "•••• " + number.substring(number.length() - 4);
        card.holderName = holderName;
        card.expiryMonth = expiryMonth;
        card.expiryYear = expiryYear;
        card.usable = !hasExpired(expiryMonth, expiryYear);
        card.cvvRequired = true;
        cards.put(card.id, card);
        server.push(card);
        return card;
    }

    /**
     * Gives the passenger a coupon of a sum off a number of rides paid only in one of the ways
     * given, and pushes it.
     */
    public synchronized CouponData addCoupon(String title, Money offer, int rides, PaymentType... paidBy) {
        campaignPayments.put(new EntityId("campaign-" + title), java.util.Arrays.asList(paidBy));
        return addCoupon(title, offer, rides);
    }

    /**
     * Gives the passenger a coupon of a sum off a number of rides, and pushes it.
     */
    public synchronized CouponData addCoupon(String title, Money offer, int rides) {
        CouponData coupon = new CouponData();
        coupon.id = new EntityId("coupon-" + nextId++);
        coupon.campaignId = new EntityId("campaign-" + title);
        coupon.startTime = System.currentTimeMillis();
        coupon.offer = offer;
        coupon.title = title;
        coupon.limitedUsage = true;
        coupon.maxUsages = rides;
        coupon.usedCount = 0;
        coupon.status = CouponStatus.ACTIVE;
        coupons.put(coupon.id.toString(), coupon);
        server.push(coupon);
        return coupon;
    }

    /**
     * Makes the passenger a member of a referral programme with its own code, and pushes it.
     */
    public synchronized ReferralData addReferral(String title, String code, Money inviteeReward, Money inviterReward,
            int invites) {
        ReferralData referral = newReferral(title, code, inviteeReward, inviterReward, invites);
        referrals.put(referral.id.toString(), referral);
        server.push(referral);
        return referral;
    }

    /**
     * A promo code the server knows: entering it joins a programme of the title, with a coupon of
     * the offer for one ride.
     */
    public synchronized ReferralData addPromoCode(String code, String title, Money offer) {
        Promo promo = new Promo();
        promo.referral = newReferral(title, code.toUpperCase() + "-" + nextId, offer, offer, 5);
        promo.coupon = new CouponData();
        promo.coupon.id = new EntityId("coupon-" + nextId++);
        promo.coupon.campaignId = new EntityId("campaign-" + code);
        promo.coupon.referralId = promo.referral.id;
        promo.coupon.startTime = System.currentTimeMillis();
        promo.coupon.offer = offer;
        promo.coupon.title = title;
        promo.coupon.limitedUsage = true;
        promo.coupon.maxUsages = 1;
        promo.coupon.usedCount = 0;
        promo.coupon.status = CouponStatus.ACTIVE;
        promos.put(code.toUpperCase(), promo);
        return promo.referral;
    }

    private synchronized Message sync(WalletSync request) {
        WalletSync wallet = new WalletSync();
        wallet.cards = new ArrayList<>(cards.values());
        wallet.coupons = new ArrayList<>(coupons.values());
        wallet.referrals = new ArrayList<>(referrals.values());
        wallet.shareConfig = new ShareConfig();
        wallet.shareConfig.shareUrl = server.getUrl() + "invite";
        wallet.shareConfig.shareText = "Taxi";
        return wallet;
    }

    /**
     * Writes into a new order how it is paid, as the booking asked: by the card it names, else by
     * its first payment type that is not a card; and the coupon it takes with that coupon's
     * referral programme.
     */
    synchronized void book(OrderMessage order, SearchRequest request, Promotion promotion) {
        order.cardId = request.stops == null || request.stops.isEmpty() ? null : request.stops.get(0).toString();
        order.paymentType = order.cardId != null ? PaymentType.CREDIT_CARD : request.legs == null ? null
                : request.legs.stream().filter(type -> type != PaymentType.CREDIT_CARD).findFirst().orElse(null);
        order.cardGroups = order.paymentType == PaymentType.CREDIT_CARD ? SCHEMES : null;
        CouponData coupon = promotion == null || promotion.couponId == null ? null : coupons.get(promotion.couponId.toString());
        if (coupon != null) {
            order.couponId = coupon.id.toString();
            order.referralId = coupon.referralId == null ? null : coupon.referralId.toString();
        }
    }

    /**
     * The offers of the passenger's active coupons: each coupon's campaign takes every ride of the
     * tariffs everywhere, paid as the tariff takes (and the campaign, when it names its ways), by
     * any stored card.
     */
    synchronized List<OfferRule> offerRules(List<DriverCandidate> tariffs) {
        List<OfferRule> rules = new ArrayList<>();
        for (CouponData coupon : coupons.values()) {
            if (coupon.status == CouponStatus.ACTIVE) {
                OfferRule rule = new OfferRule();
                rule.cardId = coupon.campaignId;
                rule.items = new ArrayList<>();
                for (DriverCandidate tariff : tariffs) {
                    OfferItem item = OfferUtils.toOfferItem(tariff);
                    if (campaignPayments.containsKey(coupon.campaignId)) {
                        item.paymentTypes = new ArrayList<>(item.paymentTypes);
                        item.paymentTypes.retainAll(campaignPayments.get(coupon.campaignId));
                    }
                    rule.items.add(item);
                }
                rule.cardIds = new ArrayList<>();
                for (String card : cards.keySet()) {
                    rule.cardIds.add(new EntityId(card));
                }
                rules.add(rule);
            }
        }
        return rules;
    }

    public synchronized List<CardMessage> getCards() {
        return new ArrayList<>(cards.values());
    }

    public synchronized List<PaymentMessage> getPayments() {
        return new ArrayList<>(payments);
    }

    public synchronized List<RideRating> getRatings() {
        return new ArrayList<>(ratings);
    }

    private synchronized Message rate(RideRating rating) {
        ratings.add(rating);
        return rating;
    }

    private synchronized Message registerCard(RegisterCardMessage request) {
        CardValidationError error = null;
        if (request.number == null || request.number.length() < 12 || !passesLuhn(request.number)) {
            error = CardValidationError.NUMBER_INVALID;
        } else if (request.expiryMonth < 1 || request.expiryMonth > 12
                || hasExpired(request.expiryMonth, request.expiryYear)) {
            error = CardValidationError.EXPIRE_DATE_INVALID;
        } else if (request.cvv == null || !request.cvv.matches("[0-9]{3,4}")) {
            error = CardValidationError.CVV_INVALID;
        }
        if (error != null) {
            return new RegisterCardReply(null, error);
        }
        CardMessage card = addCard(request.number, request.expiryMonth, request.expiryYear, request.holderName);
        return new RegisterCardReply(card.id, null);
    }

    /**
     * An order takes a coupon that is active with rides left, while the order is not over; the
     * order with its coupon is pushed.
     */
    private synchronized Message applyCoupon(ApplyCouponMessage request) {
        CouponData coupon = coupons.get(request.couponId);
        OrderMessage order = server.orders.get(request.orderId);
        boolean usable = coupon != null && coupon.status == CouponStatus.ACTIVE
                && (!coupon.limitedUsage || coupon.usedCount < coupon.maxUsages);
        if (!usable || order == null || OrderStatuses.isFinished(order.status)) {
            return new BooleanResult(false);
        }
        order.couponId = coupon.id.toString();
        order.referralId = coupon.referralId == null ? null : coupon.referralId.toString();
        server.push(order);
        return new BooleanResult(true);
    }

    private synchronized Message removeCard(RemoveCardMessage request) {
        if (cards.remove(request.cardId) != null) {
            server.push(request);
        }
        return request;
    }

    private synchronized Message joinReferral(JoinReferralMessage request) {
        JoinReferralResult result = new JoinReferralResult();
        Promo promo = request.code == null ? null : promos.get(request.code.trim().toUpperCase());
        if (promo == null) {
            result.status = JoinReferralStatus.INVALID;
        } else if (promo.joined) {
            result.status = JoinReferralStatus.VALID_ALREADY_JOINED;
        } else {
            promo.joined = true;
            result.status = JoinReferralStatus.SUCCEEDED;
            result.couponId = promo.coupon.id;
            result.referralId = promo.referral.id;
            coupons.put(promo.coupon.id.toString(), promo.coupon);
            referrals.put(promo.referral.id.toString(), promo.referral);
            server.push(promo.coupon);
            server.push(promo.referral);
        }
        return result;
    }

    /**
     * A code is valid when it is the code of a programme the server holds.
     */
    private synchronized Message validateReferralCode(ReferralValidation request) {
        ReferralValidation answer = new ReferralValidation(request.code);
        for (ReferralData referral : referrals.values()) {
            answer.valid |= referral.code.equalsIgnoreCase(request.code);
        }
        for (Promo promo : promos.values()) {
            answer.valid |= promo.referral.code.equalsIgnoreCase(request.code);
        }
        return answer;
    }

    /**
     * Records a payment. A card payment needs a stored, usable card and, when the card asks for
     * it, a CVV of three or four digits. The order paid, if the server holds it, takes the
     * payment's type, card and status, ends as paid when it waited for its payment, and is pushed.
     */
    private synchronized Message pay(PaymentMessage request) {
        PaymentMessage answer = request;
        answer.status = PaymentStatus.PAID;
        if (request.paymentType == PaymentType.CREDIT_CARD) {
            CardMessage card = request.cardId == null ? null : cards.get(request.cardId);
            if (card == null || !card.usable
                    || card.cvvRequired && (request.cvv == null || !request.cvv.matches("[0-9]{3,4}"))) {
                answer.status = PaymentStatus.DECLINED;
            }
        }
        answer.cvv = null;
        if (answer.status == PaymentStatus.PAID) {
            payments.add(answer);
        }
        OrderMessage order = request.orderId == null ? null : server.orders.get(request.orderId);
        if (order != null) {
            order.paymentType = request.paymentType;
            order.cardId = request.cardId;
            order.paymentStatus = answer.status;
            if (answer.status == PaymentStatus.PAID && order.status == OrderStatus.PAYMENT) {
                order.status = OrderStatus.FINISHED_PAID;
                order.endTime = System.currentTimeMillis();
            }
            server.push(order);
        }
        return answer;
    }

    private ReferralData newReferral(String title, String code, Money inviteeReward, Money inviterReward, int invites) {
        ReferralData referral = new ReferralData();
        referral.id = new EntityId("referral-" + nextId++);
        referral.referrerId = new EntityId("company-" + title);
        referral.title = title;
        referral.code = code;
        referral.limitedUsage = true;
        referral.maxUsages = invites;
        referral.usedCount = 0;
        referral.inviteeReward = reward(inviteeReward);
        referral.inviterReward = reward(inviterReward);
        referral.status = ReferralStatus.ACTIVE;
        return referral;
    }

    private static Reward reward(Money money) {
        Reward reward = new Reward();
        reward.money = money;
        return reward;
    }

    /**
     * The Luhn rule: from the right, every second digit is doubled (less 9 when over 9), and the
     * sum of all digits ends in 0. "4111111111111111" passes.
     */
    static boolean passesLuhn(String number) {
        if (!number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * A card expires at the end of its month.
     */
    private static boolean hasExpired(int month, int year) {
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        return year * 12 + month < thisMonth;
    }

    private static String schemeOf(String number) {
        switch (number.charAt(0)) {
            case '4':
                return "Visa";
            case '5':
                return "Mastercard";
            case '3':
                return "American Express";
            default:
                return "Card";
        }
    }
}
