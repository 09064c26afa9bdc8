package unnamed;

import android.view.View;

/**
 * Hears the controls of a card entry.
 */
public interface WalletItemListener {

    /**
     * The user asks to pay rides with this card.
     */
    void onDefaultClicked(View item);
}
