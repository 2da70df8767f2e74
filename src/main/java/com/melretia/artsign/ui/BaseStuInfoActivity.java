/*
 * Keeps two views of the same form in step: entries holds what each row shows, and requestParams
 * holds what will be sent under each row's request key, and every accepted value is written to
 * both. setupRecyclerView must run before any result or event arrives, because entriesChanged uses
 * the adapter it creates. Every accepted change ends in entriesChanged, which redraws the list,
 * recomputes the submit switch and then calls the subclass hook. A photo tap first goes through
 * the permission check, and photoEntry remembers the row until onTakePicRequest runs.
 */
package com.melretia.artsign.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melretia.artsign.entry.BindStuListEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.ui.activity.BanZouActivity;
import com.melretia.artsign.ui.activity.CommonListActivity;
import com.melretia.artsign.ui.activity.DanceClassActivity;
import com.melretia.artsign.ui.activity.DanceNameActivity;
import com.melretia.artsign.ui.activity.InputActivity;
import com.melretia.artsign.ui.activity.JiaShiActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.PicResultActivity;
import com.melretia.artsign.ui.activity.ProvinceListActivity;
import com.melretia.artsign.ui.activity.ShowPicActivity;
import com.melretia.artsign.ui.activity.SingLevalActivity;
import com.melretia.artsign.ui.activity.TakeKsPicActivity;
import com.melretia.artsign.ui.adapter.BindStuInfoAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.stuinfo.BindListHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The student-information form: a list of BindStuListEntry rows (from BindListHelper), each
 * opening its picker by listType/intentExtra. Picked values go into the row and into
 * requestParams. Photos and 高考地区 come back by EventBus (msg = photo type / "高考地区"), the
 * other pickers by activity result (request code = ROW_REQUEST + row position, passed to the
 * picker as its result code).
 */
public abstract class BaseStuInfoActivity extends BaseStatusActivity {

    /**
     * The base of the row request codes: row n uses 300 + n, so row 4 uses 304, and
     * onActivityResult subtracts 300 to find the row again.
     */
    private static final int ROW_REQUEST = 300;

    /**
     * setupRecyclerView replaces this with the caller's list, so the adapter and this class work
     * on one shared list.
     */
    protected List<BindStuListEntry> entries = new ArrayList<>();
    /**
     * Keyed by each row's request key; when a picker also returns an id, the id is stored here
     * while the row shows the label.
     */
    protected Map<String, String> requestParams = new HashMap<>();
    protected BindStuInfoAdapter adapter;
    /** The photo row waiting for the camera permission. */
    private BindStuListEntry photoEntry;

    /** True when the rows can be changed; false shows them read-only (photos can still be viewed). */
    protected abstract boolean isResultPageMode();

    /** Called after every change with whether every required row is filled. */
    protected abstract void setSubmitEnabled(boolean enabled);

    /** The list's header. */
    protected abstract View createHeaderView();

    /** Called after a row's value changed. */
    protected void onEntriesChanged() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        // Registered for the activity's whole life, because photo and area answers arrive only as
        // bus events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches the form while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void setupRecyclerView(RecyclerView recyclerView, List<BindStuListEntry> list) {
        entries = list;
        adapter = new BindStuInfoAdapter(entries);
        // true makes the rows editable, the same mode in which openEntry opens pickers.
        adapter.setEditable(isResultPageMode());
        recyclerView.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(recyclerView);
        View header = createHeaderView();
        if (header != null) {
            adapter.setHeaderView(header);
        }
        adapter.setOnItemClickListener((a, view, position) -> openEntry(position));
        // Checked once here because rows may arrive already filled; after that, entriesChanged
        // keeps the switch current. A null from checkEntries means nothing is missing.
        setSubmitEnabled(BindListHelper.getInstance().checkEntries(entries) == null);
    }

    private void openEntry(int position) {
        BindStuListEntry entry = entries.get(position);
        String value = entry.getValue();
        // A null value and an empty value both count as not filled.
        boolean hasValue = value != null && !value.isEmpty();
        if (!isResultPageMode()) {
            // Read-only: only an uploaded photo can be looked at.
            if (entry.getListType() == BindListHelper.TYPE_PHOTO && hasValue) {
                Intent intent = new Intent(this, ShowPicActivity.class);
                intent.putExtra("type", entry.getIntentExtra());
                intent.putExtra("imgUrl", value);
                startActivityByVersion(intent, Animal_right);
            }
            return;
        }
        // For example, position 3 gives 303, and the picker must answer with this same number as
        // its result code.
        int code = ROW_REQUEST + position;
        Intent intent = null;
        switch (entry.getListType()) {
            case BindListHelper.TYPE_PHOTO:
                // The row is remembered before asking, because the grant arrives later and
                // onTakePicRequest reads photoEntry.
                photoEntry = entry;
                StuInfoPermissions.checkPermissions(this);
                // Photos answer by EventBus, not by activity result, so no request code is used.
                return;
            case BindListHelper.TYPE_AREA:
                // A logged-in user keeps the area (the adapter shows it read-only too).
                if (PrefHelper.getToken().isEmpty()) {
                    // No request code here either: the chosen area comes back as the 高考地区 event
                    // handled in onStuInfoEvent.
                    startActivityByVersion(new Intent(this, ProvinceListActivity.class), Animal_right);
                }
                return;
            case BindListHelper.TYPE_INPUT:
                intent = new Intent(this, InputActivity.class);
                Bundle bundle = new Bundle();
                // The whole row travels in the Bundle, which is why BindStuListEntry must stay
                // Serializable.
                bundle.putSerializable("data", entry);
                intent.putExtra("bundle", bundle);
                break;
            case BindListHelper.TYPE_LIST:
                intent = listPicker(entry);
                break;
        }
        // A list row whose intentExtra matches no picker gets null from listPicker, and the tap
        // does nothing.
        if (intent != null) {
            // Sent as the code extra so the picker can hand it back as its result code.
            intent.putExtra("code", code);
            startActivityForResultByVersion(intent, code, Animal_right);
        }
    }

    /** The picker of a list row, chosen by its intentExtra. */
    private Intent listPicker(BindStuListEntry entry) {
        String list = entry.getIntentExtra();
        Intent intent;
        // Switching on a null String throws NullPointerException, so a missing intentExtra becomes
        // empty and falls to default.
        switch (list == null ? "" : list) {
            case "性别":
            case "民族":
            case "文理科":
                intent = new Intent(this, CommonListActivity.class);
                // CommonListActivity takes its answer code from this extra; indexOf gives this
                // row's position, matching the code openEntry built.
                intent.putExtra("resultCode", ROW_REQUEST + entries.indexOf(entry));
                intent.putExtra("content", entry.getHintContent());
                break;
            case "乐器":
            case "舞蹈":
                intent = new Intent(this, DanceClassActivity.class);
                intent.putExtra("type", list);
                intent.putExtra("content", entry.getHintContent());
                break;
            case "加试科目":
                intent = new Intent(this, JiaShiActivity.class);
                // KSLX 3 is 专升本, 9 is 对口; the subject already taken is left out.
                String kslx = requestParams.get("KSLX");
                // Any other KSLX, or none chosen yet, sends a null type.
                intent.putExtra("type", "3".equals(kslx) ? "专升本" : "9".equals(kslx) ? "对口" : null);
                break;
            case "视唱等级":
                intent = new Intent(this, SingLevalActivity.class);
                break;
            case "钢琴伴奏":
                intent = new Intent(this, BanZouActivity.class);
                break;
            case "曲目原调":
            case "考生演唱调":
                intent = new Intent(this, DanceNameActivity.class);
                break;
            default:
                return null;
        }
        // Every picker gets the row's label as its title and the row's current value in data.
        intent.putExtra("title", list);
        intent.putExtra("data", entry.getValue());
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reverses the code, so 305 gives row 5; codes below 300 or past the last row give a
        // position out of range and are ignored.
        int position = requestCode - ROW_REQUEST;
        // The pickers answer with the code they were given; Back gives RESULT_CANCELED and no data.
        if (data == null || resultCode != requestCode || position < 0 || position >= entries.size()) {
            return;
        }
        String value = data.getStringExtra("data");
        if (value == null) {
            return;
        }
        BindStuListEntry entry = entries.get(position);
        if (entry.getListType() == BindListHelper.TYPE_INPUT) {
            // Typed text loses every space before the check, so "张 三" becomes "张三".
            value = value.replace(" ", "");
        }
        // A message comes back when the value is rejected, and then the row and requestParams stay
        // unchanged.
        String error = BindListHelper.getInstance().checkValue(entry, value);
        if (error != null) {
            showPopupWindow(error);
            return;
        }
        // CommonListActivity also returns the code of the label (性别 position, 文理科 KSKL, 民族 code).
        String id = data.getStringExtra("id");
        entry.setValue(value);
        // When an id is returned it is the value sent, while the row keeps the label for display.
        requestParams.put(entry.getRequestParams(), id != null ? id : value);
        entriesChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStuInfoEvent(EventBusEntry event) {
        String msg = event.getMsg();
        String res = event.getStrRes();
        // Events without both a message and a payload are not meant for this form.
        if (msg == null || res == null) {
            return;
        }
        // The first matching row handles the event and ends the loop; an event that no row matches
        // changes nothing.
        for (BindStuListEntry entry : entries) {
            if (entry.getListType() == BindListHelper.TYPE_AREA && "高考地区".equals(msg)) {
                // provinceCode,provinceName,cityCode,cityName from CityListActivity
                String[] parts = res.split(",", -1);
                // Any other count is ignored, but it still ends the loop.
                if (parts.length == 4) {
                    BindListHelper.setArea(entry, requestParams, parts[0], parts[1], parts[2], parts[3]);
                    entriesChanged();
                }
                return;
            }
            if (entry.getListType() == BindListHelper.TYPE_PHOTO && msg.equals(entry.getIntentExtra())) {
                entry.setValue(res);
                // The same string is stored for display and for sending.
                requestParams.put(entry.getRequestParams(), res);
                if ("身份证照片".equals(msg)) {
                    // Runs before entriesChanged, so the fields filled from the card are drawn and
                    // counted in the same refresh.
                    fillFromIdCard();
                }
                entriesChanged();
                return;
            }
        }
    }

    /**
     * Fills the empty 姓名 and 身份证号 rows from the ID-card recognition that PicResultActivity
     * saved (Baidu OCR reply, words_result.姓名/公民身份号码.words).
     */
    private void fillFromIdCard() {
        String json = PrefHelper.getString2("Save_Id_Card_info");
        JsonObject words;
        try {
            words = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("words_result");
        } catch (RuntimeException e) {
            return;
        }
        if (words == null) {
            return;
        }
        for (BindStuListEntry entry : entries) {
            // Only the rows keyed XM and SFZH are filled, from the card's 姓名 and 公民身份号码 entries.
            String field = "XM".equals(entry.getRequestParams()) ? "姓名"
                    : "SFZH".equals(entry.getRequestParams()) ? "公民身份号码" : null;
            String value = entry.getValue();
            // Rows the user already filled are kept; only empty rows take the card's value.
            if (field == null || (value != null && !value.isEmpty()) || !words.has(field)) {
                continue;
            }
            String word = words.getAsJsonObject(field).get("words").getAsString();
            // The recognised text must pass the same check as typed input, or the row stays empty.
            if (!word.isEmpty() && BindListHelper.getInstance().checkValue(entry, word) == null) {
                entry.setValue(word);
                requestParams.put(entry.getRequestParams(), word);
            }
        }
    }

    private void entriesChanged() {
        // The list redraws first, then the submit switch updates, so the subclass hook sees the
        // final state.
        adapter.notifyDataSetChanged();
        setSubmitEnabled(BindListHelper.getInstance().checkEntries(entries) == null);
        onEntriesChanged();
    }

    /** Camera and storage granted: take the photo, or look at the uploaded one (it can be taken again there). */
    void onTakePicRequest() {
        // Null when no photo row was tapped, so a grant then starts nothing.
        if (photoEntry == null) {
            return;
        }
        String value = photoEntry.getValue();
        Intent intent;
        // An empty photo row opens the camera; a filled one opens the result page with the current
        // image.
        if (value == null || value.isEmpty()) {
            intent = new Intent(this, TakeKsPicActivity.class);
        } else {
            intent = new Intent(this, PicResultActivity.class);
            intent.putExtra("imgUrl", value);
        }
        // The photo type sent here is the row's intentExtra, which onStuInfoEvent later matches
        // against the event msg.
        intent.putExtra("type", photoEntry.getIntentExtra());
        startActivityByVersion(intent, Animal_right);
    }

    void onPermissionDenied() {
        showToast("请允许使用相机和存储权限后再拍照");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StuInfoPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    /** Both ID numbers entered and the same. */
    protected boolean isIdCardConfirmed() {
        String id = requestParams.get("SFZH");
        // Case is ignored so a final x matches X, so 1234X and 1234x agree; a missing SFZH gives
        // false.
        return id != null && id.equalsIgnoreCase(requestParams.get("SureSFZH"));
    }

    /** Both exam numbers entered and the same. */
    protected boolean isExamNumberConfirmed() {
        String ksh = requestParams.get("KSH");
        // Unlike the ID check this is an exact match; a missing KSH gives false.
        return ksh != null && ksh.equals(requestParams.get("SureKSH"));
    }

    /** The "填写说明" page. */
    protected void openNoteWebView() {
        Intent intent = new Intent(this, OtherWebView.class);
        intent.putExtra("title", "填写说明");
        intent.putExtra("data", "NeedAnim");
        intent.putExtra("url", PrefHelper.getString2("Html_Url") + "/app/static_pages/reg_user_note.html");
        startActivityByVersion(intent, Animal_bottom);
    }
}
