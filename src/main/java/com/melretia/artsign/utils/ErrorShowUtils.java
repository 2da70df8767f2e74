/*
 * Shows an error message in one given TextView and hides it again.
 */
package com.melretia.artsign.utils;

import android.view.View;
import android.widget.TextView;

import com.melretia.artsign.MEApplication;

/**
 * 错误显示类
 */
public class ErrorShowUtils {
    private TextView view;

    public ErrorShowUtils(TextView view) {
        this.view = view;
    }

    /**
     * 显示错误提示
     */
    public void showMessage(int error){
        // The int is a string resource id, resolved through the application object.
        view.setText(MEApplication.get().getString(error));
        view.setVisibility(View.VISIBLE);
    }


    public void showMessage(String error){
        view.setText(error);
        view.setVisibility(View.VISIBLE);
    }

    public void hide(){
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
        view.setVisibility(View.INVISIBLE);
    }

}
