package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server replacement's map services, answered from what it holds in memory: a few places
 * and regions around a city center, and drivers parked near it. It answers place searches by
 * text and nearby, the address at a point, a place by id, the region and service at a point, the
 * drivers near a point, and each user's saved places.
 */
public class MapService {

    /** The city's center; the tests stand their user here. */
    public static final double CENTER_LAT = 52.5200;
    public static final double CENTER_LNG = 13.4050;

    private final List<AddressInfo> places = new ArrayList<>();
    private final List<Area> regions = new ArrayList<>();
    private final List<DriverPosition> drivers = new ArrayList<>();
    private final Map<String, List<AddressInfo>> savedPlaces = new ConcurrentHashMap<>();

    /**
     * Answers the map's requests on the server.
     */
    public MapService(AppServer server) {
        MessageCodec.register(PlaceQuery.class);
        MessageCodec.register(PlacesReply.class);
        MessageCodec.register(SavePlaceMessage.class);
        MessageCodec.register(ServiceAreaQuery.class);
        MessageCodec.register(ServiceAreaReply.class);
        MessageCodec.register(DriversQuery.class);
        MessageCodec.register(DriversReply.class);
        server.on(PlaceQuery.class, this::answer);
        server.on(SavePlaceMessage.class, this::save);
        server.on(ServiceAreaQuery.class, this::serviceArea);
        server.on(DriversQuery.class, this::drivers);
        place("central-station", "Central Station", "Station Square 1", 52.5251, 13.3694);
        place("city-hall", "City Hall", "Market Street 10", 52.5186, 13.4081);
        place("museum-island", "Museum Island", "Island Road 5", 52.5169, 13.4019);
        place("old-market", "Old Market", "Market Street 2", 52.5205, 13.4065);
        place("tv-tower", "TV Tower", "Tower Square 1", 52.5208, 13.4094);
        place("zoo", "Zoo", "Garden Road 8", 52.5079, 13.3378);
        place("opera", "Opera House", "Linden Avenue 7", 52.5168, 13.3953);
        place("east-gallery", "East Gallery", "River Street 3", 52.5050, 13.4397);
        place("airport", "Airport", "Airport Road 1", 52.3667, 13.5033);
        region("central", "Central", 52.5200, 13.4050, 30000, true, null);
        region("north", "North", 52.7500, 13.2500, 15000, true, "Partner Cabs");
        region("lakes", "Lakes", 52.3000, 12.9000, 15000, false, null);
        drivers.add(new DriverPosition("driver-1", 52.5230, 13.4100, false));
        drivers.add(new DriverPosition("driver-2", 52.5170, 13.4000, false));
        drivers.add(new DriverPosition("driver-3", 52.5215, 13.3990, true));
        drivers.add(new DriverPosition("driver-4", 52.5800, 13.3000, false));
    }

    private void place(String id, String name, String address, double lat, double lng) {
        places.add(new AddressInfo(id, name, address, new MapPoint(lat, lng), "central"));
    }

    private void region(String code, String name, double lat, double lng, double radius, boolean served, String partner) {
        RegionInfo info = new RegionInfo();
        info.region = new Region();
        info.region.code = new RegionCode();
        info.region.code.value = code;
        info.region.name = name;
        info.timeZone = "Europe/Berlin";
        info.thirdPartyOnly = partner != null;
        regions.add(new Area(info, new MapPoint(lat, lng), radius, served));
    }

    private Message answer(PlaceQuery query) {
        MapPoint point = new MapPoint(query.lat, query.lng);
        List<AddressInfo> found = new ArrayList<>();
        switch (query.kind) {
            case SEARCH:
                String text = query.text.toLowerCase(Locale.ROOT);
                for (AddressInfo place : places) {
                    if ((place.name + " " + place.address).toLowerCase(Locale.ROOT).contains(text)
                            && (query.areaId == null || query.areaId.equals(place.areaId))
                            && (query.radius <= 0 || GeoUtils.distance(point, place.location) <= query.radius)) {
                        found.add(place);
                    }
                }
                break;
            case NEARBY:
            case AT_POINT:
                for (AddressInfo place : places) {
                    if (GeoUtils.distance(point, place.location) <= query.radius) {
                        found.add(place);
                    }
                }
                break;
            case DETAILS:
                for (AddressInfo place : places) {
                    if (place.id.equals(query.placeId)) {
                        found.add(place);
                    }
                }
                break;
            case SAVED:
                return new PlacesReply(saved(query.userId));
        }
        if (query.kind != PlaceQuery.Kind.DETAILS) {
            Collections.sort(found, Comparator.comparingDouble(place -> GeoUtils.distance(point, place.location)));
        }
        if (query.kind == PlaceQuery.Kind.AT_POINT && found.size() > 1) {
            found = found.subList(0, 1);
        }
        return new PlacesReply(new ArrayList<>(found));
    }

    private Message save(SavePlaceMessage message) {
        List<AddressInfo> list = saved(message.userId);
        synchronized (list) {
            list.removeIf(place -> place.id.equals(message.place.id));
            if (!message.remove) {
                list.add(0, message.place);
            }
            return new PlacesReply(new ArrayList<>(list));
        }
    }

    /**
     * The places the user saved, newest first.
     */
    public List<AddressInfo> getSavedPlaces(String userId) {
        List<AddressInfo> list = saved(userId);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private List<AddressInfo> saved(String userId) {
        return savedPlaces.computeIfAbsent(String.valueOf(userId), id -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * The nearest region whose area holds the point; it is resolved when the service runs there.
     */
    private Message serviceArea(ServiceAreaQuery query) {
        MapPoint point = new MapPoint(query.lat, query.lng);
        ServiceAreaReply reply = new ServiceAreaReply();
        double nearest = Double.MAX_VALUE;
        for (Area area : regions) {
            double distance = GeoUtils.distance(point, area.center);
            if (distance <= area.radius && distance < nearest) {
                nearest = distance;
                reply.info = area.info;
                reply.resolved = area.served;
            }
        }
        return reply;
    }

    private Message drivers(DriversQuery query) {
        MapPoint point = new MapPoint(query.lat, query.lng);
        DriversReply reply = new DriversReply();
        for (DriverPosition driver : drivers) {
            if (GeoUtils.distance(point, new MapPoint(driver.lat, driver.lng)) <= query.radius) {
                reply.drivers.add(driver);
            }
        }
        return reply;
    }

    /**
     * A region's circle, and whether the service runs in it.
     */
    private static final class Area {
        final RegionInfo info;
        final MapPoint center;
        final double radius;
        final boolean served;

        Area(RegionInfo info, MapPoint center, double radius, boolean served) {
            this.info = info;
            this.center = center;
            this.radius = radius;
            this.served = served;
        }
    }
}
