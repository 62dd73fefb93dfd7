/*
 * Deletes the login log file. The file sits in a folder named after the app under external
 * storage, and it is the same path LogSaveTask writes to. One shared instance keeps the Context
 * from which the app name is read.
 */
package com.velveza.libraryasustorlogin.log;

import android.content.Context;
import android.os.Environment;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.File;

public class LogDeleteTask
{
    private static volatile LogDeleteTask       instance= null;
    private              Context                context = null;

    public static LogDeleteTask getInstance( Context p_context )
    {
        if(null == instance /* 這行是為了提升效能，不必每次呼叫getInstance都進入synchronized區塊 */)
        {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized(LogSaveTask.class)
            {
                if( null == instance )
                {
                    instance = new LogDeleteTask( p_context );
                }
            }
        }

        return instance;
    }

    public LogDeleteTask( Context p_context )
    {
        context = p_context;
    }

    public void deleteLogFiles()
    {
        String app_name= UtilTool.getAppName( context );
        String path= Environment.getExternalStorageDirectory().getAbsolutePath();

        // This path must match the one built in LogSaveTask.getLogFilePathWithTime, or the log
        // written there would survive deletion. A missing file is skipped.
        File logFile= new File(path + File.separator + app_name + "/velveza_login_log.txt");
        if(logFile.exists())
            logFile.delete();
    }

}
