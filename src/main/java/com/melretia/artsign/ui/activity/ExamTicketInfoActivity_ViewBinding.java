/*
 * Wires the activity's annotated view fields to views found under the given source view, and
 * routes taps on the two print-row buttons to onViewClicked. unbind undoes all of it, and it may
 * run only once. The activity's ButterKnife.bind call produces and runs this constructor.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MyScrollView;

public class ExamTicketInfoActivity_ViewBinding implements Unbinder {
  private ExamTicketInfoActivity target;
  /**
   * The two clicked views are kept so that unbind can detach their listeners.
   */
  private View btnThreeDownView;
  private View btnThreePrintView;

  @UiThread
  public ExamTicketInfoActivity_ViewBinding(ExamTicketInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // description names the failing field in that error.
    target.imgScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'imgScrollView'", MyScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.tvBarcodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_barcode_title, "field 'tvBarcodeTitle'", TextView.class);
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.tvBarcodeAddress = Utils.findRequiredViewAsType(source, R.id.tv_barcode_address, "field 'tvBarcodeAddress'", TextView.class);
    target.barcodeScrollView = Utils.findRequiredViewAsType(source, R.id.barcodeScrollView, "field 'barcodeScrollView'", MyScrollView.class);
    target.frameImg = Utils.findRequiredViewAsType(source, R.id.frame_img, "field 'frameImg'", RelativeLayout.class);
    target.frameBarCode = Utils.findRequiredViewAsType(source, R.id.frame_barcode, "field 'frameBarCode'", RelativeLayout.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", CustomBottomButton.class);
    View view;
    // The button is first found as a plain View, so the same reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_three_down, "field 'btnThreeDown' and method 'onViewClicked'");
    target.btnThreeDown = Utils.castView(view, R.id.btn_three_down, "field 'btnThreeDown'", Button.class);
    btnThreeDownView = view;
    // The debouncing listener swallows rapid repeat taps before it forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_print, "field 'btnThreePrint' and method 'onViewClicked'");
    target.btnThreePrint = Utils.castView(view, R.id.btn_three_print, "field 'btnThreePrint'", Button.class);
    btnThreePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlPrintBtn = Utils.findRequiredViewAsType(source, R.id.rl_print_btn, "field 'rlPrintBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTicketInfoActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of nulling fields again.
    this.target = null;

    target.imgScrollView = null;
    target.toolbar = null;
    target.tvImgTitle = null;
    target.tvBarcodeTitle = null;
    target.imgBarcode = null;
    target.tvBarcodeAddress = null;
    target.barcodeScrollView = null;
    target.frameImg = null;
    target.frameBarCode = null;
    target.tvBarcode = null;
    target.mWebView = null;
    target.btnDown = null;
    target.btnThreeDown = null;
    target.btnThreePrint = null;
    target.rlPrintBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    btnThreeDownView.setOnClickListener(null);
    btnThreeDownView = null;
    btnThreePrintView.setOnClickListener(null);
    btnThreePrintView = null;
  }
}
