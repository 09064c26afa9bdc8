/*
 * Wallet entry view that also shows the car terminal's number.
 */
package unnamed;

/**
 * The entry of paying by the car's card terminal.
 */
public interface TerminalWalletView extends WalletItemView {

    void setTerminal(String terminalNumber);
}
