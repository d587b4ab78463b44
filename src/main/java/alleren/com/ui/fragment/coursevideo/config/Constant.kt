/*
 * Holds the integer codes for what happens after a video finishes, plus an annotation that limits
 * Int values to those codes.
 */
package alleren.com.ui.fragment.coursevideo.config

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

object Constant {

    //顺序播放
    const val AUTO_NEXT = 1

    // 不自动播放
    const val UN_NEXT = 0

    // 单个视频循环
    const val SINGLE_CYCLE = 2

    // 播放完成  返回
    const val EXIT_END = 3

    /**
     * IntDef lets lint flag an annotated Int outside these four codes, and SOURCE retention keeps
     * the annotation out of compiled classes.
     */
    @IntDef(
        AUTO_NEXT,
        UN_NEXT,
        SINGLE_CYCLE,
        EXIT_END
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayType


}
