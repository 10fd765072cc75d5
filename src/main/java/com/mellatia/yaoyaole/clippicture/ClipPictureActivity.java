package com.mellatia.yaoyaole.clippicture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;
import com.mellatia.yaoyaole.picUploud.PictureUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像: shows the photo just taken for the avatar (the last of BimpLogo.tempSelectBitmap) in a
 * square, and on "sure" keeps that centre square: saves it as a JPEG under PictureUtil.getAlbumDir(),
 * sets GeRenZiLiaoActivity.filename to it (the profile screen shows and uploads that file) and puts it
 * in the photo's ImageItem. Back leaves the whole photo as the avatar.
 */
public class ClipPictureActivity extends BaseActivity {

	private ImageView src_pic = null;// 照片，正方形显示
	private TextView sure = null;// 确定

	private ImageItem item = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_clippic);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			Bitmap bitmap = item.getBitmap();
			int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
			Bitmap clip = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
					(bitmap.getHeight() - size) / 2, size, size);
			File dir = PictureUtil.getAlbumDir();
			dir.mkdirs();
			File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
				GeRenZiLiaoActivity.filename = file.getAbsolutePath();
				item.setBitmap(clip);
				finish();
			} catch (IOException e) {
				e.printStackTrace();
				showToast("头像保存失败");
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		src_pic = (ImageView) findViewById(R.id.src_pic);
		sure = (TextView) findViewById(R.id.sure);
		if (BimpLogo.tempSelectBitmap.size() != 0) {
			item = BimpLogo.tempSelectBitmap.get(BimpLogo.tempSelectBitmap.size() - 1);
		}
	}

	@Override
	protected void onResload() {
		if (item == null || item.getBitmap() == null) {
			showToast("无法读取照片");
			finish();
			return;
		}
		src_pic.setImageBitmap(item.getBitmap());
	}

	@Override
	protected void setMyViewClick() {
		sure.setOnClickListener(this);
	}
}
