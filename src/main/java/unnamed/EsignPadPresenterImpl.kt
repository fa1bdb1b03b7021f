/*
 * Presenter behind a signature pad that turns the pad's bitmap into a saved signature and hands
 * the outcome to the view with result code 111. Setters store the order number, form key, trigger
 * source, image keys and a signed flag; submitSignature reads the attached pad only when that flag
 * is true. saveSignature encodes the bitmap as PNG and writes it to an "esign_images" directory.
 * If that write or any later step in that try throws, it stores the bytes in imageStreamRepository
 * under imageKey instead, shrinking them with compressBitmap when the bitmap allocation is at
 * least 1 MiB. attachSignaturePad and the setters must run before submitSignature, because the
 * save path reads the pad and these fields.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Environment
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.custom.signaturePad.SignaturePad
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import unnamed.SnackbarHelper.MessageType

class EsignPadPresenterImpl @Inject
constructor() : EsignPadPresenter {
    // Used for the external pictures directory, the private fallback directory and the warning
    // string resource.
    @Inject
    lateinit var context: Context

    // Only the fallback branches of saveSignature write to this store.
    @Inject
    lateinit var imageStreamRepository: ImageStreamStore

    // Receives the empty-signature warning and the result Intent sent with code 111.
    @Inject
    lateinit var mView: EsignPadView

    @Inject
    lateinit var labelsRepository: LabelsRepository

    // Set by loadImage and returned as the "imageKey" extra only on the file path when triggerFrom
    // is FORM.
    private var customEsignImageKey: String? = null
    private var customPaint: Paint? = null
    // Prefix of the file name when triggerFrom is FORM.
    private var formImageKey: String? = null
    // Key of the ImageStreamData written by the fallback branches, and the "esign" extra those
    // branches return.
    private var imageKey: String? = null
    private var imageType: String? = null
    // Gate for submitSignature, set through setDoneEnabled.
    private var isSignedFl = false
    // Cleared after a result is sent, so a later submit needs a new attachSignaturePad call.
    private var mSignaturePad: SignaturePad? = null
    private var orderNo: String? = null
    // Compared with "FORM" ignoring case to choose the file name pattern and whether "imageKey" is
    // returned.
    private var triggerFrom: String? = null
    private val TAG = EsignPadPresenterImpl::class.java.simpleName

    override fun attachSignaturePad(signaturePad: SignaturePad) {
        this.mSignaturePad = signaturePad
    }

    override fun setSignatureKey(imageKey: String, imageType: String) {
        this.imageKey = imageKey
        this.imageType = imageType
    }

    override fun submitSignature() {
        try {
            if (isSignedFl) {
                try {
                    // If no pad is attached, the !! throws a NullPointerException, which the catch
                    // below only logs.
                    saveSignature(mSignaturePad!!.signatureBitmap)
                } catch (e: Exception) {
                    Logger.logException(e)
                }


            } else {

                // Looks the text up through labelsRepository, with the string resource passed as
                // the fallback value.
                val hintTxt = CommonUtility.getLabel("esign_is_empty", context.getString(R.string.esign_is_empty), labelsRepository)
                mView.showMessage(hintTxt, MessageType.WARNING, 0)
            }
        } catch (e: OutOfMemoryError) {
            if (Logger.DEBUG) {
                e.printStackTrace()
            }
        }

    }

    override fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    // Only records the key for the FORM result; nothing is loaded here.
    override fun loadImage(imageKey: String) {
        customEsignImageKey = imageKey
    }

    // Picks a decode subsample factor as the smaller of the rounded height and width ratios, then
    // raises it until the sampled pixel count is at most twice the requested area. Example: a
    // 2000×1000 image requested at 500×400 gives ratios round(2.5)=3 and 4, so 3; 2,000,000/9 ≈
    // 222,222 is within 400,000, so it returns 3.
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
        return inSampleSize
    }

    // Returns PNG bytes of the bitmap scaled to fit a 614×874 box oriented like the image. Any
    // failure returns the unscaled PNG bytes of the original instead.
    fun compressBitmap(originalBitmap: Bitmap): ByteArray {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, the first decode yields no bitmap and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true
        var arrayStream = ByteArrayOutputStream()
        originalBitmap.compress(Bitmap.CompressFormat.PNG, 70, arrayStream)
        var bitmap = BitmapFactory.decodeByteArray(arrayStream.toByteArray(), 0, arrayStream.toByteArray().size, options)
        var photoH = options.outHeight.toFloat()
        var photoW = options.outWidth.toFloat()
        // tempDeviceW is compared with the height and tempDeviceH with the width. Portrait gets a
        // 874 high by 614 wide bound, landscape 614 high by 874 wide, and a square 874 by 874.
        var tempDeviceW = 614.0f
        var tempDeviceH = 874.0f
        if (photoH > photoW) {
            tempDeviceW = 874.0f
            tempDeviceH = 614.0f
        } else if (photoH >= photoW) {
            tempDeviceW = 874.0f
        }
        val tempPhotoAspectRatio = (1.0f * photoH / (1.0f * photoW))
        val tempDeviceAspectRatio = (photoH / tempDeviceW)
        val tempWidthRatio = (photoW / tempDeviceH)
        val newWidth: Int
        val newHeight: Int
        // Scales only when both sides exceed their bounds, fitting the side with the larger
        // overflow ratio. Example: 2000 wide by 1000 high has ratios 1000/614 ≈ 1.63 and 2000/874
        // ≈ 2.29, so the width rules: 874 by 437.
        if (photoH > tempDeviceW && photoW > tempDeviceH) {
            if (tempDeviceAspectRatio < tempWidthRatio) {
                newWidth = tempDeviceH.toInt()
                newHeight = (tempDeviceH * tempPhotoAspectRatio).toInt()
            } else if (tempDeviceAspectRatio > tempWidthRatio) {
                newHeight = tempDeviceW.toInt()
                newWidth = (tempDeviceW / tempPhotoAspectRatio).toInt()
            } else {
                newHeight = tempDeviceW.toInt()
                newWidth = tempDeviceH.toInt()
            }
        } else {
            newWidth = photoW.toInt()
            newHeight = photoH.toInt()
        }
        // For that 2000×1000 example, calculateInSampleSize(…, 874, 437) returns 2, so the second
        // decode produces 1000×500.
        options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight)
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        // 16 KiB scratch buffer for the decoder.
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            // This decode now returns a bitmap and leaves its sampled size in options.outWidth and
            // outHeight, which the scale factors below use.
            bitmap = BitmapFactory.decodeByteArray(arrayStream.toByteArray(), 0, arrayStream.toByteArray().size, options)
        } catch (exception: OutOfMemoryError) {
            if (Logger.DEBUG) exception.printStackTrace()
            CrashReporter.getInstance().recordException(exception)
            return arrayStream.toByteArray()
        } catch (exception: Exception) {
            if (Logger.DEBUG) exception.printStackTrace()
            CrashReporter.getInstance().recordException(exception)
            return arrayStream.toByteArray()
        }
        var resizedBitmap: Bitmap? = null
        try {
            System.gc()
            // When either target side is not positive, resizedBitmap stays null and the method
            // ends with the original bytes.
            if (newWidth > 0 && newHeight > 0) {
                resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
            }
        } catch (exception: OutOfMemoryError) {
            if (Logger.DEBUG) exception.printStackTrace()
            CrashReporter.getInstance().recordException(exception)
            return arrayStream.toByteArray()
        } catch (exception: Exception) {
            if (Logger.DEBUG) exception.printStackTrace()
            CrashReporter.getInstance().recordException(exception)
            return arrayStream.toByteArray()
        }

        if (resizedBitmap != null) {
            val canvas = Canvas(resizedBitmap)
            val mMatrix = Matrix()
            // Scales the sampled bitmap to the target size about the canvas centre. For the
            // example, 874/1000 and 437/500 are both 0.874, and the bitmap drawn at (−63, −31.5)
            // then covers 0 to 874 by 0 to 437.
            val scaleX: Float = (newWidth.toFloat() / options.outWidth)
            val scaleY: Float = (newHeight.toFloat() / options.outHeight)
            val pivotX: Float = (newWidth.toFloat() / 2)
            val pivotY: Float = (newHeight.toFloat() / 2)
            mMatrix.setScale(scaleX, scaleY, pivotX, pivotY)
            canvas.setMatrix(mMatrix)

            canvas.drawBitmap(bitmap, pivotX - bitmap.width / 2, pivotY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

            var compressedBitmap: Bitmap? = null
            try {
                System.gc()
                // Takes a full-size bitmap copy of the canvas result to encode.
                compressedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0,
                        resizedBitmap.width, resizedBitmap.height)
            } catch (exception: OutOfMemoryError) {
                if (Logger.DEBUG) exception.printStackTrace()
                CrashReporter.getInstance().recordException(exception)
                return arrayStream.toByteArray()
            } catch (exception: Exception) {
                if (Logger.DEBUG) exception.printStackTrace()
                CrashReporter.getInstance().recordException(exception)
                return arrayStream.toByteArray()
            }
            val compressedArrayByteStream = ByteArrayOutputStream()
            try {
                if (compressedBitmap != null) {
                    System.gc()
                    compressedBitmap.compress(Bitmap.CompressFormat.PNG, 70, compressedArrayByteStream)
                    CrashReporter.getInstance().log("EsignPadPresenter: Image memory size: ${compressedBitmap.getAllocationByteCount()}. After Compression")
                    CrashReporter.getInstance().log("EsignPadPresenter: Image bytearray size: ${compressedArrayByteStream.toByteArray().size}. After Compression")
                    return compressedArrayByteStream.toByteArray()
                } else {
                    CrashReporter.getInstance().log("EsignPadPresenter: Some error occurred during compression. Original image will be sent")
                    return arrayStream.toByteArray()
                }
            } catch (exception: Exception) {
                Logger.logException(exception)
                CrashReporter.getInstance().recordException(exception)
                CrashReporter.getInstance().log("EsignPadPresenter: Some error occurred during compression. Original image will be sent")
            }
        }
        return arrayStream.toByteArray()

    }

    // A null bitmap does nothing, and no result is sent. Otherwise the main path writes a file and
    // returns its name under "esign". The two catch branches save to the repository and return
    // imageKey under "esign" instead.
    fun saveSignature(bitmap: Bitmap?) {
        // Keeps a reference to the bitmap so the catch branches can re-encode it.
        var bmp = bitmap
        if (bitmap != null) {
            try {
                Logger.log(TAG, "Saved_Button_Clicked")
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)

                val androidImagesDirectory = File(this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "esign_images")
                var imageFileName: String
                // FORM names the file from formImageKey plus a second-resolution timestamp; any
                // other trigger uses "image_esign_", orderNo and a millisecond timestamp.
                if (triggerFrom != null && "FORM".equals(triggerFrom, true)) {
                    imageFileName = "${formImageKey}_${DateUtils2.formatDate(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss")}" + ".jpg"
                } else {
                    imageFileName = "image_esign_${orderNo}_${DateUtils2.getCurrentDateTime("yyyy_MM_dd_HH_mm_ss_SSS")}" + ".png"
                }
                val androidImagePath: File
                // If the external directory is missing and mkdirs fails, the file goes to the
                // app's private "esign_images" directory from getDir.
                if (!androidImagesDirectory.exists()) {
                    androidImagePath = if (androidImagesDirectory.mkdirs()) {
                        File(this.context
                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
                                + File.separator + "esign_images" + File.separator + imageFileName)
                    } else {
                        val cw = ContextWrapper(context)
                        val directory = cw.getDir("esign_images", Context.MODE_PRIVATE)
                        File(directory, imageFileName)
                    }
                } else {
                    androidImagePath = File(this.context
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
                            + File.separator + "esign_images" + File.separator + imageFileName)
                }

                // Write failures are recorded and rethrown, so the Exception branch below still
                // delivers the signature through the repository.
                try {
                    androidImagePath.createNewFile()
                    val fileOutputStream = FileOutputStream(androidImagePath)
                    try {
                        fileOutputStream.write(bytes.toByteArray())
                    } finally {
                        fileOutputStream.close()
                    }
                } catch (ex: Exception) {
                    CrashReporter.getInstance().recordException(ex)
                    throw ex
                }

                val returnIntent = Intent()
                returnIntent.putExtra("esign", imageFileName)
                if (triggerFrom != null && "FORM".equals(triggerFrom, true)) {
                    returnIntent.putExtra("imageKey", customEsignImageKey)
                }
                bmp = null
                mSignaturePad = null
                mView.sendResult(111, returnIntent)
            } catch (outOfMemoryError: OutOfMemoryError) {
                if (Logger.DEBUG) outOfMemoryError.printStackTrace()
                CrashReporter.getInstance().recordException(outOfMemoryError)
                try {
                    Logger.log(TAG, "Saved Button Clicked")
                    val bytes = ByteArrayOutputStream()
                    bmp!!.compress(Bitmap.CompressFormat.PNG, 70, bytes)
                    var imageAsByte: ByteArray
                    if (bmp.getAllocationByteCount() >= 1024 * 1024) {
                        CrashReporter.getInstance().log("EsignPadPresenter: Image size: ${bmp.getAllocationByteCount()}. Will be compressed")
                        imageAsByte = compressBitmap(bmp)
                    } else {
                        CrashReporter.getInstance().log("EsignPadPresenter: Image size: ${bmp.getAllocationByteCount()}. Will not be compressed")
                        imageAsByte = bytes.toByteArray()
                    }
                    val imageStreamData = ImageStreamData()
                    imageStreamData.setType("ESIGN")
                    imageStreamData.setData(imageAsByte)
                    imageStreamData.setKey(imageKey)
                    this.imageStreamRepository.saveImageStream(imageStreamData)
                    val returnIntent = Intent()
                    returnIntent.putExtra("esign", imageKey)
                    mSignaturePad = null
                    mView.sendResult(111, returnIntent)
                } catch (outOfMemoryError: OutOfMemoryError) {
                    if (Logger.DEBUG) outOfMemoryError.printStackTrace()
                }

            } catch (exception: Exception) {
                if (Logger.DEBUG) exception.printStackTrace()
                CrashReporter.getInstance().recordException(exception)
                try {
                    Logger.log(TAG, "Saved Button Clicked")
                    val bytes = ByteArrayOutputStream()
                    bmp!!.compress(Bitmap.CompressFormat.PNG, 70, bytes)
                    var imageAsByte: ByteArray
                    if (bmp.getAllocationByteCount() >= 1024 * 1024) {
                        CrashReporter.getInstance().log("EsignPadPresenter: Image size: ${bmp.getAllocationByteCount()}. Will be compressed")
                        imageAsByte = compressBitmap(bmp)
                    } else {
                        CrashReporter.getInstance().log("EsignPadPresenter: Image size: ${bmp.getAllocationByteCount()}. Will not be compressed")
                        imageAsByte = bytes.toByteArray()
                    }
                    val imageStreamData = ImageStreamData()
                    imageStreamData.setType("ESIGN")
                    imageStreamData.setData(imageAsByte)
                    imageStreamData.setKey(imageKey)
                    this.imageStreamRepository.saveImageStream(imageStreamData)
                    val returnIntent = Intent()
                    returnIntent.putExtra("esign", imageKey)
                    mSignaturePad = null
                    mView.sendResult(111, returnIntent)
                } catch (outOfMemoryError: OutOfMemoryError) {
                    if (Logger.DEBUG) outOfMemoryError.printStackTrace()
                }
            }
        }
    }

    override fun setFormKey(formImageKey: String?) {
        this.formImageKey = formImageKey
    }

    override fun setTriggerFrom(triggerFrom: String?) {
        this.triggerFrom = triggerFrom
    }

    // Must be true before submitSignature will save; otherwise a warning is shown.
    override fun setDoneEnabled(isSignedFl: Boolean) {
        this.isSignedFl = isSignedFl
    }

    // Dagger calls this @Inject method during member injection, after field injection; it only
    // logs.
    @Inject
    fun initDashboardView() {
        Logger.log(TAG, "Initializing Dashboard View")

    }
}
