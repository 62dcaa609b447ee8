/*
 * Gathers top-level helpers used across the app: dp, sp and pixel conversion, splitting and
 * formatting time values, input checks, share and view intents, bitmap shaping, rotation and
 * Base64 encoding, and resetting the stored card fields. Most functions stand alone.
 * buildImageBodyPart writes its image through convertBitmapTFile before wrapping it in a multipart
 * part. getOrientationImage returns the degree value that rotateImage takes. getTimer splits a
 * second count using the ratio constants. shareFile and openPDF both expose files to other apps
 * through contentUri.
 */
package com.pelsaren.kartochka.common

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.mpt.android.stv.Slice
import com.mpt.android.stv.SpannableTextView
import com.mpt.android.stv.callback.OnTextClick

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.windowManager

/**
 * The ratios are counts of seconds, so DAY_RATIO is 86400; getTimer divides by them in descending
 * order.
 */
const val SECONDS_RATIO = 1
const val MINUTES_RATIO = SECONDS_RATIO * 60
const val HOURS_RATIO = MINUTES_RATIO * 60
const val DAY_RATIO = HOURS_RATIO * 24
const val TIME_MASK = "%02d"

/**
 * A null disposable is skipped, so a nullable subscription result can be passed straight in.
 */
fun CompositeDisposable.plusAssign(subscribe: Disposable?) {
		subscribe?.let {
			add(it)
		}
}

/**
 * Passing the parent with attachToRoot false applies the parent's layout params without adding the
 * view, which is what RecyclerView adapters need.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, this, false)


/**
 * Shuffles a fresh mutable copy, so the receiver list keeps its order.
 */
fun<T> List<T>.shuffle(): List<T> {
	val list = mutableListOf<T>()
	list.addAll(this)
	Collections.shuffle(list)
	return list
}

/**
 * The Int is taken as milliseconds since the epoch and formatted in UTC, so 3723000 gives
 * "01:02:03". Values of a day or more wrap around to the hour of that day.
 */
fun formatTimeMediaPlayer(date: Int): String {
	val s: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
	s.timeZone = TimeZone.getTimeZone("UTC")
	return s.format(date)
}
/**
 * Returns unrounded pixels for the context's display; a null context throws NullPointerException
 * at the !!.
 */
fun dp(context: Context?, dp: Int): Float {
	return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
			dp.toFloat(), context!!.resources.displayMetrics
	)
}



fun invalidEmail(email: String):Boolean {
	 return email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Only the length is checked: any string of six or more characters passes.
 */
fun invalidPassword(password: String): Boolean{
	return password.isEmpty()  || password.length < 6
}

/**
 * Uses the system density and rounds up. At density 2.625, 3 dp gives 7.875, which becomes 8.
 */
fun dp(dp: Int): Int = Math.ceil((dp.times(Resources.getSystem().displayMetrics.density)).toDouble()).toInt()

/**
 * Scales by densityDpi over 160 and rounds to nearest. 8 dp at 420 dpi gives 8 × 2.625 = 21.
 */
fun convertDpToPixels(context: Context, dp: Float): Int {
	val density = context.resources.displayMetrics.densityDpi
	return Math.round(dp * (density.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
}

fun clearCardData(){
	// The saved flag is cleared before the bulk edit begins, apart from it.
	StorageInfo.cardSaved = false
	CardInfo.beginBulkEdit()
	// If any assignment throws, the bulk edit is cancelled and the exception rethrown; commit runs
	// only after every field has been reset.
	try {
		CardInfo.innBusiness= ""
		CardInfo.fullName= ""
		CardInfo.shortName= ""
		CardInfo.legalAddress= ""
		CardInfo.factAddress=  ""
		CardInfo.postalAddress= ""
		CardInfo.okpo= ""
		CardInfo.ogrnip= ""
		CardInfo.oktmo =  ""
		CardInfo.nameBank= ""
		CardInfo.correspondentAccount= ""
		CardInfo.innBank= ""
		CardInfo.bicBank = ""
		CardInfo.director =  ""
		CardInfo.email= ""
		CardInfo.numberPhone= ""
		CardInfo.site = ""
		CardInfo.formatDraw= 0
		CardInfo.colorStyle= ""
		CardInfo.logo= ""
		CardInfo.cardDesign= 0
	} catch (e: Exception) {
		CardInfo.cancelBulkEdit()
		throw e
	}
	CardInfo.commitBulkEdit()
}

/**
 * Null passes through as null; 90 seconds becomes 90000.
 */
fun convertSecondToMillis(date: Long?): Long? =
		date?.let {
			it * 1000L
}


fun convertMinutesToMillis(date: Long?): Long? =
		date?.let {
			TimeUnit.MINUTES.toMillis(it)
		}


/**
 * Keeps only the UTC time of day as minutes, dropping whole days. 5400000 ms is 01:30, which gives
 * 90.
 */
fun getMinutesfromMillis(date: Long?): Long? =
		date?.let {
			val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
			calendar.timeInMillis = it
			TimeUnit.HOURS.toMinutes(calendar.get(Calendar.HOUR_OF_DAY).toLong()) + calendar.get(Calendar.MINUTE)
		}



fun convertSpToPixels(sp: Float, context: Context) =
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

/**
 * Splits a second count into zero-padded days, hours, minutes and seconds. 90061 gives 1 day,
 * leaving 3661, then 1 hour, leaving 61, then 1 minute and 1 second, so the result is
 * ["01","01","01","01"]. Days of 100 or more are shown in full.
 */
fun getTimer(d:Int): Array<String?> {
	val date: Int = d
	var days = 0
	var hours = 0
	var minutes = 0
	var seconds = 0

		days = date / DAY_RATIO

		val d = date - (DAY_RATIO * days)
		hours = d / HOURS_RATIO

		val h = d - (hours * HOURS_RATIO)
		minutes = h / MINUTES_RATIO

		seconds = h - (minutes * MINUTES_RATIO)
	val d_t = if(days < 10) String.format("%02d", days) else "$days"

	val h_t = TIME_MASK.format(hours)
	val m_t = TIME_MASK.format(minutes)
	val s_t = TIME_MASK.format(seconds)

	 return  arrayOf(d_t, h_t, m_t, s_t)
}

fun Int.dig2Str():String {
	return if(this < 10) "0$this" else "$this"
}
/**
 * Names over 25 characters keep their first 17 characters, then "...", then the extension plus the
 * three characters before it. "very_long_document_name_here.pdf" becomes
 * "very_long_documen...re.pdf".
 */
fun formatFileName( name: String): String{

	if(name.length > 25){
		val mList = name.split(".")
		val new_name = name.substring(0,17)
		// A name without a dot has no extension, so only its last three characters are kept.
		val ext = name.takeLast(if (mList.size > 1) mList.last().length + 3 else 3)
		return "$new_name...$ext"
	}
	return  name
}

/**
 * Opens a chooser titled with the app name for plain-text sharing.
 */
fun Context.shareText(shareBody: String) {
	val share = Intent(Intent.ACTION_SEND)
	share.type = "text/plain"
	share.putExtra(Intent.EXTRA_TEXT, shareBody)

	startActivity(Intent.createChooser(share, resources.getString(R.string.app_name)))
}

/**
 * Returns null when the URL has no extension the platform maps to a MIME type.
 */
fun getMimeType(url: String?): String? {
	val extension = MimeTypeMap.getFileExtensionFromUrl(url)
	return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

/**
 * Only the last path segment of fileLink is used. The file shared is the one with that name in the
 * public Documents/Norrirel directory. Nothing happens below KitKat.
 */
fun Fragment.shareFile(fileLink: String){
	val file_name = fileLink.split("/").last()
	if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
		val shareFile = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/Norrirel/$file_name")
		val share = Intent(Intent.ACTION_SEND)
		share.type = URLConnection.guessContentTypeFromName(file_name)
		// The receiving app reads the file through the app's FileProvider, under a read grant.
		share.putExtra(Intent.EXTRA_STREAM, requireContext().contentUri(shareFile))
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		startActivity(Intent.createChooser(share, "Share File"))

	}
}

/** The content URI under which other apps read [file], through the FileProvider the manifest declares. */
private fun Context.contentUri(file: File): Uri =
	FileProvider.getUriForFile(this, "$packageName.fileprovider", file)

/**
 * True only when external storage is mounted with read and write access.
 */
fun isSDCardPresent() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

fun getDeviceInfo():String{
	// URL-encoding turns the space between brand and model into "+", so the value can go into a
	// query string.
	return URLEncoder.encode("${android.os.Build.BRAND} ${android.os.Build.MODEL}", "UTF-8")
}

@SuppressLint("HardwareIds")
fun getDeviceID():String? {
	return Settings.Secure.getString(AppStart.applicationContext().contentResolver,
			Settings.Secure.ANDROID_ID)
}

/**
 * If no app handles the URI, startActivity throws ActivityNotFoundException to the caller;
 * openSite behaves the same way.
 */
fun Context.showUrlIntent(url: String){
	val intent = Intent(Intent.ACTION_VIEW)
	intent.data = Uri.parse(url)
	startActivity(intent)
}

fun Context.openSite(url: String?){
	val intent = Intent(
			Intent.ACTION_VIEW,
			Uri.parse(url)
	)
	startActivity(intent)
}

fun Fragment.openPDF(patch: String){
	val file =  File(patch)
	val intent =  Intent(Intent.ACTION_VIEW)
	// A file:// URI throws on Android 7 and later, so the viewer gets a content URI with a read grant.
	intent.setDataAndType(requireContext().contentUri(file), "application/pdf")
	// NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
	intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
	try{
		startActivity(Intent.createChooser(intent, "Open File"))
	} catch (e: ActivityNotFoundException){
		// no app available to view the PDF
	}
}

fun isValidUrl(link: String?): Boolean{
	return Patterns.WEB_URL.matcher(link).matches()
}

/**
 * Committing with state loss lets the dialog be added after onSaveInstanceState without an
 * IllegalStateException; the transaction may then be lost if the activity is restored.
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String = "") {
	val ft = manager.beginTransaction()
	ft.add(this, tag)
	ft.commitAllowingStateLoss()
}

/**
 * Returns the default display width in pixels.
 */
fun Context.getWindowWidth() : Int {
	val display = this.windowManager.defaultDisplay
	val point = Point()
	display.getSize(point)
	return point.x
}


/**
 * Reassigning layoutParams makes the view request a new layout, which changing the fields alone
 * does not do.
 */
fun View.setLayoutSize( width: Int, height: Int) {
	val layoutParams = this.layoutParams
	layoutParams.width = width
	layoutParams.height = height
	this.layoutParams = layoutParams
}

fun View.setLayoutSizeAndGravity(width: Int, height: Int, gravity: Int) {
	// The cast throws ClassCastException unless the view's params are FrameLayout.LayoutParams, so
	// the view must sit in a FrameLayout.
	val layoutParams = this.layoutParams as FrameLayout.LayoutParams
	layoutParams.width = width
	layoutParams.height = height
	layoutParams.gravity = gravity
	this.layoutParams = layoutParams
}

fun Context.uriToResource(resId: Int): Uri {

	val res = this.resources
	return Uri.parse(
		(
			ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ res.getResourcePackageName(resId) + '/' + res.getResourceTypeName(resId) + '/'
				+ res.getResourceEntryName(resId)
			)
	)
}

/**
 * Draws an opaque rounded rectangle as a mask, then draws the bitmap with SRC_IN, so source pixels
 * survive only inside the rounded shape. Only the mask's alpha matters, not its colour. The corner
 * radius is converted from dp first.
 */
fun Context.getRoundedCornerBitmap(drawable: Int, roundDp: Int): Drawable {

	val bitmap = BitmapFactory.decodeResource(resources, drawable)
	val output: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Config.ARGB_8888)

	val canvas = Canvas(output)
	val color = 0xff424242
	val paint = Paint()
	val rect = Rect(0, 0, bitmap.width, bitmap.height)
	val rectF = RectF(rect)

	val roundPx: Int = convertDpToPixels(this, roundDp.toFloat())

	paint.isAntiAlias = true
	canvas.drawARGB(0, 0, 0, 0)
	paint.color = color.toInt()
	canvas.drawRoundRect(rectF, roundPx.toFloat(), roundPx.toFloat(), paint)
	paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
	canvas.drawBitmap(bitmap, rect, rect, paint)

	return BitmapDrawable(resources, output)

}

/**
 * A BitmapDrawable gives back its own bitmap, not a copy. Other drawables are rendered at their
 * intrinsic size, and a drawable with no intrinsic size (-1) makes createBitmap throw.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap? {
	if (drawable is BitmapDrawable) {
		return drawable.bitmap
	}
	val bitmap = Bitmap.createBitmap(
			drawable.intrinsicWidth, drawable.intrinsicHeight,
			Config.ARGB_8888
	)
	val canvas = Canvas(bitmap)
	drawable.setBounds(0, 0, canvas.width, canvas.height)
	drawable.draw(canvas)
	return bitmap
}


/**
 * Masks the resource to a circle centred on the bitmap with radius half its width. A 200×300 image
 * keeps a 200-pixel disc, and its top and bottom 50 rows become transparent.
 */
fun Context.getCroppedDrawable(drawable: Int): Drawable {
	val bitmap = BitmapFactory.decodeResource(resources, drawable)

	val output = Bitmap.createBitmap(
		bitmap.width,
		bitmap.height, Config.ARGB_8888
	)
	val canvas = Canvas(output)

	val color = 0xff424242
	val paint = Paint()
	val rect = Rect(0, 0, bitmap.width, bitmap.height)

	paint.isAntiAlias = true
	canvas.drawARGB(0, 0, 0, 0)
	paint.color = color.toInt()
	canvas.drawCircle(
		(bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat(),
		(bitmap.width / 2).toFloat(), paint
	)
	paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
	canvas.drawBitmap(bitmap, rect, rect, paint)
	return BitmapDrawable(resources, output)
}

fun Fragment.buildImageBodyPart(fileName: String, bitmap: Bitmap): MultipartBody.Part {
	val imageFile = convertBitmapTFile(fileName, bitmap)
	val imageBody = RequestBody.create(MediaType.parse("image/*"), imageFile)
	return MultipartBody.Part.createFormData(fileName, imageFile.name, imageBody)
}


/**
 * Copies the content stream to a temporary file because this ExifInterface is built from a file
 * path. It maps the EXIF orientation tag to 0, 90, 180 or 270 degrees. Any exception, including a
 * null uri, yields 0.
 */
internal fun getOrientationImage(context: Context, uri: Uri?): Int {
	var orientation = 0
	try {
		val contentResolver = context.contentResolver
		val parcelFileDescriptor = contentResolver.openFileDescriptor(uri!!,
				"r")
		val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
		val sourceStream = FileInputStream(fileDescriptor)
		val sourceFile = File.createTempFile("exif", "tmp")
		val out = FileOutputStream(sourceFile.path)
		val buf = ByteArray(4096)
		var len: Int
		try {
			while (sourceStream.read(buf).also { len = it } != -1) {
				out.write(buf, 0, len)
			}
		} finally {
			sourceStream.close()
			out.close()
		}

		val exif = ExifInterface(sourceFile.absolutePath)
		val attrOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL)
		sourceFile.delete()
		orientation = when (attrOrientation) {

			ExifInterface.ORIENTATION_ROTATE_90 -> 90
			ExifInterface.ORIENTATION_ROTATE_180 -> 180
			ExifInterface.ORIENTATION_ROTATE_270 -> 270
			ExifInterface.ORIENTATION_NORMAL -> 0

			else -> 0
		}


	} catch (e: Exception) {
	}
	return orientation
}

 /**
  * Decodes the whole image at full size and, for a positive angle such as one from
  * getOrientationImage, rotates it with filtering into a new bitmap. A null uri throws at the !!.
  */
 internal  fun rotateImage(context: Context, uri: Uri?, orientation : Int ): Bitmap {
	var bitmap : Bitmap?  = null
	val parcelFileDescriptor = context.contentResolver
			.openFileDescriptor(uri!!, "r")
	val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
	bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
	parcelFileDescriptor.close()
	if (orientation > 0) {
		val matrix = Matrix()
		matrix.postRotate(orientation.toFloat())
		bitmap = Bitmap.createBitmap(
				bitmap, 0, 0, bitmap.width, bitmap.height, matrix,
				true
		)
	}
	return bitmap
}


/**
 * PNG is lossless, so the quality value has no effect. Base64.DEFAULT inserts line breaks, which
 * decodeBitmap's DEFAULT decoding accepts.
 */
fun Bitmap.encodeBase64(): String {
 val baos = ByteArrayOutputStream()
	this.compress(Bitmap.CompressFormat.PNG, 100, baos)
	val imageBytes = baos.toByteArray()
	return Base64.encodeToString(
			imageBytes,
			Base64.DEFAULT
	)
}


fun decodeBitmap(string: String): Bitmap {
	val imageBytes = Base64.decode(string, Base64.DEFAULT)
	return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

/**
 * Returns 0 for null or empty titles, otherwise the length.
 */
fun lenghtName(title: String?): Int{
	return  if(!TextUtils.isEmpty(title) ){
		title!!.length
	} else 0
}

/**
 * Adds the text as a slice in the default text colour; the blue and gray variants differ only in
 * colour and, for blue, a click callback.
 */
fun SpannableTextView.setTextColor(text: String){
	addSlice(
			Slice.Builder(text)
			.textColor(ContextCompat.getColor(this.context, R.color.text_color_default))
			.build()
	)

}

fun SpannableTextView.setTextColorBlue(text: String, onTextClick: OnTextClick){
	addSlice(
			Slice.Builder(text)
			.textColor(ContextCompat.getColor(context, R.color.blue))
			.setOnTextClick(onTextClick)
			.build()
	)
}
fun SpannableTextView.setTextColorGray(text: String){
	addSlice(
			Slice.Builder(text)
					.textColor(ContextCompat.getColor(context, R.color.color_gray_repeat))
					.build()
	)
}

/**
 * Writes the bitmap as JPEG at quality 0 into the cache. Open and write errors are printed, not
 * thrown, so the returned file may be empty. A null bitmap also leaves the file empty.
 */
fun Fragment.convertBitmapToFile(fileName: String, bitmap: Bitmap?):File{
	//create a file to write bitmap data
	val f = File(context?.cacheDir, fileName)
	f.createNewFile()

//Convert bitmap to byte array
	val bos = ByteArrayOutputStream()
	bitmap?.compress(Bitmap.CompressFormat.JPEG, 0, bos)
	val bitmapdata = bos.toByteArray()

//write the bytes in file
	var fos: FileOutputStream? = null
	try {
		fos = FileOutputStream(f)
	} catch (e: FileNotFoundException) {
		e.printStackTrace()
	}
	try {
		fos?.write(bitmapdata)
		fos?.flush()
		fos?.close()
	} catch (e: IOException) {
		e.printStackTrace()
	}
	return f
}


/**
 * Writes the bitmap as PNG into the cache. An existing file of that name is truncated and
 * overwritten. The stream is closed in finally, and I/O errors reach the caller.
 */
fun Fragment.convertBitmapTFile(fileName: String, bitmap: Bitmap?):File{
	//create a file to write bitmap data
	val f = File(context?.cacheDir, fileName)
	f.createNewFile()

	//Convert bitmap to byte array
	val bos = ByteArrayOutputStream()
	bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
	val bitmapdata = bos.toByteArray()

//write the bytes in file
	val fos = FileOutputStream(f)
	try {
		fos.write(bitmapdata)
		fos.flush()
	} finally {
		fos.close()
	}
	return f
	}


/**
 * Resolves the string through the item view's context, so it follows that view's configuration.
 */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = itemView.context.getString(resId)
