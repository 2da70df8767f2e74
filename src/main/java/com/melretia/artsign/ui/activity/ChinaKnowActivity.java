/*
 * Shows a notice page in a WebView and routes the user to the next exam step once they tick an
 * agree box. onCreate reads the "url" and "type" extras. Unless type is exactly "noJump", it also
 * reads the exam entry from the "data" extra and loads that entry's student notice instead of the
 * passed URL. With "noJump", the bottom bar is hidden and the page is only shown. Tapping Next
 * either asks MajorWillPresenter for major options, which come back through showMajors, or goes
 * straight to openNextPage, which picks the upload or detail screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ChinaMajorEntry;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.presenter.flow.MajorWillPresenter;
import com.melretia.artsign.presenter.view.MajorView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.TiJianUploadActivity;
import com.melretia.artsign.utils.AppHelper;

import java.io.Serializable;
import java.util.List;

public class ChinaKnowActivity extends BaseStatusActivity implements MajorView {

    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private String url;
    private String type;
    /**
     * Mirrors the checkbox; Next is enabled only while this is true.
     */
    private boolean agreed;
    /**
     * Set only by initData, so it stays null on the "noJump" path.
     */
    private ExamChinaEntry.ExamChinaListEntry examEntry;
    /**
     * Created in onCreate and detached in onDestroy.
     */
    private MajorWillPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_bottom);
        setContentView(R.layout.activity_china_know);

        setStatusBarStyle(true, Color.WHITE);
        ButterKnife.bind(this);
        presenter = new MajorWillPresenter();
        // The view must be attached before any load so that showMajors can reach this activity.
        presenter.setView(this);
        initWebView();
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        // A missing type (null) also takes this branch; only the exact string "noJump" skips it.
        if (type == null || !type.equals("noJump")) {
            initData();
            // Must follow initData, which assigns examEntry; the "url" extra read above is
            // discarded here.
            url = examEntry.getStudentNotice();
        } else {
            // The bottom bar with the agree row and Next is removed, so the page is read-only and
            // the extra URL is used.
            rlBottom.setVisibility(View.GONE);
        }

        webView.loadUrl(url);

    }

    private void initData() {
        agreed = false;
        btnNext.setEnabled(false);
        imgCheck.setImageResource(R.drawable.ic_unchecked);
        webView.setVisibility(View.VISIBLE);
        examEntry = (ExamChinaEntry.ExamChinaListEntry) getIntent().getSerializableExtra("data");
    }

    private void initWebView() {
        AppHelper.getInstance().setupWebView(webView);
        // The spinner starts before loading and is hidden on either finish or error, so a failed
        // page does not leave it showing.
        showLoading();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.btn_next, R.id.ray_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ray_agree://同意复选框操作
                // Each tap flips the state, e.g. false→true shows the checked icon and enables
                // Next, and a second tap reverses both.
                agreed = !agreed;
                if (agreed) {
                    imgCheck.setImageResource(R.drawable.ic_checked);
                } else {
                    imgCheck.setImageResource(R.drawable.ic_unchecked);

                }
                btnNext.setEnabled(agreed);
                break;
            case R.id.btn_next://下一步按钮
                onNextClicked();
                break;
        }
    }

    //下一步按钮
    private void onNextClicked() {
        // Choose way 1 needs a major option from the server; any other value continues with no
        // majorWillId (null).
        if (examEntry.getExamChooseWay() == 1) {
            showLoading();
            // The numeric major id is sent as a string.
            presenter.loadMajorWill(examEntry.getMajorId() + "");
        } else {
            openNextPage(null);
        }
    }

    @Override
    public void showMajors(List<ChinaMajorEntry.MajorWillListBean> data) {
        // A null list shows a toast and stays here; an empty list matches neither branch below, so
        // nothing happens.
        if (data == null) {
            showToast("数据异常");
            return;
        }
        if (data.size() == 1) {
            //只有一个专业，直接跳转下一页
            openNextPage(data.get(0).getMajorWillId() + "");
        } else if (data.size() > 1) {
            //选择列表
            Intent intent = new Intent(this, ChinaMajorListActivity.class);
            Bundle bundle = new Bundle();
            // ChinaMajorListActivity reads back "data" and "major" from this nested bundle.
            bundle.putSerializable("data", examEntry);
            bundle.putSerializable("major", (Serializable) data);
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_right);
            // Finishing means Back from the next screen skips this notice.
            finish();
        }
    }

    /**
     * majorWillId is null when no major choice was needed.
     */
    private void openNextPage(String majorWillId) {
        Intent intent;
        // A flag of 1 sends the user to the upload screen first; any other value goes to the
        // detail screen.
        if (examEntry.getNeedUploadStatus() == 1) {
            intent = new Intent(this, TiJianUploadActivity.class);
        } else {
            intent = new Intent(this, ExamChinaDetailActivity.class);
        }
        intent.putExtra("data", examEntry);
        intent.putExtra("majorWillId", majorWillId);
        startActivityByVersion(intent, Animal_right);
        finish();
    }
}
