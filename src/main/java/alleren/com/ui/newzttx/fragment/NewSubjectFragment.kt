/*
 * Shows a subject catalogue screen: a banner, a horizontal row of subject heads and a vertical
 * content list, each loaded over HTTP, plus a search box, a group-apply button and a call button.
 * onCreateView inflates the binding and calls lazyLoad, which wires the views and starts every
 * request. The two adapters hold list data across view recreation, and ApiKit.phones holds the
 * consulting numbers read later by the call dialog. Network callbacks read _binding with null
 * checks because a response can arrive after onDestroyView has cleared it.
 */
package alleren.com.ui.newzttx.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.logger.Logger
import com.belrovio.ui.fragment.BaseFragment
import com.belrovio.util.JsonUtil
import com.belrovio.util.ToastUtil
import com.google.gson.reflect.TypeToken
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import alleren.com.bean.AppSplashBean
import alleren.com.custominterface.CommonCallBack
import alleren.com.databinding.NewSubjectFragmentBinding
import alleren.com.task.CommonTask
import alleren.com.task.GlideImageLoader
import alleren.com.task.IntentTask
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.groupApply.GroupAppleActivity
import alleren.com.ui.newzttx.activity.AllSubjectActivity
import alleren.com.ui.newzttx.activity.MalldetailsActivity
import alleren.com.ui.newzttx.activity.SearchActivity
import alleren.com.ui.newzttx.adapter.NewSubjectContentAdapter
import alleren.com.ui.newzttx.adapter.NewSubjectHeadAdapter
import alleren.com.ui.newzttx.bean.DataBean
import alleren.com.ui.newzttx.bean.NewSubjectBean
import alleren.com.ui.newzttx.bean.PhoneBean
import alleren.com.util.ApiKit

class NewSubjectFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once they
     * are destroyed.
     */
    private var _binding: NewSubjectFragmentBinding? = null

    /**
     * Throws if read while _binding is null, so it belongs only in code that runs between
     * onCreateView and onDestroyView; late network callbacks use _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so they keep their data when the view is recreated;
     * iniData attaches them to each new RecyclerView.
     */
    val newSubjectHeadAdapter = NewSubjectHeadAdapter()
    val newSubjectContentAdapter = NewSubjectContentAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewSubjectFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // This replaces BaseFragment.onCreateView, so it sets activity and loads as that one does.
        activity = getActivity()
        // Must run after _binding is assigned, because Search, iniData and the listeners below
        // read binding directly.
        lazyLoad()
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, pending subject or banner responses find _binding null and skip their view
        // updates.
        _binding = null
    }

    /**
     * setBanner(null) passes no institution id, and pull-to-refresh reruns only iniHttp, so the
     * banner and phone numbers load once per view creation.
     */
    override fun lazyLoad() {
        Search()
        iniData()
        iniHttp()
        setBanner(null)
        binding.xRefreshView.setEnableLoadmore(false);
        binding.xRefreshView.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(xrefreshView: CommonRefreshLayout) {
                iniHttp()
            }
        })
        binding.tuanbao.setOnClickListener {
            IntentTask.getInstance().jumpActivity(activity, GroupAppleActivity::class.java)
        }
        // Stores the consulting telephone data in the static ApiKit.phones for ApiKit.PhoneDialog
        // to read.
        OkHttpUtils
            .get()
            .url(ApiKit.getInstance().consultingTelephone())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    ToastUtil.show("数据获取失败" + (e?.message))
                }

                override fun onResponse(response: String, id: Int) {
                    if (HttpJsonUtlis.isFail(response))
                        ApiKit.phones =
                            PhoneBean.objectFromData(response).data
                }
            })
        // Opens the dialog with whatever ApiKit.phones holds when tapped, which may still be the
        // earlier value if the request has not returned.
        binding.call.setOnClickListener {
            ApiKit.PhoneDialog(activity)
        }
    }

    /**
     * Posts for the subject lists; both callbacks end the refresh animation, so the spinner stops
     * on success and failure alike.
     */
    fun iniHttp() {
        OkHttpUtils.post().url(ApiKit.getInstance().applySubjects()).build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    _binding?.xRefreshView?.finishRefreshing()
                    val b = NewSubjectBean.objectFromData(response)
                    // When isIsOk is false the adapters keep their previous data.
                    if (b.isIsOk) {
                        newSubjectHeadAdapter.setData(b.head)
                        newSubjectContentAdapter.setData(b.data)
                    }
                }

                override fun onError(call: Call, e: java.lang.Exception?, id: Int) {
                    ToastUtil.show("连接错误！！！")

                    _binding?.xRefreshView?.finishRefreshing()
                }
            })

    }

    /**
     * Returns 0 because onCreateView inflates through view binding rather than a layout id.
     */
    override fun setContentView(): Int {
        return 0
    }

    /**
     * Loads banner entries through CommonTask with the key "HomeFragment" and the count 5, then
     * fills the banner in the success callback; fail does nothing, so the banner stays
     * unconfigured.
     */
    private fun setBanner(institutionId: String?) {

        CommonTask.getInstance()
            .loadBanner(activity, "HomeFragment", institutionId, 5, object : CommonCallBack {
                override fun success(vararg dataArray: String?) {
                    // Returns early when the view is already destroyed.
                    val binding = _binding ?: return

                    val banner_imageUrl: MutableList<String> = ArrayList()
                    val banner_containedURL: MutableList<String> = ArrayList()
                    val dataBeans = JsonUtil.fromJson(
                        dataArray[0],
                        object : TypeToken<ArrayList<AppSplashBean>>() {}
                    ) as List<AppSplashBean?>
                    Logger.getDefaultLogger().e(JsonUtil.toJson(dataBeans))

                    for (i in dataBeans.indices) {
                        val s: String? = dataBeans[i]!!.imageUrl
                        if (!TextUtils.isEmpty(s) && s!!.startsWith("http")) {
                            banner_imageUrl.add(s)
                        } else {
                            banner_imageUrl.add("http://www.app-host.example/images/android$s")
                        }
                        banner_containedURL.add(dataBeans[i]!!.data5)
                    }
                    binding.ivBanner.setImageLoader(GlideImageLoader()) //设置图片加载器
                    binding.ivBanner.setImages(banner_imageUrl) //设置图片集合
                    binding.ivBanner.setBannerAnimation(Transformer.Default) //设置banner动画效果
                    binding.ivBanner.isAutoPlay(true)
                    binding.ivBanner.setDelayTime(5000)
                    binding.ivBanner.setIndicatorGravity(BannerConfig.CENTER)
                    binding.ivBanner.setOffscreenPageLimit(5)

                    // The position indexes dataBeans: an empty webUrl opens the image viewer with
                    // that banner's URL, the exact text "团报" opens GroupAppleActivity, and any
                    // other value opens a web page with data5 as the second argument.
                    binding.ivBanner.setOnBannerListener { position ->
                        val dataBeans: AppSplashBean = dataBeans[position]!!
                        val s: String? = dataBeans.webUrl
                        if (TextUtils.isEmpty(s)) {
                            IntentTask.getInstance()
                                .jumpImageActivity(
                                    activity,
                                    banner_imageUrl[position],
                                    0
                                )
                        } else if (s == "团报") {
                            IntentTask.getInstance()
                                .jumpActivity(activity, GroupAppleActivity::class.java)
                        } else {

                            IntentTask.getInstance().jumpUserWebActivity(
                                getActivity(),
                                s,
                                dataBeans.data5,
                                false,
                                false,
                                true
                            )
                        }
                    }


                    // Called last, after the loader, images and timing are set.
                    binding.ivBanner.start()
                }

                override fun fail(stateCode: Int, errorMessage: String) {}
            })

    }

    fun iniData() {
        // Heads scroll horizontally and content vertically; both adapters are only attached here,
        // and iniHttp fills them later.
        binding.head.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,  false))
        binding.head.setAdapter(newSubjectHeadAdapter)
        binding.content.setLayoutManager(LinearLayoutManager(activity))
        binding.content.setAdapter(newSubjectContentAdapter)

        // Sends the head's n_id as "subjectId" and its name as "title" to AllSubjectActivity.
        newSubjectHeadAdapter.setOnItemClickListener { item, position ->
            val item = item as NewSubjectBean.HeadDTO
            val n_id = item.n_id
            val intent = Intent(activity, AllSubjectActivity::class.java)
            intent.putExtra("subjectId", n_id)
            intent.putExtra("title", item.name)
            startActivity(intent)
        }
        newSubjectContentAdapter.setOnItemClickListener { item, position ->
            val intent2 = Intent(activity, MalldetailsActivity::class.java)
            // Uses the same "subjectId" key as the head click, but passes the content item's id
            // converted to a String.
            intent2.putExtra("subjectId", (item as DataBean).getId().toString())
            startActivity(intent2)
        }
    }

    /**
     * Gives two ways to open SearchActivity, each passing the current box text under "content":
     * tapping the right-hand drawable, or pressing Enter.
     */
    fun Search() {
        binding.editQuery.setOnTouchListener(OnTouchListener { v, event ->
            val drawable = binding.editQuery.compoundDrawables[2]
            //如果右边没有图片，不再处理
            if (drawable == null) return@OnTouchListener false
            //如果不是抬起事件，不再处理
            if (event.action != MotionEvent.ACTION_UP) return@OnTouchListener false
            // Treats a release as a tap on the drawable when x lies past width minus right padding
            // minus drawable width; with width 600, padding 20 and drawable 48, only x above 532
            // counts.
            if (event.x > binding.editQuery.width - binding.editQuery.paddingRight
                - drawable.intrinsicWidth
            ) {
                val intent3 = Intent(activity, SearchActivity::class.java)
                intent3.putExtra("content", binding.editQuery.getText().toString())
                startActivity(intent3)
            }
            // Returns false so the EditText still handles the touch itself, for focus and the
            // cursor.
            false
        })
        binding.editQuery.setOnEditorActionListener { v, actionId, event ->
            // 修改回车键功能
            if (event != null) {
                if (KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    val intent3 = Intent(activity, SearchActivity::class.java)
                    intent3.putExtra("content", binding.editQuery.getText().toString())
                    startActivity(intent3)

                    // Consumes the Enter press so the text box does not also handle it.
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }
}
