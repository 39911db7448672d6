// Stand-in for the Mobile Ads SDK's AdListener: the callbacks an ad gives its listener.
package d.d.b.b.a;

public abstract class b_2 {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
