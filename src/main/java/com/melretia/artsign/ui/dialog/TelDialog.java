/*
 * Full-screen DialogFragment that shows a title and a phone number and places a call when the
 * number is tapped. newInstance stores both strings in the arguments and onCreate sets a
 * translucent full-screen theme. onCreateView sizes the window, binds the views, shows the title
 * and copies the number into the tel field that click later dials. Tapping the number starts an
 * ACTION_CALL intent and dismisses; tapping yes only dismisses.
 */
package com.melretia.artsign.ui.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.DisplayAdapter;

public class TelDialog extends DialogFragment {
    @InjectView(R.id.edit_action_title)
    TextView mEditActionTitle;
    @InjectView(R.id.edit_action_describe)
    TextView mEditActionDescribe;
    @InjectView(R.id.edit_action_yes)
    TextView mEditActionYes;

    /**
     * Filled in onCreateView from the "tel" argument and read by click to build the call URI.
     */
    private String tel;

    /**
     * Both strings go into the arguments Bundle so they survive recreation of the fragment.
     */
    public static TelDialog newInstance(String title, String tel) {
        TelDialog dialog = new TelDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tel", tel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized to the DisplayAdapter pixel dimensions so the translucent layout
        // fills the screen.
        lp.width = DisplayAdapter.getWidthPixels();
        lp.height = DisplayAdapter.getHeightPixels();
        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.tell_dialog_e, container, false);
        ButterKnife.inject(this, v);
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            // The title is parsed as HTML, so any markup in it is rendered.
            mEditActionTitle.setText(Html.fromHtml(title));
        }
        tel = bundle.getString("tel");
        if (!TextUtils.isEmpty(tel)) {
            // HTML is used only for display; click dials the raw string kept in tel, not the
            // rendered text.
            mEditActionDescribe.setText(Html.fromHtml(tel));
        }
        return v;
    }

    @OnClick({R.id.edit_action_yes,R.id.edit_action_describe})
    public void click(View view){
        switch (view.getId()) {
            case R.id.edit_action_yes:
                dismiss();
                break;
            case R.id.edit_action_describe:
                // Prefixes the stored number with "tel:" (12345 becomes tel:12345); ACTION_CALL
                // dials at once, so the app needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                startActivity(intent);
                // Dismissing after startActivity means the dialog is already gone when the user
                // comes back from the call.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
