@file:JvmName("Dimens")

package unnamed

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, at the display's density: 2f.dp is 4 px at density 2.
 * Java calls it as Dimens.dp(2f).
 */
@get:JvmName("dp")
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
