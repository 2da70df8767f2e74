/*
 * Base for the mock exam step screens. It inflates a shared layout, places each subclass's content
 * inside its container, and controls the next button. onCreate binds views, sets the status bar
 * and a slide-right exit animation, attaches a TestLogPresenter, inflates getLayoutResId into the
 * container, and then calls initViews. The next button follows isNextEnabled alone or, when the
 * bottom button has a title, isNextEnabled and the checkbox together, and updateNextButton
 * recomputes it. Back presses are ignored, and onDestroy detaches the presenter.
 */
package com.melretia.artsign.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.presenter.flow.TestLogPresenter;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseMoniActivity extends BaseStatusActivity implements EmptyStateView {
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_content)
    protected TextView tvContent;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bottom_btn)
    protected BottomBtnView bottomBtn;
    @BindView(R.id.tv_header)
    protected TextView tvHeader;
    public View contentView;
    protected TestLogPresenter presenter;
    protected boolean isChecked;

    /**
     * Searches only inside the container, which holds the inflated subclass layout.
     */
    protected <T extends View> T findContainerView(int id) {
        return llContainer.findViewById(id);
    }

    /**
     * Shows the invalid input toast and returns false when isValid is false, otherwise returns
     * true, so callers can return early on a false result.
     */
    public boolean checkValid(boolean isValid) {
        if (!isValid) {
            showToast(getString(R.string.err_valid));
            return false;
        }
        return true;
    }

    /**
     * start is inclusive and end exclusive; for example colorText("abcde", c, 1, 3) colors "bc".
     */
    public SpannableStringBuilder colorText(String str, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(color);
        builder.setSpan(greenSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    protected boolean isStyleChangeable() {
        return true; // 默认所有子类都允许改变文字样式，子类可以重写此方法来改变行为
    }

    protected String getCurrentTime() {
        // 24 hour clock in the device's default time zone, such as 14:05:09.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        return timeFormat.format(new Date());
    }

    protected void updateNextButton() {
        // Example: with a title, isNextEnabled true and the box unchecked, the button stays
        // disabled; without a title the checkbox state is ignored.
        if (bottomBtn.hasTitle()) {
            bottomBtn.getNextBtn().setEnabled(isNextEnabled() && isChecked);
        } else {
            bottomBtn.getNextBtn().setEnabled(isNextEnabled());
        }
    }

    protected void setSquareBackground(ImageView imageView, int resId) {
        // 获取屏幕宽度
        int screenWidth = AppUtils.getScreenSize(this).x;
        // 计算图片尺寸，这里假设左右各有15dp的边距
        int margin = AppUtils.dpToPx(this, 30.0F); // 30dp总边距
        // Example: a 1080 px wide screen at density 3 subtracts 90 px, giving a 990 px square.
        int imageSize = screenWidth - margin;
        // 动态修改ImageView的尺寸
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        imageView.setLayoutParams(layoutParams);
        // 设置正方形背景图片
        imageView.setBackgroundResource(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated views exist when they are
        // looked up.
        setContentView(R.layout.activity_base_moni);
        ButterKnife.bind(this);
        setImmersiveStatusBar(false);
        setAnimalType(Animal_right);
        // Created and attached before initViews, so subclasses can use presenter there.
        presenter = new TestLogPresenter();
        presenter.attachView(this);
        // A null layout id leaves the container empty and contentView null.
        if (getLayoutResId() != null) {
            contentView = View.inflate(this, getLayoutResId(), null);
            llContainer.addView(contentView);
        }
        // initViews runs after the content is added, so findContainerView works inside it.
        initViews();
        // The checkbox listener is wired only when the bottom button has a title, which matches
        // the branch in updateNextButton.
        if (bottomBtn.hasTitle()) {
            bottomBtn.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
                @Override
                public boolean canChangeStyle() {
                    return isStyleChangeable();
                }

                @Override
                public void checkClick(boolean isCheck) {
                    BaseMoniActivity.this.isChecked = isCheck;
                    updateNextButton();
                }
            });
        }
    }


    /**
     * Empty override: back does nothing on these screens, so BaseActivity's exit animation is not
     * applied here.
     */
    @Override
    public void onBackPressed() {
    }

    // 子类需要初始化它们的View时调用这个方法
    protected abstract void initViews();

    // 子类需要提供下一步按钮是否可点击的逻辑
    protected abstract boolean isNextEnabled();

    // 子类需要提供它们的布局ID
    protected abstract Integer getLayoutResId();

    protected String getUserTx() {
        // Each of these getters reads the stored user info anew on every call.
        return DbRepository.getInstance().getUserInfo().getTX();
    }

    protected String getUserKsh() {
        return DbRepository.getInstance().getUserInfo().getKSH();
    }

    protected String getUserXm() {
        return DbRepository.getInstance().getUserInfo().getXM();
    }

    protected void resetHeader() {
        // Only the background is reset; text left by showEnterHeader or showWaitingHeader remains.
        tvHeader.setBackgroundResource(R.drawable.moni_header_normal);
    }

    protected void showEnterHeader() {
        tvHeader.setBackgroundResource(R.drawable.moni_header_enter);
        tvHeader.setText("入场");
    }

    protected void showWaitingHeader() {
        tvHeader.setBackgroundResource(R.drawable.moni_header_waiting);
        tvHeader.setText("候考");
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        presenter.detachView();
        super.onDestroy();
    }
}
