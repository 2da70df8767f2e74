/*
 * Shows a choice screen whose title text holds two tappable links, each opening a web page in
 * OtherWebView, and two buttons that each lead to a different next screen. initViews builds the
 * linked text in buildLinkText and wires the buttons. Each button writes the Save_Extra_Province
 * flag to PrefHelper before starting its target, so that screen can read it. The companion keeps a
 * static reference to the live instance for outside lookup, and the back key is disabled.
 */
package com.melretia.artsign.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.melretia.artsign.R
import com.melretia.artsign.ui.BaseStatusActivity
import com.melretia.artsign.utils.PrefHelper
import kotlinx.android.synthetic.main.activity_hn_bind_info.*

class HnBindTittleActivity : BaseStatusActivity() {

    // Read once when the object is constructed; each link URL is this prefix followed by a page
    // path taken from PrefHelper.
    private val htmlUrl: String = PrefHelper.getString2("Html_Url")

    companion object{
        // Assigned in onCreate, so it refers to the most recently created instance until that one is destroyed.
        private var sInstance: HnBindTittleActivity?=null

        fun getInstance(): HnBindTittleActivity? {
            return sInstance
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sInstance= this
        setStatusBarStyle(true, Color.WHITE)
        setContentView(R.layout.activity_hn_bind_info)
        initViews()
    }

    override fun onDestroy() {
        // Cleared only when this is still the stored instance, so a newer instance set in its own
        // onCreate is not lost when an older one is destroyed.
        if (sInstance === this) {
            sInstance = null
        }
        super.onDestroy()
    }

    private fun initViews() {
        val mTittle = getString(R.string.hn_bind_tittle)

        tvService.text = buildLinkText(mTittle)
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvService.movementMethod = LinkMovementMethod.getInstance()

        btnHn.setOnClickListener {
            PrefHelper.setFlag("Save_Extra_Province", false)
            startActivityByVersion(Intent(this, BindInfoActivity::class.java), Animal_right)
        }
        btnExtraProvince.setOnClickListener {
            PrefHelper.setFlag("Save_Extra_Province", true)
            startActivityByVersion(Intent(this, UploadStuInfoActivity::class.java), Animal_right)
        }
    }

    private fun buildLinkText(mTittle: String):SpannableStringBuilder {
        val builder = SpannableStringBuilder(mTittle)
        //第一个链接：首个《到首个，  第二个链接：最后一个《到首个。
        val firstStartIndex = mTittle.indexOf("《", 0, false)
        // The string must contain 《, ， and 。 in that order; a missing mark gives -1 and setSpan
        // rejects the range. For 《A》，《B》。 the first span is [0,3), covering 《A》, and the second is
        // [4,7), covering 《B》, because the end index is exclusive.
        val firstEndIndex = mTittle.indexOf("，", 0, false)

        val secondStartIndex = mTittle.lastIndexOf("《")
        val secondEndIndex = mTittle.indexOf("。", 0, false)

        val firstClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWebView("考生须知",
                        "$htmlUrl${PrefHelper.bmxzPageUrl}",
                        Animal_bottom)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Forces an underline and the app's text colour in place of the default link
                // colour.
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.textColor)
            }
        }
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span start extends the span, but text
        // inserted at its end does not.
        builder.setSpan(firstClickableSpan, firstStartIndex, firstEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val secondClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWebView("在线须知",
                        "$htmlUrl${PrefHelper.zxxzPageUrl}",
                        Animal_bottom)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.textColor)
            }
        }
        builder.setSpan(secondClickableSpan, secondStartIndex, secondEndIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun startWebView(title: String, url: String, animal: Int) {
        val intent = Intent(this, OtherWebView::class.java)
        intent.putExtra("title", title)
        intent.putExtra("data", "NeedAnim")
        intent.putExtra("url", url)
        startActivityByVersion(intent, animal)
    }

    // The body is empty and does not call super, so pressing back leaves this screen open.
    override fun onBackPressed() {

    }

}
