/*
 * Reports a banner load: success, or failure with the error code AdManager receives.
 */
package app.ad;

public interface AdLoadListener {
    void onAdLoaded();

    void error(int code);
}
