/*
 * Home screen that shows tab pages in a pager under a bottom bar, choosing pages and layout by
 * area from SignUtils. onCreate binds views, registers for EventBus events, builds the pages,
 * shows a loading dialog the user cannot cancel and asks SplashUpdatePresenter for version info.
 * The presenter's VersionView callbacks then reload the first page or load an ad. EventBus
 * messages only record pendingAction, which onResume applies once and clears, so tab jumps happen
 * while the screen is in front. Back goes first to the exam page's search popup, then to a
 * press-twice-to-exit check.
 */
package com.melretia.artsign;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melretia.artsign.entry.CheckVersionEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.presenter.flow.SplashUpdatePresenter;
import com.melretia.artsign.presenter.view.VersionView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.adapter.ExamPageAdapter;
import com.melretia.artsign.ui.fragment.EnrollChinaFragment;
import com.melretia.artsign.ui.fragment.ExamChinaFragment;
import com.melretia.artsign.ui.fragment.ExamFragment;
import com.melretia.artsign.ui.fragment.HbExamFragment;
import com.melretia.artsign.ui.fragment.MineFragment;
import com.melretia.artsign.ui.fragment.MsgFragment;
import com.melretia.artsign.ui.view.AppUpdateDialog;
import com.melretia.artsign.ui.view.MyDialog;
import com.melretia.artsign.ui.view.MyNoViewPager;
import com.melretia.artsign.ui.view.bottomBar.BottomBarItem;
import com.melretia.artsign.ui.view.bottomBar.BottomBarLayout;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseStatusActivity implements VersionView
{

    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    private SplashUpdatePresenter presenter;

    private AppUpdateDialog updateDialog;
    @BindView(R.id.mViewPager)
    MyNoViewPager mViewPager;
    private List<Fragment> fragments;
    private ExamPageAdapter pageAdapter;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackTime;
    @BindView(R.id.search_bg)
    View searchBg;
    @BindView(R.id.bottom_second)
    BottomBarItem bottomSecond;
    @BindView(R.id.bottom_first)
    BottomBarItem bottomFirst;
    /**
     * Tab positions: defaultIndex is the tab opened by the "考试" event, and msgIndex is the
     * tab that gets the red dot and enables pay (2 in area zero, set where its pages are built).
     */
    private int currentIndex = 0,defaultIndex=2,msgIndex=1;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no MainActivity exists.
     */
    public static MainActivity instance;
    private Dialog adDialog;

    /**
     * Queued by onMoonEvent and run once in onResume; one of "考试", "解锁支付", "msg",
     * "chinaEnrollSuc", or null.
     */
    private String pendingAction;

    private boolean isHB;
    /**
     * Starts true and follows onResume/onPause; pushMsg uses it to choose between showing the red
     * dot now or on resume.
     */
    private boolean resumed = true;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        // super is not called, so the framework's saving of view and fragment state does not run
        // here; only the loading indicator is hidden.
        hideLoading();
    }

    private void handleBackPress()
    {
        // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the
        // hint again and restart the 2000 ms window.
        if (System.currentTimeMillis() - lastBackTime > 2000)
        {
            showToast("再按一次退出程序");
            lastBackTime = System.currentTimeMillis();
        }
        else
        {
            onBackPressed();
        }
    }

    private void setupBottomBar()
    {
        bbl.setOnItemSelectedListener(((bottomBarItem, previousPosition, currentPosition) ->
        {
            // Reselecting the tab already shown does nothing.
            if (previousPosition == currentPosition)
            {
                return;
            }
            boolean isZeroArea = SignUtils.isAreaZero();
            // In area zero, positions 0 and 1 both take the primary-colored style; elsewhere only
            // position 0 does. Other tabs get the blue background with a white status bar.
            boolean firstTabFlip = isZeroArea && (currentPosition == 0 || currentPosition == 1);
            currentIndex = currentPosition;
            // Window colors change only when isSDKInt21 returns true.
            if (isSDKInt21())
            {
                if (currentPosition != 0 && !firstTabFlip)
                {
                    getWindow().setBackgroundDrawableResource(R.color.bg_top_blue);
                    setStatusBarStyle(true, Color.WHITE);
                }
                else
                {
                    getWindow().setBackgroundDrawableResource(R.color.BG_PRIMARY);
                    setStatusBarStyle(false, this.getResources().getColor(R.color.BG_PRIMARY));

                }
            }
            bbl.setCurrentItem(currentPosition);
            // Pay is on only while the message tab is shown: tab 2 in area zero, tab 1 otherwise.
            PrefHelper.payEnabled = currentPosition == msgIndex;
            mViewPager.setCurrentItem(currentPosition);
        }));
    }

    private void setupFragments()
    {
        // Pages are built once; later calls reuse the list and only replace the adapter.
        if (fragments == null)
        {
            fragments = new ArrayList<>();

            if (SignUtils.isAreaTwo())
            {
                fragments.add(new HbExamFragment());
            }
            else if (SignUtils.isAreaZero())
            {
                fragments.add(new EnrollChinaFragment());
                fragments.add(new ExamChinaFragment());
                // Two pages come before MsgFragment in area zero, so the message tab moves from 1
                // to 2.
                msgIndex = 2;
                bottomFirst.setBottomTxt("报名");
                bottomSecond.setBottomTxt("考试");
            }
            else
            {
                fragments.add(new ExamFragment());
            }
            fragments.add(new MsgFragment());
            fragments.add(new MineFragment());
        }
        pageAdapter = new ExamPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pageAdapter);
        // Same test as the layout choice in onCreate; a limit of 3 keeps all four area-zero pages
        // loaded.
        if (!isHB && (!SignUtils.needsInit() || SignUtils.isAreaZero()))
        {
            mViewPager.setOffscreenPageLimit(3);
        }
        else
        {
            mViewPager.setOffscreenPageLimit(2);
        }
        setupBottomBar();

    }

    /**
     * 返回键优先交给首页考试页处理，已处理时返回 true
     */
    private boolean dispatchBackToExam()
    {
        // Only a plain ExamFragment first page has a search popup; area two, other first pages and
        // an unbuilt list go to normal back handling.
        if (isHB || fragments == null || fragments.get(0) == null || !(fragments.get(0) instanceof ExamFragment))
        {
            return false;
        }
        ExamFragment fragment = (ExamFragment) fragments.get(0);
        if (fragment.isSearchPopupShowing())
        {
            fragment.dismissSearchPopup();
            return true;
        }
        return false;
    }

    private void refreshFragment()
    {
        // Each cast matches the first page that setupFragments creates for that area, so these
        // area checks must stay in step with it.
        if (SignUtils.isAreaTwo())
        {
            HbExamFragment fragment = (HbExamFragment) fragments.get(0);
            if (fragment != null)
            {
                fragment.applySearchToTab("");
            }
        }
        else if (SignUtils.isAreaZero())
        {
            EnrollChinaFragment fragment = (EnrollChinaFragment) fragments.get(0);
            if (fragment != null)
            {
                fragment.reloadData();
            }
        }
        else
        {
            ExamFragment fragment = (ExamFragment) fragments.get(0);
            if (fragment != null)
            {
                fragment.loadExams();
            }
        }
    }

    private void showAdDialog(Bitmap bitmap, String imgTarget)
    {
        // Each call makes a new dialog and overwrites adDialog.
        adDialog = new Dialog(this, R.style.style_dialog_top);
        adDialog.setContentView(R.layout.dialog_ad);
        presenter.setupUpdateDialog(adDialog);
        RelativeLayout ad_root = adDialog.findViewById(R.id.ad_root);
        ImageView img = adDialog.findViewById(R.id.img);
        img.setImageBitmap(bitmap);
        img.setOnClickListener(v ->
        {
            // An ad without a target link only displays the image.
            if (imgTarget == null || imgTarget.isEmpty()) return;
            Intent intent = new Intent(this, OtherWebView.class).putExtra("url", imgTarget);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        // Tapping ad_root dismisses the dialog; the image click opens the link without dismissing.
        ad_root.setOnClickListener(v ->
        {
            adDialog.dismiss();
        });
        adDialog.show();
    }

    @Override
    public void showVersionCode(int versionCode)
    {
        // Any version code simply starts the splash-ad load.
        presenter.loadSplashAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        isHB = SignUtils.isAreaTwo();
        // Area two always uses activity_main; other areas use the foreign layout unless needsInit
        // is true outside area zero.
        if (!isHB && (!SignUtils.needsInit() || SignUtils.isAreaZero()))
        {
            setContentView(R.layout.activity_main_foreign);
        }
        else
        {
            setContentView(R.layout.activity_main);
        }
        instance = this;
        setStatusBarStyle(false, this.getResources().getColor(R.color.BG_PRIMARY));
        // Binding has to come before setupFragments, which writes bottom bar texts and sets the
        // pager adapter.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new SplashUpdatePresenter();
        presenter.setView(this);
        setupFragments();

        mLoadDialog = new MyDialog(this);
        mLoadDialog.setCancelableState(false);
        // The dialog stays up until hideLoadDialog or another close call dismisses it.
        mLoadDialog.show();
        // Called last so the callbacks find presenter, pages and views ready.
        presenter.checkVersion();
    }

    public int getCurrentIndex()
    {
        return currentIndex;
    }


    public void hideLoadDialog()
    {
        if (mLoadDialog != null)
        {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void showVersion(CheckVersionEntry entity)
    {
        // Code 1 carries a version entry: the update dialog is built and the first page reloaded;
        // any other code goes straight to the splash ad.
        if (entity.getCode() == 1)
        {
            CheckVersionEntry.VersionBeanBean versionBean = entity.getVersionBean();
            int updateFlag = versionBean.getUpdateFlag();
            // The dialog is not shown in this method; its callback passes updateDialog and the
            // download URL to the presenter.
            updateDialog = new AppUpdateDialog(this, updateFlag, versionBean.getUpdateDesc(), () ->
                    presenter.downloadUpdate(updateDialog, versionBean.getDownloadUrl()));
            refreshFragment();
        }
        else
        {
            presenter.loadSplashAd();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        instance = null;
        if (mViewPager != null)
        {
            mViewPager.removeAllViewsInLayout();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed here: either the search popup closes or the double-press check
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (dispatchBackToExam())
            {
                return true;
            }
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry event)
    {
        if (event == null || event.getMsg() == null)
        {
            return;
        }

        // Switching on a null String throws NullPointerException, hence the null check above.
        switch (event.getMsg())
        {
            case "考试":
                pendingAction = "考试";
                break;
            // This message and "支付" queue the same return-to-first-tab action.
            case "继续报名":
                pendingAction = "解锁支付";
                break;
            case "支付":
                pendingAction = "解锁支付";
                break;
            case "pushMsg":
                // 消息推送通知：前台时直接显示小红点，否则等回到前台再显示
                if (resumed)
                {
                    setMsgNotify(true);
                }
                else
                {
                    pendingAction = "msg";
                }
                break;
            case "chinaEnrollSuc":
                pendingAction = "chinaEnrollSuc";
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
        if (pendingAction == null)
        {
            return;
        }
        switch (pendingAction)
        {
            // 考试页
            case "考试":
                // Opens defaultIndex (2) and sets the white status bar used by the blue tabs;
                // currentIndex is set directly to match.
                bbl.setCurrentItem(defaultIndex);
                mViewPager.setCurrentItem(defaultIndex);
                currentIndex = defaultIndex;
                setStatusBarStyle(true, Color.WHITE);
                break;
            // 回到首页
            case "解锁支付":
                // Returns to the first tab with the primary-colored status bar.
                bbl.setCurrentItem(0);
                mViewPager.setCurrentItem(0);
                currentIndex = 0;
                setStatusBarStyle(false, this.getResources().getColor(R.color.BG_PRIMARY));
                break;
            case "msg":
                setMsgNotify(true);
                break;
            case "chinaEnrollSuc":
                if (SignUtils.isAreaZero())
                {
                    // 报名成功后重置考试页的加载状态
                    if (fragments != null && fragments.size() > 0)
                    {
                        // Index 1 holds ExamChinaFragment only in area zero, which is why the area
                        // check comes before the cast.
                        ExamChinaFragment fragment = (ExamChinaFragment) fragments.get(1);
                        fragment.hasLoaded = false;
                    }
                }
                break;
        }
        // Cleared after every case, so each queued action runs once and an unknown value is
        // dropped.
        pendingAction = null;
    }

    public void setMsgNotify(boolean isShow)
    {
        if (isShow)
        {
            // msgIndex is 1, or 2 in area zero, as set in setupFragments.
            bbl.showNotify(msgIndex);
        }
        else
        {
            bbl.hideNotify(msgIndex);
        }
    }

    public void setSearchVisible(boolean visible)
    {
        searchBg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.search_bg})
    public void onViewClicked()
    {
        if (fragments != null && fragments.get(0) != null)
        {
            // The cast expects the first page to be an ExamFragment, as built outside areas two
            // and zero.
            ExamFragment fragment = (ExamFragment) fragments.get(0);
            if (fragment.isSearchPopupShowing())
            {
                fragment.dismissSearchPopup();
            }
        }
    }

    @Override
    public void showVersionError(String title, String imageLoadUrl)
    {
        // The first page is reloaded even here; the ad is fetched only when title is non-null.
        refreshFragment();

        if (title == null) return;

        // title is loaded as the image and imageLoadUrl becomes the click target in showAdDialog.
        Glide.with(this).asBitmap().load(title).into(new SimpleTarget<Bitmap>()
        {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
            {
                showAdDialog(resource, imageLoadUrl);
            }
        });
    }

    @Override
    public void showVersionStatus(int code)
    {
        // Every status code just reloads the first page.
        refreshFragment();
    }
}
