/*
 * Offers a fixed list of either instruments or dance styles, chosen by the "type" extra, and
 * returns the chosen row to the caller. readIntent picks the items and prepares the header from
 * "title" and "content", and setupList then builds the adapter on them. A tap marks the row and
 * enables the bottom button. The button returns the position and text together with the result
 * code taken from the "code" extra.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.DanceClassAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class DanceClassActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener,
        CustomBottomButton.BottomBtnClickListener {

    private String[] danceNames = new String[]
            {"伦巴舞","恰恰舞","桑巴舞","牛仔舞","斗牛舞","华尔兹","探戈舞","狐步舞","快步舞"};
    /**
     * Each entry carries its number inside the text, and the whole string is what gets returned,
     * e.g. "01 二胡".
     */
    private String[] instrumentNames = new String[]
            {"01 二胡","06 板胡","07 豫剧板胡","08 曲胡","09 坠胡","10 琵琶","11 三弦","13 中阮","14 大阮","15 柳琴","16 扬琴","17 筝","18 古琴","19 笛","22 唢呐","23 笙","24 管子","25 巴乌","26 小提琴","27 中提琴","28 大提琴","29 低音提琴","30 长笛","32 双簧管","34 单簧管","36 大管","38 圆号","39 小号","40 长号","41 大号","42 竖琴","45 钢琴","48 板鼓","49 排鼓","52 小军鼓","53 架子鼓","54 吉它","55 电吉它","56 电贝司吉它","57 电子琴","58 双排电子琴","60 马林巴","61 萨克斯","62 手风琴","63 葫芦丝","64 巴里东"};
    private String title, type,content; // 主题和内容
    private int resultCode;
    private DanceClassAdapter adapter;
    private CommonListHeader headerView;
    private List<String> items;
    /**
     * Index into items of the tapped row, starting at 0.
     */
    private int selectedPos;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottom_btn)
    CustomBottomButton bottomBtn;

    /**
     * 读取intent
     */
    private void readIntent() {
        Intent intent = getIntent();
        title =  intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        resultCode = intent.getIntExtra("code",-1);
        type = intent.getStringExtra("type");

        // The "type" extra is required here. "乐器" selects instruments, "舞蹈" selects dances, and
        // any other value leaves items unset.
        if(type.equals("乐器")) items = Arrays.asList(instrumentNames);
        else if(type.equals("舞蹈")) items = Arrays.asList(danceNames);

        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt(title,content);
    }

    /**
     * 设置列表
     */
    private void setupList(){
        adapter = new DanceClassAdapter(items);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        // 纵向回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        // Both the index and its text are returned. For example, tapping "华尔兹" in the dance list
        // gives pos 5 and data "华尔兹".
        intent.putExtra("pos",selectedPos);
        intent.putExtra("data",items.get(selectedPos));
        setResult(resultCode,intent);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_class);
        int color = getResources().getColor(R.color.dark_01);
        setStatusBarStyle(true, color);
        ButterKnife.bind(this);
        setAnimalType(BaseStatusActivity.Animal_right);

        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        // readIntent must run before setupList, which builds the adapter on items and attaches the
        // header created in readIntent.
        readIntent();
        setupList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        this.adapter.setSelectedPosition(position);
        selectedPos = position;
    }
}
