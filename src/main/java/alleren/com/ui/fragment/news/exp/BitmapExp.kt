package alleren.com.ui.fragment.news.exp

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

/** Corner flags for [fillet]: bit 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
const val CORNER_ALL = 0b1111

/**
 * A copy of [bitmap] whose corners named in [corners] are rounded by [radius] pixels.
 */
fun fillet(bitmap: Bitmap, radius: Int, corners: Int): Bitmap {
    val radii = FloatArray(8)
    for (i in 0..3) {
        if (corners and (1 shl i) != 0) {
            radii[2 * i] = radius.toFloat()
            radii[2 * i + 1] = radius.toFloat()
        }
    }
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val path = Path()
    path.addRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radii, Path.Direction.CW)
    Canvas(result).drawPath(path, paint)
    return result
}
