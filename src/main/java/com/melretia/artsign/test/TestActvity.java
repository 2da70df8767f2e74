/*
 * A test screen whose buttons each start one app flow: payment orders fetched from the server and
 * handed to the payment module, a file download into the DCIM directory, pay and album-save calls
 * through MJSInterface, a custom broadcast, and PDF and web screens. ButterKnife.inject in
 * onCreate must run before any click, because it fills mTextView and routes every button to click.
 * Network calls subscribe on the io scheduler, and only the two payment requests deliver on the
 * main thread to update mTextView. Once RegPayListener registers Receiver, a broadcast carrying a
 * PayMessageEvent is reported as a toast by onEventMainThread.
 */
package com.melretia.artsign.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melretia.artsign.AppConfig;
import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.dao.AliData;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.net.HttpMethods;
import com.melretia.artsign.service.FileService;
import com.melretia.artsign.service.PayService;
import com.melretia.artsign.ui.licences.LicencePdfActivity;
import com.melretia.artsign.utils.Api;
import com.melretia.artsign.utils.BaseSubscriber;
import com.melretia.artsign.utils.FileUtils;
import com.melretia.artsign.webview.MJSInterface;
import com.melretia.artsign.webview.WebViewActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.lanlelio.pay.module.IPay;
import org.lanlelio.pay.module.KeyLibs;
import org.lanlelio.pay.module.PayMessageEvent;
import org.lanlelio.pay.module.PayType;
import org.lanlelio.pay.module.PaysFactory;
import org.lanlelio.pay.module.ali.OrderInfoAli;
import org.lanlelio.pay.module.wx.OrderInfoWx;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TestActvity extends BaseActivity {
	@InjectView(R.id.button)
	Button mButton;
	@InjectView(R.id.textView)
	TextView mTextView;
	@InjectView(R.id.button2)
	Button mButton2;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before inject, which looks the ids up in it.
		setContentView(R.layout.test_activity);
		// getSupportActionBar returns null when the theme has no action bar, hence the check
		// before hiding it.
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
		ButterKnife.inject(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * A single handler serves all ten ids and the switch picks the flow. An id with no case does
	 * nothing.
	 */
	@OnClick({R.id.button, R.id.button3, R.id.button2, R.id.button4,R.id.button5, R.id.button6,R.id.pdf,R.id.down,R.id.webView,R.id.save})
	public void click(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.button:
				// The response's data.request becomes signContent with isSigned set before the
				// AliPay instance pays with it. The same string is also echoed into mTextView.
				HttpMethods.getInstance().create(PayService.class)
						.alipay_test()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<BaseData<AliData>>() {
							@Override
							public void call(BaseData<AliData> aliDataBaseData) {
								IPay pay = PaysFactory.GetInstance(PayType.AliPay);
								OrderInfoAli info = new OrderInfoAli();
								info.signContent = aliDataBaseData.data.request;
								info.isSigned = true;
								pay.pay(TestActvity.this, info);
								mTextView.setText(aliDataBaseData.data.request);
							}
						}, new Action1<Throwable>() {
							// On failure only the error message is shown in mTextView; nothing is
							// retried.
							@Override
							public void call(Throwable e) {
								mTextView.setText(e.getMessage());
							}
						});
				break;
			case R.id.button2:
				HttpMethods.getInstance().create(PayService.class)
						.wechat_test()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<BaseData<OrderInfoWx>>() {
							@Override
							public void call(BaseData<OrderInfoWx> aliDataBaseData) {
								// The KeyLibs static ids are overwritten from this response before
								// the WeixinPay instance is created and used.
								KeyLibs.weixin_appId = aliDataBaseData.data.appid;
								KeyLibs.weixin_mchId = aliDataBaseData.data.partnerid;
								IPay pay = PaysFactory.GetInstance(PayType.WeixinPay);
								pay.pay(TestActvity.this, aliDataBaseData.data);
								// The order is serialized with the shared Gson from Api so that it
								// can be displayed.
								mTextView.setText(Api.apiGson().toJson(aliDataBaseData.data));

							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable e) {
								mTextView.setText(e.getMessage());
							}
						});
				break;
			case R.id.button3:

				final String url = "http://203.0.113.10/resources/perm_card/62b67243df2cf671811b53a1795bea5e.png";
				final String[] name = url.split("\\/");
				// There is no observeOn here, so doNext and the disk write run on the io thread.
				HttpMethods.getInstance().create(FileService.class).downFile(url).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<ResponseBody>() {
					@Override
					public void doError(Throwable e) {

					}

					@Override
					public void doCompleted() {

					}

					@Override
					public void doNext(ResponseBody responseBody) {

						// The target path is the DCIM directory joined to the last URL segment.
						final String fileName = FileUtils.getDirectoryDcim(TestActvity.this)
								+ File.separator 	+ name[name.length-1];


						FileUtils.writeResponseBodyToDisk(TestActvity.this, responseBody,fileName,new FileUtils.Event() {
							@Override
							public void saveFinish() {
								// This runs only after the write finishes, so scanPhotos receives
								// the full path of a complete file.
								FileUtils.scanPhotos(fileName,TestActvity.this);
								Toast.makeText(TestActvity.this,"下载完成",Toast.LENGTH_SHORT).show();
							}

							@Override
							public void saveError(IOException e) {

							}
						});
					}
				});
				break;
			case R.id.button4:
				// MJSInterface is built with a null second argument just to reach its pay entry
				// point, which is called with the argument "2".
				new MJSInterface(this,null).payAli("2");
				break;
			case R.id.button5:
				new MJSInterface(this,null).paywx("2");
				break;
			case R.id.button6:
				// This implicit broadcast on a custom action reaches whatever receivers are
				// registered for that action.
				Intent intent = new Intent();
				intent.setAction("com.melretia.artsign.ext");
				sendBroadcast(intent);
				break;
			case R.id.pdf:
				Intent intentPdfView = new Intent(this,PDFViewActivity.class);
				startActivity(intentPdfView);
				break;
			case R.id.down:
				Intent intentpdf = new Intent(this,LicencePdfActivity.class);
				// The document address is passed under the extra key "URL".
				intentpdf.putExtra("URL","http://www.vtc365.com:8080/LiveVideoServer/products/vtcsdk/doc/VTC_Web_SDK_APIs.pdf");
				startActivity(intentpdf);
				break;
			case R.id.webView:
				Intent intentwebView = new Intent(this,WebViewActivity.class);
				// The relative page path is resolved by AppConfig.getUrl and passed under the
				// extra key "url".
				intentwebView.putExtra("url", AppConfig.getUrl("artsign/major.html"));
				startActivity(intentwebView);
				break;
			case R.id.save:
				MJSInterface mJSInterface = new MJSInterface(this,null);

				// All three image addresses are handed over in one call.
				String[] uris = {"http://dl.bizhi.sogou.com/images/2014/02/12/517391.jpg","http://bizhi.zhuoku.com/2011/10/11/jingxuan/jingxuan026.jpg","http://photo.enterdesk.com/2011-4-20/enterdesk.com-C3B229F40BB676F26B477CC8452D89F2.jpg"};
				mJSInterface.saveToPhoneAlbum(uris);
				break;
		}
	}

	/**
	 * Each pay type has its own success code: "9000" for AliPay and "0" for WeixinPay. Any other
	 * code, null included, shows "error". A null event is ignored, and an event of any other type
	 * shows nothing.
	 */
	public void onEventMainThread(PayMessageEvent event) {
		if (event != null) {
			if (event.type == PayType.AliPay) {
				if ("9000".equals(event.code)) {
					Toast.makeText(this, "paySucceed", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
				}
			}
			if (event.type == PayType.WeixinPay) {
				if ("0".equals(event.code)) {
					Toast.makeText(this, "paySucceed", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * RegPayListener creates this receiver lazily, and its null check means repeated calls
	 * register it only once.
	 */
	private Receiver payEvent;

	//注册支付结果广播
	public void RegPayListener() {
		if (payEvent == null) {
			payEvent = new Receiver();
			IntentFilter intentfilter = new IntentFilter();
			intentfilter.addAction("org.lanlelio.pay");
			// Because of the permission argument, only senders holding that permission are
			// delivered here. The null handler means onReceive runs on the main thread.
			registerReceiver(payEvent, intentfilter, "com.melretia.artsign.permission.PAY", null);
		}
	}

	class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// If the "event" extra is missing this is null, and onEventMainThread then does
			// nothing.
			PayMessageEvent event = (PayMessageEvent) intent.getSerializableExtra("event");
			onEventMainThread(event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
