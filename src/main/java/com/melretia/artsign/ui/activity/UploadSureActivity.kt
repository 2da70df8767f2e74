/*
 * Shows the activity_upload_sure layout and does nothing else; it reads no extras and sets no
 * listeners.
 */
package com.melretia.artsign.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melretia.artsign.R

class UploadSureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_sure)

    }
}
