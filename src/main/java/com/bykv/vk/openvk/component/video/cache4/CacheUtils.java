/*
 * Static helpers for a video cache that serves data over sockets. They close streams and sockets
 * while swallowing errors, build raw HTTP header blocks from an upstream HttpResponse or from a
 * stored CacheEntry, read the content length from 200 or 206 responses, validate responses, and
 * move work between the main looper and other threads. getContentLength feeds buildRequestHeader,
 * checkResponse and getOrCreateCacheEntry. getOrCreateCacheEntry also uses mapToHeaderString and
 * buildHeaderLines to record request and response headers as JSON before it stores a new entry.
 * The only shared state is the main-thread Handler and the charset.
 */
package com.bykv.vk.openvk.component.video.cache4;

import strings.StringDecoder;

import dataclass.DataClassHelper;

import util.MessageBuilder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.Playlist;
import com.bykv.vk.openvk.component.video.db.CacheEntry;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.net.http.HttpRequest;
import com.bykv.vk.openvk.component.video.net.http.HttpResponse;

import java.io.Closeable;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;

/**
 * 缓存工具类
 */
public final class CacheUtils {
	/**
	 * Bound to the main looper when the class loads, so work posted through runOnMainThread runs
	 * on the main thread whichever thread posted it.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Resolved once from a decoded name; Charset.forName throws during class initialization if
	 * that name is not supported.
	 */
	public static final Charset charset = Charset.forName(StringDecoder.decode(""));

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable ignore) {
			}
		}
	}

	public static void closeSocket(Socket socket) {
		if (socket != null) {
			try {
				socket.close();
			} catch (Throwable ignore) {
			}
		}
	}

	public static void closeServerSocket(ServerSocket socket) {
		if (socket != null) {
			try {
				socket.close();
			} catch (Throwable ignore) {
			}
		}
	}

	/**
	 * Syncs the file descriptor before closing, so bytes already written are forced to storage;
	 * any failure is swallowed.
	 */
	public static void closeControlQuietly(RandomAccessFile raf) {
		if (raf != null) {
			try {
				raf.getFD().sync();
				raf.close();
			} catch (Throwable ignore) {
			}
		}
	}

	/**
	 * True only for a non-null URL that starts with one of two decoded prefixes.
	 */
	public static boolean isHttpUrl(String url) {
		return url != null &&
				(url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")));
	}

	/**
	 * Null, empty and unparsable text all give defVal; for example "12" gives 12 and "12a" gives
	 * defVal.
	 */
	public static int parseIntOrDefault(String text, int defVal) {
		if (TextUtils.isEmpty(text)) {
			return defVal;
		}
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return defVal;
		}
	}

	public static int parseIntOrZero(String text) {
		return parseIntOrDefault(text, 0);
	}

	/**
	 * Returns null for a null or unsuccessful response, so callers must handle that before writing
	 * anything to a client.
	 */
	public static String buildRequestHeader(HttpResponse response, int requestedOffset) {
		if (response == null || !response.isSuccessful()) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		// first line
		builder.append(response.getUrl().toUpperCase())
				.append(' ')
				.append(response.getStatusCode())
				.append(' ')
				.append(response.getStatusMessage())
				.append("\r\n");
		if (CacheConfig.debug) {
			StringDecoder.decode("");
			response.getUrl().toUpperCase();
			response.getStatusCode();
			response.getStatusMessage();
		}
		// append response header
		List<Playlist.PlaylistHeader> headers = response.getHeaders();
		// Cleared when a header key equals the first decoded name, or equals the second decoded
		// name with the decoded value; a range line is added below only while this stays true,
		// which keeps it from being written twice.
		boolean append = true;
		if (headers != null) {
			for (int i = 0, size = headers.size(); i < size; i++) {
				Playlist.PlaylistHeader header = headers.get(i);
				if (header != null) {
					String key = header.key;
					String value = header.value;
					builder.append(key)
							.append(StringDecoder.decode(""))
							.append(value)
							.append("\r\n");
					if (!StringDecoder.decode("").equalsIgnoreCase(key)) {
						if (StringDecoder.decode("").equalsIgnoreCase(key)) {
							if (StringDecoder.decode("").equalsIgnoreCase(value)) {
								append = false;
							}
						}
						continue;
					}
					append = false;
				}
			}
		}
		if (append) {
			// Example: requestedOffset 100 with content length 1000 appends 100, 999 and 1000
			// between the decoded separators; a negative offset is clamped to 0, and a length of 0
			// or -1 adds no line.
			int contentLength = getContentLength(response);
			if (contentLength > 0) {
				builder.append(StringDecoder.decode(""))
						.append(Math.max(requestedOffset, 0))
						.append(StringDecoder.decode(""))
						.append((contentLength - 1))
						.append(StringDecoder.decode(""))
						.append(contentLength)
						.append("\r\n");
			}
		}
		// The last header line is followed by an empty line, which ends the header block.
		builder.append(StringDecoder.decode("")).append("\r\n")
				.append("\r\n");
		String result = builder.toString();
		if (CacheConfig.debug) {
			StringDecoder.decode("");
		}
		return result;
	}

	/**
	 * Builds headers from cache metadata alone, without a network response; cacheEntry must be
	 * non-null. An offset of 0 or less selects the first status line and the full length, and a
	 * positive offset selects the second status line plus a range line.
	 */
	public static String buildResponseHeader(CacheEntry cacheEntry, int requestedOffset) {
		StringBuilder builder = new StringBuilder();
		// first line
		if (requestedOffset <= 0) {
			builder.append(StringDecoder.decode(""))
					.append("\r\n");
		} else {
			builder.append(StringDecoder.decode(""))
					.append("\r\n");
		}
		builder.append(StringDecoder.decode(""))
				.append("\r\n");
		builder.append(StringDecoder.decode(""))
				.append(cacheEntry.etag)
				.append("\r\n");
		if (requestedOffset <= 0) {
			builder.append(StringDecoder.decode(""))
					.append(cacheEntry.length)
					.append("\r\n");
		} else {
			// Example: offset 300 on a 1000-byte entry writes 300, 999 and 1000 for the range and
			// 700 as the remaining length.
			builder.append(StringDecoder.decode(""))
					.append(requestedOffset)
					.append(StringDecoder.decode(""))
					.append(cacheEntry.length - 1)
					.append(StringDecoder.decode(""))
					.append(cacheEntry.length)
					.append("\r\n");
			builder.append(StringDecoder.decode("")).append((cacheEntry.length - requestedOffset))
					.append("\r\n");
		}
		builder.append(StringDecoder.decode("")).append("\r\n")
				.append("\r\n");
		String result = builder.toString();
		if (CacheConfig.debug) {
			StringDecoder.decode("");
		}
		return result;
	}

	/**
	 * Returns an empty string for a null or empty list and skips null elements; each other header
	 * becomes its key appended through DataClassHelper, then its value and CRLF.
	 */
	public static String buildHeaderLines(List<Playlist.PlaylistHeader> headers) {
		if (headers == null || headers.size() == 0) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0, size = headers.size(); i < size; i++) {
			Playlist.PlaylistHeader header = headers.get(i);
			if (header != null) {
				DataClassHelper.appendString(builder, header.key, "");
				builder.append(header.value)
						.append("\r\n");
			}
		}
		return builder.toString();
	}

	/**
	 * Three cases: start >= 0 with end > 0 uses both values, start > 0 alone uses only start, and
	 * a negative start with end > 0 uses only end; every other input, for example (0, 0) or (-1,
	 * 0), returns null.
	 */
	public static String buildRangeHeader(int rangeStart, int rangeEnd) {
		if (rangeStart >= 0 && rangeEnd > 0) {
			return MessageBuilder.append("", new StringBuilder().append(rangeStart), rangeEnd);
		} else if (rangeStart > 0) {
			return MessageBuilder.appendText("", new StringBuilder().append(rangeStart));
		} else if (rangeStart < 0 && rangeEnd > 0) {
			return MessageBuilder.append("", new StringBuilder(), rangeEnd);
		}
		return null;
	}

	/**
	 * Null from buildRangeHeader passes straight through; any other range is wrapped once more
	 * through MessageBuilder.
	 */
	public static String buildRangeHeaderValue(int rangeStart, int rangeEnd) {
		String rangeHeader = buildRangeHeader(rangeStart, rangeEnd);
		if (rangeHeader == null) {
			return null;
		}
		return MessageBuilder.append("", new StringBuilder(), rangeHeader);
	}

	/**
	 * Each entry becomes one CRLF-terminated line, in the iteration order of the given map.
	 */
	public static String mapToHeaderString(Map<String, String> headers) {
		if (headers == null || headers.size() == 0) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			builder.append(entry.getKey())
					.append(StringDecoder.decode(""))
					.append(entry.getValue())
					.append("\r\n");
		}
		return builder.toString();
	}

	/**
	 * Returns null rather than an empty list, both for no input and when no URL passes isHttpUrl,
	 * so callers need only a null check.
	 */
	public static List<String> filterHttpUrls(String... urls) {
		if (urls == null || urls.length == 0) {
			return null;
		}
		List<String> httpUrls = new ArrayList<>(urls.length);
		for (String url : urls) {
			if (isHttpUrl(url)) {
				httpUrls.add(url);
			}
		}
		return httpUrls.isEmpty() ? null : httpUrls;
	}

	/**
	 * -1 means unknown: a null response, a status other than 200 or 206, or a missing or
	 * unparsable header.
	 */
	public static int getContentLength(HttpResponse response) {
		if (response == null) {
			return -1;
		}
		if (response.getStatusCode() == 200) {
			return parseIntOrDefault(response.getHeader(StringDecoder.decode(""), null), -1);
		} else if (response.getStatusCode() == 206) {
			String contentRange = response.getHeader(StringDecoder.decode(""), null);
			if (!TextUtils.isEmpty(contentRange)) {
				// For 206 the total size is the text after the last decoded separator; a separator
				// at the very end leaves nothing to parse and gives -1.
				int i = contentRange.lastIndexOf(StringDecoder.decode(""));
				if (i >= 0 && i < contentRange.length() - 1) {
					return parseIntOrDefault(contentRange.substring(i + 1), -1);
				}
			}
		}
		return -1;
	}

	/**
	 * Null is false; otherwise the value must start with one decoded prefix or equal one of two
	 * decoded strings.
	 */
	public static boolean isPartialResponse(String rangeRsp) {
		return rangeRsp != null && (rangeRsp.startsWith(StringDecoder.decode("")) ||
				StringDecoder.decode("").equals(rangeRsp) ||
				StringDecoder.decode("").equals(rangeRsp));
	}

	/**
	 * Returns null when every check passes, otherwise a message for the first failure. Checks run
	 * in order: presence, success, the partial-content header, a positive length, then the header
	 * read into acceptRanges if checkRangeHeader is set, then a non-null body if checkBody is set.
	 */
	public static String checkResponse(HttpResponse response,
																		 boolean checkRangeHeader, boolean checkBody) {
		if (response == null) {
			if (CacheConfig.debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
			}
			return StringDecoder.decode("");
		} else if (!response.isSuccessful()) {
			if (CacheConfig.debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
				response.getStatusCode();
			}
			// The failing status code is appended so callers can report it.
			return StringDecoder.decode("") + response.getStatusCode();
		}

		String contentRange = response.getHeader(StringDecoder.decode(""), null);
		if (!isPartialResponse(contentRange)) {
			if (CacheConfig.debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
			}
			return MessageBuilder.append("", new StringBuilder(), contentRange);
		}

		int contentLength = getContentLength(response);
		if (contentLength <= 0) {
			if (CacheConfig.debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
			}
			return MessageBuilder.append("", new StringBuilder(), contentLength);
		}

		if (checkRangeHeader) {
			String acceptRanges = response.getHeader(StringDecoder.decode(""), null);
			if (acceptRanges == null || !acceptRanges.contains(StringDecoder.decode(""))) {
				if (CacheConfig.debug) {
					StringDecoder.decode("");
					StringDecoder.decode("");
				}
				return MessageBuilder.append("", new StringBuilder(), acceptRanges);
			}
		}

		if (checkBody) {
			if (response.getBody() == null) {
				if (CacheConfig.debug) {
					StringDecoder.decode("");
					StringDecoder.decode("");
				}
				return StringDecoder.decode("");
			}
		}
		return null;
	}

	public static boolean isMainThread() {
		return Thread.currentThread() == Looper.getMainLooper().getThread();
	}

	/**
	 * Null is ignored. On the main thread the runnable executes synchronously before this returns;
	 * otherwise it is queued and runs later.
	 */
	public static void runOnMainThread(Runnable runnable) {
		if (runnable == null) {
			return;
		}
		if (isMainThread()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	/**
	 * Mirror of runOnMainThread: from the main thread the task goes to CompletableFuture's default
	 * async executor, and from any other thread it runs inline, so it never executes on the main
	 * thread.
	 */
	public static void postTask(Runnable task) {
		if (task == null) {
			return;
		}
		if (isMainThread()) {
			CompletableFuture.runAsync(task);
			if (CacheConfig.debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
			}
		} else {
			task.run();
			if (CacheConfig.debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
			}
		}
	}

	/**
	 * Clamped so callers that divide by or size things from this value always get at least 1.
	 */
	public static int getCpuCount() {
		return Math.max(Runtime.getRuntime().availableProcessors(), 1);
	}

	/**
	 * Mutates and returns the same list, so it must be modifiable. Headers whose key equals any of
	 * four decoded names are removed, and null or empty input returns null.
	 */
	public static List<Playlist.PlaylistHeader> filterHeaders(List<Playlist.PlaylistHeader> headers) {
		if (headers == null || headers.size() == 0) {
			return null;
		}
		if (CacheConfig.debug) {
			for (int i = 0, size = headers.size(); i < size; i++) {
				Playlist.PlaylistHeader header = headers.get(i);
				if (header != null) {
					StringDecoder.decode("");
					StringDecoder.decode("");
				}
			}
		}
		// Matches are collected first and removed afterwards with removeAll, because removing
		// inside the for-each loop would throw ConcurrentModificationException.
		List<Playlist.PlaylistHeader> filters = new ArrayList<>();
		for (Playlist.PlaylistHeader header : headers) {
			if (StringDecoder.decode("").equals(header.key) ||
					StringDecoder.decode("").equals(header.key) ||
					StringDecoder.decode("").equals(header.key) ||
					StringDecoder.decode("").equals(header.key)) {
				filters.add(header);
			}
		}
		headers.removeAll(filters);
		if (CacheConfig.debug) {
			for (int i = 0, size = headers.size(); i < size; i++) {
				Playlist.PlaylistHeader header = headers.get(i);
				if (header != null) {
					StringDecoder.decode("");
					StringDecoder.decode("");
				}
			}
		}
		return headers;
	}

	/**
	 * Copies entries in map iteration order; a null or empty map returns null, and any exception
	 * is printed and also returns null.
	 */
	public static List<Playlist.PlaylistHeader> toHeaderList(Map<String, String> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
		try {
			Set<Map.Entry<String, String>> entries = map.entrySet();
			List<Playlist.PlaylistHeader> headers = new ArrayList<>();
			for (Map.Entry<String, String> entry : entries) {
				headers.add(new Playlist.PlaylistHeader(entry.getKey(), entry.getValue()));
			}
			return headers;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the stored entry for url and type if there is one. On a miss it creates and stores
	 * an entry only when the response gives a positive length and a non-empty value for the header
	 * read into etag; otherwise it returns null. response must be non-null on the miss path
	 * because getHeader is called on it directly.
	 */
	public static CacheEntry getOrCreateCacheEntry(HttpResponse response,
																								 CacheEntryStore cacheEntryStore,
																								 String url, int type) {
		CacheEntry cacheEntry = cacheEntryStore.get(url, type);
		if (cacheEntry == null) {
			int length = getContentLength(response);
			String etag = response.getHeader(StringDecoder.decode(""), null);
			if (length > 0 && !TextUtils.isEmpty(etag)) {
				String requestUrl = "";
				String requestHeaders = "";
				HttpRequest request = response.getRequest();
				if (request != null) {
					requestUrl = request.url;
					requestHeaders = CacheUtils.mapToHeaderString(request.headers);
				}
				String responseHeaders = CacheUtils.buildHeaderLines(response.getHeaders());
				String requestInfo = "";
				// If building the JSON fails, requestInfo stays empty and the entry is still
				// saved.
				try {
					JSONObject info = new JSONObject();
					info.put(StringDecoder.decode(""), requestUrl);
					info.put(StringDecoder.decode(""), requestHeaders);
					info.put(StringDecoder.decode(""), responseHeaders);
					requestInfo = info.toString();
				} catch (Throwable ignore) {
				}
				cacheEntry = new CacheEntry(url, etag, length, type, requestInfo);
				// Stored so later calls with the same url and type find the entry instead of
				// creating another.
				cacheEntryStore.put(cacheEntry);
			}
		}
		return cacheEntry;
	}


}
