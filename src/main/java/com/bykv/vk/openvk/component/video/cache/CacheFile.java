/*
 * Wraps a RandomAccessFile so that every failure in opening, seeking, writing or reading surfaces
 * as the single checked FileException, while close never throws. read and write both act at the
 * current file pointer, so callers position it with seek first.
 */
package com.bykv.vk.openvk.component.video.cache;

import com.bykv.vk.openvk.component.video.cache4.CacheUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class CacheFile
{
	private final RandomAccessFile randomAccessFile;

	public CacheFile(File file, String mode) throws FileException
	{
		try {
			// A file that cannot be opened becomes FileException; an invalid mode string is not
			// caught and escapes as IllegalArgumentException.
			randomAccessFile = new RandomAccessFile(file, mode);
		}
		catch (FileNotFoundException ex) {
			throw new FileException(ex);
		}
	}

	public void seek(long pos) throws FileException
	{
		try {
			randomAccessFile.seek(pos);
		}
		catch (IOException ex) {
			throw new FileException(ex);
		}
	}

	public void write(byte[] buffer, int offset, int count) throws FileException
	{
		try {
			randomAccessFile.write(buffer, offset, count);
		}
		catch (IOException ex) {
			throw new FileException(ex);
		}
	}

	public int read(byte[] buffer) throws FileException
	{
		try {
			// Returns the number of bytes read, or -1 at end of file, as RandomAccessFile does.
			return randomAccessFile.read(buffer);
		}
		catch (IOException ex) {
			throw new FileException(ex);
		}
	}

	public void close()
	{
		CacheUtils.closeControlQuietly(randomAccessFile);
	}

	public static class FileException extends Exception
	{
		public FileException(Throwable cause)
		{
			super(cause);
		}
	}
}
