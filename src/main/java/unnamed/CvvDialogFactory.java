package unnamed;

import java.util.Arrays;

final class CvvDialogFactory implements ItemSupplier {
    private final PaymentPresenter presenter;

    private CvvDialogFactory(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ItemSupplier create(PaymentPresenter presenter) {
        return new CvvDialogFactory(presenter);
    }

    @Override
    public Item get() {
        BookingStrings strings = presenter.getStrings();
        // Reuses the attached screen's service class info. It overwrites the title, subtitle and
        // children with the CVV field and the pay button, making the button primary.
        InputDialogInfo info = ((RouteState) presenter.getAttached()).getInputDialogInfo();
        info.setTitle(strings.enterCvv());
        info.setSubtitle(strings.cvvRequired());
        info.setChildren(Arrays.asList(presenter.cvvField, presenter.payButton));
        info.setPrimary(presenter.payButton);
        return info;
    }
}
