/*
 * Runs the clothing-change step of a mock dance exam. It shows an instruction with a coloured
 * range and a tip, then plays the guide audio through the base playMusic. Restyling is allowed
 * only once checkValid accepts musicCompleted, and Next is enabled as soon as the music has
 * completed. Next logs the step, and showEmptyState opens ExamDanceJuMuStartActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.AudioPlayer;

public class ExamDanceClothActivity extends BaseMoNiMusicActivity {

    private TextView instructionText;
    private TextView tipText;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_dance_cloth;
    }

    @Override
    protected boolean isStyleChangeable() {
        return checkValid(musicCompleted);
    }

    @Override
    protected boolean isNextEnabled() {
        // Unlike the three-checkbox step, completing the music alone enables Next.
        return musicCompleted;
    }

    @Override
    protected void initViews() {
        setImmersiveStatusBar(false);
        instructionText = findContainerView(R.id.instructionText);
        tipText = findContainerView(R.id.tipText);

        tvTitle.setText("第四步：调整服饰");
        tvContent.setVisibility(View.GONE);

        String instruction = "监考员甲宣读指导语：“下面准备剧目表演考试。现在有1分钟的更衣时间，考生不离场，请抓紧准备。”";
        // Colours the range from offset 25 to 28 of the instruction; these offsets must follow any
        // edit to the string.
        instructionText.setText(colorText(instruction, getResources().getColor(R.color.main_blue), 25, 28));

        tipText.setText(symbolStr +"基本功展示结束后，你可根据需要在考场内的更衣处调整服饰。调整完服饰，回到应试区域。");

        bottomBtn.setTitle("我已确认调整完服饰，并回到应试区域");

        bottomBtn.getNextBtn().setOnClickListener(view -> {
            showLoading();
            // Here a space separates the major text from the step title in the log line.
            presenter.addTestLog(getLogMajorTxt() + " " + tvTitle.getText().toString());
        });

        playMusic("moni_cloth.mp3");
    }

    @Override
    public void showEmptyState() {
        // Audio is stopped before the next step starts.
        AudioPlayer.getInstance().stop();
        Intent intent = new Intent(this, ExamDanceJuMuStartActivity.class);
        startActivityByVersion(intent, Animal_right);
    }
}
