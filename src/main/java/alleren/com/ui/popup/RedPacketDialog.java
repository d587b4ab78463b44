/*
 * A centered red-packet dialog that cannot be cancelled. initView looks up its views once, and
 * getters and setters expose them so callers can fill them. Taps on the four wired views reach
 * onClick, which forwards to RedPacketCallBack; callBack must be set before any tap. Opening
 * starts an endless spin on the open image and leaves the dialog up. Closing, the lucky link and
 * sharing each dismiss first and then call back.
 */
package alleren.com.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.animation.Custom3dAnimation;

import alleren.com.R;
import alleren.com.custominterface.RedPacketCallBack;
import alleren.com.util.CommonUtil;

/**
 * 拆红包弹框
 */
public class RedPacketDialog extends Dialog implements View.OnClickListener {


    public RedPacketCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(RedPacketCallBack callBack) {
        this.callBack = callBack;
    }

    private RedPacketCallBack callBack;

    public ImageView getUserImage() {
        return userImage;
    }

    /**
     * Replaces only the stored reference; setUserImage(String) then loads into whichever view is
     * stored here.
     */
    public void setUserImage(ImageView userImage) {
        this.userImage = userImage;
    }

    public TextView getUserName() {
        return userName;
    }

    public void setUserName(TextView userName) {
        this.userName = userName;
    }

    private ImageView userImage;
    private TextView userName, tvTitle, tvSummary, tvLucky;
    private Button btn_share;
    private ImageView ivOpen;


    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvSummary() {
        return tvSummary;
    }

    public void setTvSummary(TextView tvSummary) {
        this.tvSummary = tvSummary;
    }

    public TextView getTvLucky() {
        return tvLucky;
    }

    public void setTvLucky(TextView tvLucky) {
        this.tvLucky = tvLucky;
    }

    public Button getBtn_share() {
        return btn_share;
    }

    public void setBtn_share(Button btn_share) {
        this.btn_share = btn_share;
    }

    public ImageView getIvOpen() {
        return ivOpen;
    }

    public void setIvOpen(ImageView ivOpen) {
        this.ivOpen = ivOpen;
    }

    public RedPacketDialog(Context context) {
        this(context, R.style.Custom_Progress);
    }

    private void initView(Context context) {
        // setContentView must come first, because the findViewById calls below search the dialog's
        // content.
        setContentView(R.layout.rp_open_packet_dialog);
        userImage = (ImageView) findViewById(R.id.iv_avatar);
        userName = (TextView) findViewById(R.id.tv_username);
        tvTitle = (TextView) findViewById(R.id.tv_open_title);
        tvSummary = (TextView) findViewById(R.id.tv_greeting);
        tvLucky = (TextView) findViewById(R.id.tv_check_lucky);
        btn_share = (Button) findViewById(R.id.btn_open_money);
        ivOpen = (ImageView) findViewById(R.id.iv_Open);
        findViewById(R.id.layout_closed).setOnClickListener(this);
        tvLucky.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        // The back key cannot close the dialog; layout_closed is the way out, and it reports
        // complete().
        setCancelable(false);
        setOnCancelListener(null);
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim of 0.2 darkens the screen behind only lightly; the animation style and these
        // attributes are applied to the window together.
        layoutParams.dimAmount = 0.2f;
        // 设置显示动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(layoutParams);
    }

    public RedPacketDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView(context);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Does not dismiss, so the spinning image stays visible until the caller closes the
            // dialog.
            case R.id.iv_Open://打开
                startAnimation();
                callBack.onOpenClick();
                break;
            case R.id.layout_closed://关闭
                dismiss();
                callBack.complete();
                break;
            case R.id.tv_check_lucky://幸运
                dismiss();
                callBack.onLucky();
                break;
            case R.id.btn_open_money://分享
                dismiss();
                callBack.onShareClick();
                break;

        }

    }


    public void startAnimation() {
        // 从360度旋转到0度，无限重复
        // 使用我们定义的Custom3dAnimation类
        // 围绕容器的中心点旋转，在Z轴方向上不调整depth
        float centerX = ivOpen.getWidth() / 2.0f;
        // The pivot is the image's center in its own pixels: a 120×120 view pivots at (60,60).
        // Before layout the size is 0, so the pivot falls at the corner.
        float centerY = ivOpen.getHeight() / 2.0f;
        Custom3dAnimation rotation = new Custom3dAnimation(
                Custom3dAnimation.AXIS_Y, 360, 0, centerX, centerY,
                0.0f);

        // Each turn takes 500 ms at constant speed and repeats without end; nothing here stops it,
        // so it runs until the animation is cleared or the dialog goes away.
        rotation.setDuration(500);
        //设置插值器
        rotation.setInterpolator(new LinearInterpolator());

        rotation.setFillAfter(true);
        rotation.setRepeatCount(Animation.INFINITE);

        ivOpen.startAnimation(rotation);

    }


    public void setUserImage(String img) {
        // Passes rp_avatar as the default image resource for the load.
        CommonUtil.loadUserImage(userImage, img, R.mipmap.rp_avatar);

    }

    public void setUserNick(String name) {


        userName.setText(name);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSummary(String sum) {
        tvSummary.setText(sum);
    }
}
