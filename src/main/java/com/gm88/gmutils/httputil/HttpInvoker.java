/*
 * Sends form-encoded POST requests on a new background thread and reports the outcome through a
 * two-method callback, which therefore runs on that background thread rather than on the caller's.
 * The shared instance is created lazily. A separate helper drains an input stream into a string.
 */
package com.gm88.gmutils.httputil;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpInvoker {
	private static HttpInvoker instance = null;

	public static HttpInvoker getInstance() {
		if (instance == null) {
			synchronized (HttpInvoker.class) {
				if (instance == null) {
					instance = new HttpInvoker();
				}
			}
		}
		return instance;
	}

	private String _URL = "https://api.example/api/index.php";

	private static final String TAG = HttpInvoker.class.getSimpleName();

	/**
	 * post请求
	 */
	public void requesPost(final String baseUrl, final Map<String, String> paramsMap, final HttpResutCallback callback) {
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection conn = null;
				// Set just before Success, so an exception thrown inside the game's Success
				// handler does not also trigger Fail.
				boolean delivered = false;
				try {
					URL url = new URL(baseUrl);
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					// Both the connect timeout and the read timeout are set.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					// 输入参数
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream outStream = conn.getOutputStream();
					StringBuilder postSb = new StringBuilder();
					int index = 0;
					// Pairs are joined as k1=v1&k2=v2 in the map's iteration order. Only values
					// are URL-encoded as UTF-8 and keys are sent raw, so {name=a b} sends
					// name=a+b. A null value makes encode throw, which ends in Fail.
					Iterator<String> iterator = paramsMap.keySet().iterator();
					while (iterator.hasNext()) {
						String key = iterator.next();
						if (index > 0) {
							postSb.append("&");
						}
						postSb.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
						index++;
					}

					outStream.write(postSb.toString().getBytes());
					outStream.close();

					// Any status other than 200, including other 2xx codes, goes to Fail without
					// reading the body.
					if (conn.getResponseCode() == 200) {
						//获取返回的数据
						InputStream inStream = conn.getInputStream();

						byte[] data = new byte[1024];
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream();//创建输出流
						int len = 0;
						// read returns -1 at end of stream; a zero-length read simply repeats the
						// loop.
						while ((len = inStream.read(data)) > -1) {//从输入流中读取数据
							outputStream.write(data, 0, len); //将读到的数据写入到ByteArrayOutputStream中
						}
						inStream.close();


						// Bytes are decoded with the platform default charset.
						String body = new String(outputStream.toByteArray());
						delivered = true;
						callback.Success(body);
						Log.e("post2222",body);
					}else{
						callback.Fail();
					}
				}catch (Exception e){
					e.printStackTrace();
					// Fail is not called once Success has been invoked.
					if (!delivered) {
						callback.Fail();
					}
				} finally {
					// Runs on every path, including after a callback throws.
					if (conn != null) {
						conn.disconnect();
					}
				}
			};
		}).start();
	}

	/**
	 * 将一个输入流转换成字符串
	 * 
	 * @param is
	 * @return
	 */
	public String streamToString(InputStream is) {
		// Reads to end of stream, closes both streams and decodes with the default charset. On any
		// exception it logs and returns null, and the input stream is not closed on that path.
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int len;
			while ((len = is.read(b)) != -1) {
				baos.write(b, 0, len);
			}
			baos.close();
			is.close();
			byte[] result = baos.toByteArray();
			return new String(result);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return null;
	}

	public interface HttpResutCallback{
		void Success(String resultData);
		void Fail();
	}
}
