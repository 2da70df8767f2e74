/*
 * Collects the four values etName, etId, etKsh and etSos, then submits them through BindPresenter;
 * on success it stores the login and opens the main screen. The fields are not edited in place.
 * Tapping one opens InputActivity with a request code from 201 to 204, and onActivityResult writes
 * the returned text into the matching field and re-checks whether the bind button may be enabled.
 * The token and phone arrive as intent extras in onCreate. The presenter is attached in onCreate
 * and detached in onDestroy.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.BindInfoSureEntry;
import com.melretia.artsign.entry.BindStuListEntry;
import com.melretia.artsign.presenter.flow.BindPresenter;
import com.melretia.artsign.presenter.view.BindInfoView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomInputView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class HbBindInfoActivity extends BaseStatusActivity implements BindInfoView {


    @BindView(R.id.mToolbar)
    CustomToolBarView mToolbar;
    @BindView(R.id.et_name)
    CustomInputView etName;
    @BindView(R.id.et_id)
    CustomInputView etId;
    @BindView(R.id.et_ksh)
    CustomInputView etKsh;
    @BindView(R.id.et_sos)
    CustomInputView etSos;
    @BindView(R.id.btn_bind)
    Button btnNext;
    private BindPresenter presenter;
    private String phone;
    /**
     * Read from the intent extra in onCreate. It is stored only as the cache token when the user
     * submits, and as the real token only after a code 1 reply.
     */
    private String token;
    /**
     * Colour for values written back from InputActivity. It is set in setupInputViews, so it stays
     * 0 until setupViews has run.
     */
    private int inputColor;

    private void updateNextButton() {
        // The button is enabled only when all four fields are non-empty; this runs after every
        // returned input.
        if (etName.getContent().isEmpty() || etId.getContent().isEmpty() || etKsh.getContent().isEmpty() || etSos.getContent().isEmpty()) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    /**
     * 获取「填写说明」H5 地址
     */
    private String getRegUserNoteUrl() {
        // The base comes from the saved Html_Url preference, so the link follows whatever base was
        // stored earlier.
        return PrefHelper.getString2("Html_Url") + "/app/static_pages/reg_user_note.html";
    }

    private void setupViews() {
        mToolbar.setToolBarStyle(1);
        mToolbar.getRightTxtView().setText("填写说明");
        mToolbar.getRightTxtView().setOnClickListener(v -> {
            Intent intent = new Intent(HbBindInfoActivity.this, OtherWebView.class);
            intent.putExtra("title", "填写说明");
            intent.putExtra("data", "NeedAnim");
            intent.putExtra("url", getRegUserNoteUrl());
            startActivityByVersion(intent, Animal_bottom);
        });
        setupInputViews();
    }

    private void setupInputViews() {
        inputColor = getResources().getColor(R.color.theme_text);

        etName.setHint("请输入考生姓名");
        etId.setHint("请输入身份证号");
        etKsh.setHint("请输入考生号");
        etSos.setHint("请输入紧急联系人手机号");

        // Each field passes its own input type and request code. The request code both starts
        // InputActivity and picks the field in onActivityResult, so the two lists must stay in
        // step. For example, tapping etId sends type 2 and code 202, and a result for 202 is
        // written into etId.
        etName.setOnClickListener(v -> {
            openInputPage(etName.getTitle(), etName.getContent(), 6, 201);
        });

        etId.setOnClickListener(v -> {
            openInputPage(etId.getTitle(), etId.getContent(), 2, 202);
        });

        etKsh.setOnClickListener(v -> {
            openInputPage(etKsh.getTitle(), etKsh.getContent(), 9, 203);
        });

        etSos.setOnClickListener(v -> {
            openInputPage(etSos.getTitle(), etSos.getContent(), 1, 204);
        });
    }


    private void openInputPage(String title, String content, int type, int code) {
        // Packs the field title, the input type and the current value into a BindStuListEntry, so
        // InputActivity receives the existing text. The entry travels as a Serializable inside a
        // nested bundle under the key data.
        BindStuListEntry entry = new BindStuListEntry();
        entry.setItemTitle(title);
        entry.setInputType(type);
        entry.setValue(content);
        Intent intent = new Intent(this, InputActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entry);
        intent.putExtra("bundle", bundle);
        intent.putExtra("code", code);
        intent.putExtra("type", "hbLoginByPhone");
        // The same code goes out as the code extra and as the request code that onActivityResult
        // later matches.
        startActivityForResultByVersion(intent, code, Animal_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_bind_info);


        // Must run after setContentView so the annotated views exist, and before setupViews, which
        // uses them.
        ButterKnife.bind(this);
        presenter = new BindPresenter();
        presenter.setView(this);
        setupViews();

        /*获取登陆信息*/
        token = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");


    }

    @Override
    public void showBindSure(BindInfoSureEntry bindInfoSureEntry) {

    }

    @Override
    public void showBindInfo(BindInfoEntry entry) {
        // Code 1 means the bind succeeded: user info, token and phone are saved. The main screen
        // then starts with NEW_TASK and CLEAR_TASK, which drops the earlier screens so back cannot
        // return to them. Any other code shows the server's message instead.
        if (entry.getCode() == 1) {
            DbRepository.getInstance().saveUserInfo(entry.getUserInfo());
            PrefHelper.setToken(token);
            SignUtils.savePhoneNum(phone);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityByVersion(intent, Animal_alpha);
        } else {
            showPopupWindow(entry.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means nothing came back, so no field changes and the button state is left
        // as it was.
        if (data == null) {
            return;
        }

        String result = data.getStringExtra("data");
        if (requestCode == 201) {
            etName.setContent(result, inputColor);
        } else if (requestCode == 202) {
            etId.setContent(result, inputColor);
        } else if (requestCode == 203) {
            etKsh.setContent(result, inputColor);
        } else if (requestCode == 204) {
            // Spaces are stripped before the value is shown and later sent as emergentPhone; for
            // example, "123 4567" becomes "1234567".
            String cleanPhone = result.replace(" ", "");
            etSos.setContent(cleanPhone, inputColor);
        }
        // Runs for any non-null result, even when the request code matches none of the four
        // fields.
        updateNextButton();
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.btn_bind)
    public void onViewClicked(View view) {
        AppUtils.hideKeyboard(etId);
        showLoading();

        Map<String, String> map = new HashMap<>();
        // The token goes only into the cache slot here; PrefHelper.setToken receives it only in
        // showBindInfo after a code 1 reply.
        PrefHelper.setCacheToken(token);
        // The four values are sent under the keys XM, SFZH, KSH and emergentPhone exactly as the
        // fields return them, with no trimming.
        map.put("XM", etName.getContent());
        map.put("SFZH", etId.getContent());
        map.put("KSH", etKsh.getContent());
        map.put("emergentPhone", etSos.getContent());
        presenter.saveRegisterInfoV2(map);


    }
}
