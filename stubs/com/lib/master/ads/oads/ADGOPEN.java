// Stand-in for the ad library's app-open ad holder (no ad network here).
package com.lib.master.ads.oads;

public final class ADGOPEN {
}
