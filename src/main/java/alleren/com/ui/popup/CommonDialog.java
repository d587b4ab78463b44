/*
 * Builds and shows the app's pop-ups right away: each static factory inflates a layout, fills its
 * views from the arguments, wires clicks, calls show() and returns the live dialog or popup so
 * callers can dismiss it later. In the button dialogs, a tap first dismisses and then hands
 * control to OnButtonClick, with button01 for the left or first choice and button02 for the right
 * or second. The video dialog loads an embedded player page in a WebView and watches its network
 * requests for a stream address. On a tap it passes that address to the caller's VideoView. No
 * state is kept between calls; each dialog's state lives only in its own closures.
 */
package alleren.com.ui.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.logger.Logger;
import com.belrovio.util.CountDownTimer;

import alleren.com.R;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.util.CommonUtil;

public class CommonDialog {


    //带取消确定按钮的中间显示的Dialog
    public static AlertDialog getDialog(Activity activity, String title, String content, String cancelStrText, String okStrText, final OnButtonClick onButtonClick) {
        // Labels come straight from the four strings. Listeners are attached after show(), which
        // still works because taps are delivered on the main thread only after this method
        // returns.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.common_dialog, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_cancel.setText(cancelStrText);

        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setText(okStrText);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        dialog.setView(view);
        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; onButtonClick must be non-null
                // or the tap throws.
                dialog.dismiss();
                onButtonClick.button01ClickListener();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onButtonClick.button02ClickListener();
            }
        });

        // Width is set after show() to 85% of the screen width, truncated to int: for example 1080
        // px gives 918. Height stays as the dialog sizes it.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = CommonUtil.getScreenWidth(activity);//获取设备宽度
        lp.width = (int) (width * 0.85);
        window.setAttributes(lp);

        return dialog;
    }

    //带取消确定按钮的中间显示的Dialog
    public static AlertDialog getCodeDialog(Activity activity, String title, String content, final OnButtonClick onButtonClick) {
        // Same layout and wiring as the four-string getDialog, but no text is set on the two
        // buttons, so they keep whatever the layout defines.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.common_dialog, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        dialog.setView(view);
        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onButtonClick.button01ClickListener();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onButtonClick.button02ClickListener();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = CommonUtil.getScreenWidth(activity);//获取设备宽度
        lp.width = (int) (width * 0.85);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Shows a WebView dialog for a video page URL. Once the page requests a stream playlist,
     * tapping the tip plays that stream in the given VideoView. Tapping before a stream is found
     * only closes the dialog.
     */
    public static AlertDialog getDialog(Activity activity, String webUrl, final VideoView videoView) {

        Logger.getDefaultLogger().e("需要刷新路径:" + webUrl);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.dialog_web, null);

        final TextView tvTip = (TextView) view.findViewById(R.id.tvTip);

        // A one-slot array lets the anonymous listener and the WebViewClient share and update the
        // found stream address; it stays null until a matching request is seen.
        final String[] urls = new String[1];

        // 10秒后提示可点击
        final CountDownTimer timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // When the countdown runs out with no stream found, the tip text changes anyway; the
            // timer is cancelled early if a stream turns up first.
            @Override
            public void onFinish() {
                tvTip.setText("点击播放");
            }
        };
        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is tappable from the start; while urls[0] is still empty, a tap only
                // dismisses.
                if (!TextUtils.isEmpty(urls[0])) {
                    videoView.setVideoURI(Uri.parse(urls[0]));
                    videoView.start();
                }
                dialog.dismiss();
            }
        });
        timer.start();

        WebView webView = (WebView) view.findViewById(R.id.webView);
        // Takes the last path segment and drops its final five characters: for example
        // ".../abc123.html" gives "abc123", which becomes the id in the embed page address. The
        // segment must be at least five characters long or substring throws.
        String vid = webUrl.substring(webUrl.lastIndexOf("/") + 1, webUrl.length() - 5);
        String url = "http://player.youku.com/embed/" + vid;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        //获取真实播放视频链接
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/68.0.3440.106 Safari/537.36");
        // This one-argument overload only defers to super; all detection happens in the
        // request-object overload.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                final String url = request.getUrl().toString();
                // Every matching request overwrites urls[0] on the main thread, so the last match
                // wins. The request still loads normally through super.
                if (url.contains("m3u8?vid=")) {
                    // shouldInterceptRequest runs on a WebView worker thread, so the shared slot,
                    // the timer and the view are touched only inside this Runnable, which is
                    // posted to the main thread.
                    tvTip.post(new Runnable() {
                        @Override
                        public void run() {
                            urls[0] = url;
                            //拿到这个url后即可点击播放
                            timer.cancel();
                            tvTip.setText("点击播放");
                        }
                    });
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        dialog.setView(view);

        dialog.show();

        // Here the width is 90% of the screen: for example 1080 px gives 972.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = CommonUtil.getScreenWidth(activity);//获取设备宽度
        lp.width = (int) (width * 0.9);
        window.setAttributes(lp);

        return dialog;
    }

    //全屏显示的提示Dialog,点击任意位置关闭
    public static AlertDialog getTipDialog(Activity activity, String tip) {
        // Any touch on the content or outside it closes the dialog; with a transparent full-screen
        // window, the content covers the whole screen.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.dialog_tip, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tvTip);
        tvTip.setText(tip);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                // Returning true consumes the event, and dismiss runs on the first event
                // delivered, so the dialog closes on the initial press rather than on release.
                return true;
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        // The transparent background and MATCH_PARENT in both directions, applied after show(),
        // make the layout fill the screen with no dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        return dialog;
    }

    //选择图片，两个选项
    public static AlertDialog getImageDialog(Activity activity, String titleStr, int image01, int image02, String text01Str, String text02Str, final OnButtonClick onButtonClick) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = View.inflate(activity, R.layout.popup_image_store, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_local_image = (ImageView) view.findViewById(R.id.iv_local_image);
        ImageView iv_web_image = (ImageView) view.findViewById(R.id.iv_web_image);

        TextView tv_local_image = (TextView) view.findViewById(R.id.tv_local_image);
        TextView tv_web_image = (TextView) view.findViewById(R.id.tv_web_image);

        LinearLayout ll_local_image = (LinearLayout) view.findViewById(R.id.ll_local_image);
        LinearLayout ll_web_image = (LinearLayout) view.findViewById(R.id.ll_web_image);

        tv_title.setText(titleStr);

        iv_local_image.setImageResource(image01);
        iv_web_image.setImageResource(image02);

        tv_local_image.setText(text01Str);
        tv_web_image.setText(text02Str);

        builder.setView(view);

        // create() comes before the listeners so they can capture the finished dialog; it is shown
        // only at the end, after the wiring.
        final AlertDialog alertDialog = builder.create();

        // The whole option row, not just its image, is the click target: the dialog closes, then
        // the matching callback runs.
        ll_local_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onButtonClick.button01ClickListener();
            }
        });

        ll_web_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onButtonClick.button02ClickListener();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    //按指定gravity显示popupWindow
    public static PopupWindow getPopupWindow(View view, int animation, int anchorId) {

        // Spans the full width and wraps its content height.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(animation);//弹出popupWindow动画
        popupWindow.update();
        popupWindow.setTouchable(true);
        // Focusable, so the popup receives key events such as back.
        popupWindow.setFocusable(true);

        // anchorId is used as the gravity for placement on the activity's decor view with zero
        // offsets: for example Gravity.BOTTOM pins it to the bottom edge. The view's context must
        // be an Activity or the cast throws.
        popupWindow.showAtLocation(((Activity) view.getContext()).getWindow().getDecorView(), anchorId, 0, 0);
        return popupWindow;
    }

}
