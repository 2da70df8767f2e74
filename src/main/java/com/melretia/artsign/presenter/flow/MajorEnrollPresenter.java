/*
 * Drives the major enrollment screen through get2, with every result routed to one view. It checks
 * whether a major can be enrolled, loads extra products, school details and the current user's
 * profile, submits an enrollment audit and applies for an unlock. toEnrollInfoList is a local
 * helper that turns title/content pairs into list rows. Only checkMajorEnroll and loadUserInfo
 * hide loading explicitly, and loadSchoolInfo may turn off the base class's autoHideLoading.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.AddValueEntry;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.EnrollInfoEntry;
import com.melretia.artsign.entry.SchoolDetailEntry;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MineDetailView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专业报名页接口调度入口。
 */
public class MajorEnrollPresenter extends BasePresenter<MineDetailView> {

    /**
     * 检测专业是否可报名。
     */
    public void checkMajorEnroll(String majorId) {
        Map<String, String> params = new HashMap<>();
        params.put("majorId", majorId);
        get2("xk/major/checkEnroll", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                // Both callbacks hide loading, so the indicator is dismissed whether the check
                // yields data or only result flags.
                getView().showMineRefresh();
                getView().hideLoading();
            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().showMineTestCode(data);
                getView().hideLoading();
            }
        });
    }

    /**
     * 把二维数组类型的报名信息转换成列表数据。
     */
    public List<EnrollInfoEntry> toEnrollInfoList(String[][] data) {
        List<EnrollInfoEntry> list = new ArrayList<>();
        // Each row must have at least two elements; for example, {{"A","B"},{"C","D"}} yields two
        // Type_List entries titled A and C. An empty array gives an empty list, a short row throws
        // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
        for (int i = 0; i < data.length; i++) {
            EnrollInfoEntry entry = new EnrollInfoEntry();
            entry.setTitle(data[i][0]);
            entry.setContent(data[i][1]);
            entry.setItemType(EnrollInfoEntry.Type_List);
            list.add(entry);
        }
        return list;
    }

    /**
     * 加载专业的增值服务信息。
     */
    public void loadExtraProduct(String majorId) {
        Map<String, String> params = new HashMap<>();
        params.put("majorId", majorId);

        get2("xk/major/getExtraProduct", params, AddValueEntry.class, new DataCallback<AddValueEntry>() {

            @Override
            public void onData(AddValueEntry data) {
                getView().showAddValue(data);
            }

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }
        });
    }

    /**
     * 加载院校详情信息。
     */
    public void loadSchoolInfo(String schoolId, String majorType) {
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        // The optional majorType key is added only when non-null, while a null schoolId is still
        // put.
        if (majorType != null) {
            params.put("majorType", majorType);
        }
        // When AppUtils.isPriority() holds, automatic hiding of the loading indicator is switched
        // off. The flag is a presenter field, so the change outlasts this request.
        if (AppUtils.isPriority()) {
            autoHideLoading = false;
        }

        get2("xk/major/getSchoolInfo", params, SchoolDetailEntry.class, new DataCallback<SchoolDetailEntry>() {

            @Override
            public void onData(SchoolDetailEntry data) {
                getView().showSchoolDetail(data);
            }

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }
        });
    }

    /**
     * 加载当前登录用户资料。
     */
    public void loadUserInfo() {
        get2("appuser/getUserinfo", null, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().hideLoading();
            }

            @Override
            public void onData(BindInfoEntry data) {
                getView().hideLoading();

                // Only code 1 passes the user info to the view; any other code shows the entry's
                // message as a toast.
                if (data.getCode() == 1) {
                    getView().showMineDetail(data.getUserInfo());
                } else {
                    getView().showToast(data.getMsg());
                }
            }

        });
    }

    /**
     * 提交专业报名审核。
     */
    public void submitAudit(String schoolId, String majorType) {
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        // Handles the optional majorType the same way as loadSchoolInfo.
        if (majorType != null) {
            params.put("majorType", majorType);
        }

        get2("enrollAudit/submitAudit", params, SubmitAuditEntry.class, new DataCallback<SubmitAuditEntry>() {
            @Override
            public void onData(SubmitAuditEntry data) {
                getView().showMineAudit(data);
            }

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }
        });
    }

    /**
     * 申请解锁。
     */
    public void applyUnlock() {
        get2("xk/order/applyUnlock", null, XkEnrollOrderEntry.class, new DataCallback<XkEnrollOrderEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                // Every result callback shows the empty state, whatever the flags say.
                getView().showMineEmpty();
            }

            @Override
            public void onData(XkEnrollOrderEntry data) {
                getView().showMineXkOrder(data);
            }
        });
    }
}
