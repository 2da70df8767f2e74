/*
 * Fetches and shows a page of WeChat contact numbers with a title and HTML content, loaded through
 * WechatMonitorPresenter. onCreate reads the int "type" extra, shows loading and sends the
 * request. The presenter answers through showAllSchools or showSchoolsEmpty. showAllSchools fills
 * the views and then reveals one of two footers based on interfaceType: a "know" block with HTML
 * service text, or a mini-program block whose id it keeps for the launch button.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.presenter.flow.WechatMonitorPresenter;
import com.melretia.artsign.presenter.view.AllSchoolView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.WxNumView;

import java.util.List;

public class AllSchoolActivity extends BaseStatusActivity implements AllSchoolView {

    @BindView(R.id.wxNumView)
    WxNumView wxNumView;
    @BindView(R.id.tvServiceInfo)
    TextView tvServiceInfo;
    @BindView(R.id.btnKnow)
    Button btnKnow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llKnow)
    LinearLayout llKnow;
    @BindView(R.id.rlMiniApp)
    RelativeLayout rlMiniApp;
    private WechatMonitorPresenter presenter;
    /**
     * Holds a server value only after showAllSchools has taken the non-zero interfaceType branch;
     * it is read when btnOpenMiniApp is clicked.
     */
    private String  miniAppId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, -1);
        setContentView(R.layout.activity_all_school);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // that every later call uses.
        ButterKnife.bind(this);

        setAnimalType(Animal_bottom);
        presenter = new WechatMonitorPresenter();
        // The view is attached before monitorWechat so the presenter's callbacks have a target.
        presenter.setView(this);

        // Falls back to 1 when the intent has no "type" extra, and is passed on as a string, for
        // example 2 becomes "2".
        int intExtra = getIntent().getIntExtra("type", 1);
        showLoading();
        presenter.monitorWechat(intExtra + "");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setView call made in onCreate.
        presenter.detachView();
    }

    @Override
    public void showSchoolsEmpty() {
        // Only shows a failure toast; the views keep their inflated state.
        showToast("数据获取失败");
    }

    /**
     * btnKnow and btnBack share one path and simply go back; only btnOpenMiniApp reaches WeChat.
     */
    @OnClick({R.id.btnKnow, R.id.btnBack,R.id.btnOpenMiniApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnKnow:
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnOpenMiniApp:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                //判断是否安装了微信客户端
                if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.SDK_INT) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // The stored mini-program id from showAllSchools becomes the request's userName.
                req.userName = miniAppId;
                req.path = "";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

                api.sendReq(req);
                break;
        }
    }


    @Override
    public void showAllSchools(AllSchoolEntry body) {
        List<AllSchoolEntry.MonitorWechatsBean> monitorWechats = body.getMonitorWechats();
        // A null or empty list leaves wxNumView as it was inflated.
        if (monitorWechats != null && monitorWechats.size() > 0) {
            //填充微信号
            wxNumView.setWxNum(monitorWechats);
        }
        // Null title and content become empty text instead of reaching setText or Html.fromHtml.
        tvTitle.setText(emptyIfNull(body.getTitle()));
        tvContent.setText(Html.fromHtml(emptyIfNull(body.getContent())));

        Integer interfaceType = body.getInterfaceType();
        // A missing interfaceType counts as 0, so null or 0 shows the know block, and any other
        // value, such as 1, shows the mini-program block.
        int i = interfaceType != null ? interfaceType : 0;
        if ( i== 0) {
            llKnow.setVisibility(View.VISIBLE);
            tvServiceInfo.setText(Html.fromHtml(emptyIfNull(body.getFooter())));
        } else {
            rlMiniApp.setVisibility(View.VISIBLE);
            miniAppId =  body.getMiniappId();
        }
    }

    /**
     * Turns null into empty text and returns any other value unchanged.
     */
    private String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

}
