/*
 * Captures the device log into a file in the background. startTask deletes any earlier log file
 * and starts logcat with -f, which writes entries straight into that file. The worker thread then
 * reads logcat's output stream until stopTask sets the volatile flag and destroys the process.
 * Because an AsyncTask runs only once, startTask on a finished task swaps a fresh instance into
 * the shared getInstance slot and starts that one.
 */
package com.velveza.libraryasustorlogin.log;

import android.content.Context;
import android.os.Environment;

import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogSaveTask extends AbstractAsyncTask<Void, Void, String>
{
    private static volatile LogSaveTask     instance = null;
    private Context                         context = null;
    /**
     * Written by stopTask on the calling thread and read by the worker, so it is volatile, which
     * makes each side see the other's latest write.
     */
    private volatile boolean                isCancelled = false;
    /**
     * Published by the worker once logcat starts, so that stopTask on another thread can destroy
     * it. It stays null if stopTask runs before exec.
     */
    private volatile Process                logProcess = null;

    public LogSaveTask (Context p_context)
    {
        context = p_context;
    }

    public static LogSaveTask getInstance( Context p_context )
    {
        if(null == instance /* 這行是為了提升效能，不必每次呼叫getInstance都進入synchronized區塊 */)
        {
            synchronized( LogSaveTask.class )
            {
                if( null == instance )
                {
                    instance = new LogSaveTask( p_context );
                }
            }
        }

        return instance;
    }

    @Override
    protected String doInBackground(Void... params) {
        saveLog();
        return null;
    }

    public void stopTask( Context p_context )
    {
        context = p_context;
        isCancelled = true;
        // cancel(true) interrupts the worker, but a blocking readLine only returns once logcat
        // produces output or ends, so logcat is destroyed here.
        Process p = logProcess;
        if( p != null ) p.destroy();
        cancel(true);
    }

    public void startTask( Context p_context )
    {
        // Guards against a second start while running; an AsyncTask that has finished cannot
        // be executed again, so a new instance replaces it.
        if(getStatus().equals(Status.RUNNING))
            return;
        if(getStatus().equals(Status.FINISHED))
        {
            // The replacement is stored under the same lock that getInstance uses. Later
            // getInstance calls then return the runnable task, not the finished one.
            LogSaveTask task = new LogSaveTask( p_context );
            synchronized( LogSaveTask.class )
            {
                instance = task;
            }
            // The new task is still PENDING, so this recursive call skips both guards and executes
            // it.
            task.startTask( p_context );
            return;
        }

        context = p_context;
        // Reset before each run so a flag left by an earlier stopTask does not end the new run at
        // once.
        isCancelled = false;
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    private void saveLog()
    {
        // This call also deletes the previous log, so each run starts with an empty file.
        String path = getLogFilePathWithTime();

        String folderFullName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + UtilTool.getAppName( context );
        File folder = new File( folderFullName );
        if( !folder.exists() )
        {
            // createNewFile below throws IOException if the folder is missing, so the folder is
            // created first.
            folder.mkdirs();
        }

        File file = new File(path);
        try
        {
            file.createNewFile();

            Process process = Runtime.getRuntime().exec(new String[] { "logcat", "-v", "time", "-f", path });
            logProcess = process;
            BufferedReader bufferedReader = new BufferedReader( new InputStreamReader( process.getInputStream() ) );

            StringBuilder log = new StringBuilder();
            String line = "";
            // readLine returns null once logcat's stream ends, for example after stopTask destroys
            // the process. The flag is checked both before and after each read, so a stop request
            // is noticed as soon as a read returns.
            while( !isCancelled && ( ( line = bufferedReader.readLine() ) != null ) )
            {
                // readLine strips line breaks, so the collected lines are joined with no
                // separators.
                log.append( line );
                if( isCancelled ) break;
            }

            // Opening with append set to true keeps whatever logcat wrote to the file and adds the
            // collected text after it.
            FileWriter filewriter = new FileWriter( path, true );
            filewriter.flush();
            filewriter.append( log );
            filewriter.close();
            // Ends logcat when the loop left on the flag alone and the process is still running.
            process.destroy();
        }
        catch( IOException e )
        {
            // IO failures are only printed, and doInBackground still returns null.
            e.printStackTrace();
        }
    }

    /**
     * Returns a fixed path with no time in it, after deleting any existing file there.
     */
    private String getLogFilePathWithTime()
    {
        String app_name = UtilTool.getAppName( context );
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        File logFile= new File(path + File.separator + app_name + "/velveza_login_log.txt");
        if(logFile.exists()) logFile.delete();

        return path + File.separator + app_name + "/velveza_login_log.txt";
    }

    /**
     * Picks a file for rotating logs. The first of five numbered files that does not exist is
     * returned. When all five exist, the oldest one by modification time is deleted and its path
     * is returned.
     */
    private String getLogFilePath()
    {
        String app_name = UtilTool.getAppName( context );
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        File f1 = new File(path + File.separator + app_name + "/velveza_logcat_debug_1.txt");
        if(!f1.exists())
        {
            return path + File.separator + app_name + "/velveza_logcat_debug_1.txt";
        }

        File f2 = new File(path + File.separator + app_name + "/velveza_logcat_debug_2.txt");
        if(!f2.exists())
        {
            return path + File.separator + app_name + "/velveza_logcat_debug_2.txt";
        }

        File f3 = new File(path + File.separator + app_name + "/velveza_logcat_debug_3.txt");
        if(!f3.exists())
        {
            return path + File.separator + app_name + "/velveza_logcat_debug_3.txt";
        }

        File f4 = new File(path + File.separator + app_name + "/velveza_logcat_debug_4.txt");
        if(!f4.exists())
        {
            return path + File.separator + app_name + "/velveza_logcat_debug_4.txt";
        }

        File f5 = new File(path + File.separator + app_name + "/velveza_logcat_debug_5.txt");
        if(!f5.exists())
        {
            return path + File.separator + app_name + "/velveza_logcat_debug_5.txt";
        }

        long[] last_modify = new long[5];
        last_modify[0] = f1.lastModified();
        last_modify[1] = f2.lastModified();
        last_modify[2] = f3.lastModified();
        last_modify[3] = f4.lastModified();
        last_modify[4] = f5.lastModified();

        // The comparison is <=, so among tied times the highest index wins. For times 5, 3, 3, 7,
        // 9 the loop moves to index 0, then 1, then 2, and stays there. File 3 is chosen.
        int smallest = 0;
        long smallest_value = f1.lastModified();
        for(int i=0; i<last_modify.length; i++)
        {
            if(last_modify[i] <= smallest_value)
            {
                smallest_value = last_modify[i];
                smallest = i;
            }
        }

        // Defaults to file 1. Any index from the loop then overwrites it in the switch.
        String last_path = f1.getAbsolutePath();
        switch(smallest)
        {
            case 0:
                last_path = f1.getAbsolutePath();
                f1.delete();
                break;
            case 1:
                last_path = f2.getAbsolutePath();
                f2.delete();
                break;
            case 2:
                last_path = f3.getAbsolutePath();
                f3.delete();
                break;
            case 3:
                last_path = f4.getAbsolutePath();
                f4.delete();
                break;
            case 4:
                last_path = f5.getAbsolutePath();
                f5.delete();
                break;
        }

        return last_path;
    }
}
