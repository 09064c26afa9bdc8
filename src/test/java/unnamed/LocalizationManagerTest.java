/*
 * Checks that LocalizationManager picks its message and booking tables from the device locale
 * supplied through LocaleResolver, and that booking strings also depend on the vehicle type passed
 * in, with null as the plain default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocalizationManagerTest {

  /**
   * Builds a manager whose resolver always reports the given locale, so each assertion fixes the
   * device language.
   */
  private static LocalizationManager forDevice(final Locale device) {
    return new LocalizationManager(new LocaleResolver(() -> device));
  }

  @Test
  public void deviceLocalePicksItsTableAndAnUnknownOneTheDefault() {
    assertEquals("Abbrechen", forDevice(Locale.GERMANY).getMessages().cancel());
    assertEquals("ยกเลิก", forDevice(new Locale("th", "TH")).getMessages().cancel());
    LocalizationManager unknown = forDevice(Locale.FRANCE);
    // France is treated as unknown: its messages come from the same table as Germany's, while its
    // booking strings come from a different default table.
    assertEquals("Abbrechen", unknown.getMessages().cancel());
    assertEquals("Sürücü", unknown.getBookingStrings(null).driver());
  }

  @Test
  public void scriptAndServiceKindPickTheBookingTable() {
    // Taiwan and China share a language but get different tables, and the courier type selects its
    // own table instead of the null default.
    assertEquals("快遞員", forDevice(Locale.TAIWAN).getBookingStrings(VehicleType.COURIER).driver());
    assertEquals("司机", forDevice(Locale.CHINA).getBookingStrings(null).driver());
    assertEquals("Teknisyen", forDevice(Locale.FRANCE).getBookingStrings(VehicleType.PLUMBER).driver());
    assertEquals("Dịch vụ chuyển phát", forDevice(new Locale("vi")).getBookingStrings(VehicleType.COURIER).driver());
    assertEquals("已完成", forDevice(Locale.TAIWAN).getBookingStrings(null).completed());
    assertEquals("您已到达", forDevice(Locale.CHINA).getBookingStrings(VehicleType.ECONOMY).completed());
  }
}
