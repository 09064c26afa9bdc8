/*
 * Binds one coupon row by taking the row's title and looking the row up in the presenter's
 * couponStates. A coupon with no entry there, or with a true first flag, shows its bare title.
 * Otherwise the presenter's "choose a valid method" text is appended to the title.
 */
package unnamed;

/**
 * Shows a row of the coupon list: the coupon's title, and for a coupon that the booking's payment
 * method does not allow, the hint to choose a valid method, which picking the coupon asks for.
 */
class CouponItemBinder extends ItemBinder<TitleView> {
    private final CouponSelectionPresenter presenter;

    CouponItemBinder(CouponSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bind(TitleView view, PaymentItem item, boolean showDividerHint, ListMode scene, AppMessages messages) {
        super.bind(view, item, showDividerHint, scene, messages);
        // The item must be a PaymentListPresenter.Row, or the cast throws ClassCastException.
        String title = ((PaymentListPresenter.Row) item).getTitle();
        Pair<Boolean, Boolean> state = presenter.couponStates.get(item);
        // Only the first flag of the pair counts here; for example a title "Ride 10%" with state
        // (false, true) becomes "Ride 10% · " followed by the hint.
        view.setTitle(state == null || state.getKey() ? title : title + " · " + presenter.getListStrings().chooseValidMethod());
    }
}
