/*
 * A new entry always starts not ready until us_isrdy is set.
 */
package com.veldaren.android.baseapp;

// 房间用户及其准备状态
public class BasicGmUsRdyInfo
{
	public String us_id;
	public boolean us_isrdy;

	public BasicGmUsRdyInfo(String usid)
	{
		us_id = usid;
		us_isrdy = false;
	}
}
