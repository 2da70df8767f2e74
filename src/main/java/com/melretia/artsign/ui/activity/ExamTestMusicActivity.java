/*
 * Shows step six of the mock exam, where the accompaniment is tuned: initViews hides the shared
 * content text, fills the title, the location text and a partly colored instruction, then starts
 * playing a test track. The next button is enabled only once musicCompleted is true. Its click
 * shows loading and logs the step through the presenter, and showEmptyState stops the music before
 * opening ExamZhuKeActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;

public class ExamTestMusicActivity extends BaseMoNiMusicActivity {

    private void setInstructionText() {
        TextView txt = findContainerView(R.id.tv4);
        // Offsets 18 and 21 bracket "20秒" in this literal, so rewording the text before it shifts
        // the colored range.
        txt.setText(colorText("监考员甲宣读指导语：“xx考生，你有20秒的试音时间，现在开始试音。”", getResources().getColor(R.color.backColor), 18, 21));
    }

    private void setupNextButton() {
        bottomBtn.setTitle("我已确认完成调试伴奏音乐");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            // Here a space separates the major text from the step title in the log.
            presenter.addTestLog(getLogMajorTxt() + " " + tvTitle.getText().toString());
        });
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_test_music;
    }

    @Override
    public void showEmptyState() {
        stopMusic();
        startActivityByVersion(new Intent(this, ExamZhuKeActivity.class),Animal_right);
    }

    @Override
    protected boolean isStyleChangeable(){
        return checkValid(musicCompleted);
    }

    @Override
    protected boolean isNextEnabled(){
        return musicCompleted;
    }

    @Override
    protected void initViews() {

        TextView txtAddr = findContainerView(R.id.tv3);

        tvContent.setVisibility(View.GONE);
        tvTitle.setText("第六步：调试伴奏\u2fb3乐");
        txtAddr.setText(symbolStr + "监考员甲播放你的伴奏音乐，并调至合适音量（注意：伴奏音量不能高于考生演唱音量）。");

        setupNextButton();
        setInstructionText();
        playMusic("sy_testmusic.mp3");
    }

}
