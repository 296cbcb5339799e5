package app.core;

/**
 * Callbacks from the BCA card form: the entered card details on submit, and closing the form.
 */
public interface BcaViewListener {
    void submitCardDetails(String bankIds, String xcoids, String credentialType, String credentialNo);

    void closeScreen();
}
