/*
 * Shrinks a photo file into a JPEG aimed at 500 KB. compressImage first decodes a down-sampled
 * bitmap near 720x1280 and turns it upright from its EXIF orientation. It then lowers the JPEG
 * quality in steps of 10 until the encoded size fits or the quality floor is reached, and writes
 * the bytes to the destination path.
 */
package com.melretia.artsign.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageCompressor {
    companion object {
        fun compressImage(srcImg: String?, desImg: String?) {

            // A null source or destination makes the call a no-op, and no output file is written.
            if (srcImg == null || desImg == null) {
                return
            }
            val ww = 720
            val hh = 1280
            // 首先进行大小的粗略的压缩。
            var bitmap = try {
                decodeSampledBitmap(srcImg, ww, hh)
            } catch (e: IOException) {
                e.printStackTrace()
                // An undecodable source also ends the call without writing anything.
                return
            }

            // Rotation is best effort: any failure here keeps the unrotated bitmap.
            try {
                val degress = readExifRotation(srcImg)
                if (degress != 0) {
                    bitmap = rotateBitmap(degress, bitmap)
                }
            } catch (ignored: Exception) {
            }

            var maxSize = 500
            val os = ByteArrayOutputStream()
            var curQuality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, curQuality, os)

            // Integer division floors the size, so 512,999 bytes count as 500 KB and already pass.
            var curSizeKByte = os.toByteArray().size / 1024
            while (curSizeKByte > maxSize) {

                os.reset()

                // Starting from 100, the qualities tried are 90, 80 and so on down to 30 while the
                // size stays over 500 KB. The next step, 20, is below 21 and is written without a
                // size check, so 20 is the lowest quality ever used.
                curQuality -= 10

                if (curQuality < 21) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, curQuality, os)
                    break
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, curQuality, os)
                    curSizeKByte = os.toByteArray().size / 1024
                }
            }
            try {
                // Write errors are only printed. The caller is not told and still receives the
                // destination path.
                val out = FileOutputStream(File(desImg))
                out.write(os.toByteArray())
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        private fun decodeSampledBitmap(path: String, width: Int, height: Int): Bitmap {
            val options = BitmapFactory.Options()
            // The first decode reads only the dimensions into options. The second decodes the
            // pixels with the sample size derived from those dimensions.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, width, height)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(path, options) ?: throw IOException("Unable to decode $path")
        }

        private fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Raw height and width of image
            val width = options.outWidth
            val height = options.outHeight

            var inSampleSize = 1

            // An image smaller than the target on both sides is decoded at full size.
            if (width < reqWidth && height < reqHeight) {
                return 1
            }

            // Each side's ratio to the target is rounded, and the larger one wins. A 3000x4000
            // photo gives 3000/720 ≈ 4.17, rounded to 4, and 4000/1280 = 3.125, rounded to 3, so
            // the sample size is 4 and the bitmap is about 750x1000.
            val ratioHeight = (width * 1.0f / reqWidth).toFloat()
            val ratioWidth = (height * 1.0f / reqHeight).toFloat()
            // Choose the largest ratio as inSampleSize value

            inSampleSize = Math.max(Math.round(ratioHeight), Math.round(ratioWidth))

            return inSampleSize
        }

        /**
         * 获取图片的旋转角
         *
         * @param absolutePath 图片的绝对路径
         * @return 顺时针旋转度数
         */
        fun readExifRotation(absolutePath: String): Int {
            if (TextUtils.isEmpty(absolutePath)) {
                return 0
            }
            try {
                var rotationDegrees = 0

                val exifInterface = ExifInterface(absolutePath)
                val rotation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three plain rotations map to degrees. Normal, missing, mirrored or
                // unknown orientations give 0, and so does an unreadable file.
                when (rotation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotationDegrees = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotationDegrees = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotationDegrees = 270
                }
                return rotationDegrees
            } catch (e: Exception) {
                return 0
            }

        }

        /**
         * 旋转图片
         *
         * @param angle  被旋转角度
         * @param bitmap 图片对象
         * @return 旋转后的图片
         */
        private fun rotateBitmap(angle: Int, bitmap: Bitmap): Bitmap {
            // 旋转图片 动作
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // A new bitmap is created with filtering on, and the source bitmap is not recycled
            // here.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
