/*
 * Shows a static grade page. Its only action is the close button, which goes back through
 * onBackPressed.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;

public class GradeActivity extends BaseStatusActivity {

    @OnClick(R.id.btn_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        // Binding wires btn_close to onViewClicked through GradeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
