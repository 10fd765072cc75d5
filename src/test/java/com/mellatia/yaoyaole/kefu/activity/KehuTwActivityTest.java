/*
 * Opens KehuTwActivity and presses submit first with a whitespace-only title, then with
 * whitespace-only text, checking each refusal toast and that the screen stays open.
 */
package com.mellatia.yaoyaole.kefu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Asking customer service: a question with a blank title or text is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class KehuTwActivityTest {

	@Test
	public void blankTitleOrTextIsRefused() {
		ActivityController<KehuTwActivity> controller = Robolectric.buildActivity(KehuTwActivity.class).setup();
		KehuTwActivity activity = controller.get();
		TextView submit = (TextView) activity.findViewById(R.id.include_yqz_sjxq);
		assertEquals("提交", submit.getText().toString());

		((EditText) activity.findViewById(R.id.EditTextneirong)).setText("怎么参加摇奖？");
		((EditText) activity.findViewById(R.id.EditTextbiaoti)).setText("  ");
		// The text is filled and only the title is spaces, so this toast can only come from the
		// title check, which must treat spaces as blank.
		submit.performClick();
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.EditTextbiaoti)).setText("摇奖");
		((EditText) activity.findViewById(R.id.EditTextneirong)).setText("\n ");
		// Now the title is valid and the text is a newline and a space, so the toast comes from
		// the text check.
		submit.performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// Neither refused submit may close the screen.
		assertFalse(activity.isFinishing());
	}
}
