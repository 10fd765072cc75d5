/*
 * Uploads two small files one after the other through the shared UploadUtil instance and waits
 * until the listener has reported both as done. It then checks the static results UploadUtil fills
 * for each file (ids, JSON arrays, per-path entries, URLs), that the server stored the first
 * file's bytes under its id, and that ClearAll empties those results again. UploadUtil's results
 * are static, so ClearAll runs before the uploads as well, keeping earlier runs' entries out of
 * the counts.
 */
package com.mellatia.yaoyaole.picUploud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void uploadsEachFileAndFillsTheResults() throws Exception {
		StubServer server = TestServer.start();
		File front = folder.newFile("front.jpg");
		File back = folder.newFile("back.jpg");
		Files.write(front.toPath(), new byte[] { 1, 2, 3 });
		Files.write(back.toPath(), new byte[] { 4, 5 });
		// One count per file; onUploadDone counts down for each finished upload.
		final CountDownLatch done = new CountDownLatch(2);
		// A CopyOnWriteArrayList allows results to be added from upload threads while the test
		// thread waits.
		final List<Integer> codes = new CopyOnWriteArrayList<Integer>();
		// Clears static results left from earlier uploads, so the counts below start at zero.
		UploadUtil.ClearAll();
		UploadUtil upload = UploadUtil.getInstance();
		upload.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
			public void onUploadDone(int responseCode, String message) {
				codes.add(responseCode);
				done.countDown();
			}

			public void onUploadProcess(int uploadSize) {
			}

			public void initUpload(int fileSize) {
			}
		});
		String url = "http://203.0.113.10:8088/FileUpload";
		upload.uploadFile(front.getPath(), "pic", url, Collections.singletonMap("orderId", "11111"));
		upload.uploadFile(back.getPath(), "pic", url, Collections.singletonMap("orderId", "11111"));
		// Both uploads must finish within ten seconds or the test fails.
		assertTrue(done.await(10, TimeUnit.SECONDS));

		assertEquals(2, UploadUtil.fidlist.size());
		assertEquals(2, UploadUtil.imgAllJarray.length());
		// The entry for the second file's path holds one item.
		assertEquals(1, UploadUtil.hashimgJarrayAll.get(back.getPath()).length());
		// fullurl equals the second file's URL, the last one filled in.
		assertEquals(UploadUtil.shiArrayList.get(1), UploadUtil.fullurl);
		assertEquals(java.util.Arrays.asList(UploadUtil.UPLOAD_SUCCESS_CODE, UploadUtil.UPLOAD_SUCCESS_CODE), codes);
		// The first id names the first file's stored copy, whose bytes must be the ones written
		// above.
		File stored = new File(server.state.uploadDir, UploadUtil.fidlist.get(0));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(stored.toPath()));
		assertTrue(UploadUtil.shiArrayList.get(0).endsWith("/files/" + UploadUtil.fidlist.get(0)));

		// ClearAll empties the static lists and arrays.
		UploadUtil.ClearAll();
		assertEquals(0, UploadUtil.fidlist.size());
		assertEquals(0, UploadUtil.imgAllJarray.length());
	}
}
