/*
 * getServerInfo hands the work to ThreadUtil.execute. There, get loads the response body into
 * Properties, and parse turns it into a ServerInfo, using toAddr for each host:port entry. Any
 * exception along the way ends as a single null delivered to the listener.
 */
package com.veldaren.android.baseapp;

import android.util.Log;

import com.veldaren.android.def.ServerAddr;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Fetches the server info (a properties text: version, force, url, gate=host:port,
 * platform.N=host:port) off the UI thread.
 */
public class HttpManager
{
	public interface HttpListener
	{
		void onServerInfo(ServerInfo servInfo);
	}

	/**
	 * Calls l.onServerInfo on a worker thread, with null on any failure.
	 */
	public static void getServerInfo(final String url, final HttpListener l)
	{
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run()
			{
				ServerInfo info = null;
				try {
					info = parse(get(url));
				} catch (Exception e) {
					Log.e("HttpManager", "server info " + url, e);
				}
				// Called once per request on the worker thread, so a listener must switch to the
				// UI thread before touching views.
				l.onServerInfo(info);
			}
		});
	}

	private static Properties get(String url) throws Exception
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		try {
			InputStream in = conn.getInputStream();
			Properties p = new Properties();
			// Properties.load reads the stream as ISO-8859-1 with properties escapes.
			p.load(in);
			in.close();
			return p;
		} finally {
			conn.disconnect();
		}
	}

	private static ServerInfo parse(Properties p)
	{
		ServerInfo info = new ServerInfo();
		// "version" is required: if it is missing or not a number, the whole result is null, while
		// "url" may be absent.
		info.setVersion(Integer.parseInt(p.getProperty("version").trim()));
		info.setForce(Boolean.parseBoolean(p.getProperty("force", "false").trim()));
		info.setUrl(p.getProperty("url"));
		info.setGate(toAddr(0, p.getProperty("gate")));
		List<ServerAddr> platforms = new ArrayList<ServerAddr>();
		for (String key : p.stringPropertyNames()) {
			if (key.startsWith("platform.")) {
				// A key of "platform.3" gives id 3; the array follows the property set's iteration
				// order, not the ids.
				int id = Integer.parseInt(key.substring(key.lastIndexOf('.') + 1));
				platforms.add(toAddr(id, p.getProperty(key)));
			}
		}
		info.setPlatforms(platforms.toArray(new ServerAddr[platforms.size()]));
		return info;
	}

	// host:port
	private static ServerAddr toAddr(int id, String hostPort)
	{
		// lastIndexOf splits "abc:9000" into "abc" and 9000; with no colon, substring throws, so
		// the listener gets null.
		int i = hostPort.lastIndexOf(':');
		return new ServerAddr(id, hostPort.substring(0, i).trim(), Integer.parseInt(hostPort.substring(i + 1).trim()));
	}
}
