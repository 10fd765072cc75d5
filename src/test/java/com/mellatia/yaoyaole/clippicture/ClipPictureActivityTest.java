/*
 * Checks that ClipPictureActivity crops the first bitmap in BimpLogo.tempSelectBitmap to a square
 * and writes it to the file named in GeRenZiLiaoActivity.filename. The activity takes its input
 * from that shared static list and reports its output through the static filename, so the test
 * seeds both itself and clears them afterwards.
 */
package com.mellatia.yaoyaole.clippicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Cropping the avatar: the centre square of the photo just taken becomes the file the profile uploads. */
@RunWith(RobolectricTestRunner.class)
public class ClipPictureActivityTest {

	@Test
	public void keepsTheCentreSquare() {
		ImageItem photo = new ImageItem();
		// A 40x20 photo: the square side is the shorter edge, 20, so the written crop is 20x20 and
		// the item's own bitmap is replaced by the cropped one.
		photo.setBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		BimpLogo.tempSelectBitmap.add(photo);
		// Cleared first, so the file check below can pass only if the click set a new name.
		GeRenZiLiaoActivity.filename = null;
		ClipPictureActivity screen = Robolectric.setupActivity(ClipPictureActivity.class);
		screen.findViewById(R.id.sure).performClick();
		assertTrue(screen.isFinishing());
		assertTrue(new File(GeRenZiLiaoActivity.filename).isFile());
		Bitmap clip = BitmapFactory.decodeFile(GeRenZiLiaoActivity.filename);
		assertEquals(20, clip.getWidth());
		assertEquals(20, clip.getHeight());
		assertEquals(20, photo.getBitmap().getWidth());
		// Static state is reset, so later tests do not start with this photo or file name.
		BimpLogo.tempSelectBitmap.clear();
		GeRenZiLiaoActivity.filename = null;
	}
}
