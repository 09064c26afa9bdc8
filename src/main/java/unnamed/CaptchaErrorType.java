/*
 * NETWORK separates connection failures from every other failure, which falls under GENERAL.
 */
package unnamed;

/**
 * Why a captcha check failed: the network, worth trying again, or anything else.
 */
public enum CaptchaErrorType {
    NETWORK,
    GENERAL
}
