/*
 * Sets the order status view's time text on each scheduled update while a view is attached. Null
 * clears the text, a negative time shows the capitalized arriving-soon message, and any other time
 * goes through the time formatter.
 */
package unnamed;

class TimeLabelUpdater extends ScheduledUpdater {
    final OrderStatusPresenter owner;

    TimeLabelUpdater(OrderStatusPresenter owner, MessageScheduler scheduler) {
        super(scheduler);
        this.owner = owner;
    }

    @Override
    protected void updateTime(Long time) {
        if(owner.getView() != null) {
            String timeText;
            if(time == null) {
                timeText = null;
            }
            else {
                if(time < 0) {
                    timeText = StringUtils.capitalize(owner.getOrderMessages().arrivingSoon());
                }
                else {
                    timeText = owner.getTimeFormatter().format(time);
                }
            }
            // The call is logged with the same text the view receives.
            owner.logViewCall("setTime", timeText);
            ((OrderStatusView) owner.getView()).setTimeText(timeText);
        }
    }
}
