package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for ShareSDK's one-key share (plain stand-in for the sharing service): the setters collect what
 * would be shared and show(Context) only shows it (a dialog on an activity, else a toast); nothing is sent.
 * SSO, dialog mode and silent mode change nothing here.
 */
public class OnekeyShare {

	private String title;
	private String titleUrl;
	private String text;
	private String url;
	private String comment;
	private String site;
	private String siteUrl;

	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setDialogMode() {
	}

	public void setSilent(boolean silent) {
	}

	public void show(Context context) {
		String message = text + "\n" + url + "\n" + comment + "\n" + site + " " + siteUrl + "\n(" + titleUrl
				+ ")\n未发送（分享为演示）";
		if (context instanceof Activity) {
			new AlertDialog.Builder(context).setTitle(title).setMessage(message)
					.setPositiveButton(android.R.string.ok, null).show();
		} else {
			Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
		}
	}
}
