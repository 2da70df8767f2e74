/*
 * Shows an empty or error state by inflating a layout into this LinearLayout and caching its
 * image, title and button. setImgBg switches the background, title text and button label and
 * visibility by a type code. setOnBtnClickListener forwards button clicks to a caller's callback.
 * Construction must finish first, since both methods use the cached views.
 */
package com.melretia.artsign.ui.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.SignUtils;

public class EmptyView extends LinearLayout {
    private Button btnRefresh;
    private TextView tvTitle;
    private ImageView imgBgTitle;

    /**
     * Delegates down the constructor chain, so every path inflates the layout and looks up the
     * views.
     */
    public EmptyView(Context context) {
        this(context, null, 0);
    }

    /**
     * Only TYPE_THREE shows the caller's title and hides the button; any type matching none of the
     * three constants falls to the last branch. For example, TYPE_TWO gives empty_bg_e, the
     * string_wl title and a visible "重新刷新" button.
     */
    public void setImgBg(int type, String title) {
        //自定义
        if (type == SignUtils.TYPE_THREE) {
            imgBgTitle.setBackgroundResource(R.drawable.empty_bg_d);
            tvTitle.setText(title);
            btnRefresh.setVisibility(View.GONE);
            //错误
        } else if (type == SignUtils.TYPE_TWO) {
            imgBgTitle.setBackgroundResource(R.drawable.empty_bg_e);
            tvTitle.setText(getResources().getString(R.string.string_wl));
            btnRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setText("重新刷新");
            //服务器暂无
        } else if (type == SignUtils.TYPE_ONE) {
            imgBgTitle.setBackgroundResource(R.drawable.empty_bg_e);
            tvTitle.setText(getResources().getString(R.string.string_fwzs));
            btnRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setText("重新刷新");
            //没有筛选
        } else {
            imgBgTitle.setBackgroundResource(R.drawable.empty_bg_d);
            tvTitle.setText(getResources().getString(R.string.string_mds));
            btnRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setText("清空筛选");
        }
    }

    /**
     * 刷新按钮点击事件
     */
    public void setOnBtnClickListener(final IEmptyViewListener listener) {
        // Replaces any earlier listener; with a null listener a click does nothing.
        btnRefresh.setOnClickListener(view -> {
            if (listener != null) listener.onClickListener();
        });
    }

    public interface IEmptyViewListener {
        void onClickListener();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view puts the layout's children under it, so the findViewById calls
        // below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this, true);
        btnRefresh = findViewById(R.id.emptyBtn);
        tvTitle = findViewById(R.id.tv_title);
        imgBgTitle = findViewById(R.id.img_bg);
    }
}
