/*
 * Base for binding presenters that read order details and a resource provider. It keeps both and
 * calls the subclass render from its constructor, so render runs before any subclass field is
 * assigned.
 */
package unnamed;

public abstract class PresenterBase<TView> extends BindingPresenter<TView> {
   private OrderDetails context;
   private final ResourceProvider source;

   protected PresenterBase(ViewAdapter<TView> viewAdapter, ValueMapper binder, OrderDetails context, ResourceProvider source) {
      super(viewAdapter, binder);
      this.context = context;
      this.source = source;
      render();
   }

   public ResourceProvider getSource() {
      return source;
   }

   public LocalizedStrings resolveSummary() {
      ResourceKey key = context.getResourceKey();
      return getSource().getStrings(key);
   }

   public OrderDetails getContext() {
      return context;
   }

   protected abstract void render();
}
