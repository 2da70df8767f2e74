package com.melretia.artsign.utils.stuinfo;

import com.melretia.artsign.entry.BindStuListEntry;
import com.melretia.artsign.entry.MineInfoEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the rows of the student-information form and the request params they fill
 * (reguser/save and reguser/update read the keys XM, SFZH, KSH, SureSFZH, ...).
 * A row's requestParams is its key in the map, its value the text shown; for rows picked from a
 * list the map holds the code (性别 "0"/"1", 文理科 KSKL) and the row the label.
 */
public class BindListHelper {

    /** Typed in InputActivity. */
    public static final int TYPE_INPUT = 1;
    /** Picked from a list; intentExtra names the list (性别, 民族, 文理科, 乐器, 舞蹈, 加试科目, ...). */
    public static final int TYPE_LIST = 2;
    /** A photo taken in TakeKsPicActivity; intentExtra is its type (考生照片, 身份证照片, ...), the value its URL. */
    public static final int TYPE_PHOTO = 3;
    /** 高考地区, picked in ProvinceListActivity then CityListActivity. */
    public static final int TYPE_AREA = 5;

    /** The params of the last form built; a new map on every build. */
    public static Map<String, String> paramMap = new HashMap<>();

    private static BindListHelper instance;

    public static BindListHelper getInstance() {
        if (instance == null) {
            instance = new BindListHelper();
        }
        return instance;
    }

    /** An empty form. */
    public List<BindStuListEntry> getItemList(boolean editable) {
        return buildEntries(null, editable);
    }

    /**
     * The form's rows, filled from info when given. The two confirmation rows are only shown
     * while editable; their params are always filled from info, so an unchanged profile confirms.
     */
    public List<BindStuListEntry> buildEntries(MineInfoEntry info, boolean editable) {
        paramMap = new HashMap<>();
        List<BindStuListEntry> list = new ArrayList<>();
        boolean has = info != null;
        list.add(row("考生照片", "TxPic", TYPE_PHOTO, "考生照片", 0, "请上传考生照片", has ? info.getTX() : null));
        list.add(row("姓名", "XM", TYPE_INPUT, null, 6, "请输入考生姓名", has ? info.getXM() : null));
        BindStuListEntry gender = row("性别", "XBDM", TYPE_LIST, "性别", 0, "请选择性别", null);
        if (has) setValue(gender, info.getXBDM() == 1 ? "女" : "男", String.valueOf(info.getXBDM()));
        list.add(gender);
        list.add(row("身份证号", "SFZH", TYPE_INPUT, null, 2, "请输入身份证号", has ? info.getSFZH() : null));
        BindStuListEntry sureId = row("确认身份证号", "SureSFZH", TYPE_INPUT, null, 2, "请再次输入身份证号", has ? info.getSFZH() : null);
        if (editable) list.add(sureId);
        list.add(row("考生号", "KSH", TYPE_INPUT, null, 9, "请输入考生号", has ? info.getKSH() : null));
        BindStuListEntry sureKsh = row("确认考生号", "SureKSH", TYPE_INPUT, null, 9, "请再次输入考生号", has ? info.getKSH() : null);
        if (editable) list.add(sureKsh);
        BindStuListEntry area = row("高考地区", "province", TYPE_AREA, null, 0, "请选择高考地区", null);
        if (has && !isEmpty(info.getProvince())) {
            setArea(area, paramMap, info.getProvince(), info.getProvinceName(), info.getRegion(), info.getRegionName());
        }
        list.add(area);
        BindStuListEntry subject = row("文理科", "KSKL", TYPE_LIST, "文理科", 0, "请选择文理科", null);
        if (has) setValue(subject, info.getKSKLName(), String.valueOf(info.getKSKL()));
        list.add(subject);
        list.add(row("身份证照片", "idCardPic", TYPE_PHOTO, "身份证照片", 0, "请上传身份证照片", has ? info.getIdCardFaceUrl() : null));
        list.add(row("手持身份证照片", "holdIdCardPic", TYPE_PHOTO, "手持身份证照片", 0, "请上传手持身份证照片", has ? info.getHoldIdCardUrl() : null));
        list.add(row("统考证照片", "tkPic", TYPE_PHOTO, "统考证照片", 0, "请上传统考证照片(选填)", has ? info.getUnionCertificateUrl() : null));
        list.add(row("考生QQ号", "qq", TYPE_INPUT, null, 8, "请输入考生QQ号(选填)", has ? info.getQq() : null));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setListPos(i);
        }
        return list;
    }

    private BindStuListEntry row(String title, String key, int listType, String intentExtra, int inputType,
                                 String hint, String value) {
        BindStuListEntry entry = new BindStuListEntry();
        entry.setItemTitle(title);
        entry.setRequestParams(key);
        entry.setListType(listType);
        entry.setIntentExtra(intentExtra);
        entry.setInputType(inputType);
        entry.setHintContent(hint);
        if (!isEmpty(value)) setValue(entry, value, value);
        return entry;
    }

    private void setValue(BindStuListEntry entry, String value, String param) {
        entry.setValue(value);
        paramMap.put(entry.getRequestParams(), param);
    }

    /** The 高考地区 row shows province and city names; the params get both codes and names. */
    public static void setArea(BindStuListEntry entry, Map<String, String> params, String provinceCode,
                               String provinceName, String cityCode, String cityName) {
        provinceName = provinceName == null ? "" : provinceName;
        cityName = cityName == null ? "" : cityName;
        entry.setValue(provinceName + cityName);
        params.put("province", provinceCode);
        params.put("provinceName", provinceName);
        params.put("region", cityCode == null ? "" : cityCode);
        params.put("regionName", cityName);
    }

    /** The first required row still empty, as a message; null when every required row is filled. */
    public String checkEntries(List<BindStuListEntry> entries) {
        for (BindStuListEntry entry : entries) {
            if (isEmpty(entry.getValue()) && !isOptional(entry)) {
                return (entry.getListType() == TYPE_INPUT ? "请填写" : entry.getListType() == TYPE_PHOTO ? "请上传" : "请选择")
                        + entry.getItemTitle();
            }
        }
        return null;
    }

    /** Why value cannot go in this row, or null: the ID rows need a valid ID number. */
    public String checkValue(BindStuListEntry entry, String value) {
        String key = entry.getRequestParams();
        if (("SFZH".equals(key) || "SureSFZH".equals(key)) && !isIdNumber(value)) {
            return "请输入正确的身份证号";
        }
        return null;
    }

    private boolean isOptional(BindStuListEntry entry) {
        return "tkPic".equals(entry.getRequestParams()) || "qq".equals(entry.getRequestParams());
    }

    /**
     * An 18-character resident ID number (GB 11643): 17 digits and a check character, the weighted
     * digit sum mod 11 mapped onto "10X98765432".
     */
    public static boolean isIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
