/*
 * Shows one school and major taken from the "data" intent extra, then loads that major's exam
 * items through ExamMajorPresenter and lists them. The presenter reports back through
 * showExamChinaMajors or showExamChinaDetailCode. Tapping an item child opens ChinaUploadActivity
 * with the major, the school and majorWillId. An EventBus message "end" only sets a flag, and the
 * next onResume reloads the list once.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.ExamChinaDetailEntry;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.presenter.flow.ExamMajorPresenter;
import com.melretia.artsign.presenter.view.ExamChinaDetailView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.ExamChinaDetailAdapter;
import com.melretia.artsign.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamChinaDetailActivity extends BaseStatusActivity implements ExamChinaDetailView {

    private TextView schoolNameText;
    private TextView cityText;
    private TextView examTimeEndText;
    private TextView examEndHintText;
    private TextView majorNameText;
    private LinearLayout backLayout;
    private LinearLayout consultLayout;
    private RecyclerView recyclerView;
    private ExamChinaDetailAdapter adapter;
    private LinearLayout bottomLayout;
    private ExamChinaEntry.ExamChinaListEntry listEntry;
    private ExamMajorPresenter presenter;
    /**
     * Non-null only between an "end" event and the next onResume, which uses it as a one-shot
     * reload flag.
     */
    private String eventState;
    /**
     * From the "majorWillId" extra; null if the extra is absent, and passed on as is to the
     * presenter and the upload screen.
     */
    private String majorWillId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_china_detail);
        setStatusBarStyle(true, -1);
        presenter = new ExamMajorPresenter();
        presenter.setView(this);
        // Registered here and unregistered in onDestroy, so events reach onMoonEvent for the whole
        // life of the activity.
        EventBus.getDefault().register(this);
        // Order matters: views must be found before the adapter is attached and before
        // readIntentData writes text, and listEntry must be read before the load call uses its
        // major id.
        initViews();
        initAdapter();
        readIntentData();
        showLoading();
        presenter.loadExamMajorItems(listEntry.getMajorId() + "", majorWillId);
    }

    private void readIntentData() {
        // The "data" extra is required; without it the calls below fail on a null listEntry.
        listEntry = (ExamChinaEntry.ExamChinaListEntry) getIntent().getSerializableExtra("data");
        majorWillId = getIntent().getStringExtra("majorWillId");
        schoolNameText.setText(listEntry.getSchoolName());
        majorNameText.setText(listEntry.getMajorName());
        cityText.setText("所在地：" + listEntry.getCityName());
        examTimeEndText.setText(listEntry.getExamTimeEnd());
        // Shows the closing-soon hint only when isRecentDay accepts the end time; otherwise the
        // hint takes no space.
        if (AppUtils.isRecentDay(listEntry.getExamTimeEnd())) {
            examEndHintText.setText("即将截止");
        } else {
            examEndHintText.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapter = new ExamChinaDetailAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ExamChinaDetailActivity.this, ChinaUploadActivity.class);
            intent.putExtra("majorWillId", majorWillId);
            // Uses this.adapter because the lambda parameter named adapter shadows the field; the
            // item at position is passed as a Serializable extra.
            intent.putExtra("majorData", (Serializable) this.adapter.getData().get(position));
            intent.putExtra("schoolData", listEntry);
            startActivityByVersion(intent, Animal_bottom);
        });

    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        schoolNameText = findViewById(R.id.schoolNameText);
        cityText = findViewById(R.id.cityText);
        examTimeEndText = findViewById(R.id.examTimeEndText);
        examEndHintText = findViewById(R.id.examEndHintText);
        majorNameText = findViewById(R.id.majorNameText);
        backLayout = findViewById(R.id.backLayout);
        consultLayout = findViewById(R.id.consultLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        // Hidden until a list of majors arrives in showExamChinaMajors.
        bottomLayout.setVisibility(View.GONE);
        backLayout.setOnClickListener(view -> onBackPressed());
        consultLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, KeFuActivity.class);
            intent.putExtra("flag", "school");
            startActivityByVersion(intent, Animal_bottom);
        });
    }

    @Override
    public void showExamChinaDetailCode(int resultCode) {
        // Reached when the load yields no items; the empty view is chosen from resultCode.
        adapter.setEmptyView(setEmptyView(resultCode, "暂未考试内容"));
    }

    @Override
    public void showExamChinaMajors(List<ExamChinaDetailEntry.ExamChinaMajorEntry> majorEntries) {
        // Reveals the bottom bar only once data has loaded.
        bottomLayout.setVisibility(View.VISIBLE);
        adapter.setNewData(majorEntries);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry dataEntry) {
        // Any message other than "end" is ignored.
        if (dataEntry.getMsg().equals("end")) {
            eventState = "end";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // eventState is null on the first onResume after onCreate, so that load is not repeated;
        // several "end" events before a resume collapse into a single reload.
        if (null != eventState) {
            showLoading();
            presenter.loadExamMajorItems(listEntry.getMajorId() + "", majorWillId);
            eventState = null;
        }
    }
}
