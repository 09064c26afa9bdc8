/*
 * Presents the vehicle classes a passenger can choose from. The constructor groups the region's
 * driver candidates by vehicle type and service filter into the sorted vehicleClasses list. The
 * view asks for the count, and initVehicleClassView fills each row with seats, price range, fare
 * summary, payment types, card discount and booking mode. Coupons from addTariff are indexed by
 * campaign id in tariffsByCard, which findBestTariff reads for each candidate. Attaching or
 * selecting a class posts a runnable through driversPresenter.searchDriversBatch that clears or
 * sets the service class and payment filters. The fares flag chooses the SHOW or HIDE transition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class PassengerSelectServiceClassController extends ServiceClassPresenterBase<ServiceClassView> implements ServiceClassController {

    /**
     * Read once at construction; when false, every row gets a null fare summary.
     */
    private final boolean showPrices;
    /**
     * Region timestamp and offset used for non-hourly fare summaries; when null, those rows get no
     * summary.
     */
    private final TimestampOffset timeOffset;
    final DriversOrderPresenter driversPresenter;
    /**
     * Holds one entry per distinct (vehicleType, serviceFilter) key, in ascending key order. Each
     * list is non-empty because a key is only created together with its first candidate. Row
     * positions index this list directly, and FaresPagePresenter reads it too.
     */
    ArrayList<Pair<RequestParams, List<DriverCandidate>>> vehicleClasses;
    final ExchangeInfo exchangeRates;
    /**
     * Set true on selection and false on back; getTransition maps it to SHOW or HIDE.
     */
    private boolean faresOpenned;
    /**
     * Coupons grouped by campaign id. A key exists only while its list is non-empty, because
     * addTariff adds to every list it creates and removeTariff drops lists that become empty.
     */
    private HashMap<EntityId, List<CouponItem>> tariffsByCard = new HashMap<EntityId, List<CouponItem>>();

    public PassengerSelectServiceClassController(PresenterContext<?, ?> context,
                                                 DriversOrderPresenter presenter) {
        super(context);
        driversPresenter = presenter;

        // Assumes the presenter's model is a PassengerConfiguration; otherwise the cast throws.
        showPrices = ((PassengerConfiguration) getModel()).getConfig().showPrices;

        // Split a candidate list by keys
        // Sort keys
        // Add to list of keys of grouped lists

        BookingProtocol.TariffsReply region = RegionInfos.forSource(presenter);
        List<DriverCandidate> availableTariffs = region.candidates;
        // A missing candidate list stops construction with a RuntimeException that wraps a
        // DataException, instead of producing an empty class list.
        if (availableTariffs == null) {
            throw new RuntimeException("availableInPickupPointTariffs null on creating PassengerSelectServiceClassController. RegionInfo = "
                    + region, new DataException());
        }

        // The TreeMap orders keys by RequestParams' comparison, and that order fixes the row
        // order. Within each class, candidates keep their input order. For example, A(car,
        // hourly), B(van, none) and C(car, hourly) give two keys, with lists [A, C] and [B].
        TreeMap<RequestParams, List<DriverCandidate>> vehicleMap = new TreeMap<RequestParams, List<DriverCandidate>>();
        for (DriverCandidate tariff : availableTariffs) {
            RequestParams key = new RequestParams(tariff.vehicleType, tariff.serviceFilter);
            List<DriverCandidate> vehicleTariffs = vehicleMap.get(key);
            if (vehicleTariffs == null) {
                vehicleTariffs = new LinkedList<DriverCandidate>();
                vehicleMap.put(key, vehicleTariffs);
            }
            vehicleTariffs.add(tariff);
        }

        Set<RequestParams> keys = vehicleMap.keySet();
        // Copied into an ArrayList so rows can be fetched by position.
        vehicleClasses = new ArrayList<Pair<RequestParams, List<DriverCandidate>>>(keys.size());
        for (RequestParams key : keys) {
            vehicleClasses.add(Pair.of(key, vehicleMap.get(key)));
        }

        exchangeRates = region.rates;
        timeOffset = RegionInfos.timeOffsetOf(presenter).getValue();
    }

    /**
     * Indexes a coupon under its campaign id and skips a duplicate found by equals. A coupon with
     * no campaign id goes to removeTariff instead, where get(null) finds no list because only
     * non-null ids are stored.
     */
    @Override
    public void addTariff(CouponItem tariff) {
        super.addTariff(tariff);
        if (tariff.getCampaignId() != null) {
            EntityId cardId = tariff.getCampaignId();
            List<CouponItem> cardTariffs = tariffsByCard.get(cardId);
            if (cardTariffs == null) {
                cardTariffs = new LinkedList<CouponItem>();
                tariffsByCard.put(cardId, cardTariffs);
            }
            if (!cardTariffs.contains(tariff)) {
                cardTariffs.add(tariff);
            }
        } else {
            removeTariff(tariff);
        }
    }

    @Override
    public void onTariffRemoved(CouponItem tariff) {
        super.onTariffRemoved(tariff);
        removeTariff(tariff);
    }

    @Override
    public int getVehicleClassesCount() {
        logCall("getVehicleClassesCount");
        return vehicleClasses.size();
    }

    @Override
    public void initVehicleClassView(int index, ServiceClassTariffView view) {
        logCall("initVehicleClassView", index, view);
        final Pair<RequestParams, List<DriverCandidate>> info = vehicleClasses.get(index);
        RequestParams key = info.getKey();
        List<DriverCandidate> classTariffs = info.getValue();
        DriverCandidate first = classTariffs.get(0);

        final BookingStrings strings = getStrings();
        // Show lowest capacity
        int seats = first.capacity;
        // Show price range
        PriceRange priceRange = new PriceRange(this, first.price, first.currency);
        // The bonus and extra ranges start from the first candidate, like the base range, and are
        // widened under the same currency rule.
        PriceRange bonusRange = new PriceRange(this, first.bonusPrice, first.currency);
        PriceRange extraRange = new PriceRange(this, first.extraPrice, first.currency);

        // Show earliest valid tariff
        CouponItem selectedTariff = findBestTariff(first);
        OfferEvaluator bookingEvaluator = new OfferEvaluator();
        bookingEvaluator.addCandidate(first);

        // Collect supported payment types
        HashSet<PaymentType> paymentTypes = new HashSet<PaymentType>(first.offers);
        // Iterate through the rest of tariffs
        for (int i = 1; i < classTariffs.size(); i++) {
            DriverCandidate tariff = classTariffs.get(i);

            // Lowest capacity
            seats = (tariff.capacity < seats) ? tariff.capacity : seats;

            // Price range, only if same currency
            if (first.currency == tariff.currency) {
                // The currency check compares references. A candidate in another currency leaves
                // all three ranges unchanged, but it still counts for seats, coupon, booking mode
                // and payment types.
                priceRange.extendRange(tariff.price);
                bonusRange.extendRange(tariff.bonusPrice);
                extraRange.extendRange(tariff.extraPrice);
            }

            // Earliest valid tariff
            CouponItem best = findBestTariff(tariff);
            // Keeps the earlier of the running coupon and this candidate's coupon.
            selectedTariff = RideUtils.pickEarlier(selectedTariff, best);
            bookingEvaluator.addCandidate(tariff);

            // All payment types
            paymentTypes.addAll(tariff.offers);
        }

        // A coupon is found only when some candidate is offerable and its card has indexed
        // coupons. The offer text is preferred over the amount text for the discount label.
        boolean cardSelected = selectedTariff != null;
        String discountText = null;
        String codeText = null;
        if (cardSelected) {
            String v = selectedTariff.formatOffer();
            discountText = v != null ? v : selectedTariff.formatAmount();
            codeText = selectedTariff.formatCode();
        }

        // Booking mode
        String bookingModeText = null;
        // The evaluator combines every candidate's booking modes. Only a single-mode result gets a
        // label: ALL_ORDERS shows nothing, and UNKNOWN is logged and also shows nothing.
        BookingMode bookingMode = bookingEvaluator.evaluate();
        switch (bookingMode) {
            case INSTANT_ORDERS_ONLY:
                bookingModeText = strings.now();
                break;
            case FUTURE_ORDERS_ONLY:
                bookingModeText = strings.preBookings();
                break;
            case ALL_ORDERS:
                // For all booking modes, do not show booking mode
                break;
            case UNKNOWN:
                logger.error("UNKNOWN future booking mode in tariff ( " + classTariffs.toString() + ") for service class: " + key);
                break;
        }

        // Summary with prices
        String fareSummary = null;
        if (showPrices) {
            // The hourly layout is used only when the first candidate is hourly and the base
            // minimum is at least the extra minimum. For example, base min 500 with extra min 300
            // takes this branch, while extra min 700 falls to the generic summary.
            if (first.serviceFilter == ServiceFilter.HOURLY && priceRange.min >= extraRange.min) {
                // Hourly fares need to show ranges
                StringBuilder builder = new StringBuilder();
                builder.append(strings.perHourRate(priceRange.toString()));
                // The bonus part appears only when some candidate in the first candidate's
                // currency has a positive bonus price.
                if (bonusRange.max > 0) {
                    Currency currencyInfo = getCurrencyInfo(exchangeRates);
                    // Convert
                    bonusRange.min = MoneyMath.convert(bonusRange.min, exchangeRates);
                    bonusRange.max = MoneyMath.convert(bonusRange.max, exchangeRates);
                    String bonusRangeString = bonusRange.toString();
                    builder.append(", ").append(bonusRangeString).append(" / ").append(currencyInfo.getCode());
                }
                fareSummary = builder.toString();
            } else {
                if (timeOffset != null) {
                    fareSummary = FareSummary.getFormattedFare(classTariffs, timeOffset.timestamp, timeOffset.offset,
                                                               strings, getPriceFormatter());
                }
            }
        }

        // The displayed price range comes from FareRanges with the current filter settings.
        // priceRange only feeds the hourly summary text.
        FareRange range = FareRanges.compute(classTariffs, getFilterSettings());

        view.setVehicleType(key.vehicleType);
        view.setPriceRange(range.from, range.to);
        view.setMinSeats(seats);
        view.setFareSummary(fareSummary);
        // The set is copied to a list whose order follows HashSet iteration and is unspecified.
        view.setPaymentTypes(new ArrayList<PaymentType>(paymentTypes));
        view.setCardInfo(cardSelected, discountText, codeText);
        view.setBookingMode(bookingModeText);
    }

    @Override
    public void selectVehicleClass(int index) {
        // Queues a filter for the chosen class and the union of its candidates' payment types,
        // then sets fares open so the view refreshes with the SHOW transition.
        logAction(true, "vehicleClassSelected", index);
        final Pair<RequestParams, List<DriverCandidate>> info = vehicleClasses.get(index);
        RequestParams key = info.getKey();
        List<DriverCandidate> candidates = info.getValue();
        OptionalValue<RequestParams> selectedClass = OptionalValue.of(key);

        // Calculate all offers
        final HashSet<PaymentType> allOffers = new HashSet<PaymentType>();
        for (DriverCandidate tariff : candidates) {
            allOffers.addAll(tariff.offers);
        }

        driversPresenter.searchDriversBatch(ShowFaresRunnable.create(this, selectedClass, allOffers));

        setFaresOpened(true);
    }

    @Override
    public void onFaresClicked() {
        logAction(true, "faresClicked");
        openFaresPage();
    }

    @Override
    public void onBackClicked() {
        logAction(true, "backClicked");
        setFaresOpened(false);
    }

    @Override
    public Transition getTransition() {
        return faresOpenned
               ? Transitions.SHOW
               : Transitions.HIDE;
    }

    protected void refreshView(boolean animated) {
        refresh();
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // On each attach, clears any class and payment filters left by an earlier selection.
        driversPresenter.searchDriversBatch(ClearFaresRunnable.create(this));
    }

    private void setFaresOpened(boolean value) {
        faresOpenned = value;
        refreshView(value);
    }

    /**
     * Returns the earliest coupon indexed under the candidate's cardId. It returns null when the
     * candidate is not offerable or has no coupons. get(0) relies on the non-empty list rule kept
     * by addTariff and removeTariff.
     */
    private CouponItem findBestTariff(DriverCandidate tariff) {
        if (OfferUtils.isOfferable(tariff)) {
            List<CouponItem> cardTariffs = tariffsByCard.get(tariff.cardId);
            if (cardTariffs != null) {
                CouponItem best = cardTariffs.get(0);
                for (int i = 1; i < cardTariffs.size(); i++) {
                    best = RideUtils.pickEarlier(best, cardTariffs.get(i));
                }
                return best;
            }
        }
        return null;
    }

    /**
     * Removes the coupon by equals and drops the key once its list empties. The view is asked to
     * update only when something was actually removed and a view is attached.
     */
    private void removeTariff(CouponItem tariff) {
        EntityId cardId = tariff.getCampaignId();
        List<CouponItem> cardTariffs = tariffsByCard.get(cardId);
        if (cardTariffs != null) {
            if (cardTariffs.remove(tariff)) {
                if (cardTariffs.isEmpty()) {
                    tariffsByCard.remove(cardId);
                }
                // Update view
                if (getView() != null) {
                    logEvent("updateList");
                    getView().updateList();
                }
            }
        }
    }

    /**
     * The rules are read from the drivers presenter's tariffs source at click time, and the page
     * presenter is then pushed as a new screen.
     */
    private void openFaresPage() {
        // Get fare rules
        FareRulesInfo ruleInfo = FareRules.forSource(driversPresenter.getTariffsSource()).getRules();
        FaresPagePresenter pagePresenter = new FaresPagePresenter(this, ruleInfo);
        pushScreen(pagePresenter);
    }
}
