/*
 * Left-pads numbers with zeros for the timestamp text; padNumber(7, 2) gives "07", and longer
 * numbers stay unchanged.
 */
package unnamed;

class TimestampFormatter {

    final TimestampPresenter presenter;

    TimestampFormatter(TimestampPresenter presenter) {
        this.presenter = presenter;
    }

    final String padNumber(long number, int length){
        String result = String.valueOf(number);
        while (result.length() < length) {
            result = '0' + result;
        }
        return result;
    }
}
