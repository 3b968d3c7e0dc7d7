/*
 * Lets the user choose a filter for one bitmap and apply it, working in one of two modes picked by
 * whether a "Picture" extra is present. With the extra, Glide loads the picture, each applied
 * result is appended to mRecordBitmap, and the current record is handed to PsSaveActivity through
 * MediaRepository.thumbnailBitmap; this screen closes when that one returns RESULT_OK. Without the
 * extra, it filters the shared MediaRepository.previewBitmap in place and returns RESULT_OK.
 * Filters from position 3 onward are held in pendingFilterIndex behind a reward video and applied
 * in restoreFilterSelection.
 */
package rings.seven.show.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import f.e.a.h.b.c.b_2

import kotlinx.android.synthetic.main.activity_ps_filter.*

import org.jetbrains.anko.startActivity

import rings.seven.show.R
import rings.seven.show.ad.BaseAdActivity
import rings.seven.show.adapter.FilterAdapter
import rings.seven.show.util.MediaRepository

import kotlin.concurrent.thread

class PsFilterActivity : BaseAdActivity() {

    /**
     * Registered only in picture mode, so in the other mode it stays null and the launch calls do
     * nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set by loadPicture and read by initViews and applyAndSave to choose the mode.
     */
    private var hasPicture = false

    private var currentIndex = 0
    /**
     * Holds the loaded picture as entry 0 plus each applied result; currentIndex points at the
     * entry that is sent to the save screen.
     */
    private lateinit var mFilterAdapter: FilterAdapter
    private val mRecordBitmap = ArrayList<Bitmap>()

    /**
     * -1 means no filter is waiting on a reward video.
     */
    private var pendingFilterIndex = -1

    companion object {
        /**
         * A null context is ignored; the picture string travels as the "Picture" extra that
         * loadPicture reads.
         */
        fun start(context: Context?, picture: String) {
            if (context == null) {
                return
            }
            context.startActivity<PsFilterActivity>("Picture" to picture)
        }
    }

    /**
     * Example: with four records and currentIndex 1, entries 2 and 3 are dropped, the new bitmap
     * becomes entry 2, and currentIndex becomes 2.
     */
    private fun pushRecordBitmap(bitmap: Bitmap) {
        // Drop every recorded bitmap after the current one before appending
        if (currentIndex < mRecordBitmap.size - 1) {
            mRecordBitmap.removeAll(mRecordBitmap.subList(currentIndex + 1, mRecordBitmap.size))
        }
        mRecordBitmap.add(bitmap)
        currentIndex = mRecordBitmap.size - 1
    }

    private fun loadPicture() {
        val picture = intent.getStringExtra("Picture")
        // A null or empty extra selects the mode without a picture.
        hasPicture = !picture.isNullOrEmpty()
        if (hasPicture) {
            // When the save screen reports RESULT_OK, this screen finishes too.
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
            showLoading("")
            Glide.with(this).asBitmap().load(picture)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        hideLoading()
                        showTip(topBar, "图片错误")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        hideLoading()
                        // The loaded bitmap becomes the shared preview and the first record, and
                        // only then are the contrast button and the view sizes set up.
                        MediaRepository.previewBitmap = resource
                        mRecordBitmap.add(resource)
                        setupContrastButton()
                        fitPictureToLayout()
                    }
                })
        }
    }

    private fun applyAndSave() {
        if (hasPicture) {
            if (magic_image.filterType == b_2.NONE) {
                // With no filter the current record goes to the save screen unchanged; before the
                // picture has loaded there is none, and the tap does nothing.
                MediaRepository.thumbnailBitmap = mRecordBitmap.getOrNull(currentIndex) ?: return
                resultLauncher?.launch(Intent(this, PsSaveActivity::class.java))
            } else {
                showLoading("")
                // magic_image.h() runs off the UI thread, followed by a one-second wait, before
                // the view's bitmap is read on the UI thread.
                thread {
                    magic_image.h()
                    Thread.sleep(1000)
                    runOnUiThread {
                        hideLoading()
                        val bitmap = magic_image.bitmap
                        pushRecordBitmap(bitmap)
                        MediaRepository.thumbnailBitmap = mRecordBitmap[currentIndex]
                        resultLauncher?.launch(Intent(this, PsSaveActivity::class.java))
                    }
                }
            }
        } else {
            if (magic_image.filterType == b_2.NONE) {
                finish()
            } else {
                showLoading("")
                thread {
                    magic_image.h()
                    Thread.sleep(1000)
                    // Without a picture extra, the filtered result goes back through
                    // MediaRepository.previewBitmap and RESULT_OK.
                    MediaRepository.previewBitmap = magic_image.bitmap
                    runOnUiThread {
                        hideLoading()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupContrastButton() {
        qib_contrast.visibility = View.VISIBLE
        fl_picture.apply {
            // Anchors the picture container above the now-visible contrast button.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.bottomToTop = R.id.qib_contrast
            layoutParams = lp
        }
        // While the button is held, image_original shows the unfiltered preview over the filtered
        // view; returning false leaves the event unconsumed.
        qib_contrast.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                image_original.visibility = View.VISIBLE
            } else if (event.action == MotionEvent.ACTION_UP) {
                image_original.visibility = View.GONE
            }
            false
        }
    }

    private fun fitPictureToLayout() {
        val parentView = fl_picture
        magic_image.setZOrderOnTop(false)
        // Posted so that the parent's width and height are read after it has been laid out.
        parentView.post {
            val params = magic_image.layoutParams
            val bitmapRatio =
                (MediaRepository.previewBitmap.width / MediaRepository.previewBitmap.height.toFloat())
            // Fits the bitmap inside the parent. A 2000x1000 bitmap (ratio 2.0) in a 1000x1500
            // parent becomes 1000x500, while a 1000x2000 bitmap (ratio 0.5) becomes 750x1500.
            if (bitmapRatio > parentView.width / parentView.height.toFloat()) {
                params.width = parentView.width
                params.height = (parentView.width / bitmapRatio).toInt()
            } else {
                params.width = (parentView.height * bitmapRatio).toInt()
                params.height = parentView.height
            }
            magic_image.layoutParams = params
            magic_image.setImageBitmap(MediaRepository.previewBitmap)

            // Given the same size as the filtered view so that the two line up when they are
            // compared.
            val params2 = image_original.layoutParams
            params2.width = params.width
            params2.height = params.height
            image_original.layoutParams = params2
            image_original.setImageBitmap(MediaRepository.previewBitmap)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_filter
    }

    override fun initViews() {
        topBar.setTitle("滤镜")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightTextButton("确定", R.id.topbar_right_btn).setOnClickListener {
            applyAndSave()
        }

        loadPicture()
        // Without a picture extra this screen edits the shared MediaRepository.previewBitmap and closes
        // if there is none.
        if (!hasPicture) {
            // Returning here skips the adapter and banner setup for a screen that is closing.
            if (MediaRepository.previewBitmap == null) {
                finish()
                return
            }
            fitPictureToLayout()
        }

        mFilterAdapter = FilterAdapter()
        mFilterAdapter.setOnItemClickListener { _, _, position ->
            if (mFilterAdapter.selectedPosition() == position) {
                return@setOnItemClickListener
            }
            // The first three filters apply at once; any later one is stored and applied only
            // through restoreFilterSelection after the reward video.
            if (position < 3) {
                mFilterAdapter.select(position)
                magic_image.setFilter(mFilterAdapter.getItem(position))
            } else {
                pendingFilterIndex = position
                showRewardVideo()
            }
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val itemAnimator = recycler_filter.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_filter.adapter = mFilterAdapter
        loadBanner(fl_basic, fl_filter)
    }

    /**
     * Applies a filter held back by the reward video, then resets the index so that later calls
     * change nothing.
     */
    override fun restoreFilterSelection() {
        super.restoreFilterSelection()
        if (pendingFilterIndex == -1) {
            return
        }
        topBar.post {
            mFilterAdapter.select(pendingFilterIndex)
            magic_image.setFilter(mFilterAdapter.getItem(pendingFilterIndex))
            pendingFilterIndex = -1
        }
    }
}
