/*
 * Plays one mock-exam animation, chosen from the "type" extra and MoNiRecordStore.currentMode,
 * inside a 16:9 container. The next button is disabled until onVideoComplete. Tapping it logs
 * titleText through the presenter, and showEmptyState then opens the follow-up page for the same
 * type and finishes this screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiVideoActivity;
import com.melretia.artsign.ui.view.video.AssertVideoView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamVideoActivity extends BaseMoNiVideoActivity implements View.OnClickListener {
	private LinearLayout videoContainer;
	private String ticketType;
	private String titleText = "";

	@Override
	protected void initViews() {
		this.videoView = findContainerView(R.id.videoview);
		videoContainer = findContainerView(R.id.videoContainer);
		// The "type" extra must be non-null, because a switch on a null String throws. An
		// unrecognised type leaves the video name and title empty.
		this.ticketType = getIntent().getStringExtra("type");
		bottomBtn.setBtnTitleVisible(false);
		// The button stays disabled until onVideoComplete enables it, even though isNextEnabled
		// returns true.
		bottomBtn.getNextBtn().setEnabled(false);
		bottomBtn.getNextBtn().setOnClickListener(this);
		tvTitle.setVisibility(View.GONE);
		tvContent.setVisibility(View.GONE);
		String urlForRequest = "";
		switch (ticketType) {
			case "候考":
				titleText = "候考动画";
				switch (MoNiRecordStore.currentMode) {
					case 1:
						urlForRequest = "hk_sy.mp4";
						break;
					case 2:
						urlForRequest = "hk_qy.mp4";
						break;
					default:
						urlForRequest = "hk_wd.mp4";
						break;
				}
				showWaitingHeader();
				break;
			case "入场":
				titleText = "入场动画";
				switch (MoNiRecordStore.currentMode) {
					case 1:
						urlForRequest = "rc_sy.mp4";
						break;
					case 2:
						urlForRequest = "rc_qy.mp4";
						break;
					default:
						urlForRequest = "rc_wd.mp4";
						break;
				}
				showEnterHeader();
				break;
			case "考试":
				// In the exam case, a mode outside 1 to 4 leaves both the video name and the title
				// empty.
				switch (MoNiRecordStore.currentMode) {
					case 1:
						titleText = "（声乐/戏曲）考试动画";
						urlForRequest = "exam_sy.mp4";
						break;
					case 2:
						titleText = "（器乐）考试动画";
						urlForRequest = "exam_qy.mp4";
						break;
					case 3:
						titleText = "（艺术舞蹈）考试动画";
						urlForRequest = "exam_art.m4v";
						break;
					case 4:
						titleText = "（国际标准舞）考试动画";
						urlForRequest = "exam_inter.m4v";
						break;
				}
				break;

		}
		setupVideo(urlForRequest);

		// Height is nine sixteenths of the screen width minus 30 dp. For example, a 1080 px screen
		// at 3x density gives 990 px of width and a height of 556 px after truncation.
		float scaledWidth = AppUtils.getScreenSize(this).x - AppUtils.dpToPx(this, 30.0F);
		float scaledHeight = scaledWidth * 9 / 16;

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)videoContainer.getLayoutParams();
		params.height = (int)(scaledHeight);
		videoContainer.setLayoutParams(params);
	}


	@Override
	protected boolean isNextEnabled() {
		return true;
	}

	@Override
	public void showEmptyState() {
		// An unrecognised type opens nothing, and the screen just finishes.
		switch (ticketType) {
			case "候考":
				startActivityByVersion(new Intent(this, HkPage1Activity.class),Animal_right);
				break;
			case "入场":
				startActivityByVersion(new Intent(this, RcPage1Activity.class),Animal_right);
				break;
			case "考试":
				startActivityByVersion(new Intent(this, MoNiSdActivity.class),Animal_right);
				break;
		}
		finish();
	}

	@Override
	protected Integer getLayoutResId() {
		return R.layout.activity_exam_video;
	}

	@Override
	protected void onVideoComplete() {
		bottomBtn.getNextBtn().setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		showLoading();
		presenter.addTestLog(titleText);
	}
}
