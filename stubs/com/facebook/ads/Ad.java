// Stand-in for the Facebook Audience Network SDK (no ad server can be reached here): what an ad is.
package com.facebook.ads;

public interface Ad {
}
