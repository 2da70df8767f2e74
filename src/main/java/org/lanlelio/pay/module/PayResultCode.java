package org.lanlelio.pay.module;

/**
 * 支付返回结果码
 */
public class PayResultCode {
	/** --------------------------------------支付宝------------------------------------------------ */
	// 支付宝成功码
	public static final String ALI_SUCCESS = "9000";
	// 支付宝成功提示消息
	// 返回码：9000 描述：订单支付成功 业务是否成功：成功
	public static final String ALI_SUCCESS_MESSAGE = "订单支付成功";
	// 支付宝错误码
	public static final String ALI_FAILED = "4000";
	// 支付宝失败提示消息
	// 返回码：4000 描述：订单支付失败 业务是否成功：失败
	public static final String ALI_FAILED_MESSAGE = "订单支付失败";
	// 支付宝用户取消码
	public static final String ALI_CANCEL = "6001";
	// 支付宝用户取消提示消息
	// 返回码：6001 描述：用户中途取消 业务是否成功：失败
	public static final String ALI_CANCEL_MESSAGE = "用户中途取消";
	// 支付宝网络错误码
	public static final String ALI_NETERROR = "6002";
	// 支付宝网络错误提示消息
	// 返回码：6002 描述：网络连接出错 业务是否成功：失败
	public static final String ALI_NETERROR_MESSAGE = "网络连接出错";
	// 支付宝处理中
	public static final String ALI_PROCESSING = "8000";
	// 支付宝处理中提示消息
	// 返回码：8000 描述：正在处理中 业务是否成功：结果未知
	public static final String ALI_PROCESSING_MESSAGE = "正在处理中";
	/** --------------------------------------微信------------------------------------------------ */
	// 微信支付成功码
	public static final String WX_SUCCESS = "0";
	// 微信支付成功提示消息
	// 返回码：0 描述：支付成功 业务是否成功：成功
	public static final String WX_SUCCESS_MESSAGE = "成功";
	// 微信取消
	public static final String WX_CANCEL = "-2";
	// 微信取消提示消息
	// 返回码：-2 描述：用户取消 业务是否成功：失败
	public static final String WX_CANCEL_MESSAGE = "用户取消";
	// 微信其他错误码
	public static final String WX_ERROR = "-1";
	// 微信其他错误提示消息
	// 返回码：-1 描述：错误 业务是否成功：失败
	public static final String WX_ERROR_MESSAGE = "错误";

	/**
	 * 把错误里消息转换可定制文本
	 */
	public static String getMessage(String code) {
		// Unknown codes fall through with no match, so the caller gets an empty string rather than
		// null.
		String message = "";
		// A null code throws NullPointerException here, because a switch on a String dereferences
		// it. Every case label must stay distinct across both channels, or the class will not
		// compile.
		switch (code) {
		case ALI_SUCCESS:
			message = ALI_SUCCESS_MESSAGE;
			break;
		case ALI_FAILED:
			message = ALI_FAILED_MESSAGE;
			break;
		case ALI_CANCEL:
			message = ALI_CANCEL_MESSAGE;
			break;
		case ALI_NETERROR:
			message = ALI_NETERROR_MESSAGE;
			break;
		case ALI_PROCESSING:
			message = ALI_PROCESSING_MESSAGE;
			break;
		case WX_SUCCESS:
			message = WX_SUCCESS_MESSAGE;
			break;
		case WX_CANCEL:
			message = WX_CANCEL_MESSAGE;
			break;
		case WX_ERROR:
			message = WX_ERROR_MESSAGE;
			break;
		}
		return message;
	}
}
