package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;

/**
 * Shows the user's avatar (BimpLogo);
 * once it is removed, GeRenZiLiaoActivity.filename is cleared.
 */
public class GalleryHeadImageActivity extends GalleryActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpLogo.tempSelectBitmap;
	}

	@Override
	protected void removed(int position) {
		if (list().isEmpty()) {
			GeRenZiLiaoActivity.filename = null;
		}
	}
}
