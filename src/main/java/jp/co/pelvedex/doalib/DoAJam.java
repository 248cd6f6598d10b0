/*
 * Holds a static table of key/value text pairs and looks values up by key. initialize loads it
 * once: first from the URL the activity reports and, if that yields nothing, from the activity's
 * asset file. Both sources are read as Shift_JIS text with one "key = value" pair per line, keys
 * and values trimmed. getJamData searches the shared list linearly and needs a load to have set it
 * first.
 */
package jp.co.pelvedex.doalib;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class DoAJam
{
    public static final boolean DEBUG = false;

    /**
     * Stays null until a load reads at least one non-empty line; initialize uses null as its "not
     * loaded yet" marker, so a loaded table, even an empty one, is not reloaded by it.
     */
    private static ArrayList<String[]> mJamData = null;
    /**
     * Milliseconds, so 10 seconds, used for both the connect timeout and the socket read timeout.
     */
    private static final int TIMEOUT_DURATION = 10 * 1000;

    public static String getJamData(String ids)
    {
        String retstr = null;
        ArrayList<String[]> tSubList = mJamData;
        int tnNumData = tSubList.size();
        int tnCount;
        for (tnCount=0; tnCount<tnNumData; tnCount++)
        {
            String[] tData = tSubList.get(tnCount);
            // Comparison is exact and case-sensitive against the trimmed key; with duplicate keys
            // the first line wins, and an unknown key returns null.
            if (ids.equals(tData[0]))
            {
                retstr = tData[1];
                break;  // 見つかった
            }
        }
        return retstr;
    }

    /**
     * Package-private setup; once mJamData is set, later calls return without doing anything.
     */
    static void initialize(DoAActivity activity)
    {
        // assetsフォルダからデータをロード
        if (mJamData == null)
        {
            String tstrUrl = activity.getJamUrl();
            // JAMファイルがURL指定されている場合
            if (tstrUrl != null)
            {
                loadJamDataFromUrl(tstrUrl);
            }
            // Reached when no URL is set, the fetch threw, the status was not 200, or the response
            // held only empty lines.
            if (mJamData == null)
            {
                String tstrJamFileName = activity.getJamFile();
                try {
                    AssetManager tAssets = activity.getAssets();
                    InputStream tInput = tAssets.open(tstrJamFileName);
                    loadJamData(tInput);
                }
                catch (Exception e)
                {
                    // A missing asset or a read error is only printed, and mJamData then stays
                    // null.
                    e.printStackTrace();
                }
                if (mJamData == null)
                {
                }
            }
        }
    }

    /**
     * Parses the stream into mJamData; on an IO error the previous value is kept.
     */
    private static void loadJamData(InputStream in)
    {
        try
        {
            BufferedReader tBuf = new BufferedReader(new InputStreamReader(in, "Shift_JIS"));
            ArrayList<String> tListData = new ArrayList<String>();
            String tStrLine;
            while((tStrLine = tBuf.readLine()) != null)
            {
                // Only truly empty lines are dropped here; a line of spaces is kept and later
                // skipped for having no '='.
                if (! tStrLine.equals(""))
                {
                    tListData.add(tStrLine);
                }
            }
            int tnLength = tListData.size();
            if (tnLength > 0)
            {
                ArrayList<String[]> tListJam = new ArrayList<String[]>();
                int tnCount;
                for (tnCount=0; tnCount<tnLength; tnCount++)
                {
                    // Limit 2 splits on the first '=' only, so a value may itself contain '='. For
                    // example "a = b=c" gives key "a" and value "b=c". Each non-empty line is read
                    // as key=value; a line without '=' is skipped.
                    String[] tstrTest = tListData.get(tnCount).split("=", 2);
                    if (tstrTest.length == 2)
                    {
                        tListJam.add(new String[]{tstrTest[0].trim(), tstrTest[1].trim()});
                    }
                }
                // If every line lacked '=', the table becomes an empty list rather than null.
                mJamData = tListJam;
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches with a fresh DefaultHttpClient; protocol and IO exceptions are caught silently,
     * leaving mJamData unchanged so that initialize can fall back to the asset file.
     */
    private static void loadJamDataFromUrl(String tstrUrl)
    {
        // ＪＡＭデータをURLから取得
        try
        {
            HttpRequestBase tRequest = new HttpGet();
            HttpClient tClient = new DefaultHttpClient();
            tRequest.setURI(URI.create(tstrUrl));
            HttpConnectionParams.setSoTimeout(tClient.getParams(), TIMEOUT_DURATION);
            HttpConnectionParams.setConnectionTimeout(tClient.getParams(), TIMEOUT_DURATION);
            HttpResponse tResponse = tClient.execute(tRequest);
            int tnStatus = tResponse.getStatusLine().getStatusCode();
            if (tnStatus == HttpStatus.SC_OK)
            {
                BufferedReader tBuf = new BufferedReader(new InputStreamReader(tResponse.getEntity().getContent(), "Shift_JIS"));
                // JAMデータを取り込む
                String tStrLine;
                ArrayList<String> tListData = new ArrayList<String>();
                while((tStrLine = tBuf.readLine()) != null)
                {
                    if (! tStrLine.equals(""))
                    {
                        tListData.add(tStrLine);
                    }
                }
                tBuf.close();
                int tnLength = tListData.size();
                if (tnLength > 0)
                {
                    ArrayList<String[]> tListJam = new ArrayList<String[]>();
                    int tnCount;
                    for (tnCount=0; tnCount<tnLength; tnCount++)
                    {
                        // Same key=value rule as loadJamData: split at the first '=', both sides
                        // trimmed, lines without '=' skipped.
                        String[] tstrTest = tListData.get(tnCount).split("=", 2);
                        if (tstrTest.length == 2)
                        {
                            tListJam.add(new String[]{tstrTest[0].trim(), tstrTest[1].trim()});
                        }
                    }
                    mJamData = tListJam;
                }
            }
        }
        catch (ClientProtocolException e)
        {
        }
        catch (IOException e)
        {
        }
    }
}
