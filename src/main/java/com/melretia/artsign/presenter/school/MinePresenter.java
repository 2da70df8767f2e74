/*
 * Drives the user's own-profile screen: it fetches the menu list from the server, stores it
 * locally and hands it to the view, then routes taps on a stored menu entry to a page. Routing
 * looks only at the tapped entry's name, and three of the pages first need locally stored user
 * info, otherwise the binding page opens instead. Each page is launched through the hosting
 * MainActivity with the caller's request code, so the result comes back there. The presenter also
 * fetches bind info for the view and builds display strings for user details.
 */
package com.melretia.artsign.presenter.school;

import android.content.Context;
import android.content.Intent;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.MineItemEntry;
import com.melretia.artsign.entry.dbentry.DbMineMenu;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.contract.mine.MineView;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.activity.BindInfoActivity;
import com.melretia.artsign.ui.activity.DealActivity;
import com.melretia.artsign.ui.activity.ExamTicketActivity;
import com.melretia.artsign.ui.activity.GradeActivity;
import com.melretia.artsign.ui.activity.HelperActivity;
import com.melretia.artsign.ui.activity.OtherServiceActivity;
import com.melretia.artsign.ui.activity.SettingActivity;
import com.melretia.artsign.ui.activity.TicketBarcodeActivity;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.SignUtils;

import java.util.List;

public class MinePresenter extends BasePresenter<MineView> {
    /**
     * Name of the most recently tapped menu entry. onMenuClick sets it and matchesMenuName reads
     * it, so the two must run in that order.
     */
    private String currentMenuName;

    /**
     * Uses a substring test, not equality. A name that contains several keywords goes to whichever
     * check in onMenuClick comes first.
     */
    private boolean matchesMenuName(String expected) {
        return currentMenuName.contains(expected);
    }

    /**
     * Copies id, name, order number and parent id from each server entry into a new DbMineMenu and
     * inserts the entries one at a time. An empty list inserts nothing.
     */
    private void saveMenus(List<MineItemEntry.MenusBean> menus) {
        DbMineMenu menu;
        for (int i = 0; i < menus.size(); i++) {
            menu = new DbMineMenu();
            menu.setMenuId(menus.get(i).getMenuId());
            menu.setMenuName(menus.get(i).getMenuName());
            menu.setOrderNo(menus.get(i).getOrderNo());
            menu.setParentId(menus.get(i).getParentId());
            DbRepository.getInstance().insertMineMenu(menu);
        }
    }

    /**
     * position must be a valid index into menus. A null name at that position ends the call
     * without opening anything. Checks run top to bottom and return on the first hit; for example,
     * a name containing the order keyword with no stored user info opens the binding page with
     * requestCode. A name that matches no keyword does nothing.
     */
    public void onMenuClick(int position, List<DbMineMenu> menus, int requestCode) {
        Context mContext = getView().getContext();
        boolean hasUser = DbRepository.getInstance().hasUserInfo();
        currentMenuName = menus.get(position).getMenuName();
        if (currentMenuName == null) {
            return;
        }
        // Ticket, exam ticket and order pages need bound user info; otherwise the binding page opens
        if (matchesMenuName("打印")) {
            if (hasUser) {
                startIntentForResult(new Intent(mContext, TicketBarcodeActivity.class), requestCode);
            } else {
                startBindInfoForResult(requestCode);
            }
            return;
        }

        if (matchesMenuName("准考")) {
            if (hasUser) {
                startIntentForResult(new Intent(mContext, ExamTicketActivity.class), requestCode);
            } else {
                startBindInfoForResult(requestCode);
            }
            return;
        }

        if (matchesMenuName("订单")) {
            if (hasUser) {
                startIntentForResult(new Intent(mContext, DealActivity.class), requestCode);
            } else {
                startBindInfoForResult(requestCode);
            }
            return;
        }

        // From here on, pages open without checking for stored user info.
        if (matchesMenuName("成绩")) {
            startIntentForResult(new Intent(mContext, GradeActivity.class), requestCode);
            return;
        }

        if (matchesMenuName("服务")) {
            startIntentForResult(new Intent(mContext, OtherServiceActivity.class), requestCode);
            return;
        }

        if (matchesMenuName("设置")) {
            startIntentForResult(new Intent(mContext, SettingActivity.class), requestCode);
            return;
        }

        if (matchesMenuName("帮助")) {
            startIntentForResult(new Intent(mContext, HelperActivity.class), requestCode);
        }
    }

    /**
     * The view's context must be a MainActivity, because the cast throws ClassCastException for
     * any other Context. The launch goes through startActivityByVersion, so the result returns
     * under requestCode.
     */
    public void startIntentForResult(Intent intent, int requestCode) {
        BaseActivity activity = ((MainActivity) getView().getContext());
        if (activity != null) {
            activity.startActivityByVersion(intent, requestCode);
        }
    }

    /**
     * Opens the binding page the same way as startIntentForResult, with a "data" extra set on the
     * intent.
     */
    public void startBindInfoForResult(int requestCode) {
        Intent intent = new Intent(getView().getContext(), BindInfoActivity.class);
        intent.putExtra("data", "");
        BaseActivity activity = ((MainActivity) getView().getContext());
        if (activity != null) {
            activity.startActivityByVersion(intent, requestCode);
        }
    }

    /**
     * Only a reply with code 1 and at least one menu replaces the stored menus and updates the
     * view. Any other reply, and every onResult call, makes the view call onMineLoadStart.
     */
    public void loadMenus() {
        get2("appuser/menu", null, MineItemEntry.class, new DataCallback<MineItemEntry>() {
                    @Override
                    public void onResult(boolean isNetwork, boolean isSuccess, String message) {
                        getView().onMineLoadStart();
                    }

                    @Override
                    public void onData(MineItemEntry data) {
                        if (data.getCode() == 1 && data.getMenus() != null && data.getMenus().size() > 0) {
                            // Stored menus are cleared before this reply's entries are saved, and
                            // the view is told only after both steps.
                            DbRepository.getInstance().clearMineMenus();
                            saveMenus(data.getMenus());
                            getView().showMineItem(data);
                        } else {
                            getView().onMineLoadStart();
                        }
                    }
                }
        );
    }

    /**
     * Null or empty input yields a fixed placeholder label; any other value passes through
     * unchanged.
     */
    public String displayOrUnbound(String value) {
        return (value == null || value.isEmpty()) ? "未绑定" : value;
    }

    /**
     * SignUtils.isAreaTwo() picks the label. When it is true, the label shows the exam number from
     * entry, or fallback text when entry is null. Otherwise the label shows the saved phone number
     * and entry is ignored.
     */
    public String formatUserInfo(MineInfoEntry entry) {
        if (SignUtils.isAreaTwo()) {
            if (entry != null) {
                return "考生号：" + entry.getKSH();
            }
            return "考生号：未知";
        }
        return "手机号：" + SignUtils.getSavedPhoneNum();
    }

    /**
     * onResult is empty, so a failed request leaves the view unchanged. Only onData reaches
     * showBindInfo.
     */
    public void loadUserInfo() {
        get2("appuser/getUserinfo", null, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onResult(boolean isNetwork, boolean isSuccess, String message) {
            }

            @Override
            public void onData(BindInfoEntry data) {
                getView().showBindInfo(data);
            }
        });
    }

}
