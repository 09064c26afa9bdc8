/*
 * Base for summary presenters that hold order details and a resource provider and draw into an
 * attached view. Subclasses implement render, which runs on attach and on refresh, and only while
 * a view is set.
 */
package unnamed;

@Deprecated
public abstract class BookingViewPresenter<TView extends BookingSummaryView> {
   private OrderDetails context;
   private TView view;
   private final ResourceProvider source;

   public BookingViewPresenter(OrderDetails context, ResourceProvider source) {
      this.context = context;
      this.source = source;
   }

   public ResourceProvider getSource() {
      return source;
   }

   public LocalizedStrings resolveSummary() {
      ResourceKey tag = context.getResourceKey();
      return getSource().getStrings(tag);
   }

   public OrderDetails getContext() {
      return context;
   }

   public TView getView() {
      return view;
   }

   protected abstract void render();

   public void setView(TView view) {
      this.view = view;
      // Setting null detaches the view without rendering.
      if (view != null) {
         render();
      }
   }

   public void refresh() {
      if (getView() != null) {
         render();
      }
   }
}
