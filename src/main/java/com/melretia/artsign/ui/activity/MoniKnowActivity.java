/*
 * Shows the exam notice for the current simulation mode and plays its matching audio. Next is
 * enabled only when both flags hold: audioReady, which the player's completion callback sets, and
 * agreed, which follows the checkbox. The checkbox is refused until audioReady is true. Pressing
 * Next logs the step through TestLogPresenter, and the presenter's showEmptyState callback opens
 * the second notice screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.presenter.flow.TestLogPresenter;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.utils.AudioPlayer;
import com.melretia.artsign.utils.MoNiRecordStore;

/**
 * 模拟考须知
 */
public class MoniKnowActivity extends BaseStatusActivity implements EmptyStateView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btnNext)
    BottomBtnView btnNext;

    private TestLogPresenter presenter;
    private boolean audioReady = false;
    private boolean agreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moni_know1);
        ButterKnife.bind(this);
        setImmersiveStatusBar(false);
        setAnimalType(Animal_right);
        presenter = new TestLogPresenter();
        presenter.attachView(this);

        // 初始禁用下一步按钮
        btnNext.getNextBtn().setEnabled(false);

        // 下一步
        btnNext.getNextBtn().setOnClickListener(view -> {
            showLoading();
            // Only records this step; navigation waits for the presenter to call showEmptyState.
            presenter.addTestLog("约考须知，约考须知模拟完成");
        });

        // 同意选框，只有音频播完才可勾选
        btnNext.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                if (!audioReady) {
                    showToast(getResources().getString(R.string.moni_audio_play_first));
                }
                // The return value tells BottomBtnView whether the check may change; it stays
                // false until the completion callback sets audioReady.
                return audioReady;
            }

            @Override
            public void checkClick(boolean isChecked) {
                // Unchecking after the audio ends recomputes the button too, so Next is disabled
                // again.
                agreed = isChecked;
                updateNextButton();
            }
        });

        String audioFile;
        // Mode picks title, notice text and audio file together; anything other than music mode
        // gets the dance notice.
        if (MoNiRecordStore.isMusicMode()) {
            tvTitle.setText("音乐类专业考生须知");
            tvContent.setText(getResources().getText(R.string.moni_music_notice));
            audioFile = "moni_music.mp3";
        } else {
            tvTitle.setText("舞蹈专业考生须知");
            tvContent.setText(getResources().getText(R.string.moni_dance_notice));
            audioFile = "moni_dance.mp3";
        }
        AudioPlayer.getInstance().play(audioFile);
        // Registered on the shared AudioPlayer singleton; on completion it marks the audio heard
        // and rechecks the button.
        AudioPlayer.getInstance().setOnCompleteListener(() -> {
            audioReady = true;
            updateNextButton();
        });

    }

    /**
     * Single place that derives the Next state, called from both callbacks, so either order of
     * events leaves it correct.
     */
    private void updateNextButton() {
        btnNext.getNextBtn().setEnabled(agreed && audioReady);
    }

    @Override
    public void showEmptyState() {
        // Finishing right after the start keeps this notice off the back stack.
        startActivityByVersion(new Intent(MoniKnowActivity.this, MoniKnow2Activity.class), Animal_right);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared player so the notice audio does not keep playing after the screen
        // closes.
        AudioPlayer.getInstance().stop();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Empty body without super, so the back key never closes this notice.
     */
    @Override
    public void onBackPressed() {
    }

}
