/*
 * Shows the settings menu loaded from DbRepository and acts on a tap by matching the tapped item's
 * name against fixed keywords: password change, cache clearing, terms page, notification settings
 * and logout. In area-two builds the password item first asks ServicePhonePresenter2 for a service
 * phone, and showPhoneInfo then opens the password screen with it. Logout goes through an
 * EnrollDialog and clears the push binding, database and preferences before restarting at province
 * selection. Cache clearing runs on a background thread and reports back through the handler.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.MyApp;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.HbPhoneEntry;
import com.melretia.artsign.entry.dbentry.DbMineMenu;
import com.melretia.artsign.presenter.flow.ServicePhonePresenter2;
import com.melretia.artsign.presenter.view.HbPhoneView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SettingAdapter;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.PushAccountManager;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SettingActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, HbPhoneView {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SettingAdapter adapter;
    private List<DbMineMenu> menuItems;
    private String menuName;
    private EnrollDialog dialog;
    private ServicePhonePresenter2 servicePhonePresenter;
    /**
     * Created with the activity, so it handles messages on the main thread; any message shows the
     * cleared toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showToast("已清除");
        }
    };
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        if (SignUtils.isAreaTwo()) {
            // The presenter exists only in area-two builds, and the password branch calls it only
            // under the same check.
            servicePhonePresenter = new ServicePhonePresenter2();
            servicePhonePresenter.setView(this);
        }
        dialog = new EnrollDialog(this);
        initMenu();
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items with a null name are ignored; matching uses contains, so a name holding the
        // keyword anywhere matches, and the order of checks decides which keyword wins.
        menuName = menuItems.get(position).getMenuName();
        if (menuName == null) return;
        if (isMenuSelected("密码")) {
            if (SignUtils.isAreaTwo()) {
                showLoading();
                servicePhonePresenter.loadServicePhone();
            } else {
                startActivityByVersion(new Intent(this, InputPwdActivity.class), Animal_right);
            }
        } else if (isMenuSelected("清除缓存")) {
            clearCache();
        } else if (isMenuSelected("服务条款")) {
            Intent intent = new Intent(this, OtherWebView.class);
            intent.putExtra("title", "服务条款");
            // Terms URL is the stored "Html_Url" preference followed by fwtkPageUrl.
            intent.putExtra("url", PrefHelper.getString2("Html_Url") + PrefHelper.fwtkPageUrl);
            startActivityByVersion(intent, Animal_right);
        } else if (isMenuSelected("版本号")) {
        } else if (isMenuSelected("消息推送")) {
            openNotificationSettings();
        } else if (isMenuSelected("退出")) {
            showLogoutDialog();
        }
    }

    @Override
    public void showPhoneInfo(HbPhoneEntry entry) {
        // Only code 1 opens the password screen; other codes do nothing here.
        if (entry.getCode() == 1) {
            Intent intent = new Intent(this, InputPwdActivity.class);
            intent.putExtra("data", entry.getPasswordServicePhone());
            startActivityByVersion(intent, Animal_right);
        }
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        onBackPressed();
    }


    private void showLogoutDialog() {
        dialog.setTxt("提示", "是否确认退出", "取消", "确定");
        dialog.setRightListener(isCancel -> {
            // Acts only when isCancel is false.
            if (!isCancel) {
                PushAccountManager.getInstance().unbindAccount();
                DbRepository.getInstance().clearAllTables();
                PrefHelper.pendingValueB = null;
                PrefHelper.pendingValueD = null;
                PrefHelper.clearAllValues();
                Intent intent = new Intent(this, SelectProvinceActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot
                // return to the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        dialog.show();
    }

    private void initMenu() {
        menuItems = new ArrayList<>();
        // The adapter gets the database list itself, while menuItems holds a copy of its contents;
        // tap positions line up as long as neither list changes.
        List<DbMineMenu> settingMenuEntries = DbRepository.getInstance().getSettingsMenus();
        menuItems.addAll(settingMenuEntries);
        adapter = new SettingAdapter(settingMenuEntries);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
        // Adds over-scroll bounce to the list; 0 selects the vertical orientation.
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
    }


    private boolean isMenuSelected(String title) {
        return menuName.contains(title);
    }

    private void openNotificationSettings() {
        // If notifications are already on, only a toast is shown; otherwise the system app-details
        // screen for this package opens, where they can be enabled.
        boolean isOpen = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (isOpen) {
            showToast("推送已开启");
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void clearCache() {
        // Glide's disk cache must be cleared off the main thread, so the call runs on a new thread
        // and then signals the handler.
        Thread thread = new Thread(() -> {
            Glide.get(MyApp.getInstance()).clearDiskCache();
            handler.sendEmptyMessage(0);
        });
        thread.start();
    }
}
