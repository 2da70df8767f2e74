/*
 * Runs the mock-exam step in which the candidate walks to the marked exam area: it shows a guide
 * text with one highlighted span, plays the topic audio and shows a picture. The picture depends
 * on MoNiRecordStore.currentMode, while the text is the same in both branches. Confirming sends a
 * test log through the presenter, and showEmptyState then stops the music and opens
 * ExamShiTiActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamToAreaActivity extends BaseMoNiMusicActivity{

	@Override
	protected boolean isStyleChangeable() {
		return checkValid(this.musicCompleted);
	}

	@Override
	protected boolean isNextEnabled() {
		// Next stays unavailable until the audio has finished playing.
		return this.musicCompleted;
	}

	private TextView guideText;

	@Override
	protected void initViews() {
			ImageView squareImage = findContainerView(R.id.position);
			guideText = findContainerView(R.id.tv_type_1);
			tvTitle.setText("第二步：到达标识的考试区域");
			if (MoNiRecordStore.currentMode == 1){
				String highlight = "监考员甲宣读指导语：“xx考生，现在抽取视唱题。视唱考试时间2分钟，请站在地面红色“十”字标识中心位置上，考试完毕，请举手说明。根据表演需要可临时摘下口罩。”";
				guideText.setText(buildHighlightedText(highlight));
				setSquareBackground(squareImage, R.mipmap.shandongzuobijiangdemianbanshi);
			}else{
				setSquareBackground(squareImage, R.mipmap.quyuabiaoshi);
				String highlight = "监考员甲宣读指导语：“xx考生，现在抽取视唱题。视唱考试时间2分钟，请站在地面红色“十”字标识中心位置上，考试完毕，请举手说明。根据表演需要可临时摘下口罩。”";
				guideText.setText(buildHighlightedText(highlight));
			}
			playMusic("sy_topic.mp3");
			tvContent.setVisibility(View.GONE);
			bottomBtn.setTitle("我已到达标识的考试区域");
			// The log entry is the major text followed by this step's title.
			bottomBtn.getNextBtn().setOnClickListener(v -> {
				showLoading();
				presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
			});
	}

	private SpannableStringBuilder buildHighlightedText(String highlight) {
		int highlightColor = getResources().getColor(R.color.text_highlight);

		SpannableStringBuilder spannableString = new SpannableStringBuilder(highlight);

		// 找到高亮部分的开始和结束索引
		int startIndex = highlight.indexOf("2");
		int endIndex = highlight.indexOf("钟") + 1;

		// 将高亮部分设置为指定颜色
		spannableString.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	@Override
	protected Integer getLayoutResId() {
		return R.layout.activity_exam_jxsy;
	}

	@Override
	public void showEmptyState() {
		stopMusic();
		startActivityByVersion(new Intent(this, ExamShiTiActivity.class),Animal_right);
	}
}
