package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpZuzhijigou;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * The album for the organisation code certificate: one photo into BimpZuzhijigou;
 * ApplyingMerchantActivity.filenamezuzhi names its file.
 */
public class AlbumZuzhijigouActivity extends AlbumActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpZuzhijigou.tempSelectBitmap;
	}

	@Override
	protected int max() {
		return PublicWay.numApplyMerchant;
	}

	@Override
	protected void picked(String path) {
		ApplyingMerchantActivity.filenamezuzhi = path;
	}
}
