/*
 * Binds MineFragment's six view fields to their ids in the inflated layout and routes clicks on
 * tv_bind to onViewClicked. unbind undoes all of this.
 */
package com.melretia.artsign.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View tvBind;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgTx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'imgTx'", CircleImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    // The bind button is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBind = view;
    // ButterKnife's DebouncingOnClickListener drops taps that follow one another almost at once,
    // so a quick double tap calls onViewClicked a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvName = null;
    target.tvPhone = null;
    target.imgTx = null;
    target.scrollView = null;
    target.swipe = null;

    // Removing the listener stops a later tap from reaching a fragment whose views have been
    // released.
    tvBind.setOnClickListener(null);
    tvBind = null;
  }
}
