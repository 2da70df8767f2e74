// Stand-in for the removed Kotlin Android Extensions plugin (kotlinx.android.synthetic): one
// extension property per view id of layout activity_hn_bind_info that ui/activity/HnBindTittleActivity.kt
// uses, looked up with findViewById (view types read from that code).
package kotlinx.android.synthetic.main.activity_hn_bind_info

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.melretia.artsign.R

inline val Activity.tvService: TextView get() = findViewById<TextView>(R.id.tvService)!!
inline val Activity.btnHn: View get() = findViewById<View>(R.id.btnHn)!!
inline val Activity.btnExtraProvince: View get() = findViewById<View>(R.id.btnExtraProvince)!!
inline val View.tvService: TextView get() = findViewById<TextView>(R.id.tvService)!!
inline val View.btnHn: View get() = findViewById<View>(R.id.btnHn)!!
inline val View.btnExtraProvince: View get() = findViewById<View>(R.id.btnExtraProvince)!!
