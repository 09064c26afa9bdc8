/*
 * Summary presenter for the payment method: it is hidden when the order has no payment info or
 * that info resolves to no method. Otherwise it shows the payment title and the formatted method
 * on the first and third lines.
 */
package unnamed;

@Deprecated
public class PaymentMethodPresenter extends BookingViewPresenter<BookingSummaryView> {
   public PaymentMethodPresenter(OrderDetails context, ResourceProvider source) {
      super(context, source);
   }

   @Override
   protected void render() {
      PaymentInfo info = getContext().getPaymentInfo();
      BookingSummaryView view = getView();

      if (info == null) {
         view.setVisible(false);
      } else {
         PaymentMethod method = PaymentMethodResolver.resolve(info);
         view.setVisible(true);
         if (method != null) {
            view.setFirstLine(resolveSummary().getPaymentTitle());
            view.setSecondLine(null);
            view.setThirdLine(getSource().getPaymentFormatter().format(method));
            view.setFourthLine(null);
         } else {
            view.setVisible(false);
         }
      }
   }
}
