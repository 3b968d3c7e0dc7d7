// Replacement for the Kotlin Android Extensions output for layout activity_ps_filter (plugin not loadable here): view accessors by id.
package kotlinx.android.synthetic.main.activity_ps_filter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.core.widget.MagicImageView
import rings.seven.show.R

/**
 * Each access calls findViewById again, unlike Kotlin Android Extensions, which caches found views
 * per activity.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.magic_image: MagicImageView get() = findViewById(R.id.magic_image)
val Activity.image_original: ImageView get() = findViewById(R.id.image_original)
val Activity.fl_picture: FrameLayout get() = findViewById(R.id.fl_picture)
val Activity.qib_contrast: QMUIAlphaButton get() = findViewById(R.id.qib_contrast)
val Activity.recycler_filter: RecyclerView get() = findViewById(R.id.recycler_filter)
val Activity.fl_basic: FrameLayout get() = findViewById(R.id.fl_basic)
val Activity.fl_filter: FrameLayout get() = findViewById(R.id.fl_filter)
