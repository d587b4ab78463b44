// Stand-in for Banner 1.4's OnBannerListener (library not served): told the position of a clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
