/*
 * Three-choice radio group built from an inflated layout: tapping a row marks its image selected
 * and unmarks the previous one. lastPos holds the chosen index, 0 to 2, which indexes both imgs
 * and names, so getStrName and getPos convert between the index and a label.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretia.artsign.R;

import java.util.ArrayList;
import java.util.List;

public class SosRadioView extends RelativeLayout implements View.OnClickListener {

    ImageView imgOne;
    ImageView imgTwo;
    ImageView imgThree;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;
    private List<ImageView> imgs;
    private int lastPos;
    String[] names = {"父亲","母亲","其他"};

    public SosRadioView(Context context) {
        this(context,null);
    }

    public SosRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sos_radio_view,this, true);
        initView();
    }

    private void initView() {
        lastPos =0;
        imgOne = findViewById(R.id.img_one);
        imgTwo = findViewById(R.id.img_two);
        imgThree = findViewById(R.id.img_three);
        llOne = findViewById(R.id.ll_one);
        llTwo = findViewById(R.id.ll_two);
        llThree = findViewById(R.id.ll_three);
        // The tags give each row its index, which onClick reads back.
        llOne.setTag(0);
        llTwo.setTag(1);
        llThree.setTag(2);
        imgs  = new ArrayList<>();
        imgs.add(imgOne);
        imgs.add(imgTwo);
        imgs.add(imgThree);

        // Only the first image is marked here, matching the initial lastPos of 0.
        imgOne.setBackgroundResource(R.drawable.sos_radio_selected);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
    }

    /**
     * Choosing the current position again does nothing. Otherwise the new image is marked, the old
     * one is cleared, and lastPos moves. pos must be 0 to 2, since imgs holds three images.
     */
    public void checkRadio(int pos){
        if (lastPos == pos){
            return;
        }
        imgs.get(pos).setBackgroundResource(R.drawable.sos_radio_selected);
        imgs.get(lastPos).setBackgroundResource(R.drawable.sos_radio_normal);
        lastPos = pos;
    }

    public int getCurrentPos() {
        return lastPos;
    }

    @Override
    public void onClick(View v) {
        checkRadio((Integer) v.getTag());

    }

    /**
     * Returns the label at the current index.
     */
    public String getStrName(){
         return names[lastPos];
    }
    // 返回pos
    public int getPos(String name){
        // A null or unmatched name returns 0, the index of the first label.
        if (name == null){
            return 0;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)){
                return i;
            }
        }
        return 0;
    }
}
