package com.melretia.artsign.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of appschool/getSchoolList: the schools, the service phones and the switch for the
 * exam-search button.
 */
public class XKEntry {

    /**
     * Row types of the school lists. Schools from the server keep itemType 0 (Type_List); ad
     * cells are added in code with Type_AD.
     */
    public static final int Type_List = 0;
    public static final int Type_AD = 1;

    private int code;
    private List<SchoolsBean> schools;
    private List<ServicePhone> servicePhoneList;
    private ShowSchoolSwitchBean showSchoolSwitch;

    public int getCode() {
        return code;
    }

    public List<SchoolsBean> getSchools() {
        return schools;
    }

    public List<ServicePhone> getServicePhoneList() {
        return servicePhoneList;
    }

    public ShowSchoolSwitchBean getShowSchoolSwitch() {
        return showSchoolSwitch;
    }

    /**
     * A school row, or an ad cell (Type_AD, only picUrl and linkUrl). A row with a null schoolId
     * is the "see all schools" entry.
     */
    public static class SchoolsBean implements MultiItemEntity {

        private Integer schoolId;
        private String schoolName;
        private String picUrl;
        private String linkUrl;
        private String enrollDateEnd;
        private String enrollTime;
        private String examTime;
        private Integer auditStatus;
        private int itemType;

        public Integer getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getEnrollDateEnd() {
            return enrollDateEnd;
        }

        public String getEnrollTime() {
            return enrollTime;
        }

        public String getExamTime() {
            return examTime;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    public static class ServicePhone {

        private String phoneNum;

        public String getPhoneNum() {
            return phoneNum;
        }
    }

    /**
     * showButton 1 shows the exam-search button with buttonText.
     */
    public static class ShowSchoolSwitchBean {

        private Integer showButton;
        private String buttonText;

        public Integer getShowButton() {
            return showButton;
        }

        public String getButtonText() {
            return buttonText;
        }
    }
}
