/*
 * Parses an HTTP-style request read from a stream into a request line, a list of key-value headers
 * and derived cache parameters. parse reads lines up to the first empty line or the end of the
 * stream, hands the first line to StatusLine.parse and the rest to PlaylistHeader.parse, then
 * passes both results to PlaylistInfo.parse. PlaylistInfo takes host, path, flag and segment
 * entries from the query part of the request target, and start and end bounds from a matching
 * header. A malformed piece stops parsing with ParseException2; only query parts that are not
 * exactly one key and one value, and null headers, are skipped.
 */
package com.bykv.vk.openvk.component.video.cache;

import util.MessageBuilder;

import strings.StringDecoder;

import dataclass.DataClassHelper;

import com.bykv.vk.openvk.component.video.cache4.CacheUtils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Request line, headers and cache parameters read from a stream.
 */
public class Playlist
{
	public final Playlist.StatusLine firstLine;
	public final List<PlaylistHeader> lines;
	public final PlaylistInfo info;

	public Playlist(StatusLine firstLine, List<Playlist.PlaylistHeader> lines, PlaylistInfo info)
	{
		this.firstLine = firstLine;
		this.lines = lines;
		this.info = info;
	}

	public static Playlist parse(InputStream stream) throws IOException, ParseException2
	{
		// CacheUtils.charset decides how bytes become characters; the reader reads ahead in
		// chunks, so afterwards the stream is not positioned just after the blank line.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, CacheUtils.charset));
		ArrayList<PlaylistHeader> lines = new ArrayList<>();
		String line;
		Playlist.StatusLine firstLine = null;
		// Reads until the first empty line
		while (!TextUtils.isEmpty(line = reader.readLine())) {
			// A whitespace-only line does not end the loop: it passes the check, is trimmed to an
			// empty string here, and is then rejected by either parser.
			line = line.trim();
			// The first non-empty line is the request line, and every later line must be a header.
			if (firstLine == null) {
				firstLine = Playlist.StatusLine.parse(line);
			}
			else {
				PlaylistHeader header = PlaylistHeader.parse(line);
				lines.add(header);
			}
		}
		// Reached when the stream is empty or starts with an empty line; readLine's null at end of
		// stream also stops the loop.
		if (firstLine == null) {
			throw new ParseException2(StringDecoder.decode(""));
		}
		return new Playlist(firstLine, lines, PlaylistInfo.parse(firstLine, lines));
	}

	@Override
	public String toString()
	{
		return StringDecoder.decode("") + firstLine +
				StringDecoder.decode("") + lines +
				StringDecoder.decode("") + info + '}';
	}

	/**
	 * Immutable cache parameters; name keeps the whole matching header value, and startIndex and
	 * endIndex stay 0 when no bound is given.
	 */
	public static final class PlaylistInfo
	{
		public final int flags;
		public final String host;
		public final String path;
		public final int startIndex;
		public final int endIndex;
		public final String name;
		public final List<String> segments;

		private PlaylistInfo(int flags, String host, String path, int startIndex, int endIndex, String name,
				List<String> segments)
		{
			this.flags = flags;
			this.host = host;
			this.path = path;
			this.startIndex = startIndex;
			this.endIndex = endIndex;
			this.name = name;
			this.segments = segments;
		}

		public static PlaylistInfo parse(Playlist.StatusLine firstLine, List<PlaylistHeader> lines) throws ParseException2
		{
			// Only the text after the first separator in the target is examined, and a target
			// without that separator is rejected.
			int separatorIndex = firstLine.target.indexOf(StringDecoder.decode(""));
			if (separatorIndex == -1) {
				throw new ParseException2(StringDecoder.decode("") + firstLine.target);
			}

			ArrayList<String> segments = new ArrayList<>();
			String[] parts = firstLine.target.substring(separatorIndex + 1).split(StringDecoder.decode(""));
			int flags = 0;
			String host = null;
			String path = null;
			for (String part : parts) {
				// Parts that do not split into exactly two pieces, such as a bare key or a value
				// containing the separator again, are ignored.
				String[] subParts = part.split(StringDecoder.decode(""));
				if (subParts.length != 2) {
					continue;
				}
				// A repeated host or path key replaces the earlier value; segment keys only need
				// the prefix, so every such part is kept in query order.
				if (StringDecoder.decode("").equals(subParts[0])) {
					host = Uri.decode(subParts[1]);
				}
				else if (StringDecoder.decode("").equals(subParts[0])) {
					path = Uri.decode(subParts[1]);
				}
				else if (subParts[0].startsWith(StringDecoder.decode(""))) {
					segments.add(Uri.decode(subParts[1]));
				}
				else if (StringDecoder.decode("").equals(subParts[0]) &&
						CacheUtils.parseIntOrZero(subParts[1]) == 1) {
					flags = 1;
				}
			}

			// Host and path must both be non-empty after decoding; segments are checked later,
			// after the headers.
			if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
				throw new ParseException2(StringDecoder.decode("") + firstLine.target);
			}

			int startIndex = 0;
			int endIndex = 0;
			String name = null;
			if (lines != null) {
				for (PlaylistHeader header : lines) {
					if (header == null) {
						continue;
					}

					// Header keys match case-insensitively; when several headers match, each is
					// validated, and a later one overwrites name and whichever bounds it states.
					if (StringDecoder.decode("").equalsIgnoreCase(header.key)) {
						int valueSeparator = header.value.indexOf(StringDecoder.decode(""));
						if (valueSeparator == -1) {
							throw new ParseException2(StringDecoder.decode("") + header.value);
						}
						String prefix = header.value.substring(0, valueSeparator).trim();
						if (!StringDecoder.decode("").equalsIgnoreCase(prefix)) {
							throw new ParseException2(StringDecoder.decode("") + header.value);
						}
						String bounds = header.value.substring(valueSeparator + 1);
						// Bounds containing this marker are rejected outright rather than partly
						// parsed.
						if (bounds.contains(StringDecoder.decode(""))) {
							throw new ParseException2(StringDecoder.decode("") + header.value);
						}

						// Splits at the first occurrence, so the end part is everything after it.
						int boundsSeparator = bounds.indexOf(StringDecoder.decode(""));
						if (boundsSeparator == -1) {
							throw new ParseException2(StringDecoder.decode("") + header.value);
						}

						String strStart = bounds.substring(0, boundsSeparator).trim();
						String strEnd = bounds.substring(boundsSeparator + 1).trim();
						try {
							// Either bound may be empty: bounds with start 100 and an empty end
							// give startIndex 100 and endIndex 0, and the order check is skipped.
							if (strStart.length() > 0) {
								startIndex = Integer.parseInt(strStart);
							}
							if (strEnd.length() > 0) {
								endIndex = Integer.parseInt(strEnd);
								// This ParseException2 is not a NumberFormatException, so it
								// passes through the catch below unchanged.
								if (startIndex > endIndex) {
									throw new ParseException2(StringDecoder.decode("") + header.value);
								}
							}
						}
						catch (NumberFormatException ex) {
							// Non-numeric text and numbers beyond int range both end up here.
							throw new ParseException2(StringDecoder.decode("") + header.value);
						}
						name = header.value;
					}
				}
			}

			// At least one segment entry is required.
			if (segments.isEmpty()) {
				throw new ParseException2(StringDecoder.decode("") + firstLine.target);
			}
			return new PlaylistInfo(flags, host, path, startIndex, endIndex, name, segments);
		}

		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));
			DataClassHelper.appendInt(sb, flags, "");
			MessageBuilder.appendQuoted(sb, host, '\'', "");
			MessageBuilder.appendQuoted(sb, path, '\'', "");
			DataClassHelper.appendInt(sb, startIndex, "");
			DataClassHelper.appendInt(sb, endIndex, "");
			// name is not included in this text.
			return sb.append(segments).append('}').toString();
		}
	}

	/**
	 * Method, target and protocol of the first line, each guaranteed non-empty by parse.
	 */
	public static final class StatusLine
	{
		public final String method;
		public final String target;
		public final String protocol;

		private StatusLine(String method, String target, String protocol)
		{
			this.method = method;
			this.target = target;
			this.protocol = protocol;
		}

		public static StatusLine parse(String line) throws ParseException2
		{
			int first = line.indexOf(' ');
			if (first == -1) {
				throw new ParseException2(MessageBuilder.append("", new StringBuilder(), line));
			}

			int last = line.lastIndexOf(' ');
			// A line with only one space has first equal to last and is rejected, so at least two
			// spaces are needed.
			if (last <= first) {
				throw new ParseException2(MessageBuilder.append("", new StringBuilder(), line));
			}

			// Splitting at the first and last space lets the target contain spaces: GET /a b
			// HTTP/1.1 gives method GET, target /a b and protocol HTTP/1.1.
			String method = line.substring(0, first).trim();
			String target = line.substring(first + 1, last).trim();
			String protocol = line.substring(last + 1).trim();

			if (method.length() == 0 || target.length() == 0 || protocol.length() == 0) {
				throw new ParseException2(MessageBuilder.append("", new StringBuilder(), line));
			}
			return new StatusLine(method, target, protocol);
		}

		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));
			MessageBuilder.appendQuoted(sb, method, '\'', "");
			MessageBuilder.appendQuoted(sb, target, '\'', "");
			return sb.append(protocol).append('\'').append('}').toString();
		}
	}

	public static final class PlaylistHeader
	{
		public final String key;
		public final String value;

		public PlaylistHeader(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		public static PlaylistHeader parse(String line) throws ParseException2
		{
			// Splits at the first separator, so the value may contain further separators; key and
			// value are trimmed and must both be non-empty.
			int pos = line.indexOf(StringDecoder.decode(""));
			if (pos == -1) {
				throw new ParseException2(MessageBuilder.append("", new StringBuilder(), line));
			}
			String key = line.substring(0, pos).trim();
			String value = line.substring(pos + 1).trim();
			if (key.length() == 0 || value.length() == 0) {
				throw new ParseException2(MessageBuilder.append("", new StringBuilder(), line));
			}
			return new PlaylistHeader(key, value);
		}

		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));
			MessageBuilder.appendQuoted(sb, key, '\'', "pYLasubd3pd9");
			return sb.append(value).append('\'').append('}').toString();
		}
	}

	/**
	 * Checked exception for any malformed request line, header or cache parameter, with the
	 * offending text appended to the message.
	 */
	public static final class ParseException2 extends Exception
	{
		public ParseException2(String message)
		{
			super(message);
		}
	}
}
