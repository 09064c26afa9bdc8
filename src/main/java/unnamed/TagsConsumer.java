/*
 * Forwards each tag set emitted by the recreate task to the owner's updateTags, which refreshes
 * the spinner and status and closes on failure.
 */
package unnamed;

import java.util.Set;
import io.reactivex.functions.Consumer;

final class TagsConsumer implements Consumer {
	private final OrderStatusPresenter owner;

	private TagsConsumer(OrderStatusPresenter owner) {
		this.owner = owner;
	}

	public static Consumer create(OrderStatusPresenter presenter) {
		return new TagsConsumer(presenter);
	}

	@Override
	public void accept(Object value) {
		this.owner.updateTags((Set) value);
	}
}
