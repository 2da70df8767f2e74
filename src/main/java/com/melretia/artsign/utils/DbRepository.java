/*
 * Wraps greenDAO access to three local tables, for my-page menus, search history and school names,
 * getting each DAO from the application object on every call, and keeps the user profile as Gson
 * JSON in preferences through PrefHelper. The singleton holds no state of its own, so every read
 * and write goes straight to a DAO or to preferences. The help and settings lookups find a parent
 * menu by its exact name, then return that menu's children. Saving a search first removes an
 * earlier row with the same text and major type.
 */
package com.melretia.artsign.utils;

import com.google.gson.Gson;
import com.melretia.artsign.MyApp;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.db.DbMineMenuDao;
import com.melretia.artsign.entry.db.DbSchoolNameDao;
import com.melretia.artsign.entry.db.DbSearchRecordDao;
import com.melretia.artsign.entry.dbentry.DbMineMenu;
import com.melretia.artsign.entry.dbentry.DbSchoolName;
import com.melretia.artsign.entry.dbentry.DbSearchRecord;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class DbRepository {
    private static DbRepository instance;

    private DbRepository() {

    }

    public static DbRepository getInstance() {
        if (instance == null) {
            instance = new DbRepository();
        }
        return instance;
    }

    public void clearAllTables() {
        clearSchoolNames();
        clearSearchRecords();
        clearMineMenus();
    }

    /**
     * Unlike the other clear methods, this loads every row and deletes them one at a time, so its
     * cost grows with the number of rows.
     */
    public void clearMineMenus() {
        AbstractDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        List<DbMineMenu> all = mineMenuDao.queryBuilder().build().list();
        if (all != null &&all.size() > 0) {
            for (DbMineMenu mineMenu : all) {
                mineMenuDao.delete(mineMenu);
            }
        }
    }

    public void clearSearchRecords() {
        AbstractDao recordDao = MyApp.getInstance().getSearchRecordDao();
        recordDao.deleteAll();
    }

    public void deleteSearchRecordsByType(String type) {
        AbstractDao recordDao = MyApp.getInstance().getSearchRecordDao();
        List<DbSearchRecord> allMajorRecords = recordDao.queryBuilder()
                .where(DbSearchRecordDao.Properties.MajorType.eq(type))
                .orderDesc(DbSearchRecordDao.Properties.Id)
                .list();
        // Each matching row is deleted separately; the descending id order does not change which
        // rows go.
        for (int i = 0;i < allMajorRecords.size();i ++) {
            recordDao.delete(allMajorRecords.get(i));
        }
    }

    public void clearSchoolNames() {
        AbstractDao schoolNameDao = MyApp.getInstance().getSchoolNameDao();
        schoolNameDao.deleteAll();
    }

    public void deleteSchoolNamesByType(String type) {
        AbstractDao schoolNameDao = MyApp.getInstance().getSchoolNameDao();
        List<DbSchoolName> schoolNames = schoolNameDao.queryBuilder()
                .where(DbSchoolNameDao.Properties.MajorType.eq(type))
                .orderAsc(DbSchoolNameDao.Properties.Id)
                .build().list();
        for (DbSchoolName dbSchoolName : schoolNames) {
            schoolNameDao.delete(dbSchoolName);
        }
    }

    public List<DbMineMenu> getHelpMenus() {
        AbstractDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        // Needs a stored menu with exactly this name, since get(0) throws on an empty result; if
        // several share the name, only the first one's id is used.
        List<DbMineMenu> mineMenus = mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.MenuName.eq("帮助与支持")).list();
        int pId = mineMenus.get(0).getMenuId();
        // The children come back unsorted, unlike getMineMenusByParent, which orders them by
        // OrderNo.
        return mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.ParentId.eq(pId)).list();
    }

    public List<DbMineMenu> getMineMenusByParent(int pId) {
        AbstractDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        return mineMenuDao.queryBuilder()
                .where(DbMineMenuDao.Properties.ParentId.eq(pId))
                .orderAsc(DbMineMenuDao.Properties.OrderNo)
                .build().list();
    }

    public List<DbSearchRecord> getSearchRecordsByType(int type) {
        AbstractDao recordDao = MyApp.getInstance().getSearchRecordDao();
        return recordDao.queryBuilder()
                .where(DbSearchRecordDao.Properties.MajorType.eq(type))
                .orderDesc(DbSearchRecordDao.Properties.Id)
                .list();
    }

    public List<DbSchoolName> searchSchoolNames(String content, String type) {
        AbstractDao schoolNameDao = MyApp.getInstance().getSchoolNameDao();
        // The text is wrapped in % wildcards, so it matches anywhere in the name; an empty text
        // matches every school of that type, and a % or _ typed by the user also acts as a
        // wildcard.
        return schoolNameDao.queryBuilder()
                .where(DbSchoolNameDao.Properties.Name.like("%" + content + "%"))
                .where(DbSchoolNameDao.Properties.MajorType.eq(type))
                .orderAsc(DbSchoolNameDao.Properties.Id)
                .build().list();
    }

    public List<DbMineMenu> getSettingsMenus() {
        AbstractDao mineMenuDao = MyApp.getInstance().getMineMenuDao();
        List<DbMineMenu> mineMenus = mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.MenuName.eq("设置")).list();
        int pId = mineMenus.get(0).getMenuId();
        return mineMenuDao.queryBuilder().where(DbMineMenuDao.Properties.ParentId.eq(pId)).list();
    }

    public MineInfoEntry getUserInfo() {
        String json = PrefHelper.getString("Save_User_Info");
        // PrefHelper returns an empty string for a missing key, so empty means no saved profile,
        // and null is returned.
        if (json.isEmpty()) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, MineInfoEntry.class);
        }
    }

    public void insertMineMenu(DbMineMenu menu) {
        AbstractDao menuDao = MyApp.getInstance().getMineMenuDao();
        if (menu != null) {
            menuDao.insert(menu);
        }
    }

    public void saveSearchRecord(DbSearchRecord searchRecord) {
        AbstractDao recordDao = MyApp.getInstance().getSearchRecordDao();
        // Finds earlier rows with the same text and major type; only the first match is removed
        // before the insert, so a repeated search with one earlier copy is kept as one row.
        List<DbSearchRecord> historyRecord = recordDao.queryBuilder()
                .where(DbSearchRecordDao.Properties.Record.eq(searchRecord.getRecord()))
                .where(DbSearchRecordDao.Properties.MajorType.eq(searchRecord.getMajorType()))
                .build().list();
        if (historyRecord.size() > 0) {
            recordDao.delete(historyRecord.get(0));
        }
        recordDao.insert(searchRecord);
    }

    public void insertSchoolName(DbSchoolName dbSchoolName) {
        AbstractDao schoolNameDao = MyApp.getInstance().getSchoolNameDao();
        schoolNameDao.insert(dbSchoolName);
    }

    public void saveUserInfo(MineInfoEntry entry) {
        Gson gson = new Gson();
        String json = gson.toJson(entry, MineInfoEntry.class);
        // Written under the same key that getUserInfo and hasUserInfo read.
        PrefHelper.setString("Save_User_Info", json);
    }

    public boolean hasUserInfo() {
        String json = PrefHelper.getString("Save_User_Info");
        return !json.isEmpty();
    }
}
