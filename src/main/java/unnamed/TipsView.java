/*
 * The view side of TipsPage: it gets the tip labels, the selected index and the default-tip flag.
 */
package unnamed;

import java.util.List;

/**
 * The tip screen: the tips to pick from, the one picked, and whether it becomes the default tip
 * of new orders.
 */
public interface TipsView extends OrderPageView {

    void setTitle(String title);

    /**
     * selected is an index into tips, in the same order as TipsPage.TIPS.
     */
    void setTips(List<String> tips, int selected);

    void setAtDefault(boolean atDefault);
}
