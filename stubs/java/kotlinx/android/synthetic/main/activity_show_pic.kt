// Stand-in for the removed Kotlin Android Extensions plugin (kotlinx.android.synthetic): one
// extension property per view id of layout activity_show_pic that ui/activity/ShowPicActivity.kt
// uses, looked up with findViewById (view types read from that code).
package kotlinx.android.synthetic.main.activity_show_pic

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.melretia.artsign.R
import com.melretia.artsign.ui.view.CustomToolBarView

inline val Activity.toolbar: CustomToolBarView get() = findViewById<CustomToolBarView>(R.id.toolbar)!!
inline val Activity.img: ImageView get() = findViewById<ImageView>(R.id.img)!!
inline val View.toolbar: CustomToolBarView get() = findViewById<CustomToolBarView>(R.id.toolbar)!!
inline val View.img: ImageView get() = findViewById<ImageView>(R.id.img)!!
