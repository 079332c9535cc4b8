/*
 * Declares the two callbacks for loading a consent form: one receives the error on failure, the
 * other the loaded form on success.
 */
package unnamed;

public final class ConsentForms
{
    public interface ConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(ConsentFormError error);
    }

    public interface ConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(LoadedConsentForm form);
    }
}
