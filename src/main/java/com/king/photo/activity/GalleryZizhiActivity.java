package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpZiZhi;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * Shows the business licence or ID card back (BimpZiZhi);
 * once it is removed, ApplyingMerchantActivity.filenamezizhi is cleared.
 */
public class GalleryZizhiActivity extends GalleryActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpZiZhi.tempSelectBitmap;
	}

	@Override
	protected void removed(int position) {
		if (list().isEmpty()) {
			ApplyingMerchantActivity.filenamezizhi = null;
		}
	}
}
