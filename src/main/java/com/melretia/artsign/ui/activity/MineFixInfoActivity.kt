/*
 * Lets a student view registration details and resubmit them for audit, driven by a MineInfoEntry
 * passed in the intent under "data". onCreate inflates a header, attaches a UserInfoPresenter2 and
 * then runs initAuditState. That call must come after the header lookup because it changes the
 * header's views. It then builds the field list through BindListHelper and takes that helper's
 * parameter map as requestParams. The bottom button checks the confirm fields, then sends
 * requestParams through a presenter call chosen by SignUtils area checks. Both presenter callbacks
 * post an EventBus message and finish the screen.
 */
package com.melretia.artsign.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melretia.artsign.R
import com.melretia.artsign.entry.EventBusEntry
import com.melretia.artsign.entry.MineInfoEntry
import com.melretia.artsign.presenter.flow.UserInfoPresenter2
import com.melretia.artsign.presenter.view.MineInfoView
import com.melretia.artsign.ui.BaseStuInfoActivity
import com.melretia.artsign.ui.view.CustomBottomButton
import com.melretia.artsign.utils.DbRepository
import com.melretia.artsign.utils.SignUtils
import com.melretia.artsign.utils.stuinfo.BindListHelper
import kotlinx.android.synthetic.main.activity_person_info.*
import org.greenrobot.eventbus.EventBus

class MineFixInfoActivity : BaseStuInfoActivity() , MineInfoView {

    private lateinit var tvErrorTitle:TextView
    private lateinit var tvErrorMsg:TextView
    private lateinit var mAdapterHeaderView:View
    private lateinit var mPresenter:UserInfoPresenter2
    private lateinit var mMineEntry:MineInfoEntry

    /**
     * True only for audit status 2; this flag is passed to BindListHelper when the entries are
     * built.
     */
    override fun isResultPageMode(): Boolean {
        return mMineEntry.auditStatus==2
    }

    override fun onEntriesChanged() {
        // Outside the area-zero case, field edits trigger no submission.
        if(!SignUtils.isAreaZero()){
            return
        }
        submitFix()
    }

    override fun setSubmitEnabled(enabled:Boolean) {
        btnFix.setBtnEnable(enabled)
    }

    override fun createHeaderView(): View {
        return mAdapterHeaderView
    }

    /**
     * mMineEntry is assigned here, so isResultPageMode and submitFix work only after this runs.
     * Status values other than 0 to 3 match no branch and leave the layout's default visibility.
     */
    private fun initAuditState(){
        mMineEntry = intent.getSerializableExtra("data") as MineInfoEntry
        when(mMineEntry.auditStatus){
            3->{
                tvErrorMsg.visibility = View.GONE
            }
            1->{
                tvErrorMsg.visibility = View.GONE
                btnFix.visibility = View.GONE
            }
            2->{
                //审核不通过
                btnFix.visibility = View.VISIBLE
                tvErrorMsg.text = "审核不通过原因: ${mMineEntry.auditComments}"

                // In area zero, a rejected record also shows the error title, and the button text
                // becomes 提交审核.
                if (SignUtils.isAreaZero()){
                    tvErrorTitle.visibility = View.VISIBLE
                    btnFix.setTxt("提交审核")
                }
            }
            0->{
                tvErrorMsg.visibility = View.GONE
                btnFix.visibility = View.GONE
            }
        }
        initBindList()
    }

    private fun initBindList() {
        val helper = BindListHelper.getInstance()
        val entries = helper.buildEntries(mMineEntry,isResultPageMode())
        requestParams = BindListHelper.paramMap
        setupRecyclerView(mRvList, entries)
        btnFix.setBtnClickListener(object : CustomBottomButton.BottomBtnClickListener {
            override fun onBottomBtnClick() {
                // Both pairs must be present and equal. SFZH "A" with SureSFZH "A" passes, while a
                // missing or differing value shows a popup and stops the submission.
                val stuCodeSfzh = requestParams["SFZH"]
                if (stuCodeSfzh==null ||requestParams["SureSFZH"] == null
                        || stuCodeSfzh != requestParams["SureSFZH"]){
                    showPopupWindow("确认身份证号与身份证号不一致")
                    return
                }

                val stuCodeKsh = requestParams["KSH"]
                if (stuCodeKsh==null||requestParams["SureKSH"] == null
                        || stuCodeKsh != requestParams["SureKSH"]){
                    showPopupWindow("确认考生号与考生号不一致")
                    return
                }

                if (SignUtils.isAreaZero()){
                    showLoading()
                    mPresenter.submitAuditAndReload()
                }else{
                    submitFix()
                }

            }

        })

    }

    private fun submitFix() {
        showLoading()
        // userId from the intent's entry is added to requestParams just before the map is sent.
        requestParams.put("userId",mMineEntry.userId.toString())
        // Area two updates, area zero saves, and any other area saves again.
        if (SignUtils.isAreaTwo()){
            mPresenter.updateRegister(requestParams)
        }else if (SignUtils.isAreaZero()){
            mPresenter.saveRegister(requestParams)

        }else{
            mPresenter.saveRegisterAgain(requestParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_info)
        toolbar.setCloseListener(this)
        toolbar.setToolBarStyle(1)
        toolbar.rightTxtView.text = "填写说明"
        toolbar.rightTxtView.setOnClickListener {
            openNoteWebView()
        }

        mAdapterHeaderView = LayoutInflater.from(this).inflate(R.layout.item_fix_info_header, null)
        tvErrorTitle = mAdapterHeaderView.findViewById<TextView>(R.id.tvErrorTitle)!!
        tvErrorMsg = mAdapterHeaderView.findViewById<TextView>(R.id.tvErrorMsg)!!
        val tvHeaderTitle = mAdapterHeaderView.findViewById<TextView>(R.id.tvTitle)

        //presenter
        mPresenter = UserInfoPresenter2()
        mPresenter.setView(this)
        initAuditState()

    }

    override fun showMineInfo(entry: MineInfoEntry?) {

        entry?.let {
            // A null entry skips the local save, but the event is still posted and the screen
            // still finishes.
            DbRepository.getInstance().saveUserInfo(it)
        }

        EventBusEntry().also {entry->
            entry.msg = "考生修改信息"
            EventBus.getDefault().post(entry)
        }


        finish()
    }


    /**
     * Posts the same message as showMineInfo and closes the screen without saving anything.
     */
    override fun showMineInfoError(message: String?) {
        EventBusEntry().also { entry->
            entry.msg = "考生修改信息"
            EventBus.getDefault().post(entry)
        }

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }



}
