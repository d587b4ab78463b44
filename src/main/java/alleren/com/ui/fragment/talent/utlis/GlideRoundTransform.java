package alleren.com.ui.fragment.talent.utlis;

import android.content.Context;

/**
 * Rounds all four corners by radius pixels; the library transformation does the work.
 */
public class GlideRoundTransform extends com.belrovio.util.glide.GlideRoundTransform {

    public GlideRoundTransform(Context context, int radius) {
        super(context, radius, 0, CornerType.ALL);
    }
}
