/*
 * Full-screen notice shown while the service is unavailable. It loads a status image from the
 * stored HTML base URL and, on the button tap, asks UserInfoPresenter to reload the user info. The
 * presenter reports back through showError, whose code picks the outcome: 200 restarts at
 * MainActivity, 901 or 902 logs out with the server message, 505 offers to wait or log out, and
 * any other code does nothing. The presenter is detached in onDestroy.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.presenter.flow.UserInfoPresenter;
import com.melretia.artsign.presenter.view.ErrorView;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.PushAccountManager;

// 一些故障和服务升级界面
public class VindicateActivity extends BaseActivity implements ErrorView {

 @BindView(R.id.btn_notify)
 Button btnNotify;
 @BindView(R.id.img_bg)
 ImageView imgBg;

 /**
  * Read once when the activity object is constructed, before onCreate, so a value stored later is
  * not seen by this instance.
  */
 private String htmlUrl = PrefHelper.getString("Html_Url");

 private UserInfoPresenter presenter;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // The title feature must be requested before setContentView below; on API levels under 21
  // neither the no-title request nor the full-screen flag is applied.
  if (android.os.Build.VERSION.SDK_INT >= 21) {
   this.requestWindowFeature(Window.FEATURE_NO_TITLE);
   Window window = this.getWindow();
   window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  setContentView(R.layout.activity_vindicate);
  ButterKnife.bind(this);

  // Disk and memory caching are both off, so every opening fetches the image again and shows the
  // placeholder until it arrives.
  Glide.with(this)
          .load(htmlUrl+"/service_status/service_stop.jpg?t=" + 1234)
          .placeholder(R.drawable.placeholder)
          .diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().skipMemoryCache(true)
          .into(imgBg);

  presenter = new UserInfoPresenter();
  presenter.setView(this);

        // Each tap shows the loading state and starts a fresh load; the result arrives only
        // through showError.
        btnNotify.setOnClickListener(v -> {
            showLoading();
            presenter.loadUserInfo();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    // --- Business Callbacks ---

    @Override
    public void showError(int code, String message) {
        // Codes other than the four listed fall through with no action.
        switch (code) {
            case 200:
                goToMain();
                break;

            case 901:
            case 902:
                presenter.logoutWithMessage(message);
                break;

            case 505:
                showUpgradeDialog(); // 处理维护中的交互
                break;
        }
    }

    // --- Navigation & Dialogs ---

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task makes MainActivity the only activity left, so back does not return to
        // this notice.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityByVersion(intent, Animal_alpha);
    }

    /**
     * 封装服务器维护中的交互弹窗
     */
    private void showUpgradeDialog() {
        EnrollDialog dialog = new EnrollDialog(this);
        dialog.setTxt("提示", "服务器正在升级,请等待...", "退出登录", "继续等待");
        dialog.setRightListener(isOk -> {
            // The logout steps run only when isOk is true: unbind push, clear the database tables,
            // drop the two pending values, wipe preferences, then restart at province selection in
            // a cleared task.
            if (isOk) {
                // 执行后续完全退出逻辑
                PushAccountManager.getInstance().unbindAccount();
                DbRepository.getInstance().clearAllTables();
                PrefHelper.pendingValueB = null;
                PrefHelper.pendingValueD = null;
                PrefHelper.clearAllValues();
                Intent intent = new Intent(this, SelectProvinceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityByVersion(intent, Animal_alpha);
            }
        });
        dialog.show();
    }
}
