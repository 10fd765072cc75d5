package com.mellatia.yaoyaole.picUploud;

import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;
import com.mellatia.yaoyaole.network.ServerAddress;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AddMerchantAds.GoodsImageRequestParameter;
import com.qualezo.yyl.protocol.GetYYLImageFullUrlById.GetYYLImageFullUrlByIdResponsePayload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Uploads photos to the server's FileUpload (multipart/form-data, the file under the key the
 * caller gives, "pic"). Each uploadFile call is queued and sent off the UI thread, one after the
 * other in call order. The server answers each file with its id and full URL ("pld": imageId,
 * fullurl); those fill the static results below (and ApplyingMerchantActivity.picPathfid) before
 * the listener hears onUploadDone.
 */
public class UploadUtil {

	/** Told the file size, then the bytes sent so far, then the result of each file. */
	public interface OnUploadProcessListener {
		void onUploadDone(int responseCode, String message);

		void onUploadProcess(int uploadSize);

		void initUpload(int fileSize);
	}

	public static final int UPLOAD_SUCCESS_CODE = 1;
	public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
	public static final int UPLOAD_SERVER_ERROR_CODE = 3;

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;
	private static final String LINE_END = "\r\n";

	/** The uploaded files' ids, in upload order. */
	public static ArrayList<String> fidlist = new ArrayList<String>();
	/** The full URL of the last uploaded file. */
	public static String fullurl = null;
	/** Per local file path: a JSON array holding that file's {imageId, fullurl}. */
	public static HashMap<String, org.json.JSONArray> hashimgJarrayAll = new HashMap<String, org.json.JSONArray>();
	/** Every uploaded file's {imageId, fullurl}, in upload order. */
	public static org.json.JSONArray imgAllJarray = new org.json.JSONArray();
	/** Every uploaded file as the ad's image parameter, in upload order. */
	public static ArrayList<GoodsImageRequestParameter> imageslist = new ArrayList<GoodsImageRequestParameter>();
	/** The uploaded files' full URLs, in upload order. */
	public static ArrayList<String> shiArrayList = new ArrayList<String>();

	private static int requestTime = 0;
	/** Raised by ClearAll: uploads queued or running before it fill nothing and report nothing. */
	private static int generation = 0;

	private static UploadUtil uploadUtil;
	private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "UploadUtil");
			t.setDaemon(true);
			return t;
		}
	});

	private OnUploadProcessListener onUploadProcessListener;

	private UploadUtil() {
	}

	public static synchronized UploadUtil getInstance() {
		if (uploadUtil == null) {
			uploadUtil = new UploadUtil();
		}
		return uploadUtil;
	}

	public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
		this.onUploadProcessListener = onUploadProcessListener;
	}

	/** Queues the upload of the file at filePath (under fileKey, with the text fields params). */
	public void uploadFile(final String filePath, final String fileKey, final String requestURL,
			Map<String, String> params) {
		final OnUploadProcessListener listener = onUploadProcessListener;
		final Map<String, String> fields = params == null ? new HashMap<String, String>()
				: new HashMap<String, String>(params);
		final int queuedIn;
		synchronized (UploadUtil.class) {
			queuedIn = generation;
		}
		QUEUE.execute(new Runnable() {
			@Override
			public void run() {
				upload(filePath, fileKey, requestURL, fields, listener, queuedIn);
			}
		});
	}

	/** Seconds the last upload took. */
	public static int getRequestTime() {
		return requestTime;
	}

	/** Forgets every result (and drops uploads still queued or running). */
	public static void ClearAll() {
		synchronized (UploadUtil.class) {
			generation++;
			fidlist.clear();
			fullurl = null;
			hashimgJarrayAll.clear();
			imageslist.clear();
			imgAllJarray = new org.json.JSONArray();
			shiArrayList.clear();
			if (ApplyingMerchantActivity.picPathfid != null) {
				ApplyingMerchantActivity.picPathfid.clear();
			}
		}
	}

	private static void upload(String filePath, String fileKey, String requestURL,
			Map<String, String> fields, OnUploadProcessListener listener, int queuedIn) {
		if (stale(queuedIn)) {
			return;
		}
		File file = filePath == null ? null : new File(filePath);
		if (file == null || !file.isFile()) {
			done(listener, queuedIn, UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
			return;
		}
		long start = System.currentTimeMillis();
		HttpURLConnection conn = null;
		try {
			String boundary = UUID.randomUUID().toString();
			StringBuilder head = new StringBuilder();
			for (Map.Entry<String, String> field : fields.entrySet()) {
				head.append("--").append(boundary).append(LINE_END)
						.append("Content-Disposition: form-data; name=\"").append(field.getKey())
						.append("\"").append(LINE_END).append(LINE_END)
						.append(field.getValue()).append(LINE_END);
			}
			head.append("--").append(boundary).append(LINE_END)
					.append("Content-Disposition: form-data; name=\"").append(fileKey)
					.append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END)
					.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);
			byte[] headBytes = head.toString().getBytes("UTF-8");
			byte[] tailBytes = (LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8");
			long fileSize = file.length();

			conn = (HttpURLConnection) new URL(ServerAddress.of(requestURL)).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			conn.setFixedLengthStreamingMode(headBytes.length + fileSize + tailBytes.length);
			if (listener != null) {
				listener.initUpload((int) fileSize);
			}
			OutputStream out = conn.getOutputStream();
			out.write(headBytes);
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int sent = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					sent += n;
					if (listener != null) {
						listener.onUploadProcess(sent);
					}
				}
			} finally {
				in.close();
			}
			out.write(tailBytes);
			out.close();

			int code = conn.getResponseCode();
			String reply = code == HttpURLConnection.HTTP_OK ? read(conn.getInputStream()) : null;
			requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
			if (reply == null) {
				done(listener, queuedIn, UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + code);
				return;
			}
			JSONObject json = new JSONObject(reply);
			if (!json.has("ret") || json.getInt("ret") != 0 || !json.has("pld")) {
				done(listener, queuedIn, UPLOAD_SERVER_ERROR_CODE,
						"上传失败：" + (json.has("msg") ? json.getString("msg") : reply));
				return;
			}
			GetYYLImageFullUrlByIdResponsePayload image = new GetYYLImageFullUrlByIdResponsePayload();
			image.fromJSON(json.getJSONObject("pld"));
			synchronized (UploadUtil.class) {
				if (queuedIn != generation) {
					return;
				}
				org.json.JSONObject item = new org.json.JSONObject(image.toJSON().toString());
				fidlist.add(image.getImageId());
				fullurl = image.getFullurl();
				hashimgJarrayAll.put(filePath, new org.json.JSONArray().put(item));
				imgAllJarray.put(item);
				GoodsImageRequestParameter adImage = new GoodsImageRequestParameter();
				adImage.fromJSON(image.toJSON());
				imageslist.add(adImage);
				shiArrayList.add(image.getFullurl());
				// the merchant application waits for its four ids here
				if (ApplyingMerchantActivity.picPathfid != null) {
					ApplyingMerchantActivity.picPathfid.add(image.getImageId());
				}
			}
			done(listener, queuedIn, UPLOAD_SUCCESS_CODE, reply);
		} catch (Exception e) {
			e.printStackTrace();
			requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
			done(listener, queuedIn, UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static boolean stale(int queuedIn) {
		synchronized (UploadUtil.class) {
			return queuedIn != generation;
		}
	}

	private static void done(OnUploadProcessListener listener, int queuedIn, int code, String message) {
		if (listener != null && !stale(queuedIn)) {
			listener.onUploadDone(code, message);
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return bytes.toString("UTF-8");
	}
}
