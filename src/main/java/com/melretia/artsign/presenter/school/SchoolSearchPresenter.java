/*
 * Runs two separate flows. loadXKSiteList fetches the site list for the search screen and reports
 * failures as toasts. searchSchools queries schools by major type, point id and name. When all
 * three filters are empty, the results are cached in the database with majorType "1" and ad rows
 * are merged in through loadAdvertisements; otherwise the results are shown directly. On a code-1
 * response the hotlines are stored as JSON under "phones" and the school/exam switch is updated.
 * The schools field is shared between the search callbacks and the ad callbacks.
 */
package com.melretia.artsign.presenter.school;

import com.google.gson.Gson;
import com.melretia.artsign.entry.ExamSearchEntry;
import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.entry.dbentry.DbSchoolName;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamSearchView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SchoolSearchPresenter extends BasePresenter<ExamSearchView> {
    /**
     * Holds school rows and Type_AD rows. It is cleared at each search response and changed by
     * addAdvertisements.
     */
    private List<XKEntry.SchoolsBean> schools = new ArrayList<>();

    public void loadXKSiteList() {
        HashMap<String, String> params = new HashMap<>();
        get2("appschool/getXKSiteList", params, ExamSearchEntry.class, new DataCallback<ExamSearchEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                getView().hideLoading();
                // Any call with dataFailed false shows the network message, whatever networkFailed
                // holds.
                if (dataFailed) {
                    getView().showToast("数据获取失败");
                } else {
                    getView().showToast("网络未连接，请检查网络");
                }
            }

            @Override
            public void onData(ExamSearchEntry examSearchEntry) {
                // Loading is hidden on both callbacks, so the indicator is cleared whichever one
                // runs.
                getView().hideLoading();
                getView().showExamSearch(examSearchEntry);
            }
        });
    }

    public void searchSchools(String pid, String cityid, String name) {
        Map<String, String> params = new HashMap<>();
        // Each filter must not be null; an empty string leaves its key out of the request.
        if (!pid.isEmpty()) params.put("mtype", pid);
        if (!cityid.isEmpty()) params.put("pointId", cityid);
        if (!name.isEmpty()) params.put("name", name);
        // Computed once and captured by the callback. It decides between merging ads and caching
        // names, and showing the results directly.
        final boolean isEmptyQuery = pid.isEmpty() && cityid.isEmpty() && name.isEmpty();
        this.showErrorToast = false;
        this.autoHideLoading = false;
        get2("appschool/getSchoolList", params, XKEntry.class, new DataCallback<XKEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                // Hides the switch button with empty text, then reports the status; schools is
                // left unchanged.
                getView().showExamSearchError(false, "");
                getView().showExamSearchCode(getResultCode(dataFailed, networkFailed));
            }

            @Override
            public void onData(XKEntry examSearchEntry) {
                // The hotlines and the switch are updated only for code 1; a null phone list is
                // stored as the JSON string "null".
                if (examSearchEntry.getCode() == 1) {
                    /**
                     * 服务热线
                     */
                    applySchoolSwitch(examSearchEntry);
                    List<XKEntry.ServicePhone> customServicePhones = examSearchEntry.getServicePhoneList();
                    String jsonPhones = new Gson().toJson(customServicePhones);
                    PrefHelper.setString("phones",jsonPhones);
                }
                // Cleared even when the code is not 1, so old rows never survive a response with
                // data.
                schools.clear();
                if (examSearchEntry.getCode() == 1 && examSearchEntry.getSchools() != null) {
                    // An empty list takes the same branches as a failed response: unfiltered
                    // queries still fetch ads, and filtered queries report getResultCode(true,
                    // true).
                    if (examSearchEntry.getSchools().size() > 0) {
                        List<XKEntry.SchoolsBean> streetSchools = examSearchEntry.getSchools();
                        schools.addAll(streetSchools);
                        // Unfiltered results go to the ad merge and the name cache; filtered
                        // results are shown without ads.
                        if (isEmptyQuery) {
                            //无查询时，加上广告
                            loadAdvertisements();
                            saveSchoolNames(streetSchools);//保存到本地得学校名称
                        } else {
                            getView().showExamSearchSchools(schools);
                        }
                    } else {
                        //显示无学校数据
                        if (isEmptyQuery) {
                            //无查询时,显示广告
                            loadAdvertisements();
                        } else {
                            //搜索时，没有广告，直接显示信息
                            getView().showExamSearchCode(getResultCode(true, true));
                        }
                    }
                } else {
                    //显示无学校数据
                    if (isEmptyQuery) {
                        //无查询时,显示广告
                        loadAdvertisements();
                    } else {
                        //搜索时，没有广告，直接显示信息
                        getView().showExamSearchCode(getResultCode(true, true));
                    }
                }
            }
        });
    }

    private void saveSchoolNames(List<XKEntry.SchoolsBean> list){
        // Every cached name is cleared through clearSchoolNames before inserting. Each row with a
        // non-null schoolId is then stored with the fixed majorType "1", unlike the filter
        // presenter, which stores pid plus one.
        DbRepository.getInstance().clearSchoolNames();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getSchoolId() != null) {
                DbSchoolName dbSchoolName = new DbSchoolName();
                dbSchoolName.setName(list.get(i).getSchoolName());
                dbSchoolName.setMajorType("1");
                DbRepository.getInstance().insertSchoolName(dbSchoolName);
            }
        }
    }

    /**
     * 应用标题下的-学校/考试切换时
     */
    private void applySchoolSwitch(XKEntry examXzSchoolEntry) {
        // A null switch bean hides the button; a null showButton counts as 0 and null button text
        // becomes "".
        XKEntry.ShowSchoolSwitchBean gotoExamSearchBean = examXzSchoolEntry.getShowSchoolSwitch();
        if (gotoExamSearchBean == null) {
            getView().showExamSearchError(false, "");
        } else {
            Integer hasExamSwitch = gotoExamSearchBean.getShowButton();
            if (hasExamSwitch == null) hasExamSwitch = 0;
            String gotoSearchButtonText = gotoExamSearchBean.getButtonText() == null ? "" : gotoExamSearchBean.getButtonText();
            getView().showExamSearchError(hasExamSwitch != 0, gotoSearchButtonText);
        }
    }

    private void addAdvertisements(List<SplashEntry.AdTypeBean> adTypeBeans) {
        //要先清除掉之前可能遗留的广告
        for (Iterator<XKEntry.SchoolsBean> it = this.schools.iterator(); it.hasNext(); ) {
            // Removes ad rows from an earlier ad fetch so they do not pile up among the schools.
            XKEntry.SchoolsBean schoolCellValuesBean = it.next();
            if (schoolCellValuesBean.getItemType() == XKEntry.Type_AD) {
                it.remove();
            }
        }
        for (int i = 0; i < adTypeBeans.size(); i++) {
            //保存groupid和provinceId 广告ID
            if (adTypeBeans.get(i).getAdvertType() != null) {
                // advertType 2 sets groupAdId and 1 sets provinceAdId; loadAdvertisements sends
                // these back next time.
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
            // An empty list takes the ad as-is, and later ads are checked against the size. A
            // position at or past the size ends the whole method, so for 4 rows with ads at p=2
            // and p=9, only the first is inserted. A negative position appends.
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
        // Sends adType "3" with each stored ad id only when it is non-null.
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
                // Shows the rows gathered so far, or a status code from the failure flags when the
                // list is empty.
                if (schools.size() > 0) {
                    getView().showExamSearchSchools(schools);
                } else {
                    getView().showExamSearchCode(getResultCode(dataFailed, networkFailed));
                }
            }

            @Override
            public void onData(SplashEntry splashEntry) {
                if (splashEntry.getCode() == 1) {
                    if (splashEntry.getAdType() != null && splashEntry.getAdType().size() > 0) {
                        addAdvertisements(splashEntry.getAdType());
                    }
                }
                // Reports getResultCode(true, true) only when the list holds neither schools nor
                // ads.
                if (schools.size() > 0) {
                    getView().showExamSearchSchools(schools);
                } else {
                    getView().showExamSearchCode(getResultCode(true, true));
                }
            }
        });
    }
}
