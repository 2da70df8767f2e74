/*
 * Shows the help menus from DbRepository in a vertical list and opens the page for the tapped
 * entry. initList copies the stored menus into the list that onItemClick indexes by position.
 * onItemClick compares the tapped name with three fixed labels. Two of them open OtherWebView with
 * a title and a URL built from the stored base plus a page path, and one opens KeFuActivity. Any
 * other name does nothing.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.dbentry.DbMineMenu;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.HelperAdapter;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HelperActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private List<DbMineMenu> menus;
    private HelperAdapter helperAdapter;
    /**
     * Read once when the activity object is created, so this screen does not see a base address
     * stored later.
     */
    private String htmlUrl = PrefHelper.getString2("Html_Url");
    /**
     * Assigned on each item click and read by isMenuNamed; it only matters during onItemClick.
     */
    private String menuName;

    private void initList() {
        menus = new ArrayList<>();
        // onItemClick looks menus up by adapter position, so this list must be the one passed to
        // the adapter.
        menus.addAll(DbRepository.getInstance().getHelpMenus());
        helperAdapter=new HelperAdapter(menus);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        helperAdapter.bindToRecyclerView(rvList);
        helperAdapter.setOnItemClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
    }

    private boolean isMenuNamed(String name) {
        // The match is exact, so the stored menu names must equal the labels character for
        // character.
        return menuName.equals(name);
    }

    /**
     * Both web entries share this step: the title and the full URL go to OtherWebView as the
     * "title" and "url" extras.
     */
    private void openWebPage(String title, String url) {
        Intent intent = new Intent(this, OtherWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivityByVersion(intent, Animal_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, getResources().getColor(R.color.gray_light));
        setContentView(R.layout.activity_helper);
        setAnimalType(Animal_right);
        ButterKnife.bind(this);

        toolbar.setCloseListener(this);
        toolbar.setLineVisible(true);
        initList();
    }


    @OnClick(R.id.close)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        menuName = menus.get(position).getMenuName();
        if (isMenuNamed("使用说明")) {
            // The URL is a plain concatenation of the stored base and the page path, with no
            // separator added.
            openWebPage("使用说明", htmlUrl + PrefHelper.sysmPageUrl);
        } else if (isMenuNamed("联系客服")) {
            Intent intent = new Intent(HelperActivity.this, KeFuActivity.class);
            startActivityByVersion(intent, Animal_right);
        } else if (isMenuNamed("常见问题")) {
            openWebPage("常见问题", htmlUrl + PrefHelper.cjwtPageUrl);
        }
    }
}
