/*
 * Wraps an EditText with a clear button, a bottom line that brightens on focus, and per-type input
 * rules for phone numbers, codes, IDs, passwords and other fields. The constructor reads XML
 * attributes, inflates the layout and calls initEditText, which setEditType repeats when the type
 * changes. As text changes, onTextChanged forwards it to a MessageCallback and reformats phone
 * numbers. afterTextChanged then updates the clear button, keeps str in sync for the focus
 * listener, and tells a FlagCallback whether the input counts as complete.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.callback.FlagCallback;
import com.melretia.artsign.ui.callback.MessageCallback;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.StringUtils;

public class DeleteEditText extends RelativeLayout implements View.OnClickListener, TextWatcher {

    public static final int Type_Phone = 1;
    public static final int Type_Id = 2;
    public static final int Type_Exam_Id = 3;
    public static final int Type_Pwd = 4;
    public static final int Type_Code = 5;
    public static final int Type_Name = 6;
    public static final int Type_Email = 7;
    public static final int Type_QQ = 8;
    public static final int Type_Ksh = 9;

    private int textSize, imgCloseSrc, txtColor;
    private int type;
    private int lineActiveColor, lineColor;
    private EditText etText;
    private View bottomLine;
    private RelativeLayout close;
    private ImageView imgClose;
    private TextView tvEmail;
    /**
     * Latest text, copied in afterTextChanged; the focus listener reads it to decide on the clear
     * button.
     */
    private String str = "";
    /**
     * Whether the clear button is currently shown; afterTextChanged and the hide path of the focus
     * listener change visibility only when this flag differs.
     */
    private boolean isShowClose;
    private MessageCallback mListener;
    private FlagCallback listener;
    /**
     * Last focus state, used by setLineColor to pick which of the two colors to apply right away.
     */
    private boolean hasFocus;

    public DeleteEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeleteEditText);
        // Styleable index 3 is the type; without it the type is -1, which initEditText handles
        // with its default 50-character limit.
        type = typedArray.getInt(3, -1);
        txtColor = typedArray.getColor(1, getResources().getColor(R.color.text_gray));
        imgCloseSrc = typedArray.getResourceId(0, -1);
        textSize = typedArray.getDimensionPixelSize(2,
                (int) getResources().getDimension(R.dimen.text_size_big));
        // The size is read in pixels, converted with AppUtils.pxToDp and applied below as dip
        // units.
        textSize = AppUtils.pxToDp(context, textSize);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_edit_text, this, true);
        etText = findViewById(R.id.et_text);
        close = findViewById(R.id.btn_close);
        bottomLine = findViewById(R.id.view_bottom_line);
        imgClose = findViewById(R.id.img_close);
        tvEmail = findViewById(R.id.tv_email);

        etText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // An unset icon attribute gives -1 and falls back to the default close drawable.
        if (imgCloseSrc == -1) {
            imgClose.setBackgroundResource(R.drawable.close);
        } else {
            imgClose.setBackgroundResource(imgCloseSrc);
        }
        etText.setTextColor(txtColor);
        close.setOnClickListener(this);
        close.setVisibility(INVISIBLE);
        etText.addTextChangedListener(this);
        lineActiveColor = Color.parseColor("#ffffff");
        lineColor = Color.parseColor("#40ffffff");
        etText.setOnFocusChangeListener((v, hasFoucs) -> {
            hasFocus = hasFoucs;
            if (hasFoucs) {
                bottomLine.setBackgroundColor(lineActiveColor);
            } else {
                bottomLine.setBackgroundColor(lineColor);
            }
            // The clear button shows only when the field is focused and holds text; losing focus
            // or empty text hides it if it was shown.
            if (str.length() > 0 && hasFoucs) {
                close.setVisibility(VISIBLE);
                isShowClose = true;
            } else {
                if (isShowClose) {
                    close.setVisibility(INVISIBLE);
                    isShowClose = false;
                }
            }
        });
        bottomLine.setBackgroundColor(lineColor);
        initEditText();
    }


    public void setEditHint(String hint, int textSize, int txtColor) {
        etText.setHint(StringUtils.createSizedText(hint, textSize));
        etText.setHintTextColor(txtColor);
    }

    public void setEditHint(String hint) {
        etText.setHint(hint);

    }

    public void setTxtColor(int txtColor) {
        etText.setTextColor(txtColor);
    }

    public void setTxt(String txt) {
        etText.setText(txt);
        // Puts the cursor at the end of the new text; txt must not be null because its length is
        // read.
        etText.setSelection(txt.length());
    }

    public String getTxt() {
        return etText.getText().toString();
    }

    public void setEditType(int type) {
        this.type = type;
        initEditText();
    }

    public void setOnTextChangedListener(MessageCallback mListener) {
        this.mListener = mListener;

    }

    public void setEditTextStyleBold() {
        etText.setTypeface(Typeface.DEFAULT_BOLD);

    }

    public void setListener(FlagCallback listener) {
        this.listener = listener;
    }

    /**
     * Reports completeness rather than mere emptiness. A code needs exactly 4 characters, a phone
     * exactly 11 once spaces are removed (138 1234 5678 counts as 11), and any other type at least
     * one character.
     */
    private void checkEditStrIsEmpty(Editable s) {
        if (null == listener) {
            return;
        }
        boolean hasData = true;
        if (Type_Code == type) {
            hasData = s.length() == 4;
        } else if (Type_Phone == type) {
            hasData = s.toString().replace(" ", "").length() == 11;
        } else {
            hasData = s.length() > 0;
        }
        listener.onToggle(hasData);
    }

    private void initEditText() {
        // Input type is set only for phone, code, exam ID, password, ID and email, and other types
        // keep the input type the view already had. Each branch below replaces all filters.
        if (type == Type_Phone || type == Type_Code || type == Type_Exam_Id) {
            etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == Type_Pwd) {
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        if (type == Type_Phone) {
            // 13 allows the 11 phone digits plus the two spaces setPhoneZoom inserts.
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else if (type == Type_Ksh) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        } else if (type == Type_QQ) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (type == Type_Code) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else if (type == Type_Id) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (type == Type_Exam_Id) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        } else if (type == Type_Pwd) {
            // Drops an insertion whose source is exactly one space by returning empty; returning
            // null keeps the input unchanged.
            InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
                if (source.toString().equals(" ")) return "";
                return null;
            };
            etText.setFilters(new InputFilter[]{spaceFilter, new InputFilter.LengthFilter(20)});
        } else if (type == Type_Email) {
            etText.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvEmail.setVisibility(VISIBLE);
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else if (type == Type_Name) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        }
    }

    public void setSearchListener(ISearchListener listener) {
        if (listener == null) {
            return;
        }
        etText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener.onSearchListener();
                return true;
            }
            return false;
        });

    }

    public void setSearchType() {
        etText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etText.setSingleLine(true);
        etText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Replaces every filter, including the password space filter, with a single length limit.
     */
    public void setMaxLength(int length) {
        etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Applies the new colors immediately according to the current focus state.
     */
    public void setLineColor(int colorInactive, int colorActive) {
        lineColor = colorInactive;
        lineActiveColor = colorActive;
        if (hasFocus) {
            bottomLine.setBackgroundColor(lineActiveColor);
        } else {
            bottomLine.setBackgroundColor(lineColor);
        }

    }

    @Override
    public void onClick(View v) {
        // Clearing the text triggers afterTextChanged, which hides the button; focus is then
        // requested back to the field.
        etText.setText("");
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();
        isShowClose = false;
        close.setVisibility(INVISIBLE);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mListener != null) {
            mListener.onMessage(s.toString());
        }
        if (type == Type_Phone) {
            // The third argument is the number of replaced characters, so zero means a pure
            // insertion.
            setPhoneZoom(s, start, before);
        }
    }

    /*
    检测输入状况并提前处理（设置空格）
     */
    public void setPhoneZoom(CharSequence s, int start, int count) {
        if (s == null || s.length() == 0) {
            return;
        }
        // Rebuilds the text with stray spaces dropped and a space forced before the 4th and 9th
        // kept characters, giving a 3-4-4 layout; spaces at input positions 3 and 8 are kept.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9)) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // Example: typing the fourth digit gives 1381 with start 3 and before 0. The rebuilt 138 1
        // differs, and the character at start is the new space, so the cursor moves from 4 to 5,
        // the end. Setting the text fires this method again, but then the rebuilt text matches and
        // nothing repeats.
        if (!sb.toString().equals(s.toString())) {
            int index = start + 1;
            if (sb.charAt(start) == ' ') {
                if (count == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (count == 1) {
                    index--;
                }
            }
            etText.setText(sb.toString());
            etText.setSelection(index);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the clear button for any non-empty text, even without focus, and hides it when the
        // text is empty.
        if (s.length() == 0) {
            if (isShowClose) {
                close.setVisibility(INVISIBLE);
            }
            isShowClose = false;
        } else {
            if (!isShowClose) {
                close.setVisibility(VISIBLE);
            }
            isShowClose = true;
        }
        str = s.toString();
        checkEditStrIsEmpty(s);
    }

    /**
     * Called when the keyboard's search action is pressed after setSearchListener; setSearchType
     * makes the keyboard offer that action.
     */
    public interface ISearchListener {
        void onSearchListener();
    }
}
