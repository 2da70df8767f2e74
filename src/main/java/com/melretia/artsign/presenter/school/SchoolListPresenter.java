/*
 * Loads the full school list with no filters, stores the service hotlines in preferences as JSON,
 * updates the school/exam switch, and then always fetches ads to merge into the list. Both
 * callbacks of the school request chain loadAdvertisements, so the view is updated only from the
 * ad request's callbacks. Unlike the filter presenter, addAdvertisements here appends ads to an
 * empty list and stops at the first position that is out of range.
 */
package com.melretia.artsign.presenter.school;

import com.google.gson.Gson;
import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.XkSchoolListView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.PrefHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SchoolListPresenter extends BasePresenter<XkSchoolListView> {
    /**
     * Shared by the school callbacks, addAdvertisements and the ad callbacks; it mixes school rows
     * and Type_AD rows.
     */
    private List<XKEntry.SchoolsBean> schools = new ArrayList<>();

    public void loadSchoolList() {
        HashMap<String, String> param = new HashMap<>();
        this.showErrorToast = false;
        // loadAdvertisements also sets this to false before its own get2, so both requests run
        // with the same setting.
        this.autoHideLoading = false;
        get2("appschool/getSchoolList", param, XKEntry.class, new DataCallback<XKEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                // schools is not cleared on this path, so rows from an earlier load stay in the
                // list and are shown again with the ads.
                loadAdvertisements();
            }

            @Override
            public void onData(XKEntry examXzSchoolEntry) {
                if (examXzSchoolEntry.getCode() == 1) {
                    /**
                     * 服务热线
                     */
                    applySchoolSwitch(examXzSchoolEntry);
                    List<XKEntry.ServicePhone> customServicePhones = examXzSchoolEntry.getServicePhoneList();
                    // Gson turns the list into JSON stored under "phones"; a null list is stored
                    // as the string "null".
                    String jsonPhones = new Gson().toJson(customServicePhones);
                    PrefHelper.setString("phones",jsonPhones);
                }
                // Cleared after any response with data, so a code other than 1 leaves the list
                // empty before the ad merge.
                schools.clear();
                if (examXzSchoolEntry.getCode() == 1 && examXzSchoolEntry.getSchools() != null) {
                    schools.addAll(examXzSchoolEntry.getSchools());
                }
                loadAdvertisements();
            }
        });
    }

    /**
     * 应用标题下的-学校/考试切换时
     */
    private void applySchoolSwitch(XKEntry examXzSchoolEntry) {
        // A null switch bean hides the button; a null showButton counts as 0 and null button text
        // becomes "".
        XKEntry.ShowSchoolSwitchBean gotoExamSearchBean = examXzSchoolEntry.getShowSchoolSwitch();
        if (gotoExamSearchBean == null) {
            getView().showXkSchoolsError(false, "");
        } else {
            Integer hasExamSwitch = gotoExamSearchBean.getShowButton();
            if (hasExamSwitch == null) hasExamSwitch = 0;
            String gotoSearchButtonText = gotoExamSearchBean.getButtonText() == null ? "" : gotoExamSearchBean.getButtonText();
            getView().showXkSchoolsError(hasExamSwitch != 0, gotoSearchButtonText);
        }
    }

    private void addAdvertisements(List<SplashEntry.AdTypeBean> adTypeBeans) {
        //要先清除掉之前可能遗留的广告
        for (Iterator<XKEntry.SchoolsBean> it = this.schools.iterator(); it.hasNext(); ) {
            XKEntry.SchoolsBean schoolCellValuesBean = it.next();
            if (schoolCellValuesBean.getItemType() == XKEntry.Type_AD) {
                it.remove();
            }
        }
        for (int i = 0; i < adTypeBeans.size(); i++) {
            //保存groupid和provinceId 广告ID
            if (adTypeBeans.get(i).getAdvertType() != null) {
                // advertType 2 sets groupAdId and 1 sets provinceAdId; these are sent back by
                // loadAdvertisements next time.
                if (adTypeBeans.get(i).getAdvertType() == 2) {
                    PrefHelper.groupAdId = adTypeBeans.get(i).getAdId() + "";
                } else if (adTypeBeans.get(i).getAdvertType() == 1) {
                    PrefHelper.provinceAdId = adTypeBeans.get(i).getAdId() + "";
                }
            }
            //往成员变量，虚拟列表添加数据
            XKEntry.SchoolsBean schoolCellValuesBean = new XKEntry.SchoolsBean();
            schoolCellValuesBean.setItemType(XKEntry.Type_AD);
            schoolCellValuesBean.setPicUrl(adTypeBeans.get(i).getImageUrl());
            schoolCellValuesBean.setLinkUrl(adTypeBeans.get(i).getAdLink());
            // On an empty list the ad is appended whatever its position; after that the list is
            // not empty, so the next ads go through the position checks. A position at or past the
            // size returns from the whole method and drops that ad and every later one. For
            // example, with 3 rows and ads at p=1 and p=5, the first goes to index 1 (size 4) and
            // the second ends the loop. Starting from an empty list, ads at p=0 and p=3 give a
            // single ad row.
            if (this.schools.size() > 0) {
                int p = adTypeBeans.get(i).getPosition();
                if (p >= this.schools.size()) {
                    return;//越界了，不用添加了
                }
                if (p >= 0) {
                    this.schools.add(p, schoolCellValuesBean);
                } else {

                    this.schools.add( this.schools.size(),schoolCellValuesBean);
                }
            } else {
                this.schools.add(schoolCellValuesBean);
            }
        }

    }

    private void loadAdvertisements() {
        // Sends adType "3" plus whichever stored ad ids are non-null.
        this.autoHideLoading = false;
        Map<String, String> param = new HashMap<>();
        param.put("adType", "3");
        String adId_B = PrefHelper.groupAdId;
        if (adId_B != null) {
            param.put("groupAdId", adId_B);
        }
        String adId_C = PrefHelper.provinceAdId;
        if (adId_C != null) {
            param.put("provinceAdId", adId_C);
        }
        get2("ad/getAdvertisement", param, SplashEntry.class, new DataCallback<SplashEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                // Shows the schools collected so far, or a status code from the failure flags when
                // the list is empty.
                if (schools.size() > 0) {
                    getView().showXkSchools(schools);
                } else {
                    getView().showXkSchoolCode(getResultCode(dataFailed, networkFailed));
                }
            }

            @Override
            public void onData(SplashEntry splashEntry) {
                if (splashEntry.getCode() == 1) {
                    if (splashEntry.getAdType() != null && splashEntry.getAdType().size() > 0) {
                        addAdvertisements(splashEntry.getAdType());
                    }
                }
                // Reports getResultCode(true, true) only when neither schools nor ads were added.
                if (schools.size() > 0) {
                    getView().showXkSchools(schools);
                } else {
                    getView().showXkSchoolCode(getResultCode(true, true));
                }
            }
        });
    }
}
