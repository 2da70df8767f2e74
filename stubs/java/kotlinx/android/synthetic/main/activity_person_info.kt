// Stand-in for the removed Kotlin Android Extensions plugin (kotlinx.android.synthetic): one
// extension property per view id of layout activity_person_info that ui/activity/MineFixInfoActivity.kt
// uses, looked up with findViewById (view types read from that code).
package kotlinx.android.synthetic.main.activity_person_info

import android.app.Activity
import android.view.View
import com.melretia.artsign.R
import com.melretia.artsign.ui.view.CustomBottomButton
import com.melretia.artsign.ui.view.CustomRecyclerView
import com.melretia.artsign.ui.view.CustomToolBarView

inline val Activity.toolbar: CustomToolBarView get() = findViewById<CustomToolBarView>(R.id.toolbar)!!
inline val Activity.btnFix: CustomBottomButton get() = findViewById<CustomBottomButton>(R.id.btnFix)!!
inline val Activity.mRvList: CustomRecyclerView get() = findViewById<CustomRecyclerView>(R.id.mRvList)!!
inline val View.toolbar: CustomToolBarView get() = findViewById<CustomToolBarView>(R.id.toolbar)!!
inline val View.btnFix: CustomBottomButton get() = findViewById<CustomBottomButton>(R.id.btnFix)!!
inline val View.mRvList: CustomRecyclerView get() = findViewById<CustomRecyclerView>(R.id.mRvList)!!
