package com.melretia.artsign.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoListEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.ui.adapter.BindInfoListAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A student's details as a title/content list under the photo. onCreate sets the subclass's
 * layout, binds its views (rv_list here), then calls initViews (fill entries), shows the list and
 * the photo of getImageUrl, then loadData.
 */
public abstract class BaseUserInfoActivity extends BaseStatusActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    protected List<BindInfoListEntry> entries = new ArrayList<>();
    protected BindInfoListAdapter adapter;
    private ImageView ivAvatar;

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    protected abstract String getImageUrl();

    protected abstract void loadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initViews();
        setupList();
        loadAvatar();
        loadData();
    }

    private void setupList() {
        adapter = new BindInfoListAdapter(entries);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        int size = AppUtils.dpToPx(this, 80f);
        ivAvatar = new ImageView(this);
        ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout header = new FrameLayout(this);
        header.setPadding(0, size / 4, 0, size / 4);
        header.addView(ivAvatar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL));
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setHeaderView(header);
    }

    /** Shows the photo of getImageUrl (the default picture while there is none). */
    protected void loadAvatar() {
        Glide.with(this).load(getImageUrl()).placeholder(R.drawable.moren_tx).into(ivAvatar);
    }

    /**
     * The rows for info: name, sex, ID and exam numbers, area and subject class; for a profile
     * from the exam authority's record (selfEntered false) also the school, registration number
     * and a footer with the unified-exam subjects. Empty values get no row.
     */
    protected List<BindInfoListEntry> buildInfoEntries(boolean selfEntered, MineInfoEntry info) {
        List<BindInfoListEntry> list = new ArrayList<>();
        if (info == null) {
            return list;
        }
        addRow(list, "姓名", info.getXM());
        addRow(list, "性别", info.getXBDM() == 1 ? "女" : "男");
        addRow(list, "身份证号", info.getSFZH());
        addRow(list, "考生号", info.getKSH());
        String province = info.getProvinceName() == null ? "" : info.getProvinceName();
        addRow(list, "高考地区", province + (info.getRegionName() == null ? "" : info.getRegionName()));
        addRow(list, "文理科", info.getKSKLName());
        if (!selfEntered) {
            addRow(list, "报名学校", info.getBMXXMC());
            addRow(list, "报名序号", info.getBMXH());
            String subjects = info.getYSTKKM_STR();
            if (subjects != null && !subjects.trim().isEmpty()) {
                BindInfoListEntry footer = new BindInfoListEntry();
                footer.setItemType(BindInfoListEntry.Type_footer);
                footer.setMajors(new ArrayList<>(Arrays.asList(subjects.trim().split("\\s*[,，、]\\s*"))));
                list.add(footer);
            }
        }
        return list;
    }

    private void addRow(List<BindInfoListEntry> list, String title, String content) {
        if (content == null || content.isEmpty()) {
            return;
        }
        BindInfoListEntry entry = new BindInfoListEntry();
        entry.setItemType(BindInfoListEntry.Type_list);
        entry.setTitle(title);
        entry.setContent(content);
        list.add(entry);
    }
}
