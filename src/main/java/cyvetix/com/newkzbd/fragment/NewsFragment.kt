/*
 * Hosts three tabs in a ViewPager linked to a SmartTabLayout strip. Each tab is a NewItemFragment
 * given a different "data" category through getBundle.
 */
package cyvetix.com.newkzbd.fragment

import android.os.Bundle

import com.belrovio.R
import com.belrovio.ui.fragment.BaseFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class NewsFragment : BaseFragment(){
    override fun setContentView(): Int {
        return alleren.com.R.layout.news_layout
    }

    override fun lazyLoad() {
        val adapter = FragmentPagerItemAdapter(
                childFragmentManager, FragmentPagerItems.with(activity)
                .add("动态", NewItemFragment::class.java,getBundle("3"))
                .add("新闻", NewItemFragment::class.java,getBundle("2"))
                .add("公告", NewItemFragment::class.java,getBundle("1"))
                .create())
        val viewPager = findView<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // A limit of 3 keeps all three tab fragments alive instead of destroying the pages away
        // from the current one.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        // bind the viewpager with the viewpagertab
        val viewPagerTab = findView<SmartTabLayout>(alleren.com.R.id.viewpagertab)
        viewPagerTab.setViewPager(viewPager)
    }
    /**
     * Wraps the category code under the "data" key that NewItemFragment.lazyLoad reads.
     */
    fun getBundle(data: String):Bundle {
        var bundle=Bundle()
        bundle.putString("data",data)
        return  bundle
    }
}
