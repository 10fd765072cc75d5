package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options (plain stand-in for the location service). The stand-in
 * takes its position from a setting, so mode and coordinate type change nothing.
 */
public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	private LocationMode locationMode;
	private String coorType;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}
}
