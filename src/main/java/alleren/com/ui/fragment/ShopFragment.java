/*
 * Shows the sign-up shop in a WebView and saves a shared image to the gallery. lazyLoad reads the
 * start content from the "webPath" argument, sets up the WebView, registers a local "pay_success"
 * receiver that reloads that content, and installs a static main-thread handler. A handler message
 * with what 1 carries an image URL and opens a consent dialog that requests storage permissions
 * with code 201; onRequestPermissionsResult then loads the image with Glide, saves it through
 * saveBitmap and shows a share popup. onDestroy tears down what lazyLoad set up, so lazyLoad must
 * have run first.
 */
package alleren.com.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.ProgressWebView;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PackageUtils;
import com.belrovio.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import alleren.com.R;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.AndroidJsInterface;
import alleren.com.ui.popup.CommonDialog;

/**
 * 报名商城
 */
public class ShopFragment extends BaseFragment {

    /**
     * Static so code outside this fragment can post to it; it exists only between lazyLoad and
     * onDestroy, and its callbacks use this fragment's activity.
     */
    public static Handler handler;
    /**
     * The close button from the shared layout, used here as a back button: hidden at start and
     * shown once an in-site link is followed.
     */
    private ImageButton button;
    /**
     * Start content, either a URL or raw HTML; the same value decides both the first load and
     * which host counts as the shop's own.
     */
    private String webData = "";
    /**
     * Set when a what-1 message arrives and read later by onRequestPermissionsResult, so it holds
     * the URL of the most recent request.
     */
    private String imgUrl;
    private ProgressWebView webView;
    private TextView tvTitle;

    /**
     * Reloads the start content, not the current page, when a local "pay_success" broadcast has
     * the boolean extra "type" set to true; a missing extra counts as false and does nothing.
     */
    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean type = intent.getBooleanExtra("type", false);
            if (type){
                // Same URL-versus-HTML choice as at the end of initWeb: text starting with "http"
                // or "file" is loaded as a URL, anything else is rendered as HTML.
                if (webData.startsWith("http")||webData.startsWith("https")||webData.startsWith("file")) {
                    webView.loadUrl(webData);
                } else {
                    webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
                }
            }

        }
    };

    @Override
    protected int setContentView() {
        // Reuses the generic web page layout, which is why lazyLoad hides its close and right
        // buttons.
        return R.layout.activity_common_web;
    }


    @Override
    protected void lazyLoad() {
        button = findView(R.id.btnClose);
        button.setVisibility(View.GONE);
        findView(R.id.btnRight).setVisibility(View.GONE);
        webView = (ProgressWebView) findView(R.id.webView);
        tvTitle = findView(R.id.tvTitle);
        tvTitle.setText("报名商城");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when there is no history, so the button is only useful after at
                // least one navigation.
                if (webView.canGoBack()) {
                    webView.goBack();
                }

            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments webData keeps its empty default.
            webData = bundle.getString("webPath");
        }
        initWeb();
        // Registered here and unregistered in onDestroy; both use the same activity's
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(activity).registerReceiver(wxPayReceiver, new IntentFilter("pay_success"));
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only what 1 is handled; the image URL must be in the message's data bundle under
                // "imgUrl".
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    imgUrl = bundle.getString("imgUrl");
                    CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相册用于图片的保存和分享，是否同意获取该权限？", "取消", "同意", new OnButtonClick() {
                        @Override
                        public void button01ClickListener() {

                        }

                        @Override
                        public void button02ClickListener() {
                            // Request code 201 is the one onRequestPermissionsResult checks for.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                        }
                    });
                }
            }
        };
    }

    private void initWeb() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Cached copies are preferred over the network; the random query appended below gives each
        // in-site navigation a new URL that the cache has not stored.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Exposes an AndroidJsInterface object to page script under the name "webView".
        webView.addJavascriptInterface(new AndroidJsInterface(), "webView");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the shop's own pages load here, where their script reaches the app's bridge;
                // a link to another host opens in the browser.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webData).getHost())) {
                    // When webData is raw HTML its parsed host is null, so every link that has a
                    // host is handed to this intent instead of loading here.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The intent is started only if checkIntent accepts it; otherwise the tap is
                    // silently dropped.
                    if (IntentUtil.getInstance().checkIntent(activity, intent)) {
                        startActivity(intent);
                    }
                } else if (!url.equals("")){
                    String webUrl;
                    if (url.contains("?")){
                        // Adds a random cache-busting parameter, e.g. "a.html?x=1" becomes
                        // "a.html?x=1&v=0.42…" while "a.html" becomes "a.html?v=0.42…".
                        webUrl = url + "&v=" + new Random().nextDouble();
                    }else{
                        webUrl = url + "?v=" + new Random().nextDouble();
                    }
                    view.loadUrl(webUrl);
                    button.setVisibility(View.VISIBLE);
                    System.out.println("webUrl:" + webUrl);
                }
                // Always true, so the WebView never loads the clicked URL itself; every same-host
                // load goes through the loadUrl call above.
                return true;
            }


        });
        if (webData.startsWith("http")||webData.startsWith("https")||webData.startsWith("file")) {
            // Same branching as the receiver; raw HTML is loaded with a null base URL.
            webView.loadUrl(webData);
        } else {
            webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);

        }

    }

    /**
     * 保存图片到指定路径
     *
     * @param bm
     * @return true 保存成功
     */
    public static boolean saveBitmap(Context context, Bitmap bm) {
        // A null bitmap reports failure without touching storage.
        if (bm == null) {
            return false;
        }
        //适配android10
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // Before API 29 the file is written directly to public storage; from API 29 on it goes
            // through MediaStore.
            return saveImageToGallery(context, bm);
        } else {
            return saveImageToGalleryQ(context, bm);
        }
    }

    /**
     * 保存图片
     *
     * @param bmp
     */
    private static boolean saveImageToGallery(Context context, Bitmap bmp) {
        boolean isSuccess = true;
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Every save uses the same fixed name in the public DCIM folder, so a later save
        // overwrites the earlier image.
        File file = new File(appDir.getAbsolutePath() + File.separator + "cutCode.png");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // A file that cannot be created reports failure before any write is tried.
                return false;
            }
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            boolean compress = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Uri localUri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so the gallery shows it.
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            context.sendBroadcast(localIntent);
            // Success depends only on the PNG compression result; the broadcast is sent even if
            // compression failed.
            isSuccess = compress ? true : false;
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 适配android10的保存
     *
     * @param bitmap
     */
    private static boolean saveImageToGalleryQ(Context context, Bitmap bitmap) {
        //设置保存参数到ContentValues中
        long millis = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        //设置文件名
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "cutCode.png");
        //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
        //RELATIVE_PATH是相对路径不是绝对路径
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        //设置时间
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, millis / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, millis / 1000);
        // The row is inserted as pending with an expiry one day later in seconds (86,400 added),
        // so an unfinished entry can be cleaned up if the write never completes.
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (millis + DateUtils.DAY_IN_MILLIS) / 1000);

        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        //设置好参数之后写入ContentValues，返回一个Uri
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        //使用流将内容写进该Uri去
        try {
            //写入图片
            boolean compressed;
            // Closing the stream before the update below ensures all bytes are written before the
            // entry is published.
            try (OutputStream os = resolver.openOutputStream(insert)) {
                compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            if (!compressed) {
                // A failed compression removes the pending row so no empty image is left behind.
                resolver.delete(insert, null, null);
                return false;
            }

            // Clearing first makes the update change only the pending flag and expiry, leaving
            // name, path and dates as inserted.
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(insert, contentValues, null, null);
            return true;
        } catch (Exception e) {
            // The two-argument delete overload exists only from API 30; on API 29 a failed write
            // leaves the pending row in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(insert, null);
            }
            return false;

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean hasPermission = true;
        // The grant loop runs only for code 201; any denied entry stops it and skips the save and
        // the share popup.
        if (requestCode == 201) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermission = false;
                    break;
                }
            }
        }
        System.out.println("权限：true");
        if (hasPermission) {
            // Loads imgUrl as a bitmap and saves it once ready; the toast appears only when saving
            // succeeded.
            Glide.with(activity)
                    .load(imgUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (saveBitmap(activity, resource)) {
                                ToastUtil.show("图片已保存到相册，可以分享给好友了");
                            }
                        }
                    });
            // The share popup opens right away, without waiting for Glide or for the save result.
            View view = View.inflate(activity, R.layout.popup_share, null);
            PopupWindow photoWindow = CommonDialog.getPopupWindow(view, R.style.bottomPopup, Gravity.BOTTOM);
            if (!photoWindow.isShowing()) {
                photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            TextView wx_share = (TextView) view.findViewById(R.id.wx_share);
            TextView qq_share = (TextView) view.findViewById(R.id.qq_share);
            TextView ali_share = (TextView) view.findViewById(R.id.ali_share);
            TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            wx_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each share button launches an installed app by its package name, or shows a
                    // toast asking the user to install it; the saved image is not passed to the
                    // app.
                    if (PackageUtils.isInstalled(activity, "com.tencent.mm")) {
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.show("您的手机暂未安装微信，请安装后重试");
                    }
                }
            });
            qq_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PackageUtils.isInstalled(activity, "com.tencent.mobileqq")) {
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.show("您的手机暂未安装QQ，请安装后重试");
                    }
                }
            });
            ali_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PackageUtils.isInstalled(activity, "com.eg.android.AlipayGphone")) {
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.show("您的手机暂未安装支付宝，请安装后重试");
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoWindow.dismiss();
                }
            });
        }
        // The base class is called after this handling, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView built in lazyLoad; the JavaScript interface and client go with it.
        webView.destroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(wxPayReceiver);
        // Drops the static reference so nothing keeps this fragment's handler, and through it the
        // activity, alive after destruction.
        handler = null;
    }
}
