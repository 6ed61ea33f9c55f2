package app.core;

/**
 * The two legal texts the user agrees to: the user agreement (《用户协议》) and the privacy policy
 * (《隐私政策》). ActionDispatcher hands one of them to its callback to have it shown.
 */
public enum LegalDocument {
    TERMS,
    PRIVACY
}
