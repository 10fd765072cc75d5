package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * Shows the merchant's logo (BimpLogo);
 * once it is removed, ApplyingMerchantActivity.filename is cleared.
 */
public class GalleryLogoActivity extends GalleryActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpLogo.tempSelectBitmap;
	}

	@Override
	protected void removed(int position) {
		if (list().isEmpty()) {
			ApplyingMerchantActivity.filename = null;
		}
	}
}
