/*
 * Lets the user search school names for one major type and hand a chosen text back to the caller.
 * onCreate binds the views, wires the search box and list, reads the intent extras and fills the
 * list with the stored search records for that type. Typing then switches the list through
 * onMessage: empty text shows the stored records and non-empty text shows matching school names.
 * Picking an item or submitting a search saves any typed text as a record, returns the text under
 * "data" with result code 102, and closes the activity through onBackPressed. Every loader and the
 * adapter share the records list, so each loader clears it before refilling.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.dbentry.DbSchoolName;
import com.melretia.artsign.entry.dbentry.DbSearchRecord;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SearchRecordAdapter;
import com.melretia.artsign.ui.callback.MessageCallback;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MessageCallback, DeleteEditText.ISearchListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    DeleteEditText etSearch;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    private List<DbSearchRecord> records;
    private SearchRecordAdapter searchAdapter;
    /**
     * Numeric type from 1 to 4, set in readIntentExtras. It selects which stored records are
     * loaded or deleted. It is saved as a string on new records and passed as a string to the
     * school name search.
     */
    private int majorType;

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setAnimalType(Animal_alpha);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        // Binding must come before setupSearchBox and setupRecycler, because both use the bound
        // views.
        ButterKnife.bind(this);
        setupSearchBox();
        setupRecycler();
        // readIntentExtras must run before loadRecentRecords, because the records query uses
        // majorType, which stays 0 until it is read.
        readIntentExtras();
        loadRecentRecords();
    }

    @Override
    public void onBackPressed() {
        // The back arrow and both result paths also end here, so the keyboard is hidden on every
        // way out.
        AppUtils.hideKeyboard(etSearch);
        super.onBackPressed();
    }

    private void setupSearchBox() {
        etSearch.setSearchType();
        etSearch.setSearchListener(this);
        etSearch.setOnTextChangedListener(this);
        etSearch.setEditTextStyleBold();
    }

    private void setupRecycler() {
        records = new ArrayList<>();
        // The adapter holds this same list, so clearing or adding to records and then calling
        // notifyDataSetChanged is what refreshes the screen.
        searchAdapter = new SearchRecordAdapter(records);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        rvList.setHasFixedSize(true);
        searchAdapter.bindToRecyclerView(rvList);
        searchAdapter.setOnItemChildClickListener(this);
        searchAdapter.setOnItemClickListener(this);
    }

    private void readIntentExtras() {
        String hint = getIntent().getStringExtra("hint");
        etSearch.setEditHint(hint, 16, Color.parseColor("#d8d8d8"));
        String data = getIntent().getStringExtra("txt");
        String major = getIntent().getStringExtra("majorType");
        // map the major type name to the numeric type used for stored records
        if (major.equals("校考")) {
            majorType = 1;
        } else if (major.equals("美术类")) {
            majorType = 2;
        } else if (major.equals("舞蹈类")) {
            majorType = 3;
        } else {
            // Any name other than the three listed above maps to 4.
            majorType = 4;
        }
        // Text is copied into the box only when the extra is non-empty, so an empty extra leaves
        // the box untouched.
        if (!data.isEmpty()) {
            etSearch.setTxt(data);
        }
    }

    private void loadRecentRecords() {
        records.clear();
        List<DbSearchRecord> searchRecords = DbRepository.getInstance().getSearchRecordsByType(majorType);
        // The header row is added only when stored records exist, so an empty history shows an
        // empty list with no header.
        if (searchRecords != null && searchRecords.size() > 0) {
            // header row shown above the stored records
            DbSearchRecord record = new DbSearchRecord();
            // Item type 1 sets the header apart from the record rows added after it; search
            // matches in showSearchResults use type 0.
            record.setItemType(1);
            records.add(record);
            records.addAll(searchRecords);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the same steps as loadRecentRecords. onMessage calls it when the text becomes empty, to
     * bring back the stored records.
     */
    private void resetToRecentRecords() {
        records.clear();
        List<DbSearchRecord> searchRecords = DbRepository.getInstance().getSearchRecordsByType(majorType);
        if (searchRecords != null && searchRecords.size() > 0) {
            DbSearchRecord record = new DbSearchRecord();
            record.setItemType(1);
            records.add(record);
            records.addAll(searchRecords);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child click at any position deletes every stored record of the current type, then
        // reloads, which leaves the list empty.
        DbRepository.getInstance().deleteSearchRecordsByType(majorType + "");
        loadRecentRecords();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // While the text is empty the list shows stored records, so position 0 is the header row
        // and the tap is ignored. With text present, position 0 is the first match.
        if (position == 0 && etSearch.getTxt().isEmpty()) return;
        // A record is saved only while text is typed, that is, when the tapped row is a search
        // match. Tapping a stored record returns it without saving it again.
        if (!etSearch.getTxt().isEmpty()) {
            DbSearchRecord record = new DbSearchRecord();
            record.setRecord(records.get(position).getRecord());
            record.setMajorType(majorType + "");
            DbRepository.getInstance().saveSearchRecord(record);
        }
        Intent intent = new Intent();
        intent.putExtra("data", records.get(position).getRecord());
        // The caller receives result code 102, with the chosen text under "data".
        setResult(102, intent);
        onBackPressed();
    }

    @Override
    public void onMessage(String msg) {
        if (msg.length() > 0) {
            showSearchResults(msg);
        } else {
            resetToRecentRecords();
        }
    }

    private void showSearchResults(String msg) {
        records.clear();
        // Match rows carry only the school name and item type 0. They get a major type only when
        // saved in onItemClick.
        List<DbSchoolName> schoolNames = DbRepository.getInstance().searchSchoolNames(msg, majorType + "");
        if (schoolNames == null) return;
        for (int i = 0; i < schoolNames.size(); i++) {
            DbSearchRecord record = new DbSearchRecord();
            record.setItemType(0);
            record.setRecord(schoolNames.get(i).getName());
            records.add(record);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchListener() {
        // Keyboard submit saves the typed text only when it is non-empty, but still returns it
        // under "data" with code 102 when it is empty.
        if (!etSearch.getTxt().isEmpty()) {
            DbSearchRecord record = new DbSearchRecord();
            record.setRecord(etSearch.getTxt());
            record.setMajorType(majorType + "");
            DbRepository.getInstance().saveSearchRecord(record);
        }
        Intent intent = new Intent();
        intent.putExtra("data", etSearch.getTxt());
        setResult(102, intent);
        onBackPressed();
    }
}
