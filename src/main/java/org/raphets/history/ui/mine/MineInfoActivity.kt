/*
 * Shows a fixed QR code with buttons to copy an account name, save the image and share it. In
 * onCreate the toolbar is set, Picasso starts loading R.mipmap.wechat_qrcode into a Target that
 * keeps the bitmap in mBitmap, and the button listeners are added. Save and share only act once
 * that bitmap has loaded.
 */
package org.raphets.history.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import org.raphets.history.R
import org.raphets.history.base.BaseActivity
import org.raphets.history.ui.other.presenter.EmptyPresenter
import org.raphets.history.utils.ToastUitl
import org.raphets.history.utils.Tools

/**
 * 关于我
 */
class MineInfoActivity : BaseActivity<EmptyPresenter>() {

    /**
     * Null from creation until Picasso calls onBitmapLoaded; a failed load leaves it null.
     */
    private var mBitmap: Bitmap? = null

    // Picasso holds a Target weakly: this keeps it until the bitmap arrives.
    private var mTarget: Target? = null

    override fun onCreate() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar), "微信公众号")

        downloadBitmap()

        addListener()
    }

    private fun downloadBitmap() {
        Picasso.with(mContext).load(R.mipmap.wechat_qrcode)
                .into(object : Target {

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        mBitmap = bitmap
                    }

                    // Failure is not reported, so the save and share buttons stay inert.
                    override fun onBitmapFailed(errorDrawable: Drawable?) {

                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                    }

                }.also { mTarget = it })
    }

    private fun addListener() {
        findViewById<TextView>(R.id.tvCopy).setOnClickListener {

            copyWechat()
        }

        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            if (mBitmap != null) {
                Tools.saveBitmapToFile(mContext, mBitmap)
            }
        }

        findViewById<TextView>(R.id.tvShare).setOnClickListener {
            if (mBitmap != null)
                shareImage(mBitmap!!)
        }

    }

    /**
     * 复制公众号
     */
    private fun copyWechat() {
        // With the nullable cast, a missing clipboard service means nothing is copied, yet the
        // toast still reports success.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Label", "sample-account")
        clipboard?.setPrimaryClip(clip)
        ToastUitl.showShort("公众号复制成功")
    }




    private fun shareImage(bitmap: Bitmap) {
        //分享图片
        // insertImage gives null when the image can't be stored, and then there is nothing to share.
        val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null)
        if (path == null) {
            ToastUitl.showShort("图片分享失败")
            return
        }
        val uri = Uri.parse(path)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The chooser is restricted to a single app package, so nothing can receive the share when
        // that app is absent.
        shareIntent.`package` = "com.tencent.mm"
        startActivity(Intent.createChooser(shareIntent, "分享到："))
    }

    override fun initPresenter() {
    }

    override fun getLayoutId() = R.layout.activity_mine_info
}
