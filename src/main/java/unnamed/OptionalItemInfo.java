/*
 * Toggle row for one trip option, which InfoSection expands into the option's own rate rows. It
 * has no trip or currency of its own and shows the option name as its title.
 */
package unnamed;

import java.util.List;

/**
 * 可选项信息项。
 */
class OptionalItemInfo extends ToggleOptionPresenter {
    private final TripOption option;

    public OptionalItemInfo(TripOption option, InfoHost host) {
        super(null, null, host);
        this.option = option;
    }

    public TripOption getOption() {
        return option;
    }

    @Override
    protected String getTitle() {
        return option.name;
    }

    @Override
    protected String getDetail() {
        Translator translator = context.getTranslator();
        StringBuilder detail = new StringBuilder(
                getBookingStrings().formatOptionPrice(option.price,option.priceUnit));
        // Languages are appended in parentheses and separated by commas, and any that are
        // translation keys are translated first; e.g. price text P with plain languages A and B
        // gives "P (A, B)". A null or empty list leaves just the price.
        if (!CollectionUtils.isNullOrEmpty(option.languages)) {
            detail.append(" (");
            List<String> languages = option.languages;
            int size = languages.size();
            for (int i=0;i<size;i++) {
                String language = languages.get(i);
                if (StringUtils.isTranslationKey(language)) {
                    language = translator.translate(language);
                }
                detail.append(language);
                if (i < size-1) {
                    detail.append(", ");
                }
            }
            detail.append(")");
        }
        return detail.toString();
    }
}
