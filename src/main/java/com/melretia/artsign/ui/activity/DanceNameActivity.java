/*
 * A single-line text entry screen that returns what the user typed. initData shows the "title"
 * extra, limits the length for two titles and prefills any earlier text. Confirming with non-empty
 * text sends it back under "data" with the result code from "code". Cancel or back just closes the
 * screen, hiding the keyboard first.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;

/**
 * 舞蹈题目原调，音乐考生演唱调
 */
public class DanceNameActivity extends BaseStatusActivity {

    @BindView(R.id.et_sing_name)
    DeleteEditText etSingName;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private int resultCode;
    private String title;

    /**
     * 读取数据
     */
    private void initData() {
        String data = getIntent().getStringExtra("data");
        resultCode = getIntent().getIntExtra("code", -1);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // title must be present. Only these two titles get the 20-character limit, and other
        // titles keep the field's own limit.
        if (title.equals("曲目原调") || title.equals("考生演唱调")) {
            etSingName.setMaxLength(20);
        }
        if (data != null) etSingName.setTxt(data);
    }

    /**
     * Both cancel and confirm end here, so the keyboard is hidden on every way out.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(etSingName);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_name);
        int color = getResources().getColor(R.color.dark_01);
        setStatusBarStyle(true, color);
        ButterKnife.bind(this);
        setAnimalType(BaseStatusActivity.Animal_right);

        etSingName.requestFocus();
        etSingName.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etSingName.setTxtColor(getResources().getColor(R.color.white_face));
        // initData runs after binding because it writes into tvTitle and etSingName.
        initData();
    }

    @OnClick({R.id.tv_cancel, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.confirm_btn:
                String txt = etSingName.getTxt();
                // Empty text is rejected with a toast and the screen stays open. No trimming is
                // done, so text made only of spaces is accepted.
                if (txt.equals("")) {
                    showToast("信息不能为空");
                    return;
                }
                AppUtils.hideKeyboard(etSingName);
                Intent intent = new Intent();
                intent.putExtra("data", txt);
                setResult(resultCode, intent);
                onBackPressed();
                break;
        }
    }

}
