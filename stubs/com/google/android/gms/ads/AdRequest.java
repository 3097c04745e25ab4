/*
 * Stand-in for the mobile ads SDK, which the registry does not serve: there is no ad service
 * here, so it answers as one with nothing to serve.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
