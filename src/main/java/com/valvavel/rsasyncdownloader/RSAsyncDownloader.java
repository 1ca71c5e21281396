package com.valvavel.rsasyncdownloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

@BA.ShortName("RSAsyncDownloader")
@BA.Author("SampleDeveloper")
@BA.Version(1.00f)
public class RSAsyncDownloader extends AbsObjectWrapper<DownloadTask>{

	/**
	 * Exposed so callers can compare them with the result of getStatus.
	 */
	public static final AsyncTask.Status ASYNC_STATUS_RUNNING =AsyncTask.Status.RUNNING;
	public static final AsyncTask.Status ASYNC_STATUS_FINISHED =AsyncTask.Status.FINISHED;
	public static final AsyncTask.Status ASYNC_STATUS_PENDING =AsyncTask.Status.PENDING;
	
	/**
	 * Initialize the Async Downloader.
	 * The name is passed lowercased to the download task.
	 * 
	 * @exception Example: Async.Initialize("Download task"); 
	 **/
	public void Initialize (BA ba , String name)
	{
		// Initialize must be called before any other member, since each one uses getObject().
		setObject(new DownloadTask(BA.applicationContext,ba,name.toLowerCase(BA.cul)));
	}
	/**
	 * Download your file from the Internet running in the background.
	 * 
	 * @exception Example: Async.Download("http://www.google.com"); 
	 **/
	public void Download(String s)
	{
		// An AsyncTask runs only once, so a second Download on the same object throws. Call
		// Initialize again first.
		getObject().execute(s);
	}
	/**
	 * Waits for the task and returns its result,
	 * or the exception message if waiting was interrupted or the task failed.
	 * 
	 * @exception Example: Async.Get(); 
	 **/
	public String Get()
	{
		try{
			// Blocks the calling thread until the task ends. On the UI thread this freezes the
			// app.
			return getObject().get();
		}catch(InterruptedException ex){
			Thread.currentThread().interrupt();
			// Failures come back as the message string, possibly null, and can't be told apart
			// from a real result.
			return ex.getMessage();
		}catch(ExecutionException exx){
			return exx.getMessage();
		}
	}
	/**
	 * Stop the download running in the background.
	 * 
	 * @exception Example: Async.Cancel(True); 
	 **/
	public void Cancel(boolean stop)
	{
		// True interrupts the running thread. False lets it finish but still marks it cancelled.
		getObject().cancel(stop);
	}
	/**
	 * Load a bitmap from the internet.
	 * 
	 * @exception Example: Async.loadBitmap("http://www.google.com"); 
	 **/
	public Bitmap loadBitmap(String url)
	{
	
		try
		{
			// Runs on the caller's thread, not in the task. Errors are logged and give null. An
			// undecodable stream also gives null.
			URL newurl = new URL(url); 
			try (InputStream in = (InputStream) newurl.getContent()) {
				return BitmapFactory.decodeStream(in);
			}
		}
		catch (Exception e)
		{
			BA.Log(e.getMessage());
		}
		
		return null;
	}
	/**
	 * Returns <b>true</b> if this task has been cancelled before it completed normally.
	 * 
	 * @exception Example: Async.IsCancelled(); 
	 **/
	public boolean IsCancelled()
	{
		return getObject().isCancelled();
	}
	/**
	 * Returns the current status of this task.
	 * 
	 * @exception Example: Async.getStatus(); 
	 **/
	public AsyncTask.Status getStatus()
	{
		return getObject().getStatus();
	}
	/**
	 * Returns the directory in which to save the file.
	 * 
	 * @exception Example: Async.getDirectory(); 
	 **/
	public String getDirectory()
	{
		return getObject().getDirectory();
	}
	/**
	 * Set the directory in which to save the file.
	 * 
	 * @exception Example: Async.setDirectory(DirInternal); 
	 **/
	public void setDirectory(String dir)
	{
		getObject().setDirectory(dir);
	}
	/**
	 * Get the filename of the file.
	 * 
	 * @exception Example: Async.getFileName(); 
	 **/
	public String getFileName()
	{
		return getObject().getFileName();
	}
	/**
	 * Set the filename in which the file will be saved.
	 * 
	 * @exception Example: Async.setFileName("File.jpg"); 
	 **/
	public void setFileName(String filename)
	{
		getObject().setFileName(filename);
	}
}
