package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpZuzhijigou;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * Shows the organisation code certificate (BimpZuzhijigou);
 * once it is removed, ApplyingMerchantActivity.filenamezuzhi is cleared.
 */
public class GalleryZuzhijigouActivity extends GalleryActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpZuzhijigou.tempSelectBitmap;
	}

	@Override
	protected void removed(int position) {
		if (list().isEmpty()) {
			ApplyingMerchantActivity.filenamezuzhi = null;
		}
	}
}
