/*
 * Keeps an ordered list of Rows. It starts the list with cash and the terminal when opened, then
 * adds a row for each card, coupon or referral programme the model reports, skipping sources
 * already listed. Every change calls render, which turns the rows into titles, through the
 * optional ItemBinder, and checked flags, from the preselected ids, and hands them to the view if
 * one is attached. Dialogs are kept by tag until answered, so a view attached again shows them
 * once more. The view's clicks come back as indices into the same row list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of the passenger's payment methods and promotions: cash, the car's terminal, then the
 * cards, coupons and referral programmes as the wallet loads them. Subclasses keep the rows they
 * list by overriding addItem. In SELECT mode a tap picks the row and closes the list, and the
 * opener reads getSelectedItem; in EDIT mode the rows only show. The toolbar's Add opens the card
 * form.
 *
 * @param <V> the list's view
 */
public abstract class PaymentListPresenter<V extends PaymentListView> extends BasePresenter<V> {

    /**
     * A row of the list, for a payment method or a promotion of the wallet.
     */
    public static final class Row implements PaymentItem {
        private final PaymentItemType type;
        private final String title;
        private final Object source;

        Row(PaymentItemType type, String title, Object source) {
            this.type = type;
            this.title = title;
            this.source = source;
        }

        @Override
        public PaymentItemType getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The card, coupon or referral programme of the row; null for cash and the terminal.
         */
        public Object getSource() {
            return source;
        }

        /**
         * The id of the row's card, coupon or programme; null for cash and the terminal.
         */
        public EntityId getId() {
            // Cash and terminal rows have a null source, so they never have an id: getItemIds
            // leaves them out and they are never shown checked.
            return source instanceof Entity ? ((Entity<?>) source).getId() : null;
        }
    }

    protected final MenuAction cancelAction;
    protected final MenuAction addAction;
    /**
     * May be null; render then shows no row checked.
     */
    private final List<EntityId> preselectedIds;
    private final ListMode mode;
    private ItemBinder<TitleView> itemBinder;
    private final List<Row> items = new ArrayList<>();
    private boolean modal;
    /**
     * Set only by a SELECT-mode click, just before close.
     */
    private Row selected;
    /**
     * Turns true on the first view attachment and never back, so onAttached runs once and
     * onDetached at most once.
     */
    private boolean attached;
    /**
     * Dialogs shown and not yet answered, by tag; insertion order is kept so a new view shows them
     * in the order they were raised.
     */
    private final Map<String, DialogModel> dialogs = new LinkedHashMap<>();
    /**
     * Turns each card, coupon or referral the model reports into a row through load, which drops
     * sources already listed.
     */
    private final ModelListener loads = new ModelListenerAdapter() {
        @Override
        public void onCreditCardLoaded(PaymentCard card) {
            load(new Row(PaymentItemType.CREDIT_CARD, card.getLabel(), card));
        }

        @Override
        public void onCouponLoaded(CouponItem coupon) {
            // A coupon's title and value text are joined with a space; for example 'Welcome' and
            // '5 off' give 'Welcome 5 off'.
            load(new Row(PaymentItemType.COUPON, coupon.getTitle() + " " + coupon.getValueText(), coupon));
        }

        @Override
        public void onReferralLoaded(ReferralItem referral) {
            load(new Row(PaymentItemType.REFERRAL, referral.getReferralTitle(), referral));
        }
    };

    /**
     * Opens the list's screen for an opener, such as the side menu's Promotions row or the
     * confirm screen's payment methods: openPage(page(list)).
     */
    public static <T extends PaymentListPresenter<?>> PageFactory<T> page(final T list, final Transition transition) {
        // Every create call returns the same presenter, so the caller builds and configures it,
        // for example with setModal, before opening.
        return new PageFactory<T>() {
            @Override
            public T create() {
                return list;
            }

            @Override
            public void show(int pageId) {
                // The navigator must be a PassengerNavigator; the cast throws otherwise.
                list.logNavigation("showPaymentList", pageId, transition);
                ((PassengerNavigator) list.getNavigator()).showPaymentList(pageId, transition);
            }
        };
    }

    /**
     * @param preselectedIds the cards picked so far, shown checked; null when none are
     */
    protected PaymentListPresenter(PresenterContext<?, ?> context, List<EntityId> preselectedIds, ListMode mode) {
        super(context);
        this.preselectedIds = preselectedIds;
        this.mode = mode;
        // getListStrings reads the model, so the model must already be available while the
        // constructor runs.
        cancelAction = new MenuAction(getStrings().cancel());
        addAction = new MenuAction(getListStrings().addCard());
    }

    @Override
    protected void onOpened() {
        super.onOpened();
        // Cash and the terminal go through addItem, so a subclass that overrides it can leave them
        // out.
        addItem(new Row(PaymentItemType.CASH, getListStrings().cash(), null));
        // The model listener is registered after the fixed rows, so cards, coupons and programmes
        // are listed after cash and the terminal.
        addItem(new Row(PaymentItemType.TERMINAL, getListStrings().terminal(), null));
        ((DataModel) getModel()).addListener(loads);
    }

    @Override
    protected void onClosed() {
        ((DataModel) getModel()).removeListener(loads);
        // loads was removed first, so no rows arrive while the list closes; onDetached runs only
        // if a view was ever attached.
        if (attached) {
            onDetached();
        }
        super.onClosed();
    }

    @Override
    protected void onViewAttached(V view) {
        super.onViewAttached(view);
        // A view attached again, for example after the screen is rebuilt, does not run onAttached
        // a second time.
        if (!attached) {
            attached = true;
            onAttached();
        }
        view.setTitle(getTitle());
        view.showCloseButtonAsCross(modal);
        // Only the titles reach the view; a toolbar click comes back as an index into this same
        // action list.
        List<MenuAction> actions = getToolbarActions();
        List<String> titles = new ArrayList<>();
        if (actions != null) {
            for (MenuAction action : actions) {
                titles.add(action.title);
            }
        }
        view.setToolbarActions(titles);
        // Rows added while no view was attached are shown now, since render skipped them then.
        render();
        // Dialogs still open are shown on the new view, so a rebuilt screen keeps them.
        if (view instanceof DialogHost) {
            for (Map.Entry<String, DialogModel> dialog : dialogs.entrySet()) {
                ((DialogHost) view).showDialog(dialog.getKey(), dialog.getValue());
            }
        }
    }

    /**
     * Called when the list's screen first starts; the list stays attached, covered by other pages
     * or not, until it closes.
     */
    protected void onAttached() {
    }

    /**
     * Called when the list closes, once it was attached.
     */
    protected void onDetached() {
    }

    /**
     * Binds each row's title; without a binder a row shows its own title.
     */
    protected void setItemBinder(ItemBinder<TitleView> itemBinder) {
        this.itemBinder = itemBinder;
    }

    /**
     * Lists the row; subclasses drop the kinds they do not list.
     */
    protected void addItem(PaymentItem item) {
        // Only Row instances can be listed; any other PaymentItem makes this cast throw
        // ClassCastException.
        items.add((Row) item);
        render();
    }

    protected void removeItem(PaymentItem item) {
        // Row does not override equals, so remove matches only the very same Row object.
        items.remove(item);
        render();
    }

    /**
     * Draws the row at the index again.
     */
    protected void refreshItem(int index) {
        // render redraws the whole list, so the index does not narrow what is drawn.
        render();
    }

    public int getItemCount() {
        return items.size();
    }

    protected String getEmptyText() {
        return null;
    }

    protected String getTitle() {
        return null;
    }

    protected BookingStrings getListStrings() {
        return ((DataModel) getModel()).getLocalizationManager().getBookingStrings(null);
    }

    /**
     * A modal list shows the close icon.
     */
    public void setModal(boolean modal) {
        this.modal = modal;
    }

    protected List<MenuAction> getToolbarActions() {
        return null;
    }

    public List<EntityId> getPreselectedIds() {
        return preselectedIds;
    }

    /**
     * The ids of the cards, coupons and programmes listed.
     */
    public List<EntityId> getItemIds() {
        // Rows without an id are skipped; for example cash, terminal, card A and coupon C give [A,
        // C].
        List<EntityId> ids = new ArrayList<>();
        for (Row row : items) {
            if (row.getId() != null) {
                ids.add(row.getId());
            }
        }
        return ids;
    }

    public boolean isEditable() {
        return mode == ListMode.EDIT;
    }

    /**
     * The row picked, once the list has closed; null when none was.
     */
    public Row getSelectedItem() {
        return selected;
    }

    public void onItemClicked(int index) {
        logEvent(true, "itemClicked", index);
        // The index comes from the view and must lie within the rows; items.get throws otherwise.
        onItemClicked(items.get(index));
    }

    /**
     * In SELECT mode picks the row and closes the list; subclasses may act on the row instead.
     */
    protected void onItemClicked(PaymentItem item) {
        if (mode == ListMode.SELECT) {
            // The row is stored before close, so the opener can read it through getSelectedItem
            // once the list has closed.
            selected = (Row) item;
            close();
        }
    }

    /**
     * The toolbar's action at the index; Add opens the card form, whose card the list then shows.
     */
    public void onToolbarActionClicked(int index) {
        // A click needs getToolbarActions to be non-null, as in a subclass that shows actions, and
        // to list the same actions in the same order as when the view got their titles.
        MenuAction action = getToolbarActions().get(index);
        logEvent(true, "toolbarActionClicked", action.title);
        // Actions are matched by reference to the two fields, not by title.
        if (action == addAction) {
            openPage(new PageFactory<AddCreditCardController>() {
                @Override
                public AddCreditCardController create() {
                    return new AddCreditCardController(getContext(), false);
                }

                @Override
                public void show(int pageId) {
                    logNavigation("showAddCreditCardPage", pageId, Transition.DEFAULT_SYSTEM);
                    ((PassengerNavigator) getNavigator()).showAddCreditCard(pageId, Transition.DEFAULT_SYSTEM);
                }
            });
        } else if (action == cancelAction) {
            close();
        }
    }

    /**
     * Shows a dialog of actions on the list's screen under its tag, until an action is picked or
     * it is dismissed, which picks the default action.
     */
    protected void showDialog(String tag, DialogType type, String title, String message, List<MenuAction> actions,
                              MenuAction defaultAction) {
        // The actions are copied into a new list of buttons, so a MenuAction must be a
        // DialogButton, and later changes to the caller's list do not reach the dialog.
        DialogModel dialog = new AlertDialogModel(type, title, message, new ArrayList<DialogButton>(actions), defaultAction);
        logViewCall("showDialog", tag, title, message);
        // A dialog under a tag already held replaces the earlier one.
        dialogs.put(tag, dialog);
        // Without a dialog-capable view the dialog is still kept, and onViewAttached shows it
        // later.
        if (getView() instanceof DialogHost) {
            ((DialogHost) getView()).showDialog(tag, dialog);
        }
    }

    /**
     * The screen reports the action picked in the dialog with the tag.
     */
    public void onDialogButton(String tag, DialogButton button) {
        // Removing it before acting means a second report for the same tag finds nothing and is
        // ignored.
        DialogModel dialog = dialogs.remove(tag);
        if (dialog != null) {
            logEvent(true, "dialogActionClicked", tag, button.getLabel());
            // The cast back to MenuAction holds because showDialog built the buttons from
            // MenuActions.
            onDialogAction(tag, (MenuAction) button, dialog);
        }
    }

    /**
     * The user picked an action of one of the list's dialogs.
     */
    protected void onDialogAction(String tag, MenuAction action, DialogModel dialog) {
    }

    public void onBackClicked() {
        logEvent(true, "backClicked");
        close();
    }

    private void load(Row row) {
        // Sources are compared by reference, so the same card object reported twice is listed
        // once, while an equal but distinct object is added again.
        for (Row item : items) {
            if (row.getSource() == item.getSource()) {
                return;
            }
        }
        addItem(row);
    }

    private void render() {
        V view = getView();
        if (view != null) {
            List<String> titles = new ArrayList<>();
            List<Boolean> checked = new ArrayList<>();
            for (Row row : items) {
                // A one-element array lets the binder's lambda callback replace the title.
                final String[] title = {row.getTitle()};
                if (itemBinder != null) {
                    // If the binder never calls back, the row keeps its own title.
                    itemBinder.bind(text -> title[0] = text, row, false, mode, null);
                }
                titles.add(title[0]);
                // A row is checked only if it has an id among the preselected ids; for example
                // preselected [A] with rows cash, terminal, card A and card B gives false, false,
                // true, false.
                checked.add(row.getId() != null && preselectedIds != null && preselectedIds.contains(row.getId()));
            }
            view.setItems(titles, checked);
            // The empty text shows only when there are no rows, and the base getEmptyText gives
            // null, so nothing shows unless a subclass supplies text.
            view.setEmptyText(items.isEmpty() ? getEmptyText() : null);
        }
    }
}
