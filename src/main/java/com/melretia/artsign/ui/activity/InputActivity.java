/*
 * Edits one value of a student record on its own screen. The caller passes a BindStuListEntry
 * under bundle/"data", an int under "code" and an optional string under "type". On confirm, the
 * text is checked by rules chosen from the entry's title, and any error appears in a red popup 300
 * ms later. An unchanged value just closes the screen. A changed value is returned under "data",
 * using the "code" value as the result code.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindStuListEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.StringUtils;

public class InputActivity extends BaseStatusActivity {

    @BindView(R.id.et_sing)
    DeleteEditText etSingName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String inputType;
    private BindStuListEntry itemEntry;
    /**
     * Defaults to -1 when "code" is absent. It is passed to setResult as the result code.
     */
    private int requestCode;
    /**
     * The stored value when the screen opened. It is used to detect an unchanged entry.
     */
    private String originalValue;
    private String formatErrorMsg = "格式不正确";

    private void loadIntentData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The caller must supply the "bundle" extra. Without it, getSerializable would be called
        // on null.
        itemEntry = (BindStuListEntry) bundle.getSerializable("data");
        originalValue = itemEntry.getValue();
        requestCode = getIntent().getIntExtra("code", -1);
        inputType = getIntent().getStringExtra("type");
        tvTitle.setText(itemEntry.getItemTitle());
        etSingName.setEditType(itemEntry.getInputType());
        if (originalValue != null) etSingName.setTxt(originalValue);
    }

    /**
     * Compares characters at index 2 and 3. For example, "xx41xxxxxxxxxx" matches "41". It is only
     * called after a 14-character length check, so substring(2, 4) stays in range.
     */
    private boolean matchesAreaCode(String number, String areaCode) {
        return number.substring(2, 4).equals(areaCode);
    }

    private void showErrorPopup(String msg) {
        // The popup is posted 300 ms later on this thread's looper, after hideKeyboard has run.
        final Handler handler = new Handler();
        handler.postDelayed(() ->
                showPopupWindow(msg).setBgColor(R.color.input_err_bg)
                .setTitleColor(R.color.bg_color)
                .setContentColor(R.color.bg_color)
                .setImgRes(R.drawable.popup_error_icon).show(), 300);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(etSingName);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        setStatusBarStyle(true, getResources().getColor(R.color.bg_color));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        etSingName.requestFocus();
        etSingName.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etSingName.setTxtColor(getResources().getColor(R.color.font_1));
        loadIntentData();
    }

    @OnClick({R.id.iv_back, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_action:
                AppUtils.hideKeyboard(etSingName);
                String txt = etSingName.getTxt();
                // Only a completely empty string is rejected. Whitespace alone passes this check.
                if (txt.equals("")) {
                    showErrorPopup("输入不能为空");
                    return;
                }
                final String itemTitle = itemEntry.getItemTitle();
                // Only the first branch whose title matches runs. The QQ field is checked with
                // isPasswordLengthValid.
                if ("考生QQ号".equals(itemTitle) && !StringUtils.isPasswordLengthValid(txt)) {
                    showErrorPopup("QQ号" + formatErrorMsg);
                    return;
                } else if ("身份证号".equals(itemTitle) && !StringUtils.isWithin18Chars(txt)) {
                    showErrorPopup("请输入正确的身份证号");
                    return;
                } else if (itemTitle.contains("手机") && !StringUtils.isValidPhoneNumber(txt)) {
                    showErrorPopup("手机号" + formatErrorMsg);
                    return;
                } else if ("考生号".equals(itemTitle)) {
                    if (txt.length() != 14) {
                        showErrorPopup("请输入正确的考生号");
                        return;
                    } else {
                        // The "hbLoginByPhone" type skips both province checks and goes on to the
                        // unchanged-value test.
                        if (inputType != null && inputType.equals("hbLoginByPhone")) {
                        } else if (SignUtils.isAreaOne() && matchesAreaCode(txt, "41")) {
                            showErrorPopup("河南考生不能完善考生信息，请填写正确的考生号");
                            return;
                        } else if (SignUtils.isAreaTwo() && matchesAreaCode(txt, "13")) {
                            showErrorPopup("河北考生不能注册，请填写正确的考生号");
                            return;
                        }
                    }
                } else if ("姓名".equals(itemTitle)) {
                    // The name branch only switches the field's edit type to 6 and rejects
                    // nothing.
                    etSingName.setEditType(6);
                }
//               验证是否改变了原本的值
                if (originalValue != null && originalValue.equals(txt.replace(" ", ""))) {
                    onBackPressed();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", txt);
                // The result code is the value from "code", not RESULT_OK.
                setResult(requestCode, intent);
                onBackPressed();
                break;
        }
    }

}
