/*
 * Static shortcuts that return Glide's request manager for a Context or a FragmentActivity, typed
 * as AppRequestManager.
 */
package com.melretia.artsign;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class ImageLoader {

  @NonNull
  public static AppRequestManager withContext(@NonNull Context context) {
    // The cast succeeds only when Glide.with hands back an AppRequestManager.
    return (AppRequestManager) Glide.with(context);
  }

  @NonNull
  public static AppRequestManager withActivity(@NonNull FragmentActivity activity) {
    return (AppRequestManager) Glide.with(activity);
  }
}
