/*
 * Supports taking a photo with the system camera and shrinking it afterwards. takePhoto builds a
 * timestamped path under external storage, stores it in currentPhotoPath and asks the camera app
 * to write there. Once the result returns, getImagePathFromResult hands that stored path back, so
 * it must follow a takePhoto call. compressImage writes a reduced JPEG copy into the app's files
 * area on a background thread and reports the new path on the UI thread, while the Uri helpers
 * turn document, content and file Uris into paths through MediaStore's DATA column.
 */
package com.melretia.artsign.utils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.melretia.artsign.MyApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread

object CameraUtils {
    /**
     * Shared by takePhoto and getImagePathFromResult. Each takePhoto call overwrites it, so only
     * the latest photo's path is kept.
     */
    private var currentPhotoPath: String? = null
    /**
     * Picks the source in getImagePathFromResult: true reads the returned intent's Uri, and false
     * uses currentPhotoPath.
     */
    private var useIntentUri = false
    fun takePhoto(context: Context, requestCode: Int) {
        currentPhotoPath = createImageFile("艺行家")
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoPath = currentPhotoPath
        // When createImageFile returned null, no intent is started and the caller receives no
        // result.
        if (photoPath != null) {
            // From API 24 on, a file Uri may not be handed to another app. The path is therefore
            // shared through the FileProvider under this authority, with read permission granted,
            // while older versions take the plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                // 针对Android7.0
                takePictureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        context,
                        "com.melretia.artsign.fileProvider",
                        File(photoPath)
                    )
                )
            } else {
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(File(photoPath))
                )
            }
            takePictureIntent.putExtra(
                "outputFormat",
                Bitmap.CompressFormat.JPEG.toString()
            )

            // 确保有相机Activity可以处理此Intent
            if (takePictureIntent.resolveActivity(context.packageManager) != null) {
                (context as Activity).startActivityForResult(takePictureIntent, requestCode)
            }
        }
    }

    /**
     * 获取返回的图片路径
     */
    fun getImagePathFromResult(context: Context, data: Intent?): String? {
        var imagePath: String? = null
        if (useIntentUri) {
            // The returned intent must carry a Uri here, because a null intent or null data fails
            // the cast.
            imagePath = getFilePathFromUri(context, data?.data as Uri)
        } else {
            imagePath = currentPhotoPath
        }

        return imagePath
    }

    /**
     * 压缩图片
     */
    fun compressImage(context: Context, imageFile: String, setImg: (imgUrl: String?) -> Unit) {
        // Compression runs off the main thread, and the context must be an Activity so the
        // callback can be posted to its UI thread. If createTempFilePath returns null, the
        // compressor writes nothing and setImg receives null.
        thread {
            val tempImg = createTempFilePath()

            ImageCompressor.compressImage(imageFile, tempImg)
            (context as Activity).runOnUiThread {
                setImg(tempImg)
            }
        }
    }

    /**
     * 生成新的图片路径
     */
    private fun createImageFile(fileName: String): String? {
        var path: String? = null
        try {
            // 获取手机外部存储目录
            val mCaptureDir = Environment.getExternalStorageDirectory()
            // 拼凑目录
            val mFilePath = mCaptureDir.absolutePath + File.separator + fileName

            var file = File(mFilePath)
            // 创建目录
            if (!file.exists()) {
                file.mkdirs()
            }

            // 时间戳命名
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "IMG_$timeStamp.jpg"

            // Only the path is built: the directory is created, but the JPEG file itself is left
            // for the camera app to write.
            val imageFilePath = file.absolutePath
            file = File(imageFilePath + File.separator + imageFileName)

            // 拍照图片的路径
            path = file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // null when any step above threw.
        return path
    }

    private fun createTempFilePath(): String? {
        var tempImg: String? = null
        try {
            val application = MyApp.getContext()
            val file = application.filesDir
            // A millisecond timestamp keeps successive temp names distinct.
            tempImg =
                file.absolutePath + "tijian" + System.currentTimeMillis() + ".jpg"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempImg
    }

    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            // 如果是document类型的Uri,则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            // Media document ids have the form type:id, so the part after the colon is the row id,
            // for example 42 from image:42. That id is then looked up by _ID in the external
            // images table.
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                val id = docId.split((":").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]

                val selection = MediaStore.Images.Media._ID + "=?"
                val selectionArgs =
                    arrayOf(id)

                imagePath = getDataColumn(
                    context,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI!!,
                    selection,
                    selectionArgs
                )
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // The downloads document id is parsed as a number. A non-numeric id, as newer
                // systems give, has no path here.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    docId.toLongOrNull() ?: return null
                )
                imagePath = getDataColumn(context, contentUri, null, null)
            }
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) { // MediaStore (and general)
            // Reached only for a non-document Uri with the content scheme. The scheme!! check
            // above throws if the Uri has no scheme.
            imagePath = getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) { // File
            imagePath = uri.path
        }

        // Any other scheme, or a document Uri from another provider, leaves the result null.
        return imagePath

    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     */
    private fun getDataColumn(
        context: Context, uri: Uri,
        selection: String?, selectionArgs: Array<String>?
    ): String? {

        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs,
                null
            )
            // Only the first row's DATA value is returned. A missing cursor, an empty result or
            // any exception gives null, and the finally block closes the cursor on every path,
            // including the early return.
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }

        return null
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
