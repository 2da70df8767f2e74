// Stand-in for the removed Kotlin Android Extensions plugin (kotlinx.android.synthetic): one
// extension property per view id of layout activity_xk_enroll_detail that ui/activity/XkEnrollDetailActivity.kt
// uses, looked up with findViewById (view types read from that code).
package kotlinx.android.synthetic.main.activity_xk_enroll_detail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melretia.artsign.R
import com.melretia.artsign.ui.view.CustomToolBarView

/**
 * Each access runs findViewById again and throws at once through !! when the id is missing, unlike
 * the Kotlin Android Extensions plugin, which caches views it finds on an Activity and gives null
 * for a missing view.
 */
inline val Activity.toolbar: CustomToolBarView get() = findViewById<CustomToolBarView>(R.id.toolbar)!!
inline val Activity.scrollView: ScrollView get() = findViewById<ScrollView>(R.id.scrollView)!!
inline val Activity.tvDisc: TextView get() = findViewById<TextView>(R.id.tvDisc)!!
inline val Activity.tvMajor: TextView get() = findViewById<TextView>(R.id.tvMajor)!!
inline val Activity.llNotice: LinearLayout get() = findViewById<LinearLayout>(R.id.llNotice)!!
inline val Activity.tvNotice: TextView get() = findViewById<TextView>(R.id.tvNotice)!!
inline val Activity.llLimit: LinearLayout get() = findViewById<LinearLayout>(R.id.llLimit)!!
inline val Activity.rvLimit: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLimit)!!
inline val Activity.llKm: LinearLayout get() = findViewById<LinearLayout>(R.id.llKm)!!
inline val Activity.rvSubject: RecyclerView get() = findViewById<RecyclerView>(R.id.rvSubject)!!
inline val Activity.llZy: LinearLayout get() = findViewById<LinearLayout>(R.id.llZy)!!
inline val Activity.tvZy: TextView get() = findViewById<TextView>(R.id.tvZy)!!
inline val View.toolbar: CustomToolBarView get() = findViewById<CustomToolBarView>(R.id.toolbar)!!
inline val View.scrollView: ScrollView get() = findViewById<ScrollView>(R.id.scrollView)!!
inline val View.tvDisc: TextView get() = findViewById<TextView>(R.id.tvDisc)!!
inline val View.tvMajor: TextView get() = findViewById<TextView>(R.id.tvMajor)!!
inline val View.llNotice: LinearLayout get() = findViewById<LinearLayout>(R.id.llNotice)!!
inline val View.tvNotice: TextView get() = findViewById<TextView>(R.id.tvNotice)!!
inline val View.llLimit: LinearLayout get() = findViewById<LinearLayout>(R.id.llLimit)!!
inline val View.rvLimit: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLimit)!!
inline val View.llKm: LinearLayout get() = findViewById<LinearLayout>(R.id.llKm)!!
inline val View.rvSubject: RecyclerView get() = findViewById<RecyclerView>(R.id.rvSubject)!!
inline val View.llZy: LinearLayout get() = findViewById<LinearLayout>(R.id.llZy)!!
inline val View.tvZy: TextView get() = findViewById<TextView>(R.id.tvZy)!!
