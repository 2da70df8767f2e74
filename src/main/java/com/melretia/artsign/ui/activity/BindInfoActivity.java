/*
 * Collects an exam number and an ID number, checks them, and asks a presenter to look up the
 * matching user record to bind. Each input's listener updates a shared validity flag, and the next
 * button is enabled only while both flags are true. A failed check shows an error popup and
 * switches the screen to an error colour scheme, which onPopupWindowDismiss reverts when both
 * fields hold text. The presenter answers through showBindSaved, which either opens the list
 * screen with the user or shows the server message in the error style.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.presenter.flow.UserInfoBindPresenter;
import com.melretia.artsign.presenter.view.BindInfoSaveView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.StringUtils;

public class BindInfoActivity extends BaseStatusActivity implements BindInfoSaveView {

    @BindView(R.id.et_examId)
    DeleteEditText etExamId;
    @BindView(R.id.et_id)
    DeleteEditText etId;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kh)
    TextView tvKh;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;


    private UserInfoBindPresenter presenter;
    /**
     * These hold the last values reported by the two input listeners. Both start false, so the
     * next button stays disabled until each field has reported valid.
     */
    private boolean examIdValid, idValid;
    private String examId, idNumber;

    /**
     * The exam number is checked first and returns on failure, so only one popup appears at a
     * time. For example, a 13-character exam number reports the exam error even if the ID number
     * is also wrong. The ID check is delegated to StringUtils.isWithin18Chars.
     */
    private boolean validateInput(String examId, String idNumber) {
        boolean examIdValid = examId.length() == 14;
        boolean idValid = StringUtils.isWithin18Chars(idNumber);

        if (!examIdValid) {
            showErrorPopup("请输入正确的考生号");
            return false;
        }
        if (!idValid) {
            showErrorPopup("请输入正确的身份证号");
            return false;
        }
        return true;
    }


    private void setupInputs() {
        btnNext.setEnabled(false);
        etExamId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etExamId.setTxtColor(getResources().getColor(R.color.text_dark));
        etId.setTxtColor(getResources().getColor(R.color.item_text));

        // The two listeners share examIdValid and idValid, so each one re-evaluates the button
        // from both flags, not from its own alone.
        etExamId.setListener(validLength -> {
            examIdValid = validLength;
            btnNext.setEnabled(examIdValid && idValid);
        });

        etId.setListener(validLength -> {
            idValid = validLength;
            btnNext.setEnabled(examIdValid && idValid);
        });

        llClose.setOnClickListener(v -> onBackPressed());
    }

    /**
     * In the error scheme the background and status bar take the error colour, and every label,
     * input text and underline turns page-white. applyFilledStyle reverses these settings.
     */
    private void resetStyle() {
        final int errorTextColor = getResources().getColor(R.color.page_white);

        main.setBackgroundColor(getResources().getColor(R.color.error_bg));
        imgClose.setBackgroundResource(R.drawable.close_light);
        tvTitle.setTextColor(errorTextColor);
        tvKh.setTextColor(errorTextColor);
        etExamId.setTxtColor(errorTextColor);
        tvId.setTextColor(errorTextColor);
        etId.setTxtColor(errorTextColor);
        etExamId.setLineColor(errorTextColor, errorTextColor);
        etId.setLineColor(errorTextColor, errorTextColor);
        btnNext.setBackgroundResource(R.drawable.bind_next_btn_error);

        setStatusBarStyle(false, getResources().getColor(R.color.error_bg));
    }

    private void applyFilledStyle() {
        final int textDark = getResources().getColor(R.color.text_dark);

        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        main.setBackgroundColor(getResources().getColor(R.color.page_white));
        etExamId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#fe5157"));
        imgClose.setBackgroundResource(R.drawable.close_dark);
        etId.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#fe5157"));

        tvTitle.setTextColor(getResources().getColor(R.color.item_text));
        tvKh.setTextColor(textDark);
        etExamId.setTxtColor(textDark);
        tvId.setTextColor(textDark);
        etId.setTxtColor(textDark);
        btnNext.setBackgroundResource(R.drawable.bind_next_btn_normal);
    }

    private void showErrorPopup(String message) {
        // The Handler is created on the calling thread, here the UI thread, so the popup and
        // resetStyle run there 100 ms later rather than at once.
        new Handler().postDelayed(() -> {
            showPopupWindow(message)
                    .setBgColor(R.color.error_bg)
                    .setTitleColor(R.color.page_white)
                    .setContentColor(R.color.page_white)
                    .setImgRes(R.drawable.popup_error_icon)
                    .show();
            resetStyle();
        }, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        setContentView(R.layout.activity_bind_info_input);
        ButterKnife.bind(this);
        presenter = new UserInfoBindPresenter();
        presenter.setView(this);
        setupInputs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        AppUtils.hideKeyboard(etId);
        // Text is trimmed before validation, so surrounding spaces do not count toward the
        // 14-character exam number.
        examId = etExamId.getTxt().trim();
        idNumber = etId.getTxt().trim();
        if (!validateInput(examId, idNumber)) return;
        showLoading();
        presenter.loadUserInfoToBind(examId, idNumber);
    }

    @Override
    protected void onPopupWindowDismiss() {
        // This uses the untrimmed text and reverts only when both fields are non-empty; otherwise
        // the error colours stay after the popup closes.
        if (etId.getTxt().length() > 0 && etExamId.getTxt().length() > 0) {
            applyFilledStyle();
        }
    }

    @Override
    public void showBindSaved(BindInfoEntry bindInfoEntry) {
        // Code 1 means the lookup succeeded. The user record goes under "data" inside a Bundle
        // stored as the "bundle" extra, which is where BindInfoListActivity.readArguments looks.
        // No "params" entry is added.
        if (bindInfoEntry.getCode() == 1) {
            Intent intent = new Intent(this, BindInfoListActivity.class);
            Bundle bundle = new Bundle();
            if (bindInfoEntry.getUserInfo()==null) {
                showToast("未获取到用户信息");
            } else {
                bundle.putSerializable("data", bindInfoEntry.getUserInfo());
                intent.putExtra("bundle", bundle);
                startActivityByVersion(intent, Animal_right);
            }
        } else {
            // The server message popup is shown immediately, without the 100 ms delay used for
            // validation errors, and then the error scheme is applied.
            showPopupWindow(bindInfoEntry.getMsg()).show();
            resetStyle();
        }
    }
}
