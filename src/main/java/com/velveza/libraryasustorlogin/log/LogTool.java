package com.velveza.libraryasustorlogin.log;

import java.util.ArrayList;

/**
 * Logging facade; every level sends its message to showLog.
 */
public class LogTool 
{	
	///////////////////////////////////////////////////////////////////                          
	// * public
	/**
	 * d include, debug.
	 * @param TAG
	 * @param message
	 */
	public static void d( String TAG, String message )
	{
		showLog( "d", TAG, message );
	}
	
	/**
	 * e include, error.
	 * @param TAG
	 * @param message
	 */
	public static void e( String TAG, String message )
	{
		showLog( "e", TAG, message );
	}
	
	/**
	 * i include, information.
	 * @param TAG
	 * @param message
	 */
	public static void i( String TAG, String message )
	{
		showLog( "i", TAG, message );
	}
	
	/**
	 * v include, verbose.
	 * @param TAG
	 * @param message
	 */
	public static void v( String TAG, String message )
	{
		showLog( "v", TAG, message );
	}
	
	/**
	 * w include, warning
	 * @param TAG
	 * @param message
	 */
	public static void w( String TAG, String message )
	{
		showLog( "w", TAG, message );
	}
	
	/**
	 * add ignore tag
	 * @param TAG
	 */
	public static void addIgnoreTag( String TAG )
	{
		// Created lazily; the list is not synchronized, so tags should be added from a single
		// thread.
		if( mIgnoreList == null )
			mIgnoreList = new ArrayList<String>();
		// Duplicates are kept, so calling ignoreLoginLog twice adds each tag twice.
		mIgnoreList.add( TAG );
	}
	
	/**
	 * Registers the class tags of the login and database components so their messages can be
	 * filtered out.
	 */
	public static void ignoreLoginLog()
    {
		LogTool.addIgnoreTag("AbstractAsyncTask");
		LogTool.addIgnoreTag("AutoScanHelper");
		LogTool.addIgnoreTag("LoginManager");
		LogTool.addIgnoreTag("ConnectionCenter");
		LogTool.addIgnoreTag("ConnectionTask");
		LogTool.addIgnoreTag("CloudIdConnectionHelper");
		LogTool.addIgnoreTag("UtilTwoStepAuth");

		LogTool.addIgnoreTag("ShareDatabaseHelper");
		LogTool.addIgnoreTag("DatabaseController");
		LogTool.addIgnoreTag("LoginInfoContentObserver");
		LogTool.addIgnoreTag("LoginInfoContentProvider");
		LogTool.addIgnoreTag("DatabaseImporter");
		LogTool.addIgnoreTag("DatabaseManager");
		LogTool.addIgnoreTag("DatabaseMerger");
		LogTool.addIgnoreTag("DatabasePorter");
		LogTool.addIgnoreTag("DatabaseSharer");
	}
	
	// Log output is disabled; messages are discarded.
	public static void showLog( String state, String TAG, String message )
	{
	}
	
	
	///////////////////////////////////////////////////////////////////                          
	//* member variable
	private static ArrayList<String> mIgnoreList;
}
