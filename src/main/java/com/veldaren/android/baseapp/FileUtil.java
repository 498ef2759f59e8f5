/*
 * Both I/O methods use the application context from BasicApplication and UTF-8. They are
 * synchronized on the class, so a read and a write through this class never overlap, and the
 * one-value write delegates to the list write.
 */
package com.veldaren.android.baseapp;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small text files in the app's private storage, one value a line.
 */
public class FileUtil
{
	/**
	 * The file's lines, or an empty list when there is no such file.
	 */
	public static synchronized List<String> read(String fileName)
	{
		List<String> lines = new ArrayList<String>();
		Context ctx = BasicApplication.getInstance().getApplicationContext();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(ctx.openFileInput(fileName), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					lines.add(line);
				}
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			// 文件不存在
		} catch (IOException e) {
			// Other read errors are logged, and the lines read up to the failure are still
			// returned.
			Log.e("FileUtil", "read " + fileName, e);
		}
		return lines;
	}

	// 覆盖写入，每个元素一行
	public static synchronized void write(String fileName, List<String> lines)
	{
		Context ctx = BasicApplication.getInstance().getApplicationContext();
		try {
			Writer out = new OutputStreamWriter(ctx.openFileOutput(fileName, Context.MODE_PRIVATE), "UTF-8");
			try {
				for (String line : lines) {
					out.write(line);
					// Every line, the last included, ends in '\n', so read gives back the same
					// list; an empty list leaves an empty file.
					out.write('\n');
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e("FileUtil", "write " + fileName, e);
		}
	}

	// 写入一个值
	public static void write(String fileName, Object value)
	{
		// value must not be null; a value whose text holds '\n' reads back as several lines.
		write(fileName, Collections.singletonList(value.toString()));
	}
}
