/*
 * Hosts three simulation sub-pages under a tab strip. Each one is a child fragment that is added
 * on first use and after that only shown or hidden. getLayoutId and initViews are BaseExamFragment
 * hooks, and initViews creates the presenter, the sub-pages and the tabs. The first time the page
 * becomes visible it loads the user's info once. A successful result is saved to the database, and
 * a failure or empty result opens a reusable retry dialog.
 */
package com.melretia.artsign.ui.fragment;

import butterknife.BindView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.UserInfoPresenter3;
import com.melretia.artsign.presenter.view.BindStatusView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.callback.PositionCallback;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.TabStripView;
import com.melretia.artsign.utils.DbRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoniFragment extends BaseExamFragment implements PositionCallback, BindStatusView {

    @BindView(R.id.tab_strip)
    TabStripView tabStrip;

    private EnrollDialog enrollDialog;

    private UserInfoPresenter3 presenter;

    private boolean loaded = false;

    /**
     * 子页面：统考模拟(1)、对口模拟(9)、专升本模拟(3)
     */
    private String[] titles = {"统考模拟", "对口模拟", "专升本模拟"};
    /**
     * Tags line up with titles by index and name each child fragment in the child fragment
     * manager.
     */
    private String[] tags = {"tk", "dk", "zsb"};
    private List<BaseFragment> subFragments;

    @Override
    int getLayoutId() {
        return R.layout.fragment_moni_layout;
    }

    /**
     * The list is built once and holds the sub-pages for codes 1, 9 and 3 in tab order. Only the
     * first is added here; the others are added when their tab is first picked.
     */
    private void initSubFragments() {
        if (subFragments == null) {
            subFragments = new ArrayList<>();
            subFragments.add(MoniSubFragment.newInstance(1));
            subFragments.add(MoniSubFragment.newInstance(9));
            subFragments.add(MoniSubFragment.newInstance(3));
        }
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, subFragments.get(0), tags[0]).commit();
    }

    private void initTabs() {
        presenter = new UserInfoPresenter3();
        presenter.setView(this);
        initSubFragments();
        tabStrip.setData(Arrays.asList(titles));
        tabStrip.setTabChangeListener(this);
        tabStrip.setCurrentPos(0);
    }

    /**
     * Example: going from tab 0 to tab 2 the first time adds the zsb page and hides tab 0;
     * switching back later only shows tab 0 and hides tab 2.
     */
    private void switchTab(int prePos, int curPos) {
        if (prePos == curPos) return;
        if (subFragments.get(curPos).isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .show(subFragments.get(curPos))
                    .hide(subFragments.get(prePos))
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_content, subFragments.get(curPos), tags[curPos])
                    .hide(subFragments.get(prePos))
                    .commit();
        }
    }

    @Override
    void initViews() {
        initTabs();
    }

    /**
     * The dialog is created once and reused. Its refresh button shows loading and asks the
     * presenter for the user info again.
     */
    private void showRetryDialog(){
        if (enrollDialog == null) {
            enrollDialog = new EnrollDialog(getContext());
            enrollDialog.setTxt("提示",
                    "用户信息获取失败,请刷新重试",
                    "刷新", null);
            enrollDialog.setRightListener(v -> {
                showLoading();
                presenter.loadUserInfo();
            });
        }
        enrollDialog.show();
    }

    @Override
    public void showBindTestCode(TestCodeInfoEntry content) {
        // 模拟页不展示准考证，忽略
    }

    @Override
    public void showBindEmpty() {
        showRetryDialog();
    }

    @Override
    public void showBindStatus(BindInfoEntry bindInfoEntry) {
        // Code 1 stores the returned profile; any other code offers a retry.
        if (bindInfoEntry.getCode() == 1) {
            DbRepository.getInstance().saveUserInfo(bindInfoEntry.getUserInfo());
        } else {
            showRetryDialog();
        }
    }

    @Override
    public void onPosition(int prePos, int curPos) {
        switchTab(prePos, curPos);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter exists only after initViews, so the one-time load waits for a visibility hint
        // that comes after the view is built.
        if (!loaded && isVisibleToUser && presenter != null) {
            showLoading();
            presenter.loadUserInfo();
            loaded = true;
        }
    }

}
