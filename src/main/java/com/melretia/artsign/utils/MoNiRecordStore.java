/*
 * Saves and loads one record object as JSON in PrefHelper's mock storage. The key is the saved
 * phone number plus a suffix chosen by currentMode, so currentMode must be set before loading or
 * saving to pick the right record. A yes/false flag is also kept under a fixed preference key.
 */
package com.melretia.artsign.utils;

import com.google.gson.Gson;
import com.melretia.artsign.entry.MoNiRecordEntry;

public class MoNiRecordStore {
    public static int currentMode = -1;
    public static int previousMode = -1;
    private static String saveNeedOrgInfoKey = "Save_Need_Org_Info";

    /**
     * Missing or empty JSON makes Gson return null, and malformed JSON throws. Both cases yield a
     * fresh empty record, so callers never get null.
     */
    public static MoNiRecordEntry loadRecord() {
        // 1️⃣ 读取已保存的记录
        String json = PrefHelper.getMockString(SignUtils.getSavedPhoneNum() + getModeKey(currentMode));

        // 2️⃣ 尝试解析 JSON
        try {
            MoNiRecordEntry existingRecord = new Gson().fromJson(json, MoNiRecordEntry.class);
            if (existingRecord == null)
                existingRecord = new MoNiRecordEntry();
            return existingRecord;
        } catch (Exception e) {
            // 解析失败时返回空记录
        }
        return new MoNiRecordEntry();
    }

    public static String getSaveNeedOrgInfo() {
        return PrefHelper.getString2(saveNeedOrgInfoKey);
    }

    public static void saveRecord(MoNiRecordEntry record) {
        String str = new Gson().toJson(record);
        PrefHelper.setMockString(SignUtils.getSavedPhoneNum() + getModeKey(currentMode), str);
    }

    public static void setSaveNeedOrgInfo(boolean save) {
        String val = save ? "yes" : "false";
        PrefHelper.setString(saveNeedOrgInfoKey, val);
    }

    public static boolean isDanceMode() {
        // Modes 3 and 4 are dance modes. Every other value, including the initial -1, counts as
        // music mode.
        return currentMode == 4 || currentMode == 3;
    }

    public static boolean isMusicMode() {
        return !isDanceMode();
    }

    /**
     * Modes 1 and 2 share one key. Any other mode leaves the suffix empty, so the key is the phone
     * number alone.
     */
    private static String getModeKey(int showBtnType) {
        String key = "";
        switch (showBtnType) {
            case 4:
                key = "moNiInterDance";
                break;
            case 3:
                key = "moNiArtDance";
                break;
            case 1:
            case 2:
                key = "moNiMusic";
                break;
        }
        return key;
    }
}
