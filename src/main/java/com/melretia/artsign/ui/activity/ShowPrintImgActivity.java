/*
 * Shows one image, whose URL arrives in the "imgUrl" intent extra, scaled to the screen width less
 * 40dp with its aspect ratio kept. onCreate binds the views before calling loadImage, because the
 * Glide callback writes into img's layout params. Glide decodes the image to a Bitmap, and the
 * callback sizes the view before it sets the bitmap.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppUtils;

public class ShowPrintImgActivity extends BaseStatusActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private void loadImage(String imgUrl) {
        Glide.with(this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int bitIntrinsicWidth = resource.getWidth();
                int bitIntrinsicHeight = resource.getHeight();
                // The target width is the screen width minus 40dp. At a density of 3, a 1080px
                // screen gives 1080 - 120 = 960.
                int screenWidth = AppUtils.getScreenSize(ShowPrintImgActivity.this).x - AppUtils.dpToPx(ShowPrintImgActivity.this, 40.0F);
                // Height is scaled by the same factor as width: a 1000x1500 bitmap at width 960
                // gets height 1500*960/1000 = 1440. Integer division truncates any remainder.
                int mHeight = bitIntrinsicHeight * screenWidth / bitIntrinsicWidth;

                // The cast needs img's parent in the layout to be a RelativeLayout, or a
                // ClassCastException follows.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
                params.width = screenWidth;
                params.height = mHeight;
                img.setLayoutParams(params);
                img.setImageBitmap(resource);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, 0xffffffff);
        setAnimalType(Animal_right);
        setContentView(R.layout.activity_show_print_img);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        // The URL is read only after ButterKnife.bind, because loadImage's callback uses the bound
        // img field.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        loadImage(imgUrl);
    }
}
