// Stand-in for the Mobile Ads SDK's AdRequest and its Builder: a request with no parameters.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
