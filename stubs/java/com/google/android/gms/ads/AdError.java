// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError, not the real library
// (play-services-ads' API is not served). Same constructor and getters as the real class.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(code=" + code + ", message=" + message + ", domain=" + domain + ")";
    }
}
