// Stand-in for AnyLayer's DialogLayer (library not served): a layout shown in a full-screen Dialog over a dimmed background.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogLayer extends Layer {

    private static final float DEFAULT_DIM = 0.6f;

    private final Context context;
    private int layoutId;
    private float dimAmount;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private AnimatorCreator animatorCreator;
    private DataBinder dataBinder;
    private final List<Clicks> clicks = new ArrayList<>();
    private Dialog dialog;
    private View content;
    private boolean dismissing;

    DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogLayer backgroundDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        return backgroundDimAmount(DEFAULT_DIM);
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator animatorCreator) {
        this.animatorCreator = animatorCreator;
        return this;
    }

    public DialogLayer bindData(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... ids) {
        clicks.add(new Clicks(listener, false, ids));
        return this;
    }

    public DialogLayer onClickToDismiss(int... ids) {
        return onClickToDismiss((OnClickListener) null, ids);
    }

    /** The layer is dismissed first, then the listener is told. */
    public DialogLayer onClickToDismiss(OnClickListener listener, int... ids) {
        clicks.add(new Clicks(listener, true, ids));
        return this;
    }

    @Override
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dismissing = false;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.argb(Math.round(dimAmount * 255), 0, 0, 0));
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        content.setClickable(true); // a touch on the content is not a touch outside
        root.addView(content, params);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        for (final Clicks c : clicks) {
            for (int id : c.ids) {
                View view = content.findViewById(id);
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (c.dismiss) {
                            dismiss();
                        }
                        if (c.listener != null) {
                            c.listener.onClick(DialogLayer.this, v);
                        }
                    }
                });
            }
        }
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
        // This stub shows the layer in its own full-screen translucent Dialog window, unlike
        // AnyLayer, which adds the layer's views into the activity's own window.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (cancelableOnClickKeyBack && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        if (animatorCreator != null) {
            final View target = content;
            target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    target.getViewTreeObserver().removeOnPreDrawListener(this);
                    Animator in = animatorCreator.createInAnimator(target);
                    if (in != null) {
                        in.start();
                    }
                    return true;
                }
            });
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog == null || !dialog.isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        final Dialog shown = dialog;
        Animator out = animatorCreator == null ? null : animatorCreator.createOutAnimator(content);
        if (out == null) {
            shown.dismiss();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shown.dismiss();
            }
        });
        out.start();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    private static class Clicks {
        final OnClickListener listener;
        final boolean dismiss;
        final int[] ids;

        Clicks(OnClickListener listener, boolean dismiss, int[] ids) {
            this.listener = listener;
            this.dismiss = dismiss;
            this.ids = ids;
        }
    }
}
