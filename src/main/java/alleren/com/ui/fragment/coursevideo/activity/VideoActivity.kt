/*
 * Plays one course lesson and reports the time watched. initView reads courseId, needFace and
 * question from the intent and, once any face check passes, iniViede fetches the lesson's play
 * data, works out a resume point and gives MediaView an address. MediaView callbacks then drive
 * the screen. Near a fifth of the duration they pause for a quiz (Question, INIVIEW) or open face
 * comparison. Pause, seek, error, end of play and switching lessons send watched time through
 * upClasshours. The StopFace broadcast brings face results back into faceData and reloads or
 * resumes. The callbacks write shared fields that upClasshours reads: lastPlayTime, videoId,
 * starttime and problemBean.
 */
package alleren.com.ui.fragment.coursevideo.activity

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentPagerAdapter

import com.belrovio.interfaces.OnOkCancelListener
import com.belrovio.util.BroadcastUtil
import com.belrovio.util.CountDownTimer
import com.belrovio.util.DateUtil
import com.belrovio.util.DialogUtil
import com.belrovio.util.PreferenceUtil
import com.belrovio.util.ToastUtil
import com.google.gson.Gson
import com.lodz.android.core.utils.DensityUtils
import com.lodz.android.core.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.callback.StringCallback

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.DialogLayer

import alleren.com.R
import alleren.com.databinding.TestABinding
import alleren.com.task.UserTask
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.fragment.coursevideo.VideoFragment
import alleren.com.ui.fragment.coursevideo.adapter.TabPagerAdapter
import alleren.com.ui.fragment.coursevideo.fragment.CourseFragment
import alleren.com.ui.fragment.coursevideo.bean.ProblemBean
import alleren.com.ui.fragment.coursevideo.bean.VideoBean
import alleren.com.ui.fragment.coursevideo.video.status.VideoPhoneDataLayout
import alleren.com.ui.fragment.coursevideo.video.view.MediaView
import alleren.com.ui.fragment.face.FaceVerifyActivity
import alleren.com.util.ApiKit

/**
 *  课程播放
 */
class VideoActivity : BaseActivity() {
    /**
     * Set to the newest instance in initView and used there as the context for registering the
     * StopFace receiver.
     */
    companion object {
        lateinit var mActivity: VideoActivity
    }

    /**
     * These lazy lookups run on first access, after the test_a layout is already in the content
     * view, as the binding in initView also relies on.
     */
    private val mBackBtn by lazy { findViewById<ImageView>(R.id.back_btn) } //返回按钮
    private val mVideoLayout by lazy { findViewById<ViewGroup>(R.id.video_layout) } //视频区域的父布局控件
    var builder: DialogLayer? = null //加载弹框

    private val mMediaView by lazy { findViewById<MediaView>(R.id.media_view) } //视频控件
    private val mVideoPhoneDataLayout by lazy { findViewById<VideoPhoneDataLayout>(R.id.video_phone_data_layout) } //再播放的控件
    // 课程 | 评论 tabs: CourseFragment's lesson list (courseId: this lesson), CommentFragment's comments (pId: its course)
    private val tabs by lazy {
        TabPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            bundleOf("courseId" to courseId), bundleOf("pId" to intent.getStringExtra("pId")))
    }
    // the lesson list shown: a CourseFragment the manager restored (turning to full screen recreates the screen), else the new one
    private val courseExpandAdapter by lazy {
        ((supportFragmentManager.fragments.find { it is CourseFragment } ?: tabs.getItem(0)) as CourseFragment).courseExpandAdapter
    }
    /**
     * Quiz state: problemBean holds the loaded or built-in question, and the TextViews below are
     * reassigned to the rows of each new quiz dialog in Question.
     */
    var problemBean: ProblemBean? = null
    var question: TextView? = null
    var a: TextView? = null
    var b: TextView? = null
    var c: TextView? = null
    var d: TextView? = null
    var tip: TextView? = null
    var loding: TextView? = null
    var mContentResolver: ContentResolver? = null//获取ContentResolver

    private var mVideoPath: String? = null//本地的视频
    private var mVideoName: String? = null//本地视频名称

   private lateinit var binding:TestABinding
    lateinit var courseId:String
    var needFace: Int = 0//是否需要考勤 0不需要 1需要
    var isQuestion: Int = 0//是否需要答题
    var mTimer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Play position last recorded in onProgress; it advances only when the current position has
     * moved more than 5 past it.
     */
    var last: Long = 0

    /**
     * test_a is also the layout that TestABinding binds in initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.test_a
    }

//    获取页面参数
    private fun getParameter(intent: Intent?) {
        // A null intent shows a toast and finishes. An intent without extras or without courseId
        // throws at the !! assertions.
        if (intent == null) {
            ToastUtils.showShort(this, R.string.video_parameter_error)
            finish()
            return
        }
        val bundle = intent.extras!!
        courseId=bundle.getString("courseId")!!
        // getInt returns 0 for a missing key, so an absent needFace or question means no face
        // check and no quiz.
        needFace=bundle.getInt("needFace")
        isQuestion=bundle.getInt("question")
        Log.e("TAG", "getParameter: $isQuestion", )
    }

    override fun initView() {
        mActivity = this
        // Binds the first child of the content frame, which is the inflated test_a root, because
        // the layout was set from getLayoutId rather than inflated by the binding.
        binding = TestABinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Must come before iniView, because building tabs reads the lateinit courseId, and before
        // needFace, which requests that lesson.
        getParameter(intent)
        iniView()
        initMediaView()
        needFace()
        setData()
        setListeners()
        // Receives face results for this screen. onDestroy unregisters it.
        BroadcastUtil.registerDataChangeReceiver(mActivity, StopFace, "StopFace")
        // Keeps the back button drawn above the video area, which is laid out over it.
        mBackBtn.bringToFront()
        setLockPatternEnabled()
        changeStatusBarTextImgColor(false)
    }
    
//    设置课程列表适配器
    private fun iniView(){
        // The tab strip follows the pager, so a swipe and a tab tap select the same page.
        binding.viewpager.adapter = tabs
        binding.viewpagertab.setViewPager(binding.viewpager)
    }

    // 播放时保持屏幕常亮
    private fun setLockPatternEnabled() {
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

//    需要考核的时候再考核
    private fun needFace(){
        // VideoFragment.isFace is a static flag, where 1 means a face is already collected.
        // Otherwise a dialog offers collection, and both of its buttons finish this screen, the ok
        // button first opening FaceVerifyActivity.
        if (needFace==1){
            if ( VideoFragment.isFace==1){
//            已采集人脸
                iniViede(courseId)
            }else{
                DialogUtil.getInstance().showDialogTwo(activity, "提示", "检测到未进行人脸采集", "前往采集", null,
                    object : OnOkCancelListener {
                        override fun cancelClick() {
                            finish()
                        }

                        override fun okClick() {
                            val intent = Intent(this@VideoActivity, FaceVerifyActivity::class.java)
                            intent.putExtra("type", "人脸采集-1")
                            startActivity(intent)
                            finish()
                        }
                    })
            }
        }else{
//            不需要考勤
            iniViede(courseId)
        }
    }

    override fun getData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // 停止计时并重新请求视频
    private fun StopTimer() {
        // Requests the current lesson again. netPass makes that response seek to the locally saved
        // position. The loading dialog is then dismissed and the repeating timer cancelled.
        iniViede(courseId)
        isLodingShow = false
        netPass = true
        LodingDialog()!!.dismiss()
        timerTask?.cancel()
        mTimer?.cancel()
        timerTask = null
        mTimer = null
    }

    // 每秒在主线程执行一次StopTimer
    private fun StartTimer() {
        // Runs StopTimer on the main thread at once and then every 1000 ms. StopTimer cancels both
        // the task and the timer, so the repeats stop once the first post is handled.
        mTimer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread { StopTimer() }
            }
        }
        if (mTimer != null) {
            mTimer!!.schedule(timerTask, 0L, 1000L)
        }
    }


    /**
     * 开启单击事件的监听
     */
    private fun setListeners() {
        //视频控件的事件监听
        mMediaView.setListener(object : MediaView.Listener {
            // The full-screen toggle on MediaView swaps the layout and orientation through
            // changeOrientation.
            override fun onScreenChange(isFull: Boolean) {
                changeOrientation(isFull)
            }

            // A playback error still reports the time watched up to that point.
            override fun onErrer() {
                upClasshours()
            }

            // count rises on each reload, and every second reload calls switchVideo to try the
            // other address, then counting restarts from 0.
            override fun onReload() {
                count++
                if (count==2){
                    count=0
                    switchVideo()
                }
            }

            override fun onPrepared() {
                // starttime is set when playback becomes ready. upClasshours sends it as startTime
                // and asserts it non-null, so no report can go out before the first onPrepared.
                starttime=DateUtil.currentTimeMillis()
                // For a passed lesson (isPass 1) no seek is made. Otherwise a nonzero
                // lastPlayTime, held in seconds, is turned into milliseconds for seekTo.
                if (isPass == 1) {
                    ToastUtil.show("正在进行二次学习")
                } else {
                    if (lastPlayTime != 0) {
                        mMediaView.seekTo(lastPlayTime * 1000)
                        ToastUtil.show("继续上次观看时间")
                    }
                }


                if (VideoFragment.isFace==1&&needFace==1){
                    // The midpoint of the unwatched part, in ms. For example, a duration of 600000
                    // with lastPlayTime 100 gives (600000 - 100000) / 2 + 100000 = 350000.
                    mfasetime = mMediaView.duration - lastPlayTime * 1000
                    mfasetime/=2
                    mfasetime += lastPlayTime * 1000
                    Log.e("TAG", "onPrepared: 总时长：${mMediaView.duration / 1000 /60}" )
                    Log.e("TAG", "onPrepared: 已观看：${(lastPlayTime /60)}" )
                    Log.e("TAG", "onPrepared: 剩余时间：${(mMediaView.duration - lastPlayTime * 1000)/1000/60}" )
                    Log.e("TAG", "onPrepared: 检测时间：${(mfasetime / 2 + lastPlayTime * 1000)/1000/60}" )
                }


            }

            override fun onStopPlay() {
                // At the end of play the label and green match a passed lesson in iniViede, the
                // time is reported, and the list marks this courseId passed. toInt throws for a
                // non-numeric id.
                binding.isfree.setText("已完成")
                mMediaView.pause()
                upClasshours()
                binding.isfree.setTextColor(Color.parseColor("#68b721"))
                courseExpandAdapter.setIsPass(courseId.toInt())
            }

            override fun onClickBack() {
                //播放页面的返回按钮
                quit()
            }

            override fun onProgress(progress: Long) {
                Log.e("TAG", "onProgress: $progress", )
                Log.e("TAG", "onProgress: lastPlayTime---" +lastPlayTime, )
                Log.e("TAG", "onProgress: lastPlayTime---" +mMediaView.isPlaying(), )
                // progress is in ms and lastPlayTime in seconds. This only moves lastPlayTime
                // back: a running position earlier than it becomes the new base, so progress 90500
                // with lastPlayTime 120 sets 90.
                if (progress/1000<lastPlayTime&& progress>0L&&mMediaView.isPlaying()){
                    lastPlayTime=progress.toInt() / 1000
                }
                // Saves the raw position in ms under this courseId on every tick. iniViede reads
                // it back to resume.
                PreferenceUtil.putInt("Classhours", courseId, mMediaView.getmCurrentPlayPosition().toInt())

                if (mMediaView.getmCurrentPlayPosition() - last > 5) {
                    last = mMediaView.getmCurrentPlayPosition()
                }
                // The quiz opens once per lesson choice, in the one-second window just after a
                // fifth of the duration. With a duration of 600000 that is progress 120001 to
                // 120999, and a tick that skips the window shows no quiz.
                if (isQuestion==1&&isQuestionShow==false&&mMediaView.duration > 0&& progress > mMediaView.duration / 5){
                    if (mMediaView.duration / 5<=progress&&progress<mMediaView.duration / 5+1000){
                        isQuestionShow=true
                        mMediaView.pause()
                        Question()
                    }

                }
                // Face comparison uses the same window shifted 5000 ms later, 125000 to 125999 in
                // that example. isFaceShow blocks repeats until StopFace clears it.
                if (needFace==1&&isFaceShow == false && mMediaView.duration > 0
                        && progress > mMediaView.duration / 5) {
                    if (mMediaView.duration / 5 + 5000 <=  progress&& progress < mMediaView.duration / 5 + 1000 + 5000) {
                        upClasshours()
                        mMediaView.pause()
                        isFaceShow = true
                        val intent = Intent(this@VideoActivity, FaceVerifyActivity::class.java)
                        intent.putExtra("type", "人脸对比")
                        intent.putExtra("facecount",1)
                        startActivity(intent)
                    }
                }
            }

            // Reports time before a drag, so the seconds up to the old position are counted.
            override fun onStartTrackingTouch() {
                upClasshours()
            }

            override fun onStopTrackingTouch(pos: Int) {
                // The seek target becomes the base for the next report, so upClasshours does not
                // count the time skipped over.
                lastPlayTime=pos/1000

            }
        })

        // The data overlay's back button closes the screen, and its play button hides the overlay
        // and reloads the same address.
        mVideoPhoneDataLayout.setBackListener { view ->
            finish()
        }

        mVideoPhoneDataLayout.setDataPlayListener { view ->
            mVideoPhoneDataLayout.hide()
            mMediaView.showLoading()
            mMediaView.reload()
        }



        mBackBtn.setOnClickListener { view -> finish() }
    }

    /**
     * 初始化MediaView的设置
     */
    private fun initMediaView() {
        // Playback starts in the small, portrait layout, and the overlay shows no back button of
        // its own.
        mMediaView.setFullScreen(false)
        mVideoPhoneDataLayout.needBackBtn(false)
    }

    //    答题
    fun Question(){
        // questionShowing stops onResume from restarting the video while the quiz is up. Only a
        // correct answer clears it.
        questionShowing = true
        Log.e("TAG", "getDuration:" +mMediaView.duration )
        // Back and outside taps are disabled, so an answer is the only way to close the dialog.
        val contentView = AnyLayer.dialog(this)
                .contentView(R.layout.problem_view)
                .backgroundDimDefault()
                    .cancelableOnClickKeyBack(false)
                    .cancelableOnTouchOutside(false)
            contentView.show()
        question = contentView.getView(R.id.question)
        a = contentView.getView(R.id.a)
        b = contentView.getView(R.id.b)
        c = contentView.getView(R.id.c)
        d = contentView.getView(R.id.d)
        tip = contentView.getView(R.id.tip)
        loding = contentView.getView(R.id.loding)
        // Fetches the question for the current videoId. After a network error, or a reply with
        // isOk false, a built-in two-option question whose answer is A is used, so the dialog
        // still gets content.
        OkHttpUtils
            .post()
            .url(ApiKit.getInstance().courseIssue())
            .addParams("videoId", videoId)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Log.e("TAG", "onError: " + e?.message)
                    loding?.visibility = View.GONE
                    problemBean = ProblemBean()
                    problemBean!!.data = ProblemBean.DataBean()
                    problemBean!!.data.question = "1+1=2"
                    problemBean!!.data.option1 = "A.正确"
                    problemBean!!.data.option2 = "B.错误"
                    problemBean!!.data.option3 = ""
                    problemBean!!.data.option4 = ""
                    problemBean!!.data.answer = "A"
                    INIVIEW(contentView)
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.e("TAG", "onError: $response")
                    problemBean = ProblemBean.objectFromData(response)
                    if (!problemBean?.isIsOk()!!) {
                        problemBean = ProblemBean()
                        problemBean!!.data = ProblemBean.DataBean()
                        problemBean!!.data.question = "1+1=2"
                        problemBean!!.data.option1 = "A.正确"
                        problemBean!!.data.option2 = "B.错误"
                        problemBean!!.data.option3 = ""
                        problemBean!!.data.option4 = ""
                        problemBean!!.data.answer = "A"
                    }
                    INIVIEW(contentView)
                    loding?.visibility = View.GONE
                }
            })
    }

    /**
     * An option row shows only when its text is non-empty. A tap compares the row's hint, not its
     * text, with the answer string.
     */
    fun INIVIEW(contentView: DialogLayer){
        question?.text = problemBean?.data?.question
        if (!problemBean?.data?.option1.isNullOrEmpty()) {
            a?.text = problemBean?.data?.option1
            a?.visibility = View.VISIBLE
        } else {
            a?.visibility = View.GONE
        }
        if (!problemBean?.data?.option2.isNullOrEmpty()) {
            b?.text = problemBean?.data?.option2
            b?.visibility = View.VISIBLE
        } else {
            b?.visibility = View.GONE
        }
        if (!problemBean?.data?.option3.isNullOrEmpty()) {
            c?.text = problemBean?.data?.option3
            c?.visibility = View.VISIBLE
        } else {
            c?.visibility = View.GONE
        }
        if (!problemBean?.data?.option4.isNullOrEmpty()) {
            d?.text = problemBean?.data?.option4
            d?.visibility = View.VISIBLE
        } else {
            d?.visibility = View.GONE
        }
        a?.setOnClickListener {
            if (a?.hint?.equals(problemBean?.data?.answer)!!) {
                // A correct answer clears questionShowing, closes the dialog and resumes playback.
                // A wrong one only shows the red retry message.
                questionShowing = false
                contentView.dismiss()
                mMediaView.start()
            } else {
                tip?.setTextColor(Color.RED)
                tip?.text = "回答错误, 请重新回答"
            }
        }
        b?.setOnClickListener {
            if (b?.hint?.equals(problemBean?.data?.answer)!!) {
                questionShowing = false
                contentView.dismiss()
                mMediaView.start()
            } else {
                tip?.setTextColor(Color.RED)
                tip?.text = "回答错误, 请重新回答"
            }
        }
        c?.setOnClickListener {
            if (c?.hint?.equals(problemBean?.data?.answer)!!) {
                questionShowing = false
                contentView.dismiss()
                mMediaView.start()
            } else {
                tip?.setTextColor(Color.RED)
                tip?.text = "回答错误, 请重新回答"
            }
        }
        d?.setOnClickListener {
            if (d?.hint?.equals(problemBean?.data?.answer)!!) {
                questionShowing = false
                contentView.dismiss()
                mMediaView.start()
            } else {
                tip?.setTextColor(Color.RED)
                tip?.text = "回答错误, 请重新回答"
            }
        }
    }
    /**
     * Title of the lesson playing, kept so switchVideo can reload with it.
     */
    var title=""
    /**
     * 请求视频播放凭证
     */
    private fun iniViede(id: String) {
        val map = HashMap<String, String>()
        map["courseId"] = id
        map["userId"] = UserTask.getInstance().userId
        OkHttpUtils
            .post()
            .url(ApiKit.getInstance().video)
            .params(map)
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(s: String, i: Int) {
                    val jsonObject: JSONObject
                    val isOk: Boolean
                    try {
                        // Unparsable JSON or a missing isOk key ends here with a toast, and
                        // nothing plays.
                        jsonObject = JSONObject(s)
                        isOk = jsonObject.getBoolean("isOk")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.show("视频加载失败")
                        return
                    }
                    if (isOk) {
                        courseExpandAdapter.setPos(id.toInt())
                        val bean = VideoBean.objectFromData(s)
                        videoId=bean.coursevideo.id.toString()
                        isPass = bean.coursevideo.isPass
                        binding.isfree.setText("")
                        if (isPass == 0) {
                            binding.isfree.setText("学习中")
                            val alreadyTime: Int = bean.coursevideo.alreadyTime.toInt()
                            binding.isfree.setTextColor(Color.parseColor("#FF5722"))
                            val i = PreferenceUtil.getInt("Classhours", id) / 1000
                            lastPlayTime = bean.coursevideo.lastPlayTime.toInt()
                            Log.e("播放进度", "本地时间: $i")
                            Log.e("播放进度", "上次播放: $lastPlayTime")
                            Log.e("播放进度", "Max播放: $alreadyTime")
                            Log.e("播放进度", "远程播放: ${bean.coursevideo.lastPlayTime}")
                            Log.e("播放进度", "videoId11: $videoId")
                            // For an unfinished lesson the resume second is the largest of the
                            // server's lastPlayTime, alreadyTime and the local save divided by
                            // 1000, where a local 0 counts as none. For example, server 30,
                            // alreadyTime 45 and local 52000 give 52.
                            if (lastPlayTime < alreadyTime) {
                                lastPlayTime = alreadyTime
                            }

                            if (i != 0 && i > lastPlayTime) {
                                lastPlayTime = i
                            }

                        } else {
                            binding.isfree.setText("已完成")
                            binding.isfree.setTextColor(Color.parseColor("#68b721"))
                        }
                        //                        课程标题
                        binding.titleBar.text =bean.coursevideo.videoTitle
//                        播放次数
                        binding.playcount.text=bean.coursevideo.playNum.toString()
//                        课时时间
                        binding.timer.text=DateUtil.timeConversion(bean.videoTime.toInt())
//                        最后学习时间
                        if (bean.coursevideo.studyTime!=null){
                            binding.date.text=bean.coursevideo.studyTime.toString()
                        }

                        // A non-empty aLiVideoId sends the address through a second request in
                        // ALURL. Otherwise videoUrl plays directly.
                        val aLiVideoId: String? =bean.coursevideo.aLiVideoId
                        videourl=bean.coursevideo.videoUrl
//                        私有视频 公开视频
                        if (!aLiVideoId.isNullOrEmpty()) {
                            ALURL(aLiVideoId, bean.coursevideo.videoTitle,videourl.toString())
                        } else {
                            setVidePatch(bean.coursevideo.videoTitle,videourl.toString())
                        }
                        // After this, progress saves, the reload after a face check and onStopPlay
                        // all refer to the lesson now playing.
                        courseId=id
                        // netPass is set only by StopTimer. It seeks once to the raw saved
                        // position in ms, then is cleared.
                        if (netPass){
                            val i = PreferenceUtil.getInt("Classhours", id)
                            mMediaView.seekTo(i)
                            netPass=false
                        }
                    } else {
                        DialogUtil.getInstance().showDialogSure(activity, "提示", jsonObject.getString("msg"), "确定",
                            false, null)
                    }
                }

                override fun onError(call: Call, e: Exception, i: Int) {
                    ToastUtil.show("视频加载失败")
                }
            })
    }


    /**
     * The two addresses switchVideo chooses between: videourl comes from iniViede and aliyunurl
     * from ALURL.
     */
    var videourl:String? =""
    var aliyunurl:String? =""

    var count=0
    /**
     * A current address containing mp4 is reloaded from videourl, and any other from aliyunurl. An
     * empty current address leaves playback alone.
     */
    fun switchVideo(){
        if (mMediaView.videoUrl.isNotEmpty()){
            if (mMediaView.videoUrl.contains("mp4")){
                setVidePatch(title,videourl.toString())
            }else{
                setVidePatch(title,aliyunurl.toString())
            }
        }

    }
    /**
     * Asks for the play address of aLiVideoId. When isOk is true the reply's url is stored in
     * aliyunurl, but a lesson videoUrl containing m3u8 is played instead. A reply with isOk false
     * plays nothing.
     */
    fun ALURL(aLiVideoId:String,title:String,m3u8:String) {
        val map= HashMap<String, String?>()
        map["aLiVideoId"]=aLiVideoId
        OkHttpUtils
            .post()
            .url(ApiKit.getInstance().getaLiYunVideoUrl())
            .params(map)
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(s: String, i: Int) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.getBoolean("isOk")){
                            aliyunurl=jsonObject.getString("url")
                            if (m3u8.contains("m3u8")){
                                setVidePatch(title, m3u8)
                            }else{
                                setVidePatch(title,aliyunurl.toString())
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.show("视频加载失败")
                    }

                }

                override fun onError(call: Call, e: Exception, i: Int) {
                    ToastUtil.show("视频加载失败")
                }
            })
    }

    /**
     * 指定视频地址播放
     */
    fun setVidePatch(title:String,url:String){
        // The title is stored before starting so switchVideo can reuse it.
        this.title=title
        mMediaView.setTitle(title)
        mMediaView.setVideoPath(url)
        mMediaView.start()
    }
    /**
     * 加载弹框
     */
    fun LodingDialog(): DialogLayer? {
        // Builds the dim, non-cancellable loading dialog on the first call and returns the same
        // one afterwards.
        if (builder == null) {
            builder = AnyLayer.dialog(this)
                .backgroundDimAmount(0.5f)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.loding_dialog)
        }
        return builder
    }

    /**
     * 改变视频的全屏和非全屏
     *
     * @param isLandscape true为全屏的模式, false为非全屏
     */
    private fun changeOrientation(isLandscape: Boolean) {
        // Full screen makes the video area fill its parent and requests landscape. Otherwise the
        // area is 200 dp high and portrait is requested. The screen's own back button shows only
        // in portrait.
        mMediaView.setFullScreen(isLandscape)
        val layoutParams = mVideoLayout.layoutParams
        layoutParams.height = if (isLandscape)
            ViewGroup.LayoutParams.MATCH_PARENT
        else DensityUtils.dp2px(applicationContext, 200f)
        mVideoLayout.layoutParams = layoutParams
        requestedOrientation = if (isLandscape)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            isStatusBarHide(true)
        } else {
            isStatusBarHide(false)
        }
        mBackBtn.visibility = if (isLandscape) View.GONE else View.VISIBLE
    }

    /**
     * In landscape, back first returns to portrait, and only a second press leaves.
     */
    override fun onBackPressed() {
        //当手机在旋转的时候需要手机旋转退回，否则直接退回
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changeOrientation(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Base second for time reports: upClasshours counts the seconds watched from here.
     */
    var lastPlayTime = 0//最后一次播放的位置

    var netPass=false


    /**
     * 全屏是否隐藏状态栏
     *
     * @param enable true为隐藏状态栏，false为不隐藏
     */
    private fun isStatusBarHide(enable: Boolean) {
        // Hiding sets immersive sticky, which hides the status and navigation bars and brings them
        // back briefly on a swipe. Showing sets only the light status bar flag, which clears all
        // the hiding flags.
        if (enable) {
            window.decorView
                .systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports time, pauses, and moves lastPlayTime to the pause point, so those seconds are
        // not reported a second time.
        if (mMediaView.isPlaying()) {
            upClasshours()
            mMediaView.pause()
            lastPlayTime = (mMediaView.getmCurrentPlayPosition() / 1000).toInt()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only a paused video, and not while the quiz dialog is open.
        if (mMediaView.isPause && !questionShowing) {
            mMediaView.start()
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before the player is released.
        BroadcastUtil.unregisterReceiver(this, StopFace)
        mMediaView.pause()
        mMediaView.release()
        mMediaView.onDestroy()
        super.onDestroy()
    }

    /**
     * 退出播放页面事件的处理
     * 判断当前界面的模式是什么
     */
    private fun quit() {
        // Any orientation request other than landscape or portrait does nothing here.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //当手机在旋转的时候需要手机旋转退回，否则直接退回
            changeOrientation(false)
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            finish()
        }
    }

    /**
     * isFaceShow and isQuestionShow limit each check to one trigger per lesson choice, and setData
     * resets both. questionShowing tracks the open quiz dialog.
     */
    var isFaceShow = false
    var isQuestionShow = false
    private var questionShowing = false
    var isLodingShow = false
    var videoId: String? = null
    /**
     * Takes FaceData, or a fixed JSON string when it is absent, and appends it to faceData, which
     * upClasshours sends as faceImg. FaceType 0, also the default, reloads the lesson. Any other
     * value resumes playback and clears isFaceShow after 5000 ms.
     */
    private val StopFace: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type: Int = intent.getIntExtra("FaceType", 0)
            val faceData: String
            if (intent.getStringExtra("FaceData") != null) {
                faceData = intent.getStringExtra("FaceData")!!
            } else {
                faceData = "{\"faceDate\":\"2020-12-04 13:00:00\",\"img\":\"错误\"}"
            }
            this@VideoActivity.faceData.add(faceData)

            if (type == 0) {
               iniViede(
                    courseId
                )//重新请求视频播放凭证  重新播放
            } else {
                object : CountDownTimer(5000, 1000){
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        isFaceShow = false
                    }
                }.start()
                mMediaView.start()

            }
        }
    }
    /**
     * 1 marks a passed lesson, as set by iniViede.
     */
    var isPass:Int ?=0
    var starttime: String? = null

    var faceData=ArrayList<String>()
    var mfasetime: Long=0
    /**
     * Tapping a lesson pauses and reports time unless the position is in the duration's last
     * second. For example, 600100 against 600400 both give 600, so nothing is sent. It then resets
     * both check flags and MediaView and loads the chosen lesson.
     */
    override fun setData() {
        courseExpandAdapter.setOnChildItemClickListener { data, i ->
            mMediaView.pause()
            if (mMediaView.duration / 1000 !=mMediaView.getmCurrentPlayPosition()/ 1000){
                upClasshours()
            }
            isFaceShow=false
            isQuestionShow=false
            mMediaView.initMediaView(this@VideoActivity)
            iniViede(data.id.toString())
        }
    }


    //上传学时
    private fun upClasshours(){
        if (mMediaView == null) {
            return
        }
        // Nothing is sent when the position is under 1 ms, meaning nothing has played yet.
        if (mMediaView.getmCurrentPlayPosition()<1){
            return
        }
        // Seconds watched since lastPlayTime, floored at 0. For example, position 185000 with
        // lastPlayTime 120 gives 65.
        var classhours= ((mMediaView.getmCurrentPlayPosition())-(lastPlayTime*1000))/1000
        if (classhours<0){
            classhours=0
        }
        var map= HashMap<String, String>()
        // faceData holds every face result collected on this screen and is sent in full with each
        // report.
        val json = Gson().toJson(faceData)
        map["faceImg"] = json
        Log.e("上传照片new", Gson().toJson(faceData))

        // videoId and starttime are asserted non-null, so a report needs iniViede and onPrepared
        // to have run first.
        map["videoId"]=videoId!!
        map["userId"]= UserTask.getInstance().userId
        map["studyTime"]=(mMediaView.getmCurrentPlayPosition()/1000).toString()
        map["startTime"]=starttime!!
        map["classHours"]=classhours.toString()
        map["type"]="app"
            if (problemBean==null){
                map["questionTime"]=""
            }else{
                map["questionTime"]=problemBean!!.getTime() ?: ""
            }

        OkHttpUtils
            .post()
            .url(ApiKit.getInstance().videoPeriod())
            .params(map)
            .build()
            .execute(object : Callback<Any>() {
                // The reply body is not read. Only success or failure is logged.
                override fun parseNetworkResponse(response: Response, i: Int):Any? {
                    return null
                }

                override fun onError(call: Call, e: Exception, i: Int) {
                    Log.e("TAG", "upClasshours: 上传学时失败")
                }

                override fun onResponse(o: Any?, i: Int) {
                    Log.e("TAG", "upClasshours: 上传学时成功")
                }
            })

    }

}
