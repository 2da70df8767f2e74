/*
 * Shows one major's enrollment details. On creation it reads the major id from the launching
 * intent, hides the content and asks the presenter to load it. The presenter answers through
 * showXkDetail or showXkDetailError. A successful reply fills the description, notice, limit list,
 * subject list and will line, hides each section whose data is empty, and only then reveals the
 * scroll view.
 */
package com.melretia.artsign.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melretia.artsign.R
import com.melretia.artsign.entry.MajorInfoEntry
import com.melretia.artsign.presenter.flow.EnrollDetailPresenter
import com.melretia.artsign.presenter.view.XkDetailView
import com.melretia.artsign.ui.BaseStatusActivity
import com.melretia.artsign.ui.adapter.MajorLimitAdapter
import com.melretia.artsign.ui.adapter.MajorSubjectAdapter
import kotlinx.android.synthetic.main.activity_xk_enroll_detail.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class XkEnrollDetailActivity : BaseStatusActivity(), XkDetailView {
    /**
     * Set from the "majorId" intent extra on each load. It becomes an empty string when the extra
     * is missing, and that empty id is still sent to the presenter.
     */
    private var majorId = ""

    private lateinit var limitAdapter: MajorLimitAdapter

    private lateinit var limitData: MutableList<MajorInfoEntry.MajorInfoBean.LimitsBean>
    private val presenter by lazy { EnrollDetailPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnimalType(Animal_right)
        setStatusBarStyle(true, Color.WHITE)
        setContentView(R.layout.activity_xk_enroll_detail)
        // The view is attached before requestMajorDetail runs, so the presenter already has a
        // target for its result callbacks.
        presenter.setView(this)

        toolbar.setCloseListener(this)
        OverScrollDecoratorHelper.setUpOverScroll(scrollView)
        requestMajorDetail()
    }

    /**
     * 请求专业信息的方法
     */
    private fun requestMajorDetail() {
        majorId = intent.getStringExtra("majorId") ?: ""
        // The content stays hidden until bindMajorInfo finishes. A reply whose code is not 1, or
        // an error, leaves it hidden and only shows a toast.
        scrollView.visibility = View.GONE
        showLoading()
        presenter.loadEnrollDetail(majorId)
    }

    /**
     * If majorInfo is null, nothing is bound and the scroll view stays hidden.
     */
    private fun bindMajorInfo(entry: MajorInfoEntry) {
        //绑定数据
        entry.majorInfo?.apply {
            tvDisc.text = majorDesc
            tvMajor.text = majorName
            //招生说明
            if (enrollNotice.isNullOrEmpty()) {
                llNotice.visibility = View.GONE
            } else {
                tvNotice.text = enrollNotice
            }
            //招生限制
            if (this.limits.isNullOrEmpty()) {
                llLimit.visibility = View.GONE
            } else {
                limitData = arrayListOf()
                limitData.addAll(this.limits)
                limitAdapter = MajorLimitAdapter(limitData)
                // Vertical scrolling is turned off on this list and on the subject list, so
                // scrolling is left to the enclosing scroll view.
                rvLimit.layoutManager = object : LinearLayoutManager(this@XkEnrollDetailActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                limitAdapter.bindToRecyclerView(rvLimit)
            }
            //设置科目
            if (majorItemList.isNullOrEmpty()) {
                llKm.visibility = View.GONE
            } else {
                val tempData = ArrayList<MajorInfoEntry.MajorInfoBean.MajorItemListBean>()
                tempData.addAll(majorItemList)
                rvSubject.layoutManager = object : LinearLayoutManager(this@XkEnrollDetailActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                MajorSubjectAdapter(tempData).bindToRecyclerView(rvSubject)
            }
            //设置志愿
            if (majorWillList.isNullOrEmpty()) {
                llZy.visibility = View.GONE
            } else {
                // Wills are numbered from 1 and joined with five spaces, with none after the last
                // one: two wills A and B give "1.A     2.B".
                var content = ""
                majorWillList.forEachIndexed { index, bean ->
                    content += "${index + 1}." + bean.majorWillName
                    if (index != majorWillList.size - 1) {
                        content += "     "
                    }
                }
                tvZy.text = content
            }
            scrollView.visibility = View.VISIBLE
        }

    }
    override fun showXkDetail(entry: MajorInfoEntry) {
        // Only code 1 counts as success. Any other code shows the reply's msg as a toast and binds
        // nothing.
        if (entry.code == 1) {
            bindMajorInfo(entry)
        } else {
            showToast(entry.msg)
        }
    }

    override fun showXkDetailError(msg: String?) {
        showToast(msg ?: "")
    }

}
