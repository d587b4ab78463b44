/*
 * Plays a video found on a web page. A background thread downloads the page named by the webPath
 * extra and takes the src of its first source element. It then passes that src and the page title
 * to the full-screen MediaView on the UI thread. Back closes the activity, and onDestroy releases
 * the player.
 */
package alleren.com.ui.activity

import android.os.Bundle
import com.belrovio.ui.activity.BaseActivity
import org.jsoup.Jsoup
import java.io.IOException
import alleren.com.databinding.ActivityScvideoBinding
import alleren.com.ui.fragment.coursevideo.video.view.MediaView

class SCVideoActivity:BaseActivity() {

    private lateinit var binding: ActivityScvideoBinding

    override fun initView() {
        binding= ActivityScvideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mediaView.setFullScreen(true)
        val webPath = intent.getStringExtra("webPath")
        val thread = Thread {
            // 请求目标视频详情页
            val document = try { Jsoup.connect(webPath).get() } catch (e: IOException) { return@Thread }
            // 使用Jsoup进行页面内容解析
            val videoSrc = document.select("source").first()?.attr("src") ?: return@Thread
            // MediaView is touched only here on the UI thread, while jsoup runs on the worker
            // thread.
            runOnUiThread {
             binding.mediaView.setVideoPath(videoSrc)
             binding.mediaView.title=document.title()
             binding.mediaView.start()
            }

        }
        thread.start()
        binding.mediaView.setListener(object : MediaView.Listener{
            // This is the only callback that acts; the others are left empty.
            override fun onClickBack() {
                finish()
            }

            override fun onErrer() {
            }

            override fun onPrepared() {
            }

            override fun onProgress(progress: Long) {
            }

            override fun onReload() {
            }

            override fun onScreenChange(isFull: Boolean) {
            }

            override fun onStartTrackingTouch() {
            }

            override fun onStopPlay() {
            }

            override fun onStopTrackingTouch(pos: Int) {
            }
        })
    }

    override fun setData() {
    }

    /**
     * Returns 0 because initView sets the content view from the binding.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int = 0

    override fun getData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mediaView.resume()
        binding.mediaView.release()
        binding.mediaView.onDestroy()
    }
}
