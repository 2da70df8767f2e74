/*
 * Searches schools by major type and keyword, keeps the results in the schools field, and for
 * searches without a keyword caches the school names in the local database and then fetches ads to
 * mix into the list. searchSchoolsByType clears schools and calls get2. Its onData updates the
 * school/exam switch button, appends the schools, then either shows them directly (keyword search)
 * or saves the names and chains loadAdvertisements. loadAdvertisements sends the last ad ids
 * stored in PrefHelper, addAdvertisements replaces old ad rows with the new ones at their
 * positions, and the ad callbacks show the merged list or a status code.
 */
package com.melretia.artsign.presenter.school;

import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.entry.dbentry.DbSchoolName;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.XkSchoolsView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SchoolFilterPresenter extends BasePresenter<XkSchoolsView> {
    /**
     * Holds school rows and ad rows (itemType Type_AD) in one list. It is cleared at the start of
     * each search, filled by onData and changed by addAdvertisements.
     */
    private List<XKEntry.SchoolsBean> schools = new ArrayList<>();

    /**
     * 搜索学校
     */
    public void searchSchoolsByType(String pid, String keyword) {
        this.showErrorToast = false;
        Map<String, String> param = new HashMap<>();
        // pid and keyword must not be null, because isEmpty is called on them; an empty string
        // leaves its key out of the request.
        if (!pid.isEmpty()) param.put("mtype", pid);
        if (!keyword.isEmpty()) param.put("name", keyword);
        // Cleared before the request so this search's results are not appended to the previous
        // ones.
        schools.clear();
        get2("appschool/getSchoolList", param, XKEntry.class, new DataCallback<XKEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                // Without a keyword, onResult still chains the ad request, so the list or status
                // comes from loadAdvertisements; with a keyword the status is shown here directly.
                if (keyword.isEmpty()) {

                    loadAdvertisements();
                } else {
                    getView().showSchoolsCount(getResultCode(dataFailed, networkFailed));
                }
            }

            @Override
            public void onData(XKEntry schoolSearchEntry) {
                /**
                 * 应用标题下的-学校/考试切换时
                 */
                if (schoolSearchEntry.getCode() == 1) {
                    // The switch is updated only for code 1; a null bean hides the button with
                    // empty text.
                    XKEntry.ShowSchoolSwitchBean gotoExamSearchBean = schoolSearchEntry.getShowSchoolSwitch();
                    if (gotoExamSearchBean == null) {
                        getView().showSchoolsError(false, "");
                    } else {
                        Integer hasExamSwitch = gotoExamSearchBean.getShowButton();
                        // A null showButton counts as 0, so the button is shown only for a
                        // non-zero value, and null text becomes "".
                        if (hasExamSwitch == null) hasExamSwitch = 0;
                        String gotoSearchButtonText = gotoExamSearchBean.getButtonText() == null ? "" : gotoExamSearchBean.getButtonText();
                        getView().showSchoolsError(hasExamSwitch != 0, gotoSearchButtonText);
                    }
                }

                // Schools are appended only for code 1 with a non-empty list.
                if (schoolSearchEntry.getCode() == 1 && schoolSearchEntry.getSchools() != null && schoolSearchEntry.getSchools().size() > 0) {
                    List<XKEntry.SchoolsBean> streetSchools = schoolSearchEntry.getSchools();
                    schools.addAll(streetSchools);
                    // Searches without a keyword save the names and leave display to
                    // loadAdvertisements; keyword searches show the schools at once, with no ads.
                    if (keyword.isEmpty()) {
                        saveSchoolNamesByType(pid, streetSchools);
                    } else {
                        getView().showSchools(schools);
                    }
                }
                // Searches without a keyword always chain to ads, even when the code is not 1; a
                // keyword search with no schools reports getResultCode(true, true).
                if (keyword.isEmpty()) {
                    loadAdvertisements();
                } else {
                    if (schools.isEmpty()) getView().showSchoolsCount(getResultCode(true, true));
                }
            }
        });
    }

    /**
     * 按专业类型（pid + 1）本地保存学校名称
     */
    private void saveSchoolNamesByType(String pid, List<XKEntry.SchoolsBean> list) {
        // pid must parse as an integer, or Integer.parseInt throws NumberFormatException. The
        // stored type is pid plus one, so "0" is stored as "1". Rows of that type are deleted
        // first, so repeated loads replace the cached names instead of adding to them.
        DbRepository.getInstance().deleteSchoolNamesByType((Integer.parseInt(pid) + 1) + "");
        for (int i = 0; i < list.size(); ++i) {
            // Rows with a null schoolId are not cached.
            if (list.get(i).getSchoolId() != null) {
                DbSchoolName dbSchoolName = new DbSchoolName();
                dbSchoolName.setName(list.get(i).getSchoolName());
                dbSchoolName.setMajorType((Integer.parseInt(pid) + 1) + "");
                DbRepository.getInstance().insertSchoolName(dbSchoolName);
            }
        }
    }

    /**
     * Removes earlier ad rows, records the group and province ad ids, and inserts one Type_AD row
     * for each ad at its requested position.
     */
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
                // advertType 2 sets groupAdId and 1 sets provinceAdId; loadAdvertisements sends
                // these ids back on the next request. Other types and a null type store nothing.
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
            // A position of 0 or more inserts at that index and shifts later rows; a negative
            // position appends. With 5 rows, p=2 puts the ad third and moves the old rows 2 to 4
            // into indices 3 to 5. A position above the size throws IndexOutOfBoundsException,
            // which the catch discards, so only that ad is skipped and the loop goes on. Each
            // insert shifts the positions of the ads that follow it.
            int p = adTypeBeans.get(i).getPosition();
            try {

                if (p >= 0) {
                    this.schools.add(p, schoolCellValuesBean);
                } else {

                    this.schools.add(this.schools.size(), schoolCellValuesBean);
                }
            }catch (Exception e){}

        }

    }

    /**
     * Sends adType "3" and adds each stored ad id only when it is non-null, so the first request
     * after launch carries neither id. Unlike the search request, this one sets autoHideLoading to
     * true.
     */
    private void loadAdvertisements() {
        this.autoHideLoading = true;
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
                // Shows whatever schools holds, which may be schools without ads, or a status code
                // built from the failure flags when the list is empty.
                if (schools.isEmpty()) {
                    getView().showSchoolsCount(getResultCode(dataFailed, networkFailed));
                } else {
                    getView().showSchools(schools);
                }
            }

            @Override
            public void onData(SplashEntry splashEntry) {
                if (splashEntry.getCode() == 1) {
                    if (splashEntry.getAdType() != null && splashEntry.getAdType().size() > 0) {
                        addAdvertisements(splashEntry.getAdType());
                    }
                }
                // An empty list after the merge, with no schools and no ads, reports
                // getResultCode(true, true).
                if (schools.isEmpty()) {
                    getView().showSchoolsCount(getResultCode(true, true));
                } else {
                    getView().showSchools(schools);
                }
            }
        });
    }
}
