package com.zenvevia.amp.lib.photoshare;

import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream and counts the bytes read from it, so the progress of an upload can be shown.
 * 
 */
public class ProgressInputStream extends FilterInputStream
{
	private Progress progress;
	/**
	 * Only the two array read overloads count bytes; the single-byte read() is inherited, so bytes
	 * read through it are not counted.
	 */
	private int totalBytesSent;
	// guards against counting bytes twice when one read overload delegates to the other
	private boolean inCall;

	/**
	 * 
	 * @param in
	 *            Wrap an input stream and use our Progress interface to report progress on that stream
	 * @throws java.io.FileNotFoundException
	 */
	public ProgressInputStream(InputStream in, Progress progress) throws FileNotFoundException
	{
		super(in);
		this.progress = progress;
		this.totalBytesSent = 0;
	}
	
	
	/**
	 * 
	 * read overload, to log and count bytes
	 */
	@Override
	public int read(byte[] buffer, int offset, int count) throws IOException
	{
		int bytesRead = 0;
		if (!inCall)
		{
			inCall = true;
			bytesRead = super.read(buffer, offset, count);
			logBytesRead(bytesRead);
			inCall = false;
		}
		else
		{
			bytesRead = super.read(buffer, offset, count);
		}
		return bytesRead;
	}

	/**
	 * 
	 * read overload, to log and count bytes
	 */
	@Override
	public int read(byte[] buffer) throws IOException
	{
		int bytesRead = 0;
		if (!inCall)
		{
			inCall = true;
			bytesRead = super.read(buffer);
			logBytesRead(bytesRead);
			inCall = false;
		}
		else
		{
			bytesRead = super.read(buffer);
		}
		return bytesRead;
	}

	/**
	 * log the total byte count and update the progress interface
	 */
	private void logBytesRead(int bytesRead)
	{
		// A read of zero bytes reports nothing. End of stream (-1) calls done, and calls it again
		// on every later read past the end.
		if (bytesRead > 0)
		{
			totalBytesSent += bytesRead;
			// The running total is reported, not the size of this read: reads of 4096 then 1000
			// bytes report 4096, then 5096.
			progress.updateProgress(this.totalBytesSent);
		}
		else if (bytesRead == -1)
		{
			progress.done();
		}
	}	
}
