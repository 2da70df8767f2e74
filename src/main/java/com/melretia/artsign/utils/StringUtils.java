/*
 * Length checks for form input and phone numbers, plus helpers that size text and show a toast.
 * The checks call length() directly, so a null argument throws NullPointerException. Lengths count
 * UTF-16 chars, and passwords must have 5 to 12 of them.
 */
package com.melretia.artsign.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;

import es.dmoral.toasty.Toasty;

public class StringUtils {

    /**
     * 验证字符串是否在1到18个字符之间
     *
     * @param value 待验证的字符串
     * @return 如果字符串长度在1到18个字符之间，返回true，否则返回false
     */
    public static boolean isWithin18Chars(String value) {
        return value.length() > 0 && value.length() <= 18;
    }

    /**
     * 验证手机号码是否合法
     * 规则：长度为13，且以数字 "1" 开头
     *
     * @param phoneNumber 待验证的手机号码
     * @return 如果手机号码合法，返回 true，否则返回 false
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // The length test runs first, so an empty string never reaches substring. After the
        // leading '1', the remaining twelve characters are not checked.
        return phoneNumber.length() == 13 && phoneNumber.substring(0, 1).equals("1");
    }

    /**
     * 验证密码长度是否合法
     * 规则：密码长度应大于4且小于等于12
     *
     * @param password 待验证的密码字符串
     * @return 如果密码长度合法，返回 true，否则返回 false
     */
    public static boolean isPasswordLengthValid(String password) {
        return password.length() > 4 && password.length() <= 12;
    }

    public static SpannedString createSizedText(String text, int size) {
        SpannableString spannableString = new SpannableString(text);


        //设置字体大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        // The span covers every character, and the true flag above makes its size
        // density-independent pixels. The result is returned as an immutable SpannedString.
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannedString(spannableString);
    }

    public static void showToast(Context ctx, String text) {
        Toasty.normal(ctx, text).show();;
    }
}
