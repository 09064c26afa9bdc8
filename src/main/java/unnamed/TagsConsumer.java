package unnamed;

import java.util.Set;

/**
 * Passes each tag set from the recreate task to the presenter's updateTags.
 */
final class TagsConsumer implements Callback {
	private final OrderStatusPresenter owner;

	private TagsConsumer(OrderStatusPresenter owner) {
		this.owner = owner;
	}

	public static Callback create(OrderStatusPresenter presenter) {
		return new TagsConsumer(presenter);
	}

	@Override
	public void call(Object value) {
		this.owner.updateTags((Set) value);
	}
}
