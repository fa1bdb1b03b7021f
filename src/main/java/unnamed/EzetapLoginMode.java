package unnamed;

/**
 * EZETAP Login type.
 */
public enum EzetapLoginMode {
    /**
     * Reordering these constants changes their ordinal() values and comparison order.
     */
    EZETAP_LOGIN_PROMPT,
    EZETAP_LOGIN_CUSTOM,
    EZETAP_LOGIN_BYPASS
};
