// Stand-in for the Facebook Audience Network SDK: test devices are accepted and not used, as no ad is ever served.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
