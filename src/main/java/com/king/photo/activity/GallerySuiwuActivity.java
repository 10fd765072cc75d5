package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpSuiwudengji;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * Shows the tax registration certificate or ID card front (BimpSuiwudengji);
 * once it is removed, ApplyingMerchantActivity.filenamesuiwu is cleared.
 */
public class GallerySuiwuActivity extends GalleryActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpSuiwudengji.tempSelectBitmap;
	}

	@Override
	protected void removed(int position) {
		if (list().isEmpty()) {
			ApplyingMerchantActivity.filenamesuiwu = null;
		}
	}
}
