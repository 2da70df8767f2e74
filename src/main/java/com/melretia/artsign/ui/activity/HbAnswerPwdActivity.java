/*
 * Checks two security answers (father's and mother's names) for the user id passed in the "id"
 * extra. Each input reports readiness through its listener, and the next button is enabled only
 * while both are ready. A click sends both answers to SecAnswerPresenter. Its reply, through
 * showTestCodeCheck, either opens HbSetPWdActivity or shows an error popup.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.SecAnswerPresenter;
import com.melretia.artsign.presenter.view.TestCodeCheckView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;

public class HbAnswerPwdActivity extends BaseStatusActivity implements TestCodeCheckView {

    /**
     * Holds the live activity from onCreate until onDestroy, and null otherwise.
     */
    public static HbAnswerPwdActivity instance;
    @BindView(R.id.et_father_name)
    DeleteEditText etFatherName;
    @BindView(R.id.et_mother_name)
    DeleteEditText etMotherName;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Last readiness reported by each input's listener; both start false, which matches the button
     * being disabled in onCreate.
     */
    private boolean isMotherNameOK;
    private boolean isFatherNameOK;
    private String userId;
    private SecAnswerPresenter presenter;

    private void initInputs() {
        int hintColor = getResources().getColor(R.color.answer_hint);
        etMotherName.setEditHint("答案", 14, hintColor);
        etFatherName.setEditHint("答案", 14, hintColor);
        // Each listener stores its own flag and then re-evaluates both, so the order in which the
        // fields become ready does not matter.
        etMotherName.setListener(isOK -> {
            isMotherNameOK = isOK;
            updateNextButton();
        });
        etFatherName.setListener(isOK -> {
            isFatherNameOK = isOK;
            updateNextButton();
        });
    }

    private void updateNextButton() {
        // Enabled only when both flags are true; either input turning not-ready disables it again.
        btnNext.setEnabled(isFatherNameOK && isMotherNameOK);
    }

    private void showErrorPopup(String msg, String error) {
        // The popup is posted 100 ms later, with "错误" as its error text.
        new Handler().postDelayed(() -> showPopupWindow(msg).setError(error).show(), 100);
    }

    @OnClick({R.id.img_back, R.id.btn_next,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_next:
                // Sends the answers exactly as returned by getTxt, with the user id from the
                // launch intent.
                presenter.checkSecAnswer(userId, etFatherName.getTxt(), etMotherName.getTxt());
                break;
        }
    }

    @Override
    public void showTestCodeCheck(TestCodeInfoEntry entry) {
        if (entry.getCode() == 1) {
            Intent intent = new Intent(this, HbSetPWdActivity.class);
            // The user id is passed under the key "phone" for the next screen.
            intent.putExtra("phone", userId);
            startActivityByVersion(intent, Animal_right);
        } else {
            showErrorPopup(entry.getMsg(), "错误");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_answer_pwd);
        instance = this;
        setAnimalType(Animal_right);
        setStatusBarStyle(false, getResources().getColor(R.color.app_theme));
        ButterKnife.bind(this);
        presenter = new SecAnswerPresenter();
        presenter.setView(this);
        userId = getIntent().getStringExtra("id");
        btnNext.setEnabled(false);
        initInputs();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
        // Detaches the presenter's view after the base teardown has run.
        presenter.detachView();
    }

}
