// Stand-in for Facebook Audience Network Ad: an ad unit.
package com.facebook.ads;

public interface Ad {
}
