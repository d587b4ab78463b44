// Stand-in for Banner 1.4's BannerConfig (library not served): the indicator gravity constant the app names.
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: centred (5 is left, 7 is right). */
    public static final int CENTER = 6;
}
