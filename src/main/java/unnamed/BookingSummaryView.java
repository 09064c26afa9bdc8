/*
 * View with a visibility flag and four separately set text lines for a booking summary.
 */
package unnamed;

@Deprecated
public interface BookingSummaryView {
   void setFirstLine(String firstLine);

   void setVisible(boolean visible);

   void setSecondLine(String secondLine);

   void setThirdLine(String thirdLine);

   void setFourthLine(String fourthLine);
}
