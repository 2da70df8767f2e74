/*
 * Displays one image from the URL in the "imgUrl" extra, scaled to the screen width, under a
 * toolbar title chosen from the "type" extra. onCreate reads the extras first because both
 * setToolbarTitle and loadImage branch on picType. Glide decodes a Bitmap, and when it is ready,
 * resizeImageView sets the view size before the bitmap is shown.
 */
package com.melretia.artsign.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melretia.artsign.R
import com.melretia.artsign.ui.BaseStatusActivity
import com.melretia.artsign.utils.AppUtils
import kotlinx.android.synthetic.main.activity_show_pic.*

class ShowPicActivity : BaseStatusActivity() {

    private var picType: String? = null
    private var imgUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //动画方向
        setAnimalType(Animal_right)
        setContentView(R.layout.activity_show_pic)
        setStatusBarStyle(true, Color.WHITE)
        toolbar.setCloseListener(this)
        readIntentExtras()
        setToolbarTitle()
        loadImage()
    }

    private fun readIntentExtras() {
        picType = intent.getStringExtra("type")
        imgUrl = intent.getStringExtra("imgUrl")
    }

    // For 考生照片 the memory cache is skipped and all disk caching is kept, so each load decodes
    // again instead of reusing an in-memory bitmap. Other types use Glide's default caching.
    private fun loadImage() = when (picType) {
        "考生照片"->{
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            resizeImageView(resource.width, resource.height)
                            img.setImageBitmap(resource)
                        }
                    })
        }
        else->{
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            resizeImageView(resource.width, resource.height)
                            img.setImageBitmap(resource)
                        }
                    })
        }
    }

    private fun resizeImageView(bitmapWidth: Int, bitmapHeight: Int) {
        // Width is the screen width minus 40dp, and height keeps the bitmap's aspect ratio. With a
        // 1080px screen and dpToPx giving 120, width is 960, and a 500x750 bitmap gives
        // 750*960/500 = 1440. Multiplying before the integer division keeps the rounding loss
        // below one pixel.
        val width = AppUtils.getScreenSize(this).x - AppUtils.dpToPx(this, 40f)
        val height = bitmapHeight * width / bitmapWidth
        //按图片宽高比重置imageView大小
        val mParams = img.layoutParams as RelativeLayout.LayoutParams
        mParams.width = width
        mParams.height = height
        img.layoutParams = mParams
    }

    private fun setToolbarTitle() {
        // Any other type leaves the toolbar title as the layout set it.
        when(picType) {
            "手持身份证照片"->toolbar.setTitleText("手持身份证")
            "身份证照片"->toolbar.setTitleText("考生身份证")
            "考生照片"->toolbar.setTitleText("考生照片")
            "统考证照片"->toolbar.setTitleText("统考证")
            else->{

            }
        }
    }


}
