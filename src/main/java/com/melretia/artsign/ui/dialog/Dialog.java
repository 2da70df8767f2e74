/*
 * Full-screen confirmation DialogFragment that shows a title from its arguments and forwards
 * yes/no taps to an Event callback. newInstance stores the title, onCreate applies a translucent
 * full-screen theme, and onCreateView sizes the window, inflates and binds the layout, and shows
 * the title. The host must call setEvent for a tap to have any effect, and click itself never
 * dismisses the dialog on either button.
 */
package com.melretia.artsign.ui.dialog;

import android.app.DialogFragment;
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

public class Dialog extends DialogFragment {
    @InjectView(R.id.edit_action_title)
    TextView mEditActionTitle;
    @InjectView(R.id.edit_action_describe)
    TextView mEditActionDescribe;
    @InjectView(R.id.edit_action_yes)
    TextView mEditActionYes;
    @InjectView(R.id.edit_action_no)
    TextView mEditActionNo;

    private Event mEvent;

    /**
     * The title travels in the arguments Bundle under "title", so it is still there when the
     * fragment is recreated; a null or empty title leaves the layout's own text in place.
     */
    public static Dialog newInstance(String title) {
        Dialog dialog = new Dialog();
        Bundle args = new Bundle();
        args.putString("title", title);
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
        // The window is stretched to the pixel size reported by DisplayAdapter so the translucent
        // layout covers the whole screen.
        lp.width = DisplayAdapter.getWidthPixels();
        lp.height = DisplayAdapter.getHeightPixels();
        dialogWindow.setAttributes(lp);
        // Taps outside the content do not cancel, which leaves the buttons as the way to answer.
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.action_dialog_e, container, false);
        ButterKnife.inject(this, v);
        String title = getArguments().getString("title");
        // The title is parsed as HTML, so markup such as <b> is rendered rather than shown as
        // text.
        if (!TextUtils.isEmpty(title)) {
            mEditActionTitle.setText(Html.fromHtml(title));
        }
        return v;
    }

    /**
     * The callback lives in a plain field, not in the arguments, so a fragment recreated by the
     * system starts with it null and the host must set it again.
     */
    public void setEvent(Event event) {
        mEvent = event;
    }

    @OnClick({R.id.edit_action_yes,R.id.edit_action_no})
    public void click(View view){
        switch (view.getId()) {
            case R.id.edit_action_yes:
                // With no Event set, the tap is silently ignored.
                if (mEvent != null) mEvent.ok();
                break;
            case R.id.edit_action_no:
                if (mEvent != null) mEvent.no();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view hierarchy is destroyed so the fragment keeps
        // no stale views.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface Event {
        void ok();
        void no();
    }
}
