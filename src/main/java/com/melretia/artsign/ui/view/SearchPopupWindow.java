/*
 * Full-width popup that hosts the major tags and the site list for search filtering, and reports
 * the choices when it closes. setData fills both child views. The reset button clears both
 * selections, while the confirm button only dismisses. Results are delivered from onDismiss, which
 * setBtnSureListener registers, so any dismissal, not just confirm, passes the selected major ids
 * and site ids to the callback as comma-separated strings.
 */
package com.melretia.artsign.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamSearchEntry;
import com.melretia.artsign.ui.callback.KeyValueCallback;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 条件选择父view
 */
public class SearchPopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    MyScrollView scrollView;
    SearchMajorView majorView;
    SearchAddressView addressView;
    Button btnReset;
    Button btnSure;
    private List<ExamSearchEntry.MajorTypesBean> majors;
    private KeyValueCallback mListener;
    /**
     * Read in showAsDropDown to decide whether the navigation bar height is added to the popup
     * height.
     */
    private boolean isNavigationBarShow = true; //是否显示底部导航栏

    public SearchPopupWindow(Context context) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, com.melretia.artsign.R.layout.search_popup_window_layout, null);
        // The height then starts as -1, the value of MATCH_PARENT, until showAsDropDown may
        // replace it. The empty ColorDrawable gives the window a transparent background.
        initView(view);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        this.setHeight(-1);
        //设置外部不可触摸
        this.setOutsideTouchable(false);
        //设置动画
        this.setAnimationStyle(com.melretia.artsign.R.style.AnimationPreview);
        //设置view
        this.setContentView(view);
        //设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable());

    }

    /**
     * Looks up the platform dimension by name and returns its size in pixels.
     */
    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Joins the selected major ids in data order with commas and no trailing comma. For example,
     * ids 3 and 7 give "3,7", one id gives "3", and none gives "".
     */
    private String getSelectMajorId() {
        List<ExamSearchEntry.MajorTypesBean> selectMajors = majorView.getSelectMajors();
        String majorId = "";
        if (selectMajors.size() > 0) {
            for (int i = 0; i < selectMajors.size(); i++) {
                if (i == selectMajors.size() - 1) {
                    majorId += selectMajors.get(i).getMajorTypeId();
                } else {
                    majorId += selectMajors.get(i).getMajorTypeId() + ",";
                }
            }
        }
        return majorId;
    }

    /**
     * Joins the selected site ids the same way, in the address view's row order.
     */
    private String getSelectSiteId() {
        List<ExamSearchEntry.SiteListBean> selectedText = addressView.getSelectedText();
        String listId = "";
        if (selectedText.size() > 0) {
            for (int i = 0; i < selectedText.size(); i++) {
                if (i == selectedText.size() - 1) {
                    listId += selectedText.get(i).getSite_id();
                } else {
                    listId += selectedText.get(i).getSite_id() + ",";
                }
            }
        }
        return listId;
    }

    private void initView(View view) {
        scrollView = view.findViewById(R.id.scrollView);
        majorView = view.findViewById(com.melretia.artsign.R.id.searchMajorView);
        addressView = view.findViewById(com.melretia.artsign.R.id.searchAddressView);
        btnReset = view.findViewById(com.melretia.artsign.R.id.btn_reset);
        btnSure = view.findViewById(com.melretia.artsign.R.id.btn_sure);
        btnSure.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        // Adds the overscroll bounce effect to the scroll view.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    /**
     * Clears both selections without notifying the listener.
     */
    public void clearSelectState() {
        addressView.clearState();
        majorView.clearSelectState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.melretia.artsign.R.id.btn_reset:
                clearSelectState();
                break;
            case com.melretia.artsign.R.id.btn_sure:
                // Dismissing triggers onDismiss, which delivers the selection when a listener is
                // set.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (mListener != null) {
            mListener.onPair(getSelectMajorId(), getSelectSiteId());
        }
    }


    /**
     * Registers this popup as its own dismiss listener, so the callback fires on every dismissal.
     */
    public void setBtnSureListener(KeyValueCallback listener) {
        mListener = listener;
        this.setOnDismissListener(this);
    }

    /**
     * A null entry leaves both views as they were. A null site list or major list leaves the
     * matching view untouched.
     */
    public void setData(ExamSearchEntry entry) {
        if (entry == null) {
            return;
        }
        List<ExamSearchEntry.SiteListBean> sites = entry.getSite_list();
        majors = entry.getMajorTypes();
        if (sites != null) {
            addressView.setDatas(sites);
        }
        if (majors != null) {
            majorView.setData(majors);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the screen height minus the bottom of the
        // anchor's visible rectangle. For example, a 1920-pixel screen with the anchor bottom at
        // 300 gives 1620. Below that level, the constructor's height is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上获取anchor的位置
            Rect rect = new Rect();
            //获取在整个屏幕内的可见区域
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int h ;
            if (isNavigationBarShow){
                h = screenHeight - rect.bottom;
            }else {
                h = screenHeight - rect.bottom + getNavigationBarHeight(anchor.getContext());
            }
            this.setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
