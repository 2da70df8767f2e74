/*
 * Edit text that checks its content after every change against a rule picked by the type attribute
 * and reports the result. afterTextChanged runs the matching check, and setDrawableRight either
 * shows the right-hand icon and calls verifyMatch, or clears the icon and calls notVerifyMatch.
 * For the phone type, onTextChanged first reformats the digits into 3-4-4 groups with spaces, the
 * form that isChinaPhone expects. setRightStyle and setWrongStyle set the icon by hand without
 * notifying the listener.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melretia.artsign.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证输入编辑框
 */

public class VerifyEditText extends AppCompatEditText implements TextWatcher {


    /**
     * Receives each validation result; it must be set via setListener before any text is entered,
     * since setDrawableRight calls it without a null check.
     */
    public static interface IVerifyMatch {
        void verifyMatch();

        void notVerifyMatch();
    }

    /**
     * Values the type attribute is compared against; any other value runs no check.
     */
    public static int Type_Phone = 1;
    public static int Type_Id = 2;
    public static int Type_Exam_Id = 3;
    public static int Type_Pwd = 4;
    public static int Type_Code=5;
    public static int Type_Name=6;

    private Drawable drawable, wrongDrawable;
    private int type = Type_Phone;
    private IVerifyMatch iListener;

    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.edit_type);
        // A missing attribute falls back to 1, the phone type.
        type = a.getInt(R.styleable.edit_type_type, 1);
        int wrongIcon = a.getResourceId(R.styleable.edit_type_wrong_logo, R.drawable.icon_red_remove);
        int rightIcon = a.getResourceId(R.styleable.edit_type_right_logo, R.drawable.bg_normal_white);

        drawable = context.getResources().getDrawable(rightIcon);
        wrongDrawable = context.getResources().getDrawable(wrongIcon);
        a.recycle();

        // The view listens to its own text, so the checks run for typed and programmatic changes
        // alike.
        addTextChangedListener(this);
    }


    /**
     * 输入必须符合中国手机号规范
     */

    private boolean isChinaPhone(String strPhone) {   //检查格式是否合法
        boolean isChinaPhoneLegal = false;
        // Only the spaced form counts: 11 digits plus the two spaces added by setPhoneZoom make 13
        // characters, e.g. 138 1234 5678.
        if (strPhone.length() == 13) {
            String tmp = strPhone.replace(" ", "");//去掉空格
            // After spaces are removed, the text must be a 1 followed by exactly 10 more digits.
            String phoneRegex = "^1[0-9]{10}$";    //手机结构
            java.util.regex.Pattern p_phone = Pattern.compile(phoneRegex);
            Matcher m = p_phone.matcher(tmp);
            isChinaPhoneLegal = m.matches();
        }
        return isChinaPhoneLegal;
    }


    private boolean isMatchId(String numCard) {       //检查身份证格式是否合法
        // With the length fixed at 18, the pattern means a nonzero digit, then 16 digits, then a
        // final digit or X/x.
        if (numCard.length() != 18)
            return false;
        String regex = "[1-9]\\d{13,16}[Xx0-9]{1}";
        return Pattern.matches(regex, numCard);
    }

    private boolean isMatcherPwd(String pwd) {         //检查密码格式是否合法
        // 6 to 15 ASCII letters or digits, nothing else.
        String regex = "^[a-zA-Z0-9]{6,15}$";
        Pattern patern1 = Pattern.compile(regex);
        Matcher matcher = patern1.matcher(pwd);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    private boolean isMatchedName(String name) {
        //用户名必须是两个以上的汉字
        String regex = "^[\\u4e00-\\u9fa5]{2,}$";
        // Matches two or more characters, all in the U+4E00 to U+9FA5 range.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }


    private void setDrawableRight(boolean flag) {
        if (flag) {
            // Compound drawables need bounds before use; the width and height come from the
            // drawable itself.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, null, drawable, null);
            iListener.verifyMatch();
        } else {
            setCompoundDrawables(null, null, null, null);
            iListener.notVerifyMatch();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Formatting runs here, before afterTextChanged validates, so the check sees the spaced
        // text.
        if (this.type == Type_Phone) {
            setPhoneZoom(s, start, before);
        }
    }

    public void setListener(IVerifyMatch listener) {
        this.iListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.type == Type_Phone) {
            setDrawableRight(isChinaPhone(s.toString()));
        } else if (this.type == Type_Id) {
            setDrawableRight(isMatchId(s.toString()));
        } else if (this.type == Type_Exam_Id) {
            // The exam id and code types check length only: 14 and 4 characters.
            setDrawableRight(s.toString().length() == 14);
        } else if (this.type == Type_Pwd) {
            setDrawableRight(isMatcherPwd(s.toString()));
        } else if (this.type == Type_Code) {
            setDrawableRight(s.toString().length()==4);
        }else if (this.type == Type_Name) {
            setDrawableRight(isMatchedName(s.toString()));
        }
    }

    public void setPhoneZoom(CharSequence s, int start, int before) {
        if (null == s || s.length() == 0) {
            return;
        }
        // Keeps spaces only at positions 3 and 8, and inserts one before the character that makes
        // the text 4 or 9 long; typing 13812345 yields 138 1234 5.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }

        // setText below re-enters onTextChanged; the rebuilt text then equals itself, so this
        // check ends the recursion.
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes after the changed character. When that position holds a space,
            // typing steps past it and deleting steps before it. A plain one-character delete
            // leaves the cursor at start.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            setText(sb.toString());
            // Clamped so the cursor never passes the end of the reformatted text.
            setSelection(Math.min(index, sb.length()));

        }
    }


    /**
     * 将输入状态变成正确标记
     */
    public void setRightStyle() {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * 将输入状态变成错误标记
     */
    public void setWrongStyle() {
        // Inset by 3px at the top and bottom, so the wrong icon is drawn 6px shorter than its
        // minimum height.
        wrongDrawable.setBounds(0, 3, wrongDrawable.getIntrinsicWidth(), wrongDrawable.getMinimumHeight() - 3);
        setCompoundDrawables(null, null, wrongDrawable, null);
    }


}
