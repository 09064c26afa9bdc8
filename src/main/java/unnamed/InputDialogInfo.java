/*
 * Extends ServiceInfo with a single getter, so every implementer must supply the text too.
 */
package unnamed;

/**
 * A ServiceInfo that also carries the text typed into its field.
 */
public interface InputDialogInfo extends ServiceInfo {

    String getInputText();
}
