package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocalizationManagerTest {

  private static LocalizationManager forDevice(final Locale device) {
    return new LocalizationManager(new LocaleResolver(() -> device));
  }

  @Test
  public void deviceLocalePicksItsTableAndAnUnknownOneTheDefault() {
    assertEquals("Abbrechen", forDevice(Locale.GERMANY).getMessages().cancel());
    assertEquals("ยกเลิก", forDevice(new Locale("th", "TH")).getMessages().cancel());
    LocalizationManager unknown = forDevice(Locale.FRANCE);
    assertEquals("Abbrechen", unknown.getMessages().cancel());
    assertEquals("Sürücü", unknown.getBookingStrings(null).driver());
  }

  @Test
  public void scriptServiceKindAndOverridePickTheBookingTable() {
    assertEquals("快遞員", forDevice(Locale.TAIWAN).getBookingStrings(VehicleType.COURIER).driver());
    assertEquals("司机", forDevice(Locale.CHINA).getBookingStrings(null).driver());
    assertEquals("Teknisyen", forDevice(Locale.FRANCE).getBookingStrings(VehicleType.PLUMBER).driver());
    LocalizationManager manager = forDevice(Locale.CHINA);
    manager.setLocale(new Locale("vi"));
    assertEquals("Dịch vụ chuyển phát", manager.getBookingStrings(VehicleType.COURIER).driver());
    manager.setLocale(null);
    assertEquals("已完成", forDevice(Locale.TAIWAN).getBookingStrings(null).completed());
    assertEquals("您已到达", manager.getBookingStrings(VehicleType.ECONOMY).completed());
  }
}
