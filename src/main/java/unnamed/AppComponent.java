/*
 * Exposes the application's shared services, among them logging, settings, locale, location, HTTP,
 * storage, directions and schedulers, along with app metadata, lifecycle observers and
 * registration of string value sources.
 */
package unnamed;

import java.util.List;

public interface AppComponent {
  Logger getLogger();

  FeatureSettings getSettings();

  LocaleProvider getLocaleProvider();

  PlaceSearch getPlaceSearch();

  HttpClient getHttpSender();

  MessageScheduler getHandler();

  long getAppStartTime();

  StringResolver getStringResolver();

  LocationSource getLocationSource();

  DirectionsService getDirectionsService();

  KeyValueStore getKeyValueStore();

  AddressService getAddressService();

  DeviceInfo getDeviceInfo();

  MessageScheduler getAppHandler();

  String getBundleName();

  /**
   * The app's version code, from its manifest.
   */
  int getVersionCode();

  List<LifecycleObserver> getListeners();

  UserInfo getUserInfo();

  void addSource(ValueSource<String> componentsSource);
}
