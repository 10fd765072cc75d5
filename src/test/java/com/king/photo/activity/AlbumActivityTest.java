/*
 * Tests the album picker and gallery screens under Robolectric against a fake MediaStore provider
 * that lists three real PNG files. setUp empties both selection lists, writes three 8x8 PNGs into
 * the app's files directory, and registers the Gallery provider under the MediaStore authority.
 * Tests then click grid items and buttons and check the static selections in Bimp and BimpLogo,
 * along with the static picPathList and filename fields of other activities. tearDown clears
 * Bimp's list and nulls the two picPathList fields.
 */
package com.king.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlNewExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

@RunWith(RobolectricTestRunner.class)
// the picker needs nothing of the app object, so a plain Application stands in for it
public class AlbumActivityTest {
	/** the device's gallery: three photos, as MediaStore answers the album's query */
	public static class Gallery extends ContentProvider {
		/**
		 * Static because Robolectric builds the provider from its class. setUp fills this array
		 * before registering the provider, and query reads it on each call.
		 */
		static String[] paths;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String path : paths) {
				cursor.addRow(new Object[] { path });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void setUp() throws Exception {
		// Both selection lists are static and outlive a test, so they are emptied before each one.
		// BimpLogo's list is cleared only here.
		Bimp.tempSelectBitmap.clear();
		BimpLogo.tempSelectBitmap.clear();
		Gallery.paths = new String[3];
		for (int i = 0; i < 3; i++) {
			File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p" + i + ".png");
			FileOutputStream out = new FileOutputStream(f);
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Gallery.paths[i] = f.getPath();
		}
		// Runs after the loop, so every path is filled before any query can reach the provider.
		Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
	}

	@After
	public void tearDown() {
		Bimp.tempSelectBitmap.clear();
		GgGlNewExchangeActivity.picPathList = null;
		SpGlNewExchangeActivity.picPathList = null;
	}

	/**
	 * With a limit of 2 and clicks on items 0, 2 and then 1, the third click is refused with the
	 * limit toast. Confirming keeps items 0 and 2 in click order, copies their paths into
	 * SpGlNewExchangeActivity.picPathList and finishes the album.
	 */
	@Test
	public void picksTwoOfThreeUpToTheLimit() {
		// PublicWay.num is static and tearDown does not reset it, so later tests see 2 unless they
		// set it themselves.
		PublicWay.num = 2;
		SpGlNewExchangeActivity.picPathList = new ArrayList<String>();
		AlbumActivity album = Robolectric.setupActivity(AlbumActivity.class);
		GridView grid = (GridView) album.findViewById(R.id.myGrid);
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 2, 2);
		grid.performItemClick(null, 1, 1);
		assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());

		album.findViewById(R.id.ok_button).performClick();
		assertEquals(2, Bimp.tempSelectBitmap.size());
		assertEquals(Gallery.paths[0], Bimp.tempSelectBitmap.get(0).getImagePath());
		assertEquals(Gallery.paths[2], Bimp.tempSelectBitmap.get(1).getImagePath());
		assertEquals(Arrays.asList(Gallery.paths[0], Gallery.paths[2]), SpGlNewExchangeActivity.picPathList);
		assertTrue(album.isFinishing());
	}

	/**
	 * Three paths are selected and the gallery opens on the second of them. Deleting it leaves
	 * items 0 and 2 in both Bimp's list and GgGlNewExchangeActivity.picPathList, and the header
	 * drops from "2/3" to "2/2".
	 */
	@Test
	public void galleryRemovesTheOneShown() {
		// A mutable copy is needed because the delete removes an entry from this list, and a list
		// from Arrays.asList alone is fixed-size.
		GgGlNewExchangeActivity.picPathList = new ArrayList<String>(Arrays.asList(Gallery.paths));
		for (String path : Gallery.paths) {
			ImageItem item = new ImageItem();
			item.setImagePath(path);
			Bimp.tempSelectBitmap.add(item);
		}
		// ID 1 acts as a zero-based index here, so the header shows "2/3", the second of three
		// images.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("ID", 1);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		assertEquals("2/3", ((TextView) gallery.findViewById(R.id.headerTitle)).getText().toString());

		gallery.findViewById(R.id.gallery_del).performClick();
		assertEquals(2, Bimp.tempSelectBitmap.size());
		assertEquals(Gallery.paths[0], Bimp.tempSelectBitmap.get(0).getImagePath());
		assertEquals(Gallery.paths[2], Bimp.tempSelectBitmap.get(1).getImagePath());
		assertEquals("2/2", ((TextView) gallery.findViewById(R.id.headerTitle)).getText().toString());
		assertEquals(Arrays.asList(Gallery.paths[0], Gallery.paths[2]), GgGlNewExchangeActivity.picPathList);
	}

	/**
	 * AlbumLogoActivity allows one pick. Clicking item 1 and then item 2 shows the one-image limit
	 * toast, and OK stores item 1's path in ApplyingMerchantActivity.filename. Deleting that image
	 * in GalleryLogoActivity empties BimpLogo's list, nulls filename and finishes the screen.
	 */
	@Test
	public void certificatePickNamesTheFileAndRemovalClearsIt() {
		AlbumLogoActivity album = Robolectric.setupActivity(AlbumLogoActivity.class);
		GridView grid = (GridView) album.findViewById(R.id.myGrid);
		grid.performItemClick(null, 1, 1);
		grid.performItemClick(null, 2, 2);
		assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
		album.findViewById(R.id.ok_button).performClick();
		assertEquals(1, BimpLogo.tempSelectBitmap.size());
		assertEquals(Gallery.paths[1], ApplyingMerchantActivity.filename);

		GalleryLogoActivity gallery = Robolectric.setupActivity(GalleryLogoActivity.class);
		gallery.findViewById(R.id.gallery_del).performClick();
		assertEquals(0, BimpLogo.tempSelectBitmap.size());
		assertNull(ApplyingMerchantActivity.filename);
		assertTrue(gallery.isFinishing());
	}
}
