/*
 * Binds and unbinds MiPush targets for the signed-in user. bindPush clears every existing alias,
 * then sets the device id as the alias and the user id as the account. unindPush removes the
 * device alias, the user account, and any aliases still listed.
 */
package com.melretia.artsign.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.melretia.artsign.MEApplication;
import com.melretia.artsign.dao.Auth;
import com.melretia.artsign.provider.Personalization;

import java.util.List;

public class MiPushApi {

	/**
	 * 注册推送
	 */
	public static void bindPush() {
		// Binding happens only for an authorized user whose auth info is present; otherwise
		// nothing changes.
		if (Personalization.get().isAuthorized()) {
			Auth auth = Personalization.get().getAuthInfo();
			if (auth != null) {
				//清空所有别名
				List<String> members = MiPushClient.getAllAlias(MEApplication.get());

				// Clearing the aliases first leaves the device id as the only alias.
				for (String in : members) {
					MiPushClient.unsetAlias(MEApplication.get(), in, null);
				}

				TelephonyManager tm = (TelephonyManager) MEApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
				// getDeviceId needs phone-state permission at runtime; the annotation only
				// silences the lint check.
				@SuppressLint("MissingPermission") final String DEVICE_ID = tm.getDeviceId();

				MiPushClient.setAlias(MEApplication.get(), DEVICE_ID, null);
				// Appending an empty string turns auth.user into the account name string.
				MiPushClient.setUserAccount(MEApplication.get(), auth.user + "", null);
			}
		}
	}

	/**
	 * 注销推送
	 */
	public static void unindPush() {
		Auth auth = Personalization.get().getAuthInfo();
		TelephonyManager tm = (TelephonyManager) MEApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
		@SuppressLint("MissingPermission") final String DEVICE_ID = tm.getDeviceId();
		MiPushClient.unsetAlias(MEApplication.get(), DEVICE_ID, null);
		// The account is unset only when auth info exists, but the device alias is removed
		// regardless.
		if (auth != null) {
			MiPushClient.unsetUserAccount(MEApplication.get(), auth.user + "", null);
		}

		List<String> mArrayList = MiPushClient.getAllAlias(MEApplication.get());
		// A null or empty alias list skips the loop.
		if (mArrayList != null && mArrayList.size() > 0) {
			for (String bindedUID : mArrayList) {
				MiPushClient.unsetAlias(MEApplication.get(), bindedUID, null);
			}
		}
	}
}
